/*
 * Lets the view that draws the loading bar play the animations CommonWebViewClient supplies and
 * hear when they start and end.
 */
package com.cw.platform.core.webview;

import android.view.animation.Animation;

public interface FakeProgressListener {

    void playAnimation(Animation animation);

    void onProgressAnimationStart();

    void onProgressAnimationEnd();

}
