/*
 * Converts server timestamps and date strings to and from text, using the default locale and time
 * zone. Every number-to-text path goes through toMillis and then timeMillis2Date.
 */
package com.evdevex.gaodun.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。服务器时间戳是 PHP 的秒数（字符串）；大于 1e11 的数按毫秒处理。
 */
public class DateUtil {
	private static final String DEFAULT_PATTERN = "yyyy-MM-dd";

	/** 时间戳（秒或毫秒）转 yyyy-MM-dd；不是数字时原样返回 */
	public static String dateToString(String time) {
		return dateToString(time, DEFAULT_PATTERN);
	}

	public static String dateToString(String time, String pattern) {
		if (StringUtil.isBlank(time)) {
			return "";
		}
		String t = time.trim();
		// Only plain runs of digits are converted. A minus sign, a decimal point or any other text
		// returns the input as given, untrimmed.
		if (!t.matches("\\d+")) {
			return time;
		}
		return dateToString(Long.parseLong(t), pattern);
	}

	public static String dateToString(long time) {
		return dateToString(time, DEFAULT_PATTERN);
	}

	public static String dateToString(long time, String pattern) {
		return timeMillis2Date(toMillis(time), StringUtil.isBlank(pattern) ? DEFAULT_PATTERN : pattern);
	}

	/** 时间戳（秒或毫秒）转 yyyy-MM-dd HH:mm */
	public static String Phplong2Date(long time) {
		return timeMillis2Date(toMillis(time), "yyyy-MM-dd HH:mm");
	}

	public static String timeMillis2Date(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	/** 日期字符串（yyyy-MM-dd[ HH:mm[:ss]]）转毫秒，无法解析时 0 */
	public static long date2TimeMillis(String date) {
		if (StringUtil.isBlank(date)) {
			return 0;
		}
		String d = date.trim();
		// The longest pattern goes first because parse reads only a prefix: with yyyy-MM-dd first,
		// a value with a time would be accepted and its time dropped. Strict parsing rejects
		// out-of-range fields such as month 13.
		String[] patterns = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };
		for (String p : patterns) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(p, Locale.getDefault());
				f.setLenient(false);
				return f.parse(d).getTime();
			} catch (ParseException e) {
				// try the next pattern
			}
		}
		return 0;
	}

	public static long getCuurentTime() {
		return System.currentTimeMillis();
	}

	public static String getCurrYear() {
		return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
	}

	private static long toMillis(long time) {
		// Values above 1e11 are taken as milliseconds and the rest as seconds: 1500000000 becomes
		// 1500000000000, while 1500000000000 stays as it is.
		return time > 100000000000L ? time : time * 1000L;
	}
}
