/*
 * Keeps an activity's content view sized to the part of the window the soft keyboard leaves
 * visible, by rechecking the visible height on every global layout pass.
 */
package com.cw.platform.core.support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;


public class SoftInputResizer {
    /**
     * Last visible height handled; starting at 0 makes the first layout pass always apply a
     * height.
     */
    private int unusedHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private SoftInputResizer(Activity activity) {
        // Must run after setContentView, since the content frame needs a child.
        FrameLayout content = (FrameLayout)activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                onLayoutChanged();
            }
        });
        contentParams = (FrameLayout.LayoutParams)contentView.getLayoutParams();
    }
    public static void attach(Activity activity) {
        new SoftInputResizer(activity);
    }
    private void onLayoutChanged() {
        // When the soft keyboard takes more than a quarter of the screen, the content is shrunk to
        // the visible part; otherwise it gets the full height back.
        int usableHeight = computeUsableHeight();
        if (usableHeight != unusedHeight) {
            int totalHeight = contentView.getRootView().getHeight();
            int keyboardHeight = totalHeight - usableHeight;
            // Example: root 2000 px and visible 1200 give a keyboard of 800, above 500, so the
            // height becomes 1200; visible 1900 gives 100, so the height returns to 2000.
            if (keyboardHeight > totalHeight / 4) {
                contentParams.height = totalHeight - keyboardHeight;
            } else {
                contentParams.height = totalHeight;
            }
            contentView.requestLayout();
            unusedHeight = usableHeight;
        }
    }
    private int computeUsableHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }
}
