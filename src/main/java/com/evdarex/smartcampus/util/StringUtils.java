/*
 * Static helpers that test file names and URLs by their ending, cut parts out of strings, and read
 * string resources without throwing. Each suffix check compares against a fixed list of lower- and
 * upper-case forms only, so mixed case such as ".Txt" does not match. A null argument to any
 * suffix check throws.
 */
package com.evdarex.smartcampus.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * 是否是Txt文件
	 */
	public static boolean isTxt(String fileName) {

		String[] str = { ".txt", ".TXT" };
		boolean flag = false;
		for (int i = 0; i < str.length; i++) {
			if (fileName.endsWith(str[i])) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 是否是Zip文件
	 */
	public static boolean isZip(String fileName) {

		String[] str = { ".zip", ".ZIP" };
		boolean flag = false;
		for (int i = 0; i < str.length; i++) {
			if (fileName.endsWith(str[i])) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	public static boolean isNumeric(String str) {
		// The pattern allows zero digits, so an empty string counts as numeric; a null str throws.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * 获取名字的最后一个字
	 */
	public static String getLastName(String name) {
		// Returns the final character, e.g. "abc" gives "c". An empty or null name gives a fixed
		// placeholder instead.
		if (TextUtils.isEmpty(name)) {
			return "无";
		}
		int len = name.length();
		return name.substring(len - 1, len);
	}

	/**
	 * 是否是图片
	 */
	public static boolean isPicUrl(String url) {

		String[] str = { ".jpg", ".jpeg", ".png", ".bmp", ".JPG", ".JPEG",
				".PNG", ".BMP" };
		boolean flag = false;
		for (int i = 0; i < str.length; i++) {
			if (url.endsWith(str[i])) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 从包含路径的文件名中截取文件名，如果失败，则返回“未知”
	 */
	public static String getFileName(String fileName) {
		String result = "";
		try {
			// With no slash, lastIndexOf gives -1, so substring(0) returns the whole name;
			// "a/b.txt" gives "b.txt". Only a null name reaches the catch.
			int start = fileName.lastIndexOf("/");
			int end = fileName.length();
			result = fileName.substring(start + 1, end);
		} catch (Exception e) {
			result = "未知";
		}
		return result;
	}

	/**
	 * 是否是视频格式
	 */
	public static boolean isVideoUrl(String url) {

		String[] str = { ".mp4", ".MP4", ".3gp", ".3GP", };
		boolean flag = false;
		for (int i = 0; i < str.length; i++) {
			if (url.endsWith(str[i])) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	public static boolean isMobileNO(String mobile) {
		// Only the length is checked, so any 11-character string passes; null throws.
		if (mobile.length() == 11)
			return true;
		else
			return false;

	}

	/**
	 * String获取values/strings.xml的某条目
	 */
	public static String getStringFromValueXml(Context context, int id) {
		// A missing resource id throws, and the exception is turned into an empty string.
		try {
			String strResult = context.getResources().getString(id);
			return strResult;
		} catch (Exception e) {

		}

		return "";
	}

	/**
	 * String[]获取values/strings.xml的某条目
	 */
	public static String[] getStringArrayFromValueXml(Context context, int id) {
		// Failure returns null here, not an empty array, so callers must check for null.
		try {
			String[] strResult = context.getResources().getStringArray(id);
			return strResult;
		} catch (Exception e) {

		}

		return null;
	}
}
