package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UpdateInfo;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PluginUpdateApi; successes pass through deliverPluginUpdate, while
 * errors go straight to the native call.
 */
class PluginUpdateApi$1 implements ParserCallback<UpdateInfo>
{
    final PluginUpdateApi this$0;

    PluginUpdateApi$1(PluginUpdateApi pluginupdateapi)
    {
        this$0 = pluginupdateapi;
    }

    @Override
    public void onSuccess(UpdateInfo updateInfo)
    {
        deliverPluginUpdate(updateInfo);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        JniLib1561601075.cV(this, errorCode, errorMsg, 877);
    }

    public void deliverPluginUpdate(UpdateInfo updateinfo)
    {
        JniLib1561601075.cV(this, updateinfo, 876);
    }
}
