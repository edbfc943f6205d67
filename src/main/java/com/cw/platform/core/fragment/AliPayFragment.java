/*
 * Payment web page that stops at the result URL held in onResult and hands over to
 * AliPayFinishTask, leaving every other URL to the superclass.
 */
package com.cw.platform.core.fragment;

import android.webkit.WebView;


public class AliPayFragment extends BaseWebPayFragment
{
    public static final String FRAGMENT_NAME = "AliPayFragment";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Reaching the result URL means the pay page is done: the finish screen follows.
        if (onResult != null && url.startsWith(onResult)) {
            // Posting to the main-looper handler runs the task after this callback returns, and
            // returning true keeps the WebView from loading the result URL.
            handler.post(new AliPayFinishTask(this));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    protected String getTitle()
    {
        return getString("cw_title_alipay");
    }

    @Override
    public String getFragmentTag()
    {
        return FRAGMENT_NAME;
    }

}
