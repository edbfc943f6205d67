/*
 * Reloads the user center page when a ResultListener fires, by running its onViewReady again with
 * no saved state.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.listener.ResultListener;

class UserCenterRefreshListener implements ResultListener {
    /**
     * onViewReady on this page must accept a null saved state for this call.
     */
    final  UserCenterFragment fragment;

    UserCenterRefreshListener(UserCenterFragment fragment) {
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
