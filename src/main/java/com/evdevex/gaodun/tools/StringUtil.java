/*
 * Static string helpers: a blank test, a signed-integer test and an MD5 hex digest.
 */
package com.evdevex.gaodun.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtil {
	/** null 或只含空白 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 整数（可带负号） */
	public static boolean isNum(String str) {
		// The whole string must match, so "-12" passes while "+12", "1.5" and "" fail.
		return str != null && str.matches("-?\\d+");
	}

	/** 小写十六进制 md5 */
	public static String getMd5Value(String str) {
		// A null input is hashed as the empty string.
		if (str == null) {
			str = "";
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Each byte gives exactly two lowercase hex digits, for example 0x0a gives "0a",
				// so the result is always 32 characters long.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
