package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Result callback for a request that yields UserData; onError receives a numeric code and a
 * description instead of data.
 */
class AccountLoginFragment$4 implements Callback<UserData> {
    final AccountLoginFragment fragment;

    AccountLoginFragment$4(final AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final UserData uo) {
        JniLib1561601075.cV(this, uo, 1348);
    }

    @Override
    public void onError(final int code, final String desc) {
        JniLib1561601075.cV(this, code, desc, 1349);
    }

}
