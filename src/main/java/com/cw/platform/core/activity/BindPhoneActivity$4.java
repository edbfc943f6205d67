/*
 * Handles the reply to the bind request sent from BindPhoneActivity.onSubmitClick. On success it
 * updates the cached user, shows a toast, stops the countdown and leaves through toSetPsw. On
 * error it shows the server message and keeps the page open for another try.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;

class BindPhoneActivity$4
    implements Callback
{

        final BindPhoneActivity this$0;

        BindPhoneActivity$4(BindPhoneActivity this$0)
        {
            this.this$0 = this$0;
        }

        public void onSuccess(Object data)
        {
            handleSuccess((Void) data);
        }

        public void handleSuccess(Void result)
        {
            this$0.hideLoading();
            // The cached user now carries the bound phone.
            UserData user = DataManager.getInstance().getUserData(this$0);
            user.setBinding(true);
            user.setPhone(BindPhoneActivity.getPhone(this$0));
            this$0.showToast(this$0.getString("cw_bind_phone_success"));
            BindPhoneActivity.stopCountdown(this$0);
            // Finishes the page, so it runs last.
            BindPhoneActivity.toSetPsw(this$0);
        }

        public void onError(int error, String msg)
        {
            this$0.hideLoading();
            this$0.showToast(msg);
        }
}
