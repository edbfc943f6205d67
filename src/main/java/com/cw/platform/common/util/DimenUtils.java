package com.cw.platform.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 尺寸相关工具
 */
public final class DimenUtils {

	/**
	 * Throwing blocks instantiation through reflection as well.
	 */
	private DimenUtils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}
	
	public static void postViewAction(View view, ViewAction action) {
		JniLib1561601075.cV(view, action, 358);
	}

	public static float applyDimension(int unit, float value,
			DisplayMetrics metrics) {
		return JniLib1561601075.cF(unit, value, metrics, 359);
	}

	/**
	 * Callback that receives a View. ViewActionRunnable calls it with the view it holds.
	 */
	public interface ViewAction {
		void onViewAction(View view);
	}

	/**
	 * 获取屏幕宽度
	 */
	public static float getScreenWidth(Context context) {
		return JniLib1561601075.cF(context, 360);
	}

	/**
	 * 获取屏幕高度
	 */
	public static float getScreenHeight(Context context) {
		return JniLib1561601075.cF(context, 361);
	}

	/**
	 * 根据手机的分辨率从dp的单位转成为px(像素)
	 */
	public static int dp2px(Context context, float dpValue) {
		return JniLib1561601075.cI(context, dpValue, 362);
	}

	/**
	 * 根据手机的分辨率从px(像素)的单位转成为dp
	 */
	public static int px2dp(Context context, float pxValue) {
		return JniLib1561601075.cI(context, pxValue, 363);
	}

	/**
	 * 根据手机的分辨率从sp的单位转成为px(像素)
	 */
	public static int sp2px(Context context, float spValue) {
		return JniLib1561601075.cI(context, spValue, 364);
	}

	/**
	 * 获取view在屏幕上的位置
	 */
	public static int[] getLocationOnScreen(View view) {
		return (int[]) JniLib1561601075.cL(view, 365);
	}

	/**
	 * 根据手机的分辨率从px(像素)的单位转成为sp
	 */
	public static int px2sp(Context context, float pxValue) {
		return JniLib1561601075.cI(context, pxValue, 366);
	}

	/**
	 * 获取view的宽度 可能返回0
	 */
	public static int getViewWidth(View view) {
		return JniLib1561601075.cI(view, 367);
	}

	/**
	 * 根据手机的分辨率从dp的单位转成为px(像素)
	 */
	public static float dp2pxFloat(Context context, float dpValue) {
		// The float result keeps the fractional pixels that dp2px drops by returning an int.
		return JniLib1561601075.cF(context, dpValue, 368);
	}

	/**
	 * 获取view高度 可能返回0
	 */
	public static int getViewHeight(View view) {
		return JniLib1561601075.cI(view, 369);
	}

	/**
	 * 根据手机的分辨率从sp的单位转成为px(像素)
	 */
	public static int sp2pxFloat(Context context, float spValue) {
		// Returns an int despite the name, the same type as sp2px.
		return JniLib1561601075.cI(context, spValue, 370);
	}
}
