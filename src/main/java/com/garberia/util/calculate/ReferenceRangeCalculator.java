/*
 * Computes reference ranges for body measures from age, height in centimetres, weight and a sex
 * code of 0 or 1, as pairs of lower and upper bounds. computeRanges fills a 17-row table of
 * low/high pairs. Some rows come straight from age- and sex-indexed tables or constants, and
 * others turn a percentage row into a weight with one decimal. The public overloads take a
 * BodyInfo directly, or a BodyStandard whose age comes from its birthday. The reordered variants
 * run the same computation and copy ten selected rows into a shorter array.
 */
package com.garberia.util.calculate;

import com.garberia.util.date.DateUtil;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

public final class ReferenceRangeCalculator {
	/**
	 * Recomputes the full table and keeps rows 0, 1, 3, 14, 5, 7, 10, 15, 11 and 16 in that order,
	 * so output row 2 holds source row 3 and output row 3 holds source row 14.
	 */
	private static float[][] reorderRanges(int age, int height, float weight, int sex) {
		float[][] range = computeRanges(age, height, weight, sex);
		float[][] reordered = new float[10][2];
		reordered[0][0] = range[0][0];
		reordered[0][1] = range[0][1];
		reordered[1][0] = range[1][0];
		reordered[1][1] = range[1][1];
		reordered[2][0] = range[3][0];
		reordered[2][1] = range[3][1];
		reordered[3][0] = range[14][0];
		reordered[3][1] = range[14][1];
		reordered[4][0] = range[5][0];
		reordered[4][1] = range[5][1];
		reordered[5][0] = range[7][0];
		reordered[5][1] = range[7][1];
		reordered[6][0] = range[10][0];
		reordered[6][1] = range[10][1];
		reordered[7][0] = range[15][0];
		reordered[7][1] = range[15][1];
		reordered[8][0] = range[11][0];
		reordered[8][1] = range[11][1];
		reordered[9][0] = range[16][0];
		reordered[9][1] = range[16][1];
		return reordered;
	}

	public static float[][] calculateRanges(BodyInfo bodyInfo) {
		return computeRanges(bodyInfo.getAge(), bodyInfo.getHeight(), bodyInfo.getWeight(), bodyInfo.getSex());
	}

	/**
	 * Age comes from DateUtil.getAge on the birthday, while the BodyInfo overload uses the stored
	 * age as is.
	 */
	public static float[][] calculateRanges(BodyStandard standard) {
		return computeRanges(DateUtil.getAge(standard.getBirthday()), standard.getHeight(), standard.getWeight(),
				standard.getSex());
	}

	/**
	 * sex indexes the tables directly, so any value other than 0 or 1 throws
	 * ArrayIndexOutOfBoundsException, as does a negative age. Rows the branches below do not reach
	 * stay at 0.
	 */
	private static float[][] computeRanges(int age, int height, float weight, int sex) {
		float[][] range = new float[17][2];
		// Standard weight derived from height (cm) and a sex-specific BMI
		float standardWeight = (sex == 1 ? 23.0F : 21.5F) * height * height / 10000.0F;
		double[][][] bmiTable = new double[][][] { { { 12.2D, 14.7D, 16.1D }, { 15.1D, 17.9D, 19.7D }, { 14.5D, 18.0D, 19.0D }, { 14.0D, 17.3D, 18.3D },
						{ 13.7D, 16.8D, 18.0D }, { 13.5D, 16.8D, 18.3D }, { 13.4D, 17.2D, 18.8D },
						{ 13.4D, 17.7D, 19.6D }, { 13.5D, 18.4D, 20.7D }, { 13.7D, 19.1D, 21.8D },
						{ 14.0D, 20.0D, 23.0D }, { 14.4D, 20.8D, 24.1D }, { 14.7D, 21.7D, 25.3D },
						{ 15.3D, 22.5D, 26.3D }, { 15.8D, 23.3D, 27.3D }, { 16.3D, 24.0D, 28.0D },
						{ 16.7D, 24.7D, 28.9D }, { 17.2D, 25.3D, 29.7D }, { 17.5D, 25.7D, 30.3D },
						{ 17.7D, 26.2D, 31.0D }, { 18.5D, 25.0D, 30.0D } },
				{ { 12.3D, 14.8D, 16.4D }, { 15.6D, 18.3D, 19.9D },
				{ 14.7D, 18.2D, 19.4D }, { 14.3D, 17.4D, 18.3D }, { 14.1D, 16.9D, 17.9D }, { 13.8D, 16.9D, 17.9D },
				{ 13.7D, 17.0D, 18.5D }, { 13.7D, 17.4D, 19.2D }, { 13.8D, 18.0D, 20.0D }, { 13.9D, 18.6D, 21.0D },
				{ 14.2D, 19.4D, 22.1D }, { 14.5D, 20.2D, 23.7D }, { 14.9D, 21.0D, 24.3D }, { 15.5D, 21.8D, 25.3D },
				{ 15.9D, 22.7D, 26.0D }, { 16.5D, 23.5D, 26.9D }, { 17.1D, 24.3D, 27.6D }, { 17.7D, 25.0D, 28.3D },
				{ 18.2D, 25.6D, 29.0D }, { 18.7D, 26.4D, 29.7D }, { 18.5D, 25.0D, 30.0D } } };
		// All ages from 20 up share the last row, and only the first two columns of a table row
		// are read.
		int ageIndex = age < 20 ? age : 20;
		range[1][0] = (float) bmiTable[sex][ageIndex][0];
		range[1][1] = (float) bmiTable[sex][ageIndex][1];
		// Dividing by 1000 instead of 10000 gives the weight in tenths before rounding. For
		// example, 18.5 * 170 * 170 / 1000 = 534.65, which rounds to 535 and gives 53.5.
		range[0][0] = Math.round(range[1][0] * height * height / 1000.0F) / 10.0F;
		range[0][1] = Math.round(range[1][1] * height * height / 1000.0F) / 10.0F;
		double[][][] bodyFatTable = new double[][][] {
				{ { 15.0D, 24.3D, 28.0D }, { 15.3D, 26.0D, 29.9D }, { 15.4D, 27.3D, 31.3D }, { 16.1D, 28.3D, 32.3D },
						{ 16.1D, 29.0D, 33.0D }, { 16.1D, 29.0D, 34.0D }, { 16.1D, 29.0D, 34.3D },
						{ 16.1D, 29.6D, 34.0D }, { 15.8D, 30.0D, 34.1D }, { 15.8D, 30.0D, 34.1D },
						{ 15.8D, 30.0D, 34.1D }, { 15.8D, 31.0D, 34.0D }, { 19.0D, 32.0D, 36.0D },
						{ 21.0D, 33.0D, 39.0D }, { 23.0D, 34.0D, 40.0D }, { 24.0D, 36.0D, 42.0D } },
				{ { 12.3D, 20.5D, 24.5D }, { 12.8D, 21.3D, 24.5D }, { 12.8D, 22.3D, 25.8D }, { 12.5D, 22.8D, 27.0D },
						{ 12.5D, 23.0D, 28.0D }, { 12.0D, 22.4D, 28.6D }, { 11.8D, 22.0D, 28.0D },
						{ 11.0D, 21.3D, 27.0D }, { 10.6D, 20.9D, 27.0D }, { 10.0D, 20.3D, 25.0D },
						{ 9.8D, 20.3D, 24.3D }, { 9.8D, 20.3D, 24.0D }, { 9.0D, 20.2D, 24.5D },
						{ 8.0D, 20.0D, 25.0D }, { 11.0D, 22.0D, 28.0D }, { 13.0D, 25.0D, 30.0D } } };
		int ageIndex2;
		// Ages 0 to 7 use row 0, ages 8 to 19 use rows 1 to 12, and later decades map to rows 13
		// to 15. Ages over 80 fall back to row 0.
		if (age <= 7) {
			ageIndex2 = 0;
		} else if (age > 7 && age < 20) {
			ageIndex2 = age - 7;
		} else if (age >= 20 && age < 40) {
			ageIndex2 = 13;
		} else if (age >= 40 && age < 60) {
			ageIndex2 = 14;
		} else if (age >= 60 && age <= 80) {
			ageIndex2 = 15;
		} else {
			ageIndex2 = 0;
		}
		range[3][0] = (float) bodyFatTable[sex][ageIndex2][0];
		range[3][1] = (float) bodyFatTable[sex][ageIndex2][1];
		// Turns a percentage into a weight with one decimal: 20 percent of 70 gives 20 * 70 / 10 =
		// 140, which becomes 14.0.
		range[2][0] = Math.round(range[3][0] * weight / 10.0F) / 10.0F;
		range[2][1] = Math.round(range[3][1] * weight / 10.0F) / 10.0F;
		// Only ages 7 to 80 get a range here, so for other ages rows 5 and 4 stay at 0.
		if (sex == 1) {
			if (age >= 7 && age < 20) {
				range[5][0] = 65.0F;
				range[5][1] = 75.0F;
			} else if (age >= 20 && age < 40) {
				range[5][0] = 55.0F;
				range[5][1] = 70.0F;
			} else if (age >= 40 && age < 60) {
				range[5][0] = 50.0F;
				range[5][1] = 68.0F;
			} else if (age >= 60 && age <= 80) {
				range[5][0] = 50.0F;
				range[5][1] = 65.0F;
			}
		} else if (age >= 7 && age < 20) {
			range[5][0] = 65.0F;
			range[5][1] = 75.0F;
		} else if (age >= 20 && age < 40) {
			range[5][0] = 48.0F;
			range[5][1] = 65.0F;
		} else if (age >= 40 && age < 60) {
			range[5][0] = 45.0F;
			range[5][1] = 65.0F;
		} else if (age >= 60 && age <= 80) {
			range[5][0] = 45.0F;
			range[5][1] = 65.0F;
		}
		range[4][0] = Math.round(range[5][0] * weight / 10.0F) / 10.0F;
		range[4][1] = Math.round(range[5][1] * weight / 10.0F) / 10.0F;
		if (sex == 1) {
			range[7][0] = 38.2F;
			range[7][1] = 44.1F;
		} else {
			range[7][0] = 30.2F;
			range[7][1] = 36.1F;
		}
		range[6][0] = Math.round(range[7][0] * weight / 10.0F) / 10.0F;
		range[6][1] = Math.round(range[7][1] * weight / 10.0F) / 10.0F;
		// These bounds are 16 to 20 percent and 4 to 6 percent of the height-derived standard
		// weight, not of the actual weight.
		range[8][0] = Math.round(16.0F * standardWeight / 10.0F) / 10.0F;
		range[8][1] = Math.round(20.0F * standardWeight / 10.0F) / 10.0F;
		range[9][0] = Math.round(4.0F * standardWeight / 10.0F) / 10.0F;
		range[9][1] = Math.round(standardWeight * 6.0F / 10.0F) / 10.0F;
		// Ages below 10 and from 80 up match no branch, so row 10 stays at 0.
		if (sex == 1) {
			if (age >= 10 && age < 20) {
				range[10][0] = 1.5F;
				range[10][1] = 2.9F;
			} else if (age >= 20 && age < 30) {
				range[10][0] = 2.5F;
				range[10][1] = 3.1F;
			} else if (age >= 30 && age < 40) {
				range[10][0] = 2.5F;
				range[10][1] = 3.4F;
			} else if (age >= 40 && age < 50) {
				range[10][0] = 2.5F;
				range[10][1] = 3.1F;
			} else if (age >= 50 && age < 60) {
				range[10][0] = 2.4F;
				range[10][1] = 3.1F;
			} else if (age >= 60 && age < 70) {
				range[10][0] = 2.1F;
				range[10][1] = 2.8F;
			} else if (age >= 70 && age < 80) {
				range[10][0] = 2.1F;
				range[10][1] = 3.0F;
			}
		} else if (age >= 10 && age < 20) {
			range[10][0] = 1.5F;
			range[10][1] = 2.5F;
		} else if (age >= 20 && age < 30) {
			range[10][0] = 1.9F;
			range[10][1] = 2.5F;
		} else if (age >= 30 && age < 40) {
			range[10][0] = 2.0F;
			range[10][1] = 2.8F;
		} else if (age >= 40 && age < 50) {
			range[10][0] = 2.0F;
			range[10][1] = 2.7F;
		} else if (age >= 50 && age < 60) {
			range[10][0] = 1.8F;
			range[10][1] = 2.6F;
		} else if (age >= 60 && age < 70) {
			range[10][0] = 1.6F;
			range[10][1] = 2.2F;
		} else if (age >= 70 && age < 80) {
			range[10][0] = 1.3F;
			range[10][1] = 2.0F;
		}
		// The bounds are swapped on purpose: the lowest weight left after fat uses the highest fat
		// mass. With a weight of 70 and fat mass 10.5 to 17.0, the result is 53.0 to 59.5.
		range[11][0] = Math.round((weight - range[2][1]) * 10.0F) / 10.0F;
		range[11][1] = Math.round((weight - range[2][0]) * 10.0F) / 10.0F;
		range[13][0] = 0.0F;
		if (sex == 1) {
			range[13][0] = 0.75F;
			range[13][1] = 0.85F;
		} else {
			range[13][0] = 0.7F;
			range[13][1] = 0.8F;
		}
		range[14][0] = 0.0F;
		range[14][1] = 9.9F;
		float bmr;
		if (sex == 1) {
			// For sex 1, a weight of 70, a height of 170 and an age of 30, bmr = 66.5 + 962.5 +
			// 850.51 - 203.25 = 1676.26.
			bmr = 66.5F + 13.75F * weight + 5.003F * height - age * 6.775F;
		} else {
			bmr = 655.1F + 9.563F * weight + 1.85F * height - age * 4.676F;
		}
		// Allows 15 percent either side, rounded to whole numbers, so 1676.26 gives 1425 to 1928.
		range[15][0] = Math.round(0.85F * bmr);
		range[15][1] = Math.round(bmr * 1.15F);
		// Age 40 gives round(34.0) = 34 and round(46.0) = 46.
		range[16][0] = Math.round(age * 0.85F);
		range[16][1] = Math.round(age * 1.15F);
		return range;
	}

	public static float[][] calculateReorderedRanges(BodyInfo bodyInfo) {
		return reorderRanges(bodyInfo.getAge(), bodyInfo.getHeight(), bodyInfo.getWeight(), bodyInfo.getSex());
	}

	public static float[][] calculateReorderedRanges(BodyStandard standard) {
		return reorderRanges(DateUtil.getAge(standard.getBirthday()), standard.getHeight(), standard.getWeight(),
				standard.getSex());
	}
}
