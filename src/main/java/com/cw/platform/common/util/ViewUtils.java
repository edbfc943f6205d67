package com.cw.platform.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.bangcle.andJni.JniLib1561601075;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    public static void setBackground(View v, Drawable d) {
        // View.setBackground appeared in API 16. Older releases only have setBackgroundDrawable,
        // which is deprecated on newer ones.
        if (Build.VERSION.SDK_INT >= 16) {
            v.setBackground(d);
        } else {
            v.setBackgroundDrawable(d);
        }
    }

    /**
     * Resources.getDrawable(int) without a theme is deprecated from API 22 but still works on
     * every level, hence the suppressed warning.
     */
    @SuppressWarnings("deprecation")
    public static void setBackgroundRes(View v, int drawableResId) {
        Context c = v.getContext();
        Drawable d = c.getResources().getDrawable(drawableResId);
        setBackground(v, d);
    }

    public static StateListDrawable createSelector(Drawable normalDrawable, Drawable pressedDrawable) {
        return (StateListDrawable) JniLib1561601075.cL(normalDrawable, pressedDrawable, 90);
    }

    /**
     * Keeps two lists that getStates and getColors copy out in the same order. ColorStateList
     * takes them as parallel arrays, so entry i of each must belong together.
     */
    private static class StateListBuilder {
        private List<int[]> stateSets;
        private List<Integer> colors;

        public StateListBuilder() {
            stateSets = new ArrayList<int[]>();
            colors = new ArrayList<Integer>();
        }

        public int[][] getStates() {
            // Empty lists give zero-length arrays. Rows are the stored int[] objects themselves,
            // not copies.
            int[][] array = new int[stateSets.size()][];
            for (int i = 0; i < array.length; i++) {
                array[i] = stateSets.get(i);
            }
            return array;
        }

        public int[] getColors() {
            int[] color = new int[colors.size()];
            for (int i = 0; i < color.length; i++) {
                // Unboxes each Integer; a null entry would throw NullPointerException.
                color[i] = colors.get(i);
            }
            return color;
        }

        public void addState(int[] stateSet, int color) {
            JniLib1561601075.cV(this, stateSet, color, 89);
        }
    }

    public static ColorStateList createColorStateList(int normalColor, int pressedColor) {
        return (ColorStateList) JniLib1561601075.cL(normalColor, pressedColor, 91);
    }

    public static LinearLayout createLinearLayout(Context context, int orientation) {
        return (LinearLayout) JniLib1561601075.cL(context, orientation, 92);
    }

    public static LinearLayout createLinearLayout(Context context, int orientation, int background) {
        return (LinearLayout) JniLib1561601075.cL(context, orientation, background, 93);
    }

    public static LinearLayout createLinearLayout(final Context context, int gravity, int orientation, int background) {
        return (LinearLayout) JniLib1561601075.cL(context, gravity, orientation, background, 94);
    }

    public static LinearLayout createLinearLayout2(final Context context, int gravity) {
        return (LinearLayout) JniLib1561601075.cL(context, gravity, 95);
    }

    public static LinearLayout createLinearLayout2(final Context context, int dp, int color) {
        return (LinearLayout) JniLib1561601075.cL(context, dp, color, 96);
    }

    public static StateListDrawable createSelectorDrawable(Context context, int color, int round) {
        return (StateListDrawable) JniLib1561601075.cL(context, color, round, 97);
    }

    public static LinearLayout createLinearLayout3(Context context, int color, int round) {
        return (LinearLayout) JniLib1561601075.cL(context, color, round, 98);
    }
}
