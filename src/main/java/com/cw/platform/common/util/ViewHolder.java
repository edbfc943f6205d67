package com.cw.platform.common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;


import java.util.HashMap;
import java.util.Map;

/**
 * ViewHolder
 */
public class ViewHolder {
    private static final String TAG = LogUtils.makeTag("ViewHolder");

    /**
     * Holds View references, so a holder keeps its views alive as long as it is reachable.
     */
    @SuppressWarnings("unused")
    private final Map<String, View> views = new HashMap<String, View>();
    private View rootView;

    /**
     * 不应该直接调用
     * 
     * @param context
     * @param parent
     * @param layoutResName
     */
    private ViewHolder(Context context, ViewGroup parent, String layoutResName) {
        // Inflates into parent and tags the root with this holder, so the holder can be recovered
        // from the view through getTag(). The constructor is private, so only this class creates
        // holders.
        rootView = ResUtils.inflateView(context, layoutResName, parent);
        rootView.setTag(this);
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(String idResName) {
        // Each view is looked up once under the root and then served from the map.
        View view = views.get(idResName);
        if (view == null) {
            view = ResUtils.findViewByName(rootView, idResName);
            views.put(idResName, view);
        }
        return (T) view;
    }

    /**
     * @param context
     * @param view
     * @param parent
     * @param layoutResName
     * @return 返回一个ViewHolder
     */
    public static ViewHolder get(Context context, View view, ViewGroup parent, String layoutResName) {
        // A recycled view carries its holder as its tag; without one a new holder inflates the layout.
        if (view == null) {
            return new ViewHolder(context, parent, layoutResName);
        }
        return (ViewHolder) view.getTag();
    }
}
