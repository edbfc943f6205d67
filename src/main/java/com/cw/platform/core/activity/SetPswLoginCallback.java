/*
 * Receives the user-info reply for SetPswActivity. Success hands the UserData to onUserInfoLoaded.
 * Only the error path hides the loading view here, before toasting the message.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * This callback is typed Callback<UserData>, so success needs no cast. Success goes on to the
 * activity; an error is shown as a toast.
 */
class SetPswLoginCallback implements Callback<UserData> {
    final SetPswActivity this$0;

    SetPswLoginCallback(SetPswActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(UserData data) {
        SetPswActivity.onUserInfoLoaded(this$0, data);
    }

    @Override
    public void onError(int errorCode, String error) {
        this$0.hideLoading();
        this$0.showToast(error);
    }
}
