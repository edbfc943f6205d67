/*
 * A LinearLayout of tabs built from a list of TabItem descriptions, placed side by side in
 * portrait and stacked otherwise. setTabs must be called first: it takes the Activity from the
 * view's context, sets the orientation and lets addTabs inflate one cw_navigation_item per item,
 * keyed by item id in the tabs map. Each tab view carries its id as a tag, so a click selects that
 * tab, repaints every TabView and then tells the TabSelectListener. setTabSelected and
 * setTabEnabled work through the same id map.
 */
package com.cw.platform.core.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.content.res.Configuration;
import com.cw.platform.common.util.DimenUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * navigation bar
 */
public class NavigationBar extends LinearLayout implements View.OnClickListener {
    private static final String TAG = LogUtils.makeTag("NavigationBar");

    private TabSelectListener tabSelectListener;
    /**
     * Keyed by TabItem id; created in addTabs, so it is null until setTabs has run.
     */
    private Map<Integer, TabView> tabs;
    private Activity activity;

    public NavigationBar(Context context) {
        super(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * All fields hold resource ids: textId is a string, the drawables are images, and both text
     * colors are color resources that addTabs resolves.
     */
    public static class TabItem {
        int id;
        int textId;
        int normalDrawableId;
        int selectedDrawableId;
        int normalTextColor;
        int selectedTextColor;

        public TabItem(int id, int textId, int normalDrawableId, int selectedDrawableId, int normalTextColor, int selectedTextColor) {
            this.id = id;
            this.textId = textId;
            this.normalDrawableId = normalDrawableId;
            this.selectedDrawableId = selectedDrawableId;
            this.normalTextColor = normalTextColor;
            this.selectedTextColor = selectedTextColor;
        }
    }

    /**
     * Unlike TabItem, the two text colors here are resolved color values, not resource ids.
     */
    public static class TabView {
        int id;
        int normalDrawableId;
        int selectedDrawableId;
        int normalTextColor;
        int selectedTextColor;

        ImageView imageView;
        TextView nameText;
        TextView redPoint;
        View rootView;

        public TabView(int id, int normalDrawableId, int selectedDrawableId, int textId, int normalTextColor, int selectedTextColor, View rootView, ImageView imageView, TextView nameText, TextView redPoint) {
            this.id = id;
            this.normalDrawableId = normalDrawableId;
            this.selectedDrawableId = selectedDrawableId;
            this.normalTextColor = normalTextColor;
            this.selectedTextColor = selectedTextColor;
            this.rootView = rootView;
            this.imageView = imageView;
            this.redPoint = redPoint;
            this.nameText = nameText;
            // textId is applied once as a string resource and is not stored.
            nameText.setText(textId);
        }

        public void setRedDotVisible(boolean visible) {
            redPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setSelected(boolean selected) {
            imageView.setImageResource(selected ? selectedDrawableId : normalDrawableId);
            nameText.setTextColor(selected ? selectedTextColor : normalTextColor);
            rootView.setSelected(selected);
        }
    }

    public interface TabSelectListener {
        public void onTabSelected(int tabItemId);
    }

    private void addTabs(List<TabItem> items, int spaceSP) {
        tabs = new HashMap<>();
        boolean portrait = isPortrait();
        // The spacing is converted from sp to pixels once and reused for each gap.
        int marginPx = DimenUtils.sp2pxFloat(activity, spaceSP);
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            View itemView = ResUtils.inflateView(activity, "cw_navigation_item", null);
            ImageView imageView = (ImageView) ResUtils.findViewByName(itemView, "cw_tab_iv");
            TextView nameText = (TextView) ResUtils.findViewByName(itemView, "cw_tab_tv");
            TextView redPoint = (TextView) ResUtils.findViewByName(itemView, "cw_tab_red_point");

            // The id is stored as a boxed Integer tag, which onClick reads back.
            itemView.setTag(item.id);
            itemView.setOnClickListener(this);
            LayoutParams params;
            if (portrait) {
                // Zero width with weight 1 shares the width equally; only tabs after the first get
                // a leading margin, so three tabs with 8sp spacing get two 8sp gaps.
                params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);
                if (i != 0 && spaceSP != 0) {
                    params.leftMargin = marginPx;
                }
            } else {
                // The vertical counterpart: equal heights, with a top margin before every tab but
                // the first.
                params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F);
                if (i != 0 && spaceSP != 0) {
                    params.topMargin = marginPx;
                }
            }
            addView(itemView, params);
            // The item's color resource ids are resolved here, before TabView stores them.
            TabView tabView = new TabView(item.id, item.normalDrawableId, item.selectedDrawableId, item.textId, resolveColor(item.normalTextColor), resolveColor(item.selectedTextColor), itemView, imageView, nameText, redPoint);
            // A later item with the same id replaces the earlier entry in the map, while both
            // views stay in the layout.
            tabs.put(tabView.id, tabView);
        }
    }

    public void setTabSelected(int id) {
        LogUtils.warnMessage(TAG, "setTabSelected: " + id);
        for (Map.Entry<Integer, TabView> entry : tabs.entrySet()) {
            // Every tab is repainted: the one whose id matches is selected and the others are
            // cleared, so an unknown id leaves no tab selected.
            entry.getValue().setSelected(entry.getValue().id == id);
        }
    }

    private int resolveColor(int colorId) {
        return getResources().getColor(colorId);
    }

    private boolean isPortrait() {
        return Configuration.ORIENTATION_PORTRAIT == activity.getResources().getConfiguration().orientation;
    }

    public void setTabs(List<TabItem> items, int spaceSP, TabSelectListener listener) {
        // The cast requires the bar to live in an Activity context; any other context throws
        // ClassCastException here.
        activity = (Activity) getContext();
        tabSelectListener = listener;
        // Side by side in portrait, stacked otherwise, as addTabs lays the items out.
        setOrientation(isPortrait() ? HORIZONTAL : VERTICAL);
        addTabs(items, spaceSP);
    }

    /**
     * tabIndex is used as a map key, so it must be a TabItem id; an unknown key changes nothing.
     */
    public void setTabEnabled(int tabIndex, boolean enabled) {
        TabView tabView = tabs.get(tabIndex);
        if (null != tabView) {
            tabView.rootView.setEnabled(enabled);
        }
    }

    @Override
    public void onClick(final View v) {
        // The tag holds the TabItem id set in addTabs.
        int id = (Integer) v.getTag();
        // The bar repaints before the listener runs, so the listener sees the new selection
        // already shown.
        setTabSelected(id);
        if (null != tabSelectListener) {
            tabSelectListener.onTabSelected(id);
        }
    }
}
