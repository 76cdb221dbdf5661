/*
 * A popup holding a KCalendar whose event days are coloured by event type. Tapping a day that
 * belongs to the previous or next month moves the calendar there. Tapping a day of the shown month
 * stores it, passes it to the ClickDateBack and closes the popup. The header shows the displayed
 * year and month, follows month changes, and closes the popup when tapped.
 */
package com.evdevex.gaodun.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Calenentity;
import com.evdevex.gaodun.tools.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarPopu extends PopupWindow{
	/**
	 * Day strings from getDaytime, one list per event type; they are filled in the constructor and
	 * handed to the calendar for colouring.
	 */
	List<String> trainingDays = new ArrayList<>();
	List<String> summitDays = new ArrayList<>();
	List<String> openClassDays = new ArrayList<>();
	List<String> otherDays = new ArrayList<>();
	/**
	 * The last day picked in the shown month, as KCalendar's dateFormat string.
	 */
	String date = null;
	/**
	 * Receives the picked day; when it is null, a tap in the shown month only records the day and
	 * the popup stays open.
	 */
	ClickDateBack back;
	@SuppressLint("ResourceAsColor")
	public CalendarPopu(BaseActivity mContext, View parent , List<Calenentity> list){
		View view = View.inflate(mContext, R.layout.popupwindow_calendar, null);
		
		this.setWidth(AndroidUtil.getScreenSize(mContext, 1));
		this.setHeight(LayoutParams.MATCH_PARENT);
		// A non-null background together with focusable and outside-touchable lets a touch outside
		// the window dismiss the popup.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		this.update();
		final KCalendar calendar = (KCalendar) view
				.findViewById(R.id.popupwindow_calendar);
		final TextView popupwindow_calendar_bt_enter = (TextView) view
				.findViewById(R.id.popupwindow_calendar_bt_enter);
		popupwindow_calendar_bt_enter.setText(new StringBuilder()
				.append(calendar.getCalendarYear()).append("年")
				.append(calendar.getCalendarMonth()).append("月"));
		if (date != null) {
			// The year is the text before the first '-', and the month is the text between the
			// first and the last '-'.
			int years = Integer.parseInt(date.substring(0, date.indexOf("-")));
			int month = Integer.parseInt(date.substring(date.indexOf("-")+1, date.lastIndexOf("-")));
			popupwindow_calendar_bt_enter.setText(new StringBuilder()
			.append(years).append("年")
			.append(month).append("月"));
			calendar.showCalendar(years, month);
			calendar.setCalendarDayBgColor(date, 0);
		}
		// Sorts days by event type; any event other than the three named types goes into otherDays.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getEvent().equals("内训")) {
				trainingDays.add(list.get(i).getDaytime());
			}
			else if (list.get(i).getEvent().equals("峰会")) {
				summitDays.add(list.get(i).getDaytime());
			}
			else if (list.get(i).getEvent().equals("公开课")) {
				openClassDays.add(list.get(i).getDaytime());
			}else {
				otherDays.add(list.get(i).getDaytime());
			}
		}
		// Each non-empty group gets its own background (red, yellow, blue, gray) with white text.
		if (trainingDays != null && trainingDays.size() > 0) {
			calendar.setCalendarDaysBgColor(trainingDays,
					R.drawable.time_bg_red, R.color.white);
		}
		if (summitDays != null && summitDays.size() > 0) {
			calendar.setCalendarDaysBgColor(summitDays,
					R.drawable.time_bg_yellow, R.color.white);
		}
		if (openClassDays != null && openClassDays.size() > 0) {
			calendar.setCalendarDaysBgColor(openClassDays,
					R.drawable.time_bg_blue, R.color.white);
		}if (otherDays != null && otherDays.size() > 0) {
			calendar.setCalendarDaysBgColor(otherDays,
					R.drawable.time_bg_gray, R.color.white);
		}
		calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
			@Override
			public void onCalendarClick(int row, int col, String dateFormat) {
				// The month of the tapped cell is compared with the displayed month to tell
				// whether the cell belongs to a neighbouring month.
				int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-")+1, dateFormat.lastIndexOf("-")));
				// Previous month: one less, or December while January is shown (1 - 12 = -11). The
				// calendar moves back instead of picking the day.
				if(calendar.getCalendarMonth() - month == 1 //跨年跳转
						|| calendar.getCalendarMonth() - month == -11){              
					calendar.lastMonth();
	
				} else if(month - calendar.getCalendarMonth() == 1 //跨年跳转
						|| month - calendar.getCalendarMonth() == -11){          
					calendar.nextMonth();
	
				} else {
					// Only a day of the shown month is stored and reported.
					date = dateFormat;
					if (back!=null) {
						back.back(dateFormat);
						CalendarPopu.this.dismiss();
					}
				}
	
			}
		});
	
		calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
			public void onCalendarDateChanged(int year, int month) {
				popupwindow_calendar_bt_enter.setText(new StringBuilder()
						.append(year).append("年").append(month)
						.append("月"));
			}
		});
	
		popupwindow_calendar_bt_enter.setOnClickListener(new View.OnClickListener() {
	
			public void onClick(View v) {
				CalendarPopu.this.dismiss();
	
			}
		});

	
	}

	public interface ClickDateBack{
		void back(String daytime);
	}
	
	/**
	 * Must be set before a day is tapped, or the pick is not reported and the popup does not
	 * close.
	 */
	public void setClick(ClickDateBack back) {
		
		this.back = back;
	}
	

}
