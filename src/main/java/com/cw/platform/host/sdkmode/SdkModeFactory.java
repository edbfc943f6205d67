/*
 * Chooses the transport on each call and returns a fresh instance, so every call also reruns that
 * mode's constructor wiring.
 */
package com.cw.platform.host.sdkmode;

import android.content.Context;

import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.host.callback.CwSdkInternal;
import com.cw.platform.host.data.HostData;

/**
 * Makes the mode the host reaches the core with. 0 (PluginMode.MODE_B_0) is the in-process mode.
 * A mode saved under CacheKeys.FORCE_SDK_MODE takes the place of the asked one, and host data in
 * plugin mode chooses the plugin mode.
 */
public class SdkModeFactory {

    private SdkModeFactory() {
    }

    public static BaseSdkMode getSdkModeInstance(int mode) {
        Context context = AppContextHolder.getContext();
        int sdkMode = mode;
        // Without a context, neither the saved override nor the host data can be read, and the
        // asked mode stands. For example, asked 0 with FORCE_SDK_MODE saved as MODE_A_1 gives
        // PluginSdkMode.
        if (context != null && PrefsStore.getInstance(context).containsKey(SdkConstants.CacheKeys.FORCE_SDK_MODE)) {
            sdkMode = PrefsStore.getInstance(context).getInteger(SdkConstants.CacheKeys.FORCE_SDK_MODE, mode);
        }
        HostData hostData = context != null ? CwSdkInternal.getInstance().getHostData() : null;
        // Any other value, including an unknown one read from the saved key, falls through to
        // LocalSdkMode unless the host data is in plugin mode.
        if (sdkMode == SdkConstants.PluginMode.MODE_A_1 || (hostData != null && hostData.isPluginMode())) {
            return new PluginSdkMode();
        }
        return new LocalSdkMode();
    }
}
