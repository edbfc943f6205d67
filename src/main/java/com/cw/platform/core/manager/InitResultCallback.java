/*
 * Handles the reply to the float manager's init request. On success it sets up app lifecycle
 * tracking with the stored global ids and two float listeners, closes the loading screen, starts
 * the reminder flow whose completion calls FloatCoreManager.onInitDone, then dispatches a
 * follow-up event and runs optional steps: a companion app install, log uploads and an update
 * check. On error it closes the loading screen and dispatches a failed FUNC_INIT event with the
 * code and message. Both paths rely on the context captured at construction.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.ForceInstallEwAppActivity;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.AppLifecycleHelper;
import com.cw.platform.core.support.LoadingManager;

/**
 * Result of an init request. Success is cast to InitData, with null passing through. On error, the
 * code and message are forwarded as given.
 */
class InitResultCallback
  implements Callback
{
  final FloatCoreManager outer;
  final Context context;

  InitResultCallback(FloatCoreManager manager, Context context)
  {
    outer = manager;
    this.context = context;
  }

  @Override
  public void onSuccess(Object o)
  {
    onInitData((InitData) o);
  }
  
  public void onInitData(final InitData result)
  {
    // The activity listeners follow the game's activity (the primary one) and any other; the
    // loading screen closes.
    GlobalData globalData = DataManager.getInstance().getGlobalData(context);
    // A null InitData only yields a null ads id here; the later package check reads InitData from
    // DataManager, not from result.
    AppLifecycleHelper.getInstance().init(context, globalData.getAppId(), result == null ? null : result.getAdsId(),
            globalData.getPacketId(), new FloatHideListener(this), context.getClass().getName(),
            new FloatShowListener(this));
    // Loading is closed before the reminder or any follow-up step starts.
    closeLoading();
    // A notice the init reply asks for shows first; the host hears that init is done when it closes.
    ReminderManager.getInstance().start(context, new com.cw.platform.core.listener.Callback<Void>() {
      @Override
      public void onResult(Void aVoid) {
        // onInitDone runs only when ReminderManager reports completion, so the manager learns that
        // init is done after the reminder flow, not at the end of this method.
        outer.onInitDone(context);
      }
    });
    // Then the host is asked for a bundled app, the crash logs of earlier runs go up when the init
    // reply allows it, and an update it calls for is checked.
    outer.dispatchEvent(SdkConstants.IntentKeys.FUNC_IS_ASSETS_APP_EXISTS, true, 0, 0, null, null, null, null, null);
    // A companion app the init reply names must be installed: its page stays until it is.
    if (!StringUtils.isEmpty(DataManager.getInstance().getInitData(context).getAppPackageName())
            && !AppContextHolder.isTargetAppInstalled(context)) {
      // The launch happens only when the stored init data names a package and that app is not
      // installed; an empty name skips the install check entirely.
      ForceInstallEwAppActivity.launch(context);
    }
    // The log and update checks are independent of each other and of the launch above, so any
    // combination of them may run.
    if (AppContextHolder.isLogEnabled(context)) {
      LogCleaner.startUploads(context);
    }
    if (AppContextHolder.isUpdateAvailable(context)) {
      outer.checkUpdate(context);
    }
  }
  
  @Override
  public void onError(int code, String msg)
  {
    closeLoading();
    // The failure goes out as FUNC_INIT with success false; code fills the first numeric slot, msg
    // the first string slot, and the other slots are zero or null.
    outer.dispatchEvent(SdkConstants.IntentKeys.FUNC_INIT, false, code, 0, msg, null, null, null, null);
  }

  /**
   * Shared by both replies, so the loading state ends whether init succeeds or fails.
   */
  private void closeLoading()
  {
    // The init loading screen, when init opened one, closes with the reply.
    if (LoadingManager.getInstance().isLoading()) {
      // This matches the non-Activity branch of LogoutTask's cleanup: it unregisters the receiver
      // instead of calling hide().
      LoadingManager.getInstance().unregisterReceiver(context);
    }
  }
}
