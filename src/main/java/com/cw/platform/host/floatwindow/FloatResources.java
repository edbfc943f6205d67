/*
 * Holds the nine drawables the float view draws: the normal icon and its red-point variant, left
 * and right collapsed icons with red-point variants, left and right menu backgrounds, and the item
 * red point. The load methods turn a decoded Bitmap into a Drawable through DrawableUtil, while
 * the set methods store a Drawable as given. Slots never loaded or set stay null.
 */
package com.cw.platform.host.floatwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.cw.platform.common.util.DrawableUtil;

public class FloatResources {
	private Drawable normalDrawable;
	private Drawable normalRedPointDrawable;
	private Drawable smallLeftDrawable;
	private Drawable smallRightDrawable;
	private Drawable smallLeftRedPointDrawable;
	private Drawable smallRightRedPointDrawable;
	private Drawable menuLeftBackgroundDrawable;
	private Drawable menuRightBackgroundDrawable;
	private Drawable redPointDrawable;

	public void setNormalDrawable(Drawable normalDrawable) {
		this.normalDrawable = normalDrawable;
	}

	public void setNormalRedPointDrawable(Drawable normalRedPointDrawable) {
		this.normalRedPointDrawable = normalRedPointDrawable;
	}

	public void setSmallLeftDrawable(Drawable smallLeftDrawable) {
		this.smallLeftDrawable = smallLeftDrawable;
	}

	public void setSmallRightDrawable(Drawable smallRightDrawable) {
		this.smallRightDrawable = smallRightDrawable;
	}

	public void setSmallLeftRedPointDrawable(Drawable smallLeftRedPointDrawable) {
		this.smallLeftRedPointDrawable = smallLeftRedPointDrawable;
	}

	public void setSmallRightRedPointDrawable(
			Drawable smallRightRedPointDrawable) {
		this.smallRightRedPointDrawable = smallRightRedPointDrawable;
	}

	public void setMenuLeftBackgroundDrawable(
			Drawable menuLeftBackgroundDrawable) {
		this.menuLeftBackgroundDrawable = menuLeftBackgroundDrawable;
	}

	public void setMenuRightBackgroundDrawable(
			Drawable menuRightBackgroundDrawable) {
		this.menuRightBackgroundDrawable = menuRightBackgroundDrawable;
	}

	public void setRedPointDrawable(Drawable redPointDrawable) {
		this.redPointDrawable = redPointDrawable;
	}

	/**
	 * Every load method converts through here. isNinePatch is true only for the two menu
	 * backgrounds, so only those are asked for as nine-patch drawables.
	 */
	private Drawable toDrawable(Context ctx, Bitmap bmp, boolean isNinePatch) {
		return DrawableUtil.createDrawable(ctx, bmp, isNinePatch);
	}

	public Drawable getNormalDrawable() {
		return normalDrawable;
	}

	/**
	 * Each load overwrites its slot, so if a resource type arrives twice the last image wins.
	 */
	public void loadNormalDrawable(Context ctx, Bitmap res) {
		this.normalDrawable = toDrawable(ctx, res, false);
	}

	public Drawable getNormalRedPointDrawable() {
		return normalRedPointDrawable;
	}

	public void loadNormalRedPointDrawable(Context ctx, Bitmap res) {
		this.normalRedPointDrawable = toDrawable(ctx, res, false);
	}

	public Drawable getSmallLeftDrawable() {
		return smallLeftDrawable;
	}

	public void loadSmallLeftDrawable(Context ctx, Bitmap res) {
		this.smallLeftDrawable = toDrawable(ctx, res, false);
	}

	public Drawable getSmallRightDrawable() {
		return smallRightDrawable;
	}

	public void loadSmallRightDrawable(Context ctx, Bitmap res) {
		this.smallRightDrawable = toDrawable(ctx, res, false);
	}

	public Drawable getSmallLeftRedPointDrawable() {
		return smallLeftRedPointDrawable;
	}

	public void loadSmallLeftRedPointDrawable(Context ctx, Bitmap res) {
		this.smallLeftRedPointDrawable = toDrawable(ctx, res, false);
	}

	public Drawable getSmallRightRedPointDrawable() {
		return this.smallRightRedPointDrawable;
	}

	public void loadSmallRightRedPointDrawable(Context ctx, Bitmap res) {
		this.smallRightRedPointDrawable = toDrawable(ctx, res, false);
	}

	public Drawable getMenuLeftBackgroundDrawable() {
		return this.menuLeftBackgroundDrawable;
	}

	public void loadMenuLeftBackgroundDrawable(Context ctx, Bitmap res) {
		// Built as nine-patch, unlike the icon images, since this drawable is the background of
		// the whole menu row.
		this.menuLeftBackgroundDrawable = toDrawable(ctx, res, true);
	}

	public Drawable getMenuRightBackgroundDrawable() {
		return this.menuRightBackgroundDrawable;
	}

	public void loadMenuRightBackgroundDrawable(Context ctx, Bitmap res) {
		// The right-side counterpart of the left menu background, also built as nine-patch.
		this.menuRightBackgroundDrawable = toDrawable(ctx, res, true);
	}

	public Drawable getRedPointDrawable() {
		return this.redPointDrawable;
	}

	public void loadRedPointDrawable(Context ctx, Bitmap res) {
		// Shared by every menu row's mark view rather than copied per item.
		this.redPointDrawable = toDrawable(ctx, res, false);
	}
}
