/*
 * Handles the reply to the disable request in PayPswDisablingFragment. On success loading ends,
 * the fragment releases its request, the stored user is marked as having no pay password, and the
 * change dialog is shown. On failure loading ends and the message is shown.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;

/**
 * Callback whose success carries no value.
 */
class PayPswDisablingSubmitCallback implements Callback {

    final PayPswDisablingFragment fragment;

    PayPswDisablingSubmitCallback(final PayPswDisablingFragment fragment) {

        this.fragment = fragment;

    }

    /**
     * Void has no usable instances, so result is expected to be null; any other object makes the
     * cast throw.
     */
    @Override
    public void onSuccess(final Object result) {
        onResult((Void) result);
    }

    public void onResult(final Void nResult) {
        fragment.hideLoading();
        PayPswDisablingFragment.releaseRequest(fragment);
        DataManager.getInstance().getUserData(fragment.activity).setPayPassword(false);
        PayPswDisablingFragment.showChangePswDialog(fragment);
    }

    @Override
    public void onError(final int nErrCode, final String sErrMsg) {
        fragment.hideLoading();
        fragment.showToast(sErrMsg);
    }
}
