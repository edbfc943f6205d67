package com.cw.platform.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Text watcher whose afterTextChanged does nothing. All handling happens in beforeTextChanged and
 * onTextChanged.
 */
class BindPhoneActivity$1
    implements TextWatcher
{

        final BindPhoneActivity this$0;

        BindPhoneActivity$1(BindPhoneActivity this$0)
        {
            this.this$0 = this$0;
        }

        public void afterTextChanged(Editable s)
        {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            JniLib1561601075.cV(this, s, start, count, after, 474);
        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            JniLib1561601075.cV(this, s, start, before, count, 475);
        }
}
