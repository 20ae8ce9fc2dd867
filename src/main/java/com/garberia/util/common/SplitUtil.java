/*
 * Parses separated numbers in text into ints.
 */
package com.garberia.util.common;

import java.util.regex.Pattern;

/**
 * 按分隔符拆分文字
 */
public final class SplitUtil {

	/**
	 * 按分隔符（照字面，不当作正则）拆开并转成整数，例如"120/80"和"/"得到{120, 80}
	 */
	public static int[] parseInts(String text, String separator) {
		String[] parts = text.split(Pattern.quote(separator));
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			// Trimming lets "120 / 80" parse; an empty or non-numeric part, as in "" or "/80",
			// throws NumberFormatException.
			values[i] = Integer.parseInt(parts[i].trim());
		}
		return values;
	}
}
