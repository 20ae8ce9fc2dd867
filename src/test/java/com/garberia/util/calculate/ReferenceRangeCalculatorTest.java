/*
 * Checks ReferenceRangeCalculator's table of normal ranges: one {min, max} row per measure, for a
 * record and for a member profile. The adult man's seventeen rows are listed in full, and
 * calculateReorderedRanges must return ten of them in another order. The woman's profile and the
 * two children check rows that depend on sex and age.
 */
package com.garberia.util.calculate;

import static org.junit.Assert.assertArrayEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

public class ReferenceRangeCalculatorTest {

	/**
	 * The record carries only age, height, weight and gender.
	 */
	private static BodyInfo record(int age, int height, float weight, int gender) {
		BodyInfo info = new BodyInfo();
		info.setAge(age);
		info.setHeight(height);
		info.setWeight(weight);
		info.setGender(gender);
		return info;
	}

	/** The result screen: every row for an adult man's record, and the history table's ten rows. */
	@Test
	public void rangesOfAnAdultMansRecord() {
		BodyInfo info = record(30, 175, 70f, 1);
		float[][] r = ReferenceRangeCalculator.calculateRanges(info);

		// Row 0 is the BMI band of row 1, 18.5-25.0, times 1.75² = 3.0625, giving 56.7-76.6 kg.
		// Row 12 is {0, 0}.
		float[][] expected = {
				{ 56.7f, 76.6f }, { 18.5f, 25.0f }, { 5.6f, 14.0f }, { 8.0f, 20.0f },
				{ 38.5f, 49.0f }, { 55.0f, 70.0f }, { 26.7f, 30.9f }, { 38.2f, 44.1f },
				{ 11.3f, 14.1f }, { 2.8f, 4.2f }, { 2.5f, 3.4f }, { 56.0f, 64.4f },
				{ 0f, 0f }, { 0.75f, 0.85f }, { 0f, 9.9f }, { 1446f, 1956f }, { 26f, 35f } };
		// Compared row by row so a failure names its row; 0.001 absorbs float error in one- and
		// two-decimal values.
		for (int i = 0; i < expected.length; i++) {
			assertArrayEquals("row " + i, expected[i], r[i], 0.001f);
		}

		float[][] reordered = ReferenceRangeCalculator.calculateReorderedRanges(info);
		// Source row for each reordered column: column 3 is row 14 and column 9 is row 16, for
		// example.
		int[] rows = { 0, 1, 3, 14, 5, 7, 10, 15, 11, 16 };
		for (int i = 0; i < rows.length; i++) {
			assertArrayEquals("column " + i, expected[rows[i]], reordered[i], 0.001f);
		}
	}

	/** The home screen: a member's ranges, with the age taken from the birthday. */
	@Test
	public void rangesOfAWomanFromHerProfile() {
		Calendar birthday = Calendar.getInstance();
		// Forty-five years and one day back, so the age worked out from the birthday is 45 on any
		// run day and never falls on a birthday.
		birthday.add(Calendar.YEAR, -45);
		birthday.add(Calendar.DAY_OF_MONTH, -1);
		BodyStandard member = new BodyStandard();
		// The birthday goes in as yyyy-MM-dd text.
		member.setBirthday(new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()));
		member.setHeight(160);
		member.setWeight(60f);
		member.setGender(0);

		float[][] r = ReferenceRangeCalculator.calculateRanges(member);

		// 18.5 and 25.0 times 1.6² = 2.56 give 47.36 and 64.0, the same BMI band used for the man.
		assertArrayEquals(new float[] { 47.4f, 64.0f }, r[0], 0.001f);
		assertArrayEquals(new float[] { 23.0f, 34.0f }, r[3], 0.001f);
		assertArrayEquals(new float[] { 27.0f, 39.0f }, r[4], 0.001f);
		assertArrayEquals(new float[] { 18.1f, 21.7f }, r[6], 0.001f);
		assertArrayEquals(new float[] { 8.8f, 11.0f }, r[8], 0.001f);
		assertArrayEquals(new float[] { 2.0f, 2.7f }, r[10], 0.001f);
		assertArrayEquals(new float[] { 0.7f, 0.8f }, r[13], 0.001f);
		assertArrayEquals(new float[] { 1117f, 1512f }, r[15], 0.001f);
		assertArrayEquals(new float[] { 38f, 52f }, r[16], 0.001f);
	}

	/** Under 20 the BMI range follows the sex, with the same table as BodyCalcResult's advice. */
	@Test
	public void childBmiRangeFollowsTheSex() {
		// Same age, height and weight, only the gender differs: 1 gives 14.2-19.4 and 0 gives
		// 14.0-20.0.
		assertArrayEquals(new float[] { 14.2f, 19.4f },
				ReferenceRangeCalculator.calculateRanges(record(10, 140, 32f, 1))[1], 0.001f);
		assertArrayEquals(new float[] { 14.0f, 20.0f },
				ReferenceRangeCalculator.calculateRanges(record(10, 140, 32f, 0))[1], 0.001f);
	}
}
