package com.cw.platform.core.fragment;

import android.webkit.WebView;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Web pay page titled from the cw_title_alipay resource. It overrides the URL handling of the base
 * web fragment.
 */
public class AliPayFragment extends BaseWebPayFragment
{
    public static final String FRAGMENT_NAME = "AliPayFragment";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return JniLib1561601075.cZ(this, view, url, 1396);
    }

    @Override
    protected String getTitle()
    {
        return getString("cw_title_alipay");
    }

    @Override
    public String getFragmentTag()
    {
        return (String) JniLib1561601075.cL(this, 1397);
    }

}
