package com.cw.platform.core.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bangcle.andJni.JniLib1561601075;

public class SoftInputResizer {
    private int unusedHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private SoftInputResizer(Activity activity) {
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
        JniLib1561601075.cV(this, 1253);
    }
    private int computeUsableHeight() {
        return JniLib1561601075.cI(this, 1254);
    }
}
