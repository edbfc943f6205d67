/*
 * Holds one float-menu entry: its id, label, text size and color, row width and icon, all copied
 * from a FloatItemSrc when the item is built. The icon is decoded from the source's image bytes at
 * that moment. FloatView later reads these values to build one menu row per item.
 */
package com.cw.platform.host.floatwindow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cw.platform.core.floatwindow.FloatItemSrc;

import java.io.ByteArrayInputStream;

/**
 * Item of the float menu.
 */
public class FloatItem {

	// internal constant id of float item
	private int itemId;
	// text size
	private int textSize;
	// text color
	private int textColor;
	// width of item
	private int itemWidth;

	// name of float item
	private String name;

	// icon of float item
	private Bitmap icon;

	/**
	 * Values are copied, not linked, so later changes to src do not reach this item. A text size,
	 * color or width of -1 is read by FloatView as "keep the layout's default".
	 */
	public FloatItem(FloatItemSrc src) {
		this.itemId = src.getItemId();
		this.textSize = src.getTextSize();
		this.textColor = src.getTextColor();
		this.itemWidth = src.getItemWidth();
		this.name = src.getName();
		// The decode happens once, here; BitmapFactory returns null when the bytes are not a
		// decodable image, so icon can be null.
		icon = BitmapFactory.decodeStream(new ByteArrayInputStream(src.getBitmapBytes()));
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap iconBmp) {
		this.icon = iconBmp;
	}

	public int getTextSize() {

		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getItemWidth() {
		return itemWidth;
	}

	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}

	@Override
	public String toString() {
		return "FloatItem{" + "itemId=" + itemId + ", textSize=" + textSize
				+ ", textColor=" + textColor + ", itemWidth=" + itemWidth
				+ ", name='" + name + '}';
	}
}
