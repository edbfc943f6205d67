package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Callback whose success result is typed as Void.
 */
class CheckPayPswActivity$3 implements Callback {
	final CheckPayPswActivity activity;

	CheckPayPswActivity$3(CheckPayPswActivity checkpaypswactivity) {
		super();
		activity = checkpaypswactivity;
	}
    @Override
    public void onSuccess(Object info) {
        // Only null passes this cast, since Void has no instances. Any other object throws
        // ClassCastException.
        handleSuccess((Void) info);
    }

    public void handleSuccess(Void info) {

        JniLib1561601075.cV(this, info, 521);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        JniLib1561601075.cV(this, errorCode, errorMessage, 522);
    }
}
