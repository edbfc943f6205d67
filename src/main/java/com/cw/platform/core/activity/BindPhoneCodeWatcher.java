/*
 * Watches the verification-code field of the phone-binding page. Before each change it closes any
 * open tip. After each change it calls BindPhoneActivity.onCodeChanged, passing only the activity
 * and no text.
 */
package com.cw.platform.core.activity;

import android.text.Editable;
import android.text.TextWatcher;


/**
 * Text watcher whose afterTextChanged does nothing. All handling happens in beforeTextChanged and
 * onTextChanged.
 */
class BindPhoneCodeWatcher
    implements TextWatcher
{

        final BindPhoneActivity activity;

        BindPhoneCodeWatcher(BindPhoneActivity activity)
        {
            this.activity = activity;
        }

        public void afterTextChanged(Editable s)
        {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            // A tip about the old text is closed once the text changes.
            activity.dismissTip();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Runs for every edit, deletions included, so the activity is told of each value the
            // field passes through.
            BindPhoneActivity.onCodeChanged(activity);
        }
}
