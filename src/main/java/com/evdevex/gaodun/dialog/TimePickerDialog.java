/*
 * Bottom-anchored, full-width date picker built on WheelMain. It returns the chosen value as a
 * string through TimePickerDismissCallback. onCreate inflates time_picker, wires the cancel and
 * confirm buttons, applies any year range from setYear, and starts the wheels at the current date.
 * setYear must therefore be called before the first show. The callback is also reached from the
 * dismiss and cancel listeners, so it can fire more than once for a single close.
 */
package com.evdevex.gaodun.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.view.wheel.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * TITLE:  年月日时间选择
 */
public class TimePickerDialog extends Dialog {

	private Activity activity;

	private View view;

	/** 选择结果回调 */
	private TimePickerDismissCallback timePickerDismissCallback;

	/**
	 * A value of 0 or below leaves WheelMain's default start year.
	 */
	private int startYear;

	/**
	 * A value of 0 or below leaves WheelMain's default end year.
	 */
	private int endYear;

	private boolean hasSelectTime;

	public interface TimePickerDismissCallback {
		void finish(String time);
	}

	public TimePickerDialog(Activity context, boolean hasSelectTime, TimePickerDismissCallback timePickerDismissCallback) {
		super(context, R.style.baseDialog);
		activity = context;
		this.hasSelectTime = hasSelectTime;
		this.timePickerDismissCallback = timePickerDismissCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = getLayoutInflater().inflate(R.layout.time_picker, null);
		TextView tv_back = (TextView) view.findViewById(R.id.btn_dg_city_close);
		tv_back.setText("取消");
		tv_back.setVisibility(View.VISIBLE);
		TextView tv_ok = (TextView) view.findViewById(R.id.btn_dg_city_ok);
		tv_ok.setText("确定");
		tv_ok.setVisibility(View.VISIBLE);
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		final WheelMain wheelMain = new WheelMain(view, hasSelectTime);
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// dismiss() already triggers the dismiss listener, which calls callback first, so
				// confirm reports the time twice; the cancel button reports it once.
				callback(wheelMain.getTime());
			}
		});

		// The range is set through static WheelMain methods, not on the wheelMain instance.
		if (startYear > 0)
			WheelMain.setSTART_YEAR(startYear);
		if (endYear > 0)
			WheelMain.setEND_YEAR(endYear);

		// Type 2 selects heightPixels, scaled by 1.25; for example, 1920 px becomes 2400.
		wheelMain.screenheight = (int) (getScreenSize(activity, 2) * 1.25f);
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar calendars = Calendar.getInstance();
		// Month is incremented because Calendar.MONTH is zero-based; the fields are not
		// zero-padded.
		String time = calendars.get(Calendar.YEAR) + "-" + (calendars.get(Calendar.MONTH) + 1) + "-" + calendars.get(Calendar.DATE);

		Calendar calendar = Calendar.getInstance();
		// The string has no time part, so the strict check with "yyyy-MM-dd HH-ss" fails and
		// setTime is skipped; calendar keeps the current instant, including the hour and minute
		// read below.
		if (isDate(time, "yyyy-MM-dd HH-ss")) {
			try {
				calendar.setTime(dateFormat.parse(time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		int year = calendar.get(Calendar.YEAR);
		// Still zero-based, and passed to initDateTimePicker as is.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		int h = calendar.get(Calendar.HOUR_OF_DAY);
		int m = calendar.get(Calendar.MINUTE);

		wheelMain.initDateTimePicker(year, month, day, h, m);
		setContentView(view);
		Window window = getWindow();
		android.view.WindowManager.LayoutParams lp = window.getAttributes();
		// MATCH_PARENT width and bottom gravity make the picker a full-width sheet at the foot of
		// the screen.
		lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// The return value is discarded.
		wheelMain.getTime();
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface paramDialogInterface) {
				callback(wheelMain.getTime());
			}
		});
		// The back key cancels and then dismisses, so both listeners run and the callback fires
		// twice.
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface paramDialogInterface) {
				callback(wheelMain.getTime());
			}

		});
	}

	public void setYear(int startYear, int endYear) {
		this.startYear = startYear;
		this.endYear = endYear;
	}

	private void callback(String str) {
		if (timePickerDismissCallback != null)
			timePickerDismissCallback.finish(str);
	}

	/**
	 * Type 1 returns the width in pixels; any other value returns the height.
	 */
	public int getScreenSize(Activity activity, int type) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return type == 1 ? dm.widthPixels : dm.heightPixels;
	}

	/**
	 * Returns false for null input or text that does not strictly match the pattern; the format
	 * result is discarded.
	 */
	public static boolean isDate(String str_input, String rDateFormat) {
		if (!isNull(str_input)) {
			SimpleDateFormat formatter = new SimpleDateFormat(rDateFormat);
			formatter.setLenient(false);
			try {
				formatter.format(formatter.parse(str_input));
			} catch (Exception e) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only null counts; an empty string is not treated as null here.
	 */
	public static boolean isNull(String str) {
		return str == null ? true : false;
	}
}
