/*
 * Dialog base with small helpers for subclasses. Its constructors pick an animated or plain style,
 * and it offers resource-string lookup, toasts, logging and activity launching through the
 * dialog's context.
 */
package com.evdevex.gaodun.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.tools.LogUtil;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.ToastUtil;

public class FiveDialog extends Dialog {
	public FiveDialog(Context context, int theme) {
	    super(context, theme);
	}
	 
	protected FiveDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
	    super(context, cancelable, cancelListener);
	}
	
	public FiveDialog(Context context) {
	    this(context, true);
	}
	
	public FiveDialog(Context context, boolean isDownToUp) {
	    // True selects the dialogAnimation style and false selects baseDialog. The one-argument
	    // constructor passes true.
	    this(context, isDownToUp? R.style.dialogAnimation: R.style.baseDialog);
	}
	
	protected String getString(int resId) {
	    // A resource id of 0 or less returns an empty string instead of doing a lookup.
	    return resId>0? getContext().getString(resId): "";
	}
	
	protected void toast(String msg) {
	    ToastUtil.show(getContext(), StringUtil.isBlank(msg)? "": msg);
	}
	
	protected void log(String tag, String conent) {
	    LogUtil.i(tag, conent);
	}
	
	protected void log(String conent) {
	    log("info", conent);
	}
	
	protected <T> void startActivity(Class<T> calss) {
	    startActivity(null, calss);
	}
	
	protected <T> void startActivity(Intent inten, Class<T> calss) {
		// A non-null intent is started as it is, and the class argument is ignored. A null intent
		// is replaced with one built from the class.
		Intent intent= null== inten? new Intent(getContext(), calss): inten;
	    getContext().startActivity(intent);
	}
}
