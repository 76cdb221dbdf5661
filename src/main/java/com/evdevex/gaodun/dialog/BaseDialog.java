/*
 * Dialog base that applies the BaseDailog theme by default and fixes the setup order. onCreate
 * sets the content view first and then calls startInit, so subclasses can look up views that
 * already exist. The content is the getViewId layout, or a View passed to setDialogView when
 * getViewId returns 0 or -1. The other helpers set window gravity and read resources and display
 * size through the dialog's context.
 */
package com.evdevex.gaodun.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.evdevex.gaodun.R;

public abstract class BaseDialog extends Dialog {
	
	/**
	 * The context passed to the constructor, used for toasts.
	 */
	protected Context context;
	public BaseDialog(Context context) {
		this(context, R.style.BaseDailog);
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected abstract int getViewId();

	protected abstract void startInit();

	/**
	 * Set by setDialogView; it takes effect only if set before onCreate runs, which is the first
	 * show.
	 */
	private View view;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The supplied View is used only when getViewId returns 0 or -1 and setDialogView was
		// called earlier; otherwise the layout id is inflated.
		if ((getViewId() == 0 || getViewId() == -1) && view != null)
			setContentView(view);
		else
			setContentView(getViewId());
		startInit();
	}

	/**
	 * Maps Mode to window gravity; a null mode matches no branch and leaves the gravity unchanged.
	 */
	protected void setLoaction(Mode mode) {
		if (mode == Mode.left)
			getWindow().setGravity(Gravity.LEFT);
		else if (mode == Mode.top)
			getWindow().setGravity(Gravity.TOP);
		else if (mode == Mode.right)
			getWindow().setGravity(Gravity.RIGHT);
		else if (mode == Mode.bottom)
			getWindow().setGravity(Gravity.BOTTOM);
		else if (mode == Mode.center)
			getWindow().setGravity(Gravity.CENTER);

	}

	protected void toast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	protected void setDialogView(View view) {
		this.view = view;
	}

	protected String getString(int sp) {
		return getContext().getString(sp);
	}

	protected View getInflateView(int layoutId) {
		// 0 and -1 mean no layout, which returns null instead of inflating.
		return layoutId == -1 || layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, null);
	}

	protected int getColor(int colorid) {
		// 0 and -1 mean no color, which returns 0.
		return colorid == -1 || colorid == 0 ? 0 : getContext().getResources().getColor(colorid);
	}

	protected int getSrceenWidth() {
		return getWindow().getWindowManager().getDefaultDisplay().getWidth();
	}

	protected int getSrceenHeight() {
		return getWindow().getWindowManager().getDefaultDisplay().getHeight();
	}

	public enum Mode {
		left, top, right, bottom, center
	}
}
