/*
 * Converts between dp, sp and pixel sizes using the display metrics of the given Context's
 * resources, reads screen and view sizes and positions, and queues view callbacks. The int
 * converters add 0.5 before truncating, which rounds non-negative results to the nearest pixel,
 * while dp2pxFloat and sp2pxFloat do not round. postViewAction wraps a ViewAction in a
 * ViewActionRunnable and posts it to the view's message queue, so the action runs later on the
 * thread that handles that view.
 */
package com.cw.platform.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;


/**
 * 尺寸相关工具
 */
public final class DimenUtils {

	private DimenUtils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}
	
	public static void postViewAction(View view, ViewAction action) {
		view.post(new ViewActionRunnable(action, view));
	}

	public static float applyDimension(int unit, float value,
			DisplayMetrics metrics) {
		return TypedValue.applyDimension(unit, value, metrics);
	}

	public interface ViewAction {
		void onViewAction(View view);
	}

	/**
	 * 获取屏幕宽度
	 */
	public static float getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 获取屏幕高度
	 */
	public static float getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 根据手机的分辨率从dp的单位转成为px(像素)
	 */
	public static int dp2px(Context context, float dpValue) {
		// Rounds by adding 0.5 before the cast: 3dp at density 1.5 is 4.5, plus 0.5 gives 5px. For
		// negative input the cast truncates toward zero, so -3dp gives -4.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 根据手机的分辨率从px(像素)的单位转成为dp
	 */
	public static int px2dp(Context context, float pxValue) {
		return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 根据手机的分辨率从sp的单位转成为px(像素)
	 */
	public static int sp2px(Context context, float spValue) {
		return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/**
	 * 获取view在屏幕上的位置
	 */
	public static int[] getLocationOnScreen(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return location;
	}

	/**
	 * 根据手机的分辨率从px(像素)的单位转成为sp
	 */
	public static int px2sp(Context context, float pxValue) {
		return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/**
	 * 获取view的宽度 可能返回0
	 */
	public static int getViewWidth(View view) {
		return view.getWidth();
	}

	/**
	 * 根据手机的分辨率从dp的单位转成为px(像素)
	 */
	public static float dp2pxFloat(Context context, float dpValue) {
		return dpValue * context.getResources().getDisplayMetrics().density;
	}

	/**
	 * 获取view高度 可能返回0
	 */
	public static int getViewHeight(View view) {
		return view.getHeight();
	}

	/**
	 * 根据手机的分辨率从sp的单位转成为px(像素)
	 */
	public static int sp2pxFloat(Context context, float spValue) {
		// No 0.5 is added here, so the cast drops the fraction: 14sp at scaledDensity 1.3 is 18.2
		// and becomes 18.
		return (int) applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
	}
}
