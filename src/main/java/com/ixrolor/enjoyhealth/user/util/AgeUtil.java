/*
 * Computes age in whole years from a year-month-day birth string, comparing it with today's date
 * taken from RecordTimeUtil.
 */
package com.ixrolor.enjoyhealth.user.util;

import com.garberia.util.date.RecordTimeUtil;

/**
 * 根据出生日期计算年龄的工具类
 */
public final class AgeUtil {

	/**
	 * 根据出生日期计算年龄
	 * 
	 * @param birthDate
	 * @return
	 */
	public static int calculateAge(String birthDate) {
		String currentDate = RecordTimeUtil.formatCurrentTime(null).split(" ")[0];
		String[] currentDateArray = currentDate.split("-");
		String[] birthDateArray = birthDate.split("-");
		// The year difference loses one if this year's birthday hasn't come yet: a difference of
		// 30, birth month 8 and current month 5 give 29.
		int age = Integer.valueOf(currentDateArray[0])
				- Integer.valueOf(birthDateArray[0]);
		if (Integer.valueOf(currentDateArray[1]) < Integer
				.valueOf(birthDateArray[1])) {
			age -= 1;
		} else if (Integer.valueOf(currentDateArray[1]) == Integer
				.valueOf(birthDateArray[1])) {
			if (Integer.valueOf(currentDateArray[2]) < Integer
					.valueOf(birthDateArray[2])) {
				age -= 1;
			}
		}
		// A negative age is returned as 1.
		return age >= 0 ? age : 1;
	}
}
