/*
 * Holds plain values for one menu button. SwipeMenuListView adds every width into a row's menu
 * width and skips an icon of 0 or a null title.
 */
package com.evdevex.gaodun.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One swipe-menu button: width in px, background, optional icon and title.
 */
public class SwipeMenuItem {
	private Drawable background;
	private int icon;
	private String title;
	private int width;

	public SwipeMenuItem(Context context) {
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
