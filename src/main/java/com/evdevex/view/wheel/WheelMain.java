/*
 * Binds the wheels of a time_picker layout. initDateTimePicker must run before getTime: it looks
 * up the wheels, fills each with a NumericAdapter and makes the year and month wheels rebuild the
 * day wheel. Each wheel holds a 0-based item index, and getTime adds back each range's start
 * (START_YEAR, 1 or 0). START_YEAR and END_YEAR are static and shared by every instance; getTime
 * uses the current START_YEAR, so it must match the one used at init.
 */
package com.evdevex.view.wheel;

import android.view.View;

import com.evdevex.gaodun.R;

import java.util.Locale;

/**
 * 日期时间选择: drives the WheelViews year/month/day (and hour/min when hasSelectTime) of a time_picker
 * view; the days follow the chosen year and month. getTime() gives "yyyy-MM-dd" or "yyyy-MM-dd HH:mm".
 */
public class WheelMain {
	private static int START_YEAR = 1990, END_YEAR = 2100;
	/**
	 * Set by the caller before initDateTimePicker to scale the text; 0 keeps 36 px.
	 */
	public int screenheight;
	private final View view;
	private final boolean hasSelectTime;
	private WheelView wv_year, wv_month, wv_day, wv_hours, wv_mins;

	public WheelMain(View view, boolean hasSelectTime) {
		this.view = view;
		this.hasSelectTime = hasSelectTime;
	}

	public static void setSTART_YEAR(int year) {
		START_YEAR = year;
	}

	public static void setEND_YEAR(int year) {
		END_YEAR = year;
	}

	/** month is 0-based, as Calendar.MONTH. */
	public void initDateTimePicker(int year, int month, int day, int h, int m) {
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_hours = (WheelView) view.findViewById(R.id.hour);
		wv_mins = (WheelView) view.findViewById(R.id.min);
		if (wv_year == null || wv_month == null || wv_day == null)
			return;
		// Integer steps, e.g. 1920 / 100 = 19, then * 3 = 57 px.
		int textSize = screenheight > 0 ? screenheight / 100 * 3 : 36;
		// Year as an index, e.g. 2024 with START_YEAR 1990 gives 34.
		setup(wv_year, START_YEAR, END_YEAR, year - START_YEAR, "年", false, textSize);
		setup(wv_month, 1, 12, month, "月", true, textSize);
		// daysOf takes a 1-based month, so month + 1; the day index is day - 1.
		setup(wv_day, 1, daysOf(year, month + 1), day - 1, "日", true, textSize);
		OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// For example, February 2023 gives 28 days, so a selected 31st (index 30) is
				// clamped to index 27.
				int days = daysOf(wv_year.getCurrentItem() + START_YEAR, wv_month.getCurrentItem() + 1);
				int current = Math.min(wv_day.getCurrentItem(), days - 1);
				// setAdapter only clamps silently. setCurrentItem then fires the day wheel's
				// listeners only if the index changed.
				wv_day.setAdapter(new NumericAdapter(1, days));
				wv_day.setCurrentItem(current);
			}
		};
		wv_year.addChangingListener(dayUpdater);
		wv_month.addChangingListener(dayUpdater);
		// Hour and minute wheels are configured even when hidden; setup skips any wheel the layout
		// lacks.
		setup(wv_hours, 0, 23, h, "时", true, textSize);
		setup(wv_mins, 0, 59, m, "分", true, textSize);
		if (wv_hours != null)
			wv_hours.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
		if (wv_mins != null)
			wv_mins.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
	}

	private void setup(WheelView wv, int min, int max, int current, String label, boolean cyclic, int textSize) {
		if (wv == null)
			return;
		wv.TEXT_SIZE = textSize;
		wv.setAdapter(new NumericAdapter(min, max));
		wv.setCyclic(cyclic);
		wv.setLabel(label);
		// This runs after setCyclic because setCurrentItem wraps or clamps the index depending on
		// the cyclic flag.
		wv.setCurrentItem(current);
	}

	private static int daysOf(int year, int month) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		// Clearing first leaves no time fields behind, and getActualMaximum accounts for leap
		// years, e.g. (2024, 2) gives 29.
		c.clear();
		c.set(year, month - 1, 1);
		return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
	}

	public String getTime() {
		if (wv_year == null)
			return "";
		// Locale.US keeps the digits ASCII whatever the device locale.
		String date = String.format(Locale.US, "%04d-%02d-%02d", wv_year.getCurrentItem() + START_YEAR,
				wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
		if (hasSelectTime && wv_hours != null && wv_mins != null)
			date += String.format(Locale.US, " %02d:%02d", wv_hours.getCurrentItem(), wv_mins.getCurrentItem());
		return date;
	}

	/** Numbers min..max as wheel items. */
	private static class NumericAdapter implements WheelAdapter {
		private final int min, max;

		NumericAdapter(int min, int max) {
			this.min = min;
			this.max = max;
		}

		public int getItemsCount() {
			// For example, 1..12 gives 12 items, and index 0 is "1".
			return max - min + 1;
		}

		public String getItem(int index) {
			return index >= 0 && index < getItemsCount() ? String.valueOf(min + index) : null;
		}

		public int getMaximumLength() {
			// Digits of the wider end; WheelView uses this to measure its width.
			return Math.max(String.valueOf(min).length(), String.valueOf(max).length());
		}
	}
}
