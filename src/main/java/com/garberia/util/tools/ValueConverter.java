/*
 * Unboxes an Integer to int, so a null argument throws NullPointerException.
 */
package com.garberia.util.tools;

/**
 * 数值转换
 */
public final class ValueConverter {

	/** The int of a boxed value; callers check for null first. */
	public static int toInt(Integer value) {
		return value.intValue();
	}
}
