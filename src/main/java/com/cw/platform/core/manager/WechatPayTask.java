/*
 * Opens a WeChat pay URL from the activity, which PayManager.startWechatPay posts with
 * runOnUiThread. If some app can handle the URL, the pay page is started for a result. Otherwise a
 * dialog is shown, and closing it reports a failed payment and finishes the activity.
 */
package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.view.CwDialog;

final class WechatPayTask implements Runnable {

    final String url;
    final Activity activity;
    /**
     * PayManager.dispatchActivityResult acts on the returned result only when this code equals
     * REQUEST_CODE (666).
     */
    final int requestCode;


    WechatPayTask(String url, Activity activity, int requestCode) {
        this.url = url;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // canHandleIntent returns true when the package manager lists at least one activity for
        // the intent, so a URL that no installed app resolves goes to the dialog.
        if (PayManager.canHandleIntent(activity, intent)) {
            // The outcome comes back to the activity's onActivityResult with this requestCode, not
            // to this task.
            activity.startActivityForResult(intent, requestCode);
        } else {
            // The dialog has no title, shows the cw_wechat_pay_fail string and has one cw_close
            // button; the payment is not reported until that button is pressed.
            CwDialog.showTitledMessage(activity, null, ResUtils.getStringByName(activity, "cw_wechat_pay_fail"),
                    ResUtils.getStringByName(activity, "cw_close"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the dialog ends the payment as failed. This path never
                            // starts the intent.
                            dialog.dismiss();
                            PayManager.onPayFailed(activity.getApplicationContext());
                            activity.finish();
                        }
                    });
        }

    }
}
