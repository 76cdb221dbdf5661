/*
 * Builds a fixed 6x7 grid of TextViews once in the constructor, and render() rewrites it for
 * calendarYear and calendarMonth. dates mirrors each cell's "yyyy-MM-dd", so a click listener that
 * captured only row and column reports whatever date that cell shows at the time. Highlights live
 * in dayBg and dayTextColor, keyed by dates normalised through key(), and persist across month
 * changes; render applies them only to cells inside the shown month. Every setter and every month
 * change renders the whole grid again.
 */
package com.evdevex.gaodun.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar: a weekday header and a 6x7 grid of days (Sunday first), the leading and trailing days of
 * the neighbouring months in grey. Days can be given a background drawable and text colour; a tap on a
 * day reports its row, column and "yyyy-MM-dd".
 */
public class KCalendar extends LinearLayout {
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	/**
	 * Six rows always hold a month, since at most six weeks are touched, for example a 31-day
	 * month that starts on a Saturday.
	 */
	private final TextView[][] cells = new TextView[6][7];
	private final String[][] dates = new String[6][7];
	private final Map<String, Integer> dayBg = new HashMap<>();
	private final Map<String, Integer> dayTextColor = new HashMap<>();
	/**
	 * calendarMonth is 1 to 12, one more than Calendar.MONTH.
	 */
	private int calendarYear, calendarMonth;
	private OnCalendarClickListener onCalendarClickListener;
	private OnCalendarDateChangedListener onCalendarDateChangedListener;

	public interface OnCalendarClickListener {
		void onCalendarClick(int row, int col, String dateFormat);
	}

	public interface OnCalendarDateChangedListener {
		void onCalendarDateChanged(int year, int month);
	}

	public KCalendar(Context context) {
		this(context, null);
	}

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		// The 40dp row height is converted to pixels for this display.
		int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
				getResources().getDisplayMetrics());
		LinearLayout week = new LinearLayout(context);
		for (String w : WEEK)
			week.addView(cell(w, Color.parseColor("#999999")), new LayoutParams(0, cellHeight, 1));
		addView(week);
		for (int r = 0; r < 6; r++) {
			LinearLayout line = new LinearLayout(context);
			for (int c = 0; c < 7; c++) {
				// Final copies for the listener; the date is read from dates when clicked, not
				// when the listener is created.
				final int row = r, col = c;
				cells[r][c] = cell("", Color.BLACK);
				cells[r][c].setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onCalendarClickListener != null)
							onCalendarClickListener.onCalendarClick(row, col, dates[row][col]);
					}
				});
				line.addView(cells[r][c], new LayoutParams(0, cellHeight, 1));
			}
			addView(line);
		}
		Calendar today = Calendar.getInstance();
		calendarYear = today.get(Calendar.YEAR);
		calendarMonth = today.get(Calendar.MONTH) + 1;
		render();
	}

	private TextView cell(String text, int color) {
		TextView tv = new TextView(getContext());
		tv.setGravity(Gravity.CENTER);
		tv.setText(text);
		tv.setTextColor(color);
		return tv;
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	/** The shown month, 1 to 12. */
	public int getCalendarMonth() {
		return calendarMonth;
	}

	public void showCalendar(int year, int month) {
		Calendar c = Calendar.getInstance();
		// Calendar is lenient, so month 0 rolls back to December of the year before and month 13
		// rolls on to January of the next year; lastMonth and nextMonth cross year ends this way.
		c.clear();
		c.set(year, month - 1, 1);
		calendarYear = c.get(Calendar.YEAR);
		calendarMonth = c.get(Calendar.MONTH) + 1;
		render();
		// The listener fires after every call, even if the month is unchanged.
		if (onCalendarDateChangedListener != null)
			onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
	}

	public void lastMonth() {
		showCalendar(calendarYear, calendarMonth - 1);
	}

	public void nextMonth() {
		showCalendar(calendarYear, calendarMonth + 1);
	}

	/** Background drawable for one day ("yyyy-MM-dd"); 0 removes it. */
	public void setCalendarDayBgColor(String date, int bgRes) {
		// An unparseable date is silently ignored.
		String key = key(date);
		if (key == null)
			return;
		// Zero removes only the background; any text colour set for that day stays.
		if (bgRes == 0)
			dayBg.remove(key);
		else
			dayBg.put(key, bgRes);
		render();
	}

	/** Background drawable and text colour (a colour resource) for each of the days. */
	public void setCalendarDaysBgColor(List<String> days, int bgRes, int textColorRes) {
		int color;
		try {
			// textColorRes is tried as a colour resource; if no such resource exists, the value
			// itself is used as a colour.
			color = getResources().getColor(textColorRes);
		} catch (Resources.NotFoundException e) {
			color = textColorRes;
		}
		for (String day : days) {
			String key = key(day);
			if (key != null) {
				dayBg.put(key, bgRes);
				dayTextColor.put(key, color);
			}
		}
		render();
	}

	public void setOnCalendarClickListener(OnCalendarClickListener listener) {
		this.onCalendarClickListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
		this.onCalendarDateChangedListener = listener;
	}

	/** "y-M-d" in any padding as "yyyy-MM-dd", or null. */
	private static String key(String date) {
		if (date == null)
			return null;
		// The date is split on '-', '/' or space. Fewer than three parts or a non-number throws a
		// RuntimeException, giving null; extra parts are ignored. Month "3" and day "7" become
		// "03" and "07". Ranges are not checked, so month 13 is stored but never matches a shown
		// cell.
		String[] p = date.trim().split("[-/ ]");
		try {
			return format(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String format(int y, int m, int d) {
		// Locale.US keeps ASCII digits, so keys match the dates built in render() on any locale.
		return String.format(Locale.US, "%04d-%02d-%02d", y, m, d);
	}

	private void render() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(calendarYear, calendarMonth - 1, 1);
		// Steps back to the Sunday that starts the first row. DAY_OF_WEEK runs from Sunday=1 to
		// Saturday=7, so a month starting on a Wednesday (4) steps back 3 days. The grid always
		// covers 42 days.
		c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		String today = format(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1,
				Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		for (int r = 0; r < 6; r++) {
			for (int col = 0; col < 7; col++) {
				// Comparing the month alone is enough, because the 42 days span three months at
				// most, and those months always differ from each other.
				boolean inMonth = c.get(Calendar.MONTH) + 1 == calendarMonth;
				String date = format(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
				dates[r][col] = date;
				TextView tv = cells[r][col];
				tv.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
				Integer bg = inMonth ? dayBg.get(date) : null;
				// Resource 0 clears the background, so highlights from the month shown before do
				// not carry over.
				tv.setBackgroundResource(bg == null ? 0 : bg);
				Integer color = inMonth ? dayTextColor.get(date) : null;
				// Priority: days outside the month are grey, then a custom colour, then today in
				// blue, otherwise dark grey.
				tv.setTextColor(!inMonth ? Color.parseColor("#cccccc")
						: color != null ? color : date.equals(today) ? Color.parseColor("#3399ff") : Color.parseColor("#333333"));
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
	}
}
