/*
 * Date-time presets, each pairing a six-entry field mask with a format pattern that prints exactly
 * the fields the mask turns on.
 */
package com.android.lib.app.util;

public enum DateTimeType {
	//@formatter:off
	ALL(new boolean[]{true, true, true, true, true, true}, "yyyy-MM-dd HH:mm:ss"),
	YEAR_MONTH_DAY_HOUR_MIN(new boolean[]{true, true, true, true, true, false}, "yyyy-MM-dd HH:mm"),
	YEAR_MONTH_DAY(new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd"),
	/**
	 * For example, YEAR_MONTH turns on only the first two flags, and its pattern prints just a
	 * four-digit year and a two-digit month.
	 */
	YEAR_MONTH(new boolean[]{true, true, false, false, false, false}, "yyyy-MM"),
	YEAR(new boolean[]{true, false, false, false, false, false}, "yyyy"),
	/**
	 * This is the only preset that leaves every date flag off and shows only the time.
	 */
	HOUR_MIN_SECOND(new boolean[]{false, false, false, true, true, true}, "HH:mm:ss");
	//@formatter:on

   /*
    * 对应 “年月日时分秒”
    */
	public boolean[] type;

	public String pattern;

	DateTimeType(boolean[] type, String pattern) {
		this.type = type;
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}

	public boolean[] getType() {
		return type;
	}
}
