/*
 * Receives an unread-message count for UserCenterActivity and turns it into the red-dot state of
 * the message tab. An error leaves the dot untouched.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.callback.Callback;

class UserCenterUnreadCallback implements Callback {
    final UserCenterActivity activity;

    UserCenterUnreadCallback(UserCenterActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
      // The result must be an Integer or null. Any other type makes this cast throw
      // ClassCastException before handleSuccess runs.
      handleSuccess((Integer) result);
    }

    public void handleSuccess(Integer codeType) {
      // The message tab shows a red dot while there are unread messages, unless it is open.
      boolean unread = codeType != null && codeType > 0;
      // The dot is set only when unread is true and the selected tab is not TAB_ACCOUNT. When that
      // tab is selected, the dot is cleared.
      activity.setMessageRedDot(unread && UserCenterActivity.TAB_ACCOUNT != UserCenterActivity.getSelectedTab(activity));
    }

    @Override
    public void onError(int errorCode, String message) {
      // Without a count the red dot stays as it is; the page works without it.
    }

}
