/*
 * Builds views and backgrounds in code. setBackground picks the API by platform version, and
 * setBackgroundRes and createRoundLinearLayout go through it. createSelector and
 * createColorStateList pair a pressed value with a normal one. The createLinearLayout overloads
 * layer orientation, background color and gravity on one another, and the rounded drawables take
 * their corner radius in dp, converted by DimenUtils.dp2px. Nothing is cached, so each call
 * returns new objects.
 */
package com.cw.platform.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;


import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    public static void setBackground(View v, Drawable d) {
        // View.setBackground was added in API 16 (JELLY_BEAN); earlier releases fall back to the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(d);
        } else {
            v.setBackgroundDrawable(d);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundRes(View v, int drawableResId) {
        Context c = v.getContext();
        // getDrawable without a theme argument is deprecated from API 22, hence the suppression.
        Drawable d = c.getResources().getDrawable(drawableResId);
        setBackground(v, d);
    }

    public static StateListDrawable createSelector(Drawable normalDrawable, Drawable pressedDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
        // The empty state set matches any state, so adding it after the pressed state makes it the
        // fallback.
        drawable.addState(new int[] {}, normalDrawable);
        return drawable;
    }

    /**
     * Collects state sets and colors in parallel lists and turns them into the two arrays that
     * ColorStateList's constructor takes, matched by index.
     */
    private static class StateListBuilder {
        private List<int[]> stateSets;
        private List<Integer> colors;

        public StateListBuilder() {
            stateSets = new ArrayList<int[]>();
            colors = new ArrayList<Integer>();
        }

        public int[][] getStates() {
            int[][] array = new int[stateSets.size()][];
            for (int i = 0; i < array.length; i++) {
                // The rows are the same int[] objects that were added, not copies.
                array[i] = stateSets.get(i);
            }
            return array;
        }

        public int[] getColors() {
            int[] color = new int[colors.size()];
            for (int i = 0; i < color.length; i++) {
                // Each Integer is unboxed into the primitive array in insertion order.
                color[i] = colors.get(i);
            }
            return color;
        }

        public void addState(int[] stateSet, int color) {
            stateSets.add(stateSet);
            colors.add(color);
        }
    }

    public static ColorStateList createColorStateList(int normalColor, int pressedColor) {
        // The pressed state comes first, because the first matching state set wins.
        StateListBuilder builder = new StateListBuilder();
        builder.addState(new int[] { android.R.attr.state_pressed }, pressedColor);
        builder.addState(new int[] {}, normalColor);
        return new ColorStateList(builder.getStates(), builder.getColors());
    }

    public static LinearLayout createLinearLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    public static LinearLayout createLinearLayout(Context context, int orientation, int background) {
        LinearLayout layout = createLinearLayout(context, orientation);
        layout.setBackgroundColor(background);
        return layout;
    }

    public static LinearLayout createLinearLayout(final Context context, int gravity, int orientation, int background) {
        // Chains the overloads: gravity is set on top of the orientation and background already
        // applied.
        LinearLayout layout = createLinearLayout(context, orientation, background);
        layout.setGravity(gravity);
        return layout;
    }

    /**
     * Orientation stays at LinearLayout's default, which is horizontal.
     */
    public static LinearLayout createLinearLayoutWithGravity(final Context context, int gravity) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(gravity);
        return layout;
    }

    public static LinearLayout createDivider(final Context context, int dp, int color) {
        // A full-width line dp high in the given color, e.g. a divider.
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(context, dp)));
        layout.setBackgroundColor(color);
        return layout;
    }

    public static StateListDrawable createSelectorDrawable(Context context, int color, int round) {
        // round is the corner radius in dp; the pressed state is the color darkened.
        int pressedColor = Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5,
                Color.blue(color) * 4 / 5);
        // For 0xFF3366CC the pressed color is 0xFF2851A3. Each RGB channel is multiplied by 4/5
        // with integer division (51 to 40, 102 to 81, 204 to 163), and alpha is unchanged.
        return createSelector(createRoundDrawable(context, color, round), createRoundDrawable(context, pressedColor, round));
    }

    public static LinearLayout createRoundLinearLayout(Context context, int color, int round) {
        LinearLayout layout = new LinearLayout(context);
        // Uses the version-aware setBackground for the rounded drawable.
        setBackground(layout, createRoundDrawable(context, color, round));
        return layout;
    }

    /**
     * Gives a solid fill with one radius on all four corners. A new drawable is made on each call,
     * so the normal and pressed states never share an instance.
     */
    private static GradientDrawable createRoundDrawable(Context context, int color, int round) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DimenUtils.dp2px(context, round));
        return drawable;
    }
}
