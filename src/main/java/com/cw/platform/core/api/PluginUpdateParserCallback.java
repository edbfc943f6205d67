/*
 * Gets an UpdateInfo already typed by the ParserCallback<UpdateInfo> parameter and forwards it as
 * is; both outcomes go to the single api fixed in the constructor, which the final field keeps
 * from being replaced.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.UpdateInfo;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PluginUpdateApi; successes pass through deliverPluginUpdate, while
 * errors go straight to the api's dispatchError.
 */
class PluginUpdateParserCallback implements ParserCallback<UpdateInfo>
{
    final PluginUpdateApi api;

    PluginUpdateParserCallback(PluginUpdateApi api)
    {
        this.api = api;
    }

    @Override
    public void onSuccess(UpdateInfo updateInfo)
    {
        deliverPluginUpdate(updateInfo);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        api.dispatchError(errorCode, errorMsg);
    }

    /**
     * Public, so an UpdateInfo can reach the api without passing through onSuccess.
     */
    public void deliverPluginUpdate(UpdateInfo updateinfo)
    {
        api.deliver(updateinfo);
    }
}
