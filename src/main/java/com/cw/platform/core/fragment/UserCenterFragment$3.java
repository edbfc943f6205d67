package com.cw.platform.core.fragment;

import com.cw.platform.core.listener.ResultListener;

class UserCenterFragment$3 implements ResultListener {
    final  UserCenterFragment fragment;

    UserCenterFragment$3(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // A cast to Void succeeds only for null, so any real result object throws here.
        handleVoid((Void) result);
    }

    public void handleVoid(Void result) {
        // Reloads the user info and bind status shown on the page.
        fragment.onViewReady(null);
    }

}
