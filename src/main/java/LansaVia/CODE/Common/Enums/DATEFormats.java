/*
 * Pairs each supported date layout with its format string and a regular expression that matches
 * text in that layout.
 */
package LansaVia.CODE.Common.Enums;

public enum DATEFormats {

	yyyy_MM_dd("yyyy-MM-dd", "\\d{4}-\\d{2}-\\d{2}"), HHmmss("HH:mm:ss", "\\d{2}:\\d{2}:\\d{2}"), yyyy_MM_dd_HHmmss("yyyy-MM-dd HH:mm:ss", "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");

	String format;
	/**
	 * The regex checks only digit counts and separators, so 2026-13-45 still matches.
	 */
	String pattern;

	DATEFormats(String format, String pattern) {
		this.format = format;
		this.pattern = pattern;
	}

	public String getFormat() {
		return format;
	}

	public String getPattern() {
		return pattern;
	}

}
