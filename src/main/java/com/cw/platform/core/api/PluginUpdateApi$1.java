package com.cw.platform.core.api;

import com.cw.platform.core.bean.UpdateInfo;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PluginUpdateApi; successes pass through deliverPluginUpdate, while
 * errors go straight to the api's dispatchError.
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
        this$0.dispatchError(errorCode, errorMsg);
    }

    public void deliverPluginUpdate(UpdateInfo updateinfo)
    {
        this$0.deliver(updateinfo);
    }
}
