/*
 * Turns one set of body measurements into a body-composition report, with the arithmetic split
 * between a native library and Java rule tables. The constructor packs the BodyInfo inputs into an
 * int array, gets the base metrics from getBodyFromJni and copies them, rounded, into a
 * BodyCalcData. getReport2 then asks the native side for the extended figures and adds the
 * waist-to-hip ratio. getAdvice grades each metric against age- and sex-based bands, picks the
 * localized text for it, and writes a health score and a risk figure back into the report2 array.
 * getReport2 must run before getAdvice, and all three getters cache their first result, so later
 * calls with other arguments return the same arrays.
 */
package com.garberia.util.calculate;

import android.content.Context;
import android.util.Log;

import com.garberia.util.DialogStrings;
import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

/** 身体成分计算结果，基础数据由 jni 计算 */
public class BodyCalcResult
{
	private BodyInfo bodyInfo;								//存放所有输入的数据
	private BodyCalcData result;							//计算结果信息
	/**
	 * Order is body type, weight in tenths, height, age, sex, waist, hip; getReport2 reads waist
	 * and hip back from positions 5 and 6. Example: 65.5 kg is sent as 655, and the int cast drops
	 * any further fraction.
	 */
	private int[] dbInputs;									//传给jni计算的参数
	private float[] bodyResult;								//jni返回的身体计算结果
	private float[] report2;								//报告二计算结果
	/**
	 * Cleared by the constructor when the native status flag is not 1; getLabels then offers only
	 * weight and BMI.
	 */
	private boolean valid = true;							//jni计算结果是否有效
	private String[] labels;								//结果标签
	/**
	 * Caches the 23 grading strings built by getAdvice; paired slots such as 0 and 1 hold the same
	 * text, and slots after 16 are never filled.
	 */
	private String[] advice;

	/**
	 * Runs the native calculation at once, so the BodyInfo must already hold every input; the
	 * record, breath, heart-rate, step, calorie and time fields are copied through unchanged
	 * whatever the native status.
	 */
	public BodyCalcResult(BodyInfo bodyInfo)
	{
		this.bodyInfo = bodyInfo;
		dbInputs = new int[]{bodyInfo.getBodyType(), (int) (bodyInfo.getWeight() * 10), bodyInfo.getHeight(), bodyInfo.getAge(), bodyInfo.getSex(), bodyInfo.getWaist(), bodyInfo.getHip()};

		bodyResult = getBodyFromJni(dbInputs);
		BodyCalcData bcd = new BodyCalcData();
		Log.d("test", "reBody[0]::"+bodyResult[0]);
		// bodyResult[0] is a status flag, and 1 means the ten metrics in slots 1 to 10 are usable.
		// Each fractional value is rounded to one decimal, e.g. 22.46 gives Math.round(224.6) =
		// 225, so 22.5; BMR and metabolic age become whole numbers.
		if((int) bodyResult[0] == 1)
		{
			bcd.setWeight(Math.round(bodyResult[1] * 10) / 10.0f);
			bcd.setBmi(Math.round(bodyResult[2] * 10) / 10.0f);
			bcd.setBmr(Math.round(bodyResult[3]));
			bcd.setBoneMass(Math.round(bodyResult[4] * 10) / 10.0f);
			bcd.setFatRate(Math.round(bodyResult[5] * 10) / 10.0f);
			bcd.setFatMass(Math.round(bodyResult[6] * 10) / 10.0f);
			bcd.setMuscleRate(Math.round(bodyResult[7] * 10) / 10.0f);
			bcd.setMetabolicAge(Math.round(bodyResult[8]));
			bcd.setVisceralFat(Math.round(bodyResult[9] * 10) / 10.0f);
			bcd.setWaterRate(Math.round(bodyResult[10] * 10) / 10.0f);
		}else
		{
			// On any other status only weight and BMI are copied, and the other metric fields of
			// the BodyCalcData are not set here.
			valid = false;
			bcd.setWeight(Math.round(bodyResult[1] * 10) / 10.0f);
			bcd.setBmi(Math.round(bodyResult[2] * 10) / 10.0f);
		}

		bcd.setRecordHeight(bodyInfo.getRecordHeight());
		bcd.setRecordWeight(bodyInfo.getRecordWeight());
		bcd.setRecordBmi(bodyInfo.getRecordBmi());
		bcd.setBreath(bodyInfo.getBreath());
		bcd.setHeartRate(bodyInfo.getHeartRate());
		bcd.setSteps(bodyInfo.getSteps());
		bcd.setCalories(bodyInfo.getCalories());
		bcd.setTime(bodyInfo.getTime());
		result = bcd;
	}

	/**
	 * 获得报告二的结果信息
	 */
	public final float[] getReport2(BodyStandard bs)
	{
		// Computed once; the group comes from the BodyStandard of the first call and later
		// arguments are ignored.
		if (report2 == null)
		{
			int group = bs.getGroup();
			Log.d("test", "bodyDBAry[5]::"+dbInputs[5]);
			Log.d("test", "bodyDBAry[6]::"+dbInputs[6]);
			// The native call receives the constructor's inputs and base result, both of which
			// stay fixed for the object's life.
			report2 = getReport2FromJni(group, dbInputs, bodyResult);
			for (int i=0;i<report2.length;i++) {
				Log.d("test", i+"::"+report2[i]);
			}
			// The native value at index 13 is replaced by waist divided by hip; this
			// double-precision result is only logged before the rounded version below overwrites
			// it.
			report2[13] = (float)((1.0*dbInputs[5])/(1.0*dbInputs[6]));
			Log.d("test", "report2[13]::"+report2[13]);
			// Rounds the ratio to two decimals: waist 80 and hip 95 give Math.round(8000 / 95 =
			// 84.2) = 84, so 0.84.
			report2[13] = Math.round((100.0f * dbInputs[5]) / dbInputs[6]) / 100.0f;
			Log.d("test", "report2[13]::"+report2[13]);
		}
		return report2;
	}

	/**
	 * Reads report2[8], [9], [13] and [19], so getReport2 must have been called first; it also
	 * writes the score into report2[17] and the risk into report2[18]. The score starts from the
	 * BMI grade and then moves up or down with each later check.
	 */
	public final String[] getAdvice(Context context)
	{
		if (advice != null) return advice;
		advice = new String[23];

		int BMI_result = 0;
		int fatRate_result = 0;
		int score = 88;
		double[][][] STANDARD_BMI = { { { 12.2, 14.7, 16.1 }, { 15.1, 17.9, 19.7 }, { 14.5, 18.0, 19.0 }, { 14.0, 17.3, 18.3 }, { 13.7, 16.8, 18.0 }, { 13.5, 16.8, 18.3 }, { 13.4, 17.2, 18.8 }, { 13.4, 17.7, 19.6 }, { 13.5, 18.4, 20.7 }, { 13.7, 19.1, 21.8 }, { 14.0, 20.0, 23.0 }, { 14.4, 20.8, 24.1 }, { 14.7, 21.7, 25.3 }, { 15.3, 22.5, 26.3 }, { 15.8, 23.3, 27.3 }, { 16.3, 24.0, 28.0 }, { 16.7, 24.7, 28.9 }, { 17.2, 25.3, 29.7 }, { 17.5, 25.7, 30.3 }, { 17.7, 26.2, 31.0 }, // 女性生标数值
				{ 18.5, 25.0, 30.0 } }, // 20岁以上参考人体质量指数
		{ { 12.3, 14.8, 16.4 }, { 15.6, 18.3, 19.9 }, { 14.7, 18.2, 19.4 }, { 14.3, 17.4, 18.3 }, { 14.1, 16.9, 17.9 }, { 13.8, 16.9, 17.9 }, { 13.7, 17.0, 18.5 }, { 13.7, 17.4, 19.2 }, { 13.8, 18.0, 20.0 }, { 13.9, 18.6, 21.0 }, { 14.2, 19.4, 22.1 }, { 14.5, 20.2, 23.7 }, { 14.9, 21.0, 24.3 }, { 15.5, 21.8, 25.3 }, { 15.9, 22.7, 26.0 }, { 16.5, 23.5, 26.9 }, { 17.1, 24.3, 27.6 }, { 17.7, 25.0, 28.3 }, { 18.2, 25.6, 29.0 }, { 18.7, 26.4, 29.7 }, // 男性生标数值
				{ 18.5, 25.0, 30.0 } } }; // 20岁以上参考人体质量指数
		// 算法部分
		int nAge;
		// Under-20s use the row for their own age, everyone older the adult row at index 20, so
		// age 25 reads row 20.
		if (bodyInfo.getAge() < 20)
			nAge = bodyInfo.getAge();
		else
			nAge = 20;//防止数组越界
		// getSex must be 0 or 1, since it indexes the outer dimension of both rule tables
		// directly.
		int nMale = bodyInfo.getSex();
		float bmiNormalMin = (float) STANDARD_BMI[nMale][nAge][0];
		float bmiHighMin = (float) STANDARD_BMI[nMale][nAge][1];
		float bmiVeryHighMin = (float) STANDARD_BMI[nMale][nAge][2];
		// Each row holds three ascending cut-offs splitting BMI into low, normal, high and very
		// high, and the branch sets the base score to 86, 88, 84 or 83. High and very high share
		// BMI_result 3, which the body-type step below relies on.
		if (result.getBmi() < bmiNormalMin)
		{
			score = 86;
			BMI_result = 1;
			this.advice[1] = context.getString(DialogStrings.bmiLow);
		} else if (result.getBmi() < bmiHighMin)
		{
			score = 88;
			BMI_result = 2;
			this.advice[1] = context.getString(DialogStrings.bmiNormal);
		} else if (result.getBmi() < bmiVeryHighMin)
		{
			score = 84;
			BMI_result = 3;
			this.advice[1] = context.getString(DialogStrings.bmiHigh);
		} else if (result.getBmi() >= bmiVeryHighMin)
		{
			score = 83;
			BMI_result = 3;
			this.advice[1] = context.getString(DialogStrings.bmiVeryHigh);
		}
		this.advice[0] = this.advice[1];

		int dex = -1;
		int age = bodyInfo.getAge();
		double[][][] STANDARD_FAT_RATE = { { { 15.0, 24.3, 28.0 }, { 15.3, 26.0, 29.9 }, { 15.4, 27.3, 31.3 }, { 16.1, 28.3, 32.3 }, { 16.1, 29.0, 33.0 }, { 16.1, 29.0, 34.0 }, { 16.1, 29.0, 34.3 }, { 16.1, 29.6, 34.0 }, { 15.8, 30.0, 34.1 }, { 15.8, 30.0, 34.1 }, { 15.8, 30.0, 34.1 }, { 15.8, 31.0, 34.0 }, { 19.0, 32.0, 36.0 }, { 21.0, 33.0, 39.0 }, { 23.0, 34.0, 40.0 }, { 24.0, 36.0, 42.0 } },
				// 男
				{ { 12.3, 20.5, 24.5 }, { 12.8, 21.3, 24.5 }, { 12.8, 22.3, 25.8 }, { 12.5, 22.8, 27.0 }, { 12.5, 23.0, 28.0 }, { 12.0, 22.4, 28.6 }, { 11.8, 22.0, 28.0 }, { 11.0, 21.3, 27.0 }, { 10.6, 20.9, 27.0 }, { 10.0, 20.3, 25.0 }, { 9.8, 20.3, 24.3 }, { 9.8, 20.3, 24.0 }, { 9.0, 20.2, 24.5 }, { 8.0, 20.0, 25.0 }, { 11.0, 22.0, 28.0 }, { 13.0, 25.0, 30.0 } } };
		// Maps age to a row of the fat table: 7 or younger gives 0, 8 to 19 gives age minus 7 (12
		// gives 5), 20 to 39 gives 13, 40 to 59 gives 14, and 60 or more gives 15.
		if (age <= 7)
			dex = 0;
		else if (age < 20)
			dex = age - 7;
		else if (age < 40)
			dex = 13;
		else if (age < 60)
			dex = 14;
		else
			dex = 15;
		float fatNormalMin = (float) STANDARD_FAT_RATE[nMale][dex][0];
		float fatHighMin = (float) STANDARD_FAT_RATE[nMale][dex][1];
		float fatVeryHighMin = (float) STANDARD_FAT_RATE[nMale][dex][2];

		// These bounds are compared with fat rate. Low and normal set fatRate_result to 1, high
		// and very high to 2, and body type depends on that.
		if (result.getFatRate() < fatNormalMin)
		{
			// Fat grades take 2, 0, 4 or 5 points off the BMI base score.
			score -= 2;
			fatRate_result = 1;
			this.advice[3] = context.getString(DialogStrings.fatRateLow);
			this.advice[11] = context.getString(DialogStrings.fatRateLowTip);
		} else if (result.getFatRate() < fatHighMin)
		{
			fatRate_result = 1;
			this.advice[3] = context.getString(DialogStrings.fatRateNormal);
			this.advice[11] = context.getString(DialogStrings.fatRateNormalTip);
		} else if (result.getFatRate() < fatVeryHighMin)
		{
			score -= 4;
			fatRate_result = 2;
			this.advice[3] = context.getString(DialogStrings.fatRateHigh);
			this.advice[11] = context.getString(DialogStrings.fatRateHighTip);
		} else
		{
			score -= 5;
			fatRate_result = 2;
			this.advice[3] = context.getString(DialogStrings.fatRateVeryHigh);
			this.advice[11] = context.getString(DialogStrings.fatRateVeryHighTip);
		}
		this.advice[2] = this.advice[3];

		// Water and muscle checks differ by sex only in their limits. Water outside ages 7 to 80,
		// or muscle rate outside 5 to 60, matches no band, which leaves advice[5] or advice[7]
		// null and the score unchanged.
		if (nMale == 1)
		{
			if (age >= 7 && age < 20)
			{
				// Only high water costs a point; low water changes just the text.
				if (result.getWaterRate() < 65.0f)
					this.advice[5] = context.getString(DialogStrings.waterLow);
				else if (result.getWaterRate() > 75.0f)
				{
					--score;
					this.advice[5] = context.getString(DialogStrings.waterHigh);
				} else
					this.advice[5] = context.getString(DialogStrings.waterNormal);
			} else if (age >= 20 && age < 40)
			{
				if (result.getWaterRate() < 55.0f)
					this.advice[5] = context.getString(DialogStrings.waterLow);
				else if (result.getWaterRate() > 70.0f)
				{
					--score;
					this.advice[5] = context.getString(DialogStrings.waterHigh);
				} else
					this.advice[5] = context.getString(DialogStrings.waterNormal);
			} else if (age >= 40 && age < 60)
			{
				if (result.getWaterRate() < 50.0f)
					this.advice[5] = context.getString(DialogStrings.waterLow);
				else if (result.getWaterRate() > 68.0f)
				{
					--score;
					this.advice[5] = context.getString(DialogStrings.waterHigh);
				} else
					this.advice[5] = context.getString(DialogStrings.waterNormal);
			} else if (age >= 60 && age <= 80)
			{
				if (result.getWaterRate() < 50.0f)
					this.advice[5] = context.getString(DialogStrings.waterLow);
				else if (result.getWaterRate() > 65.0f)
				{
					--score;
					this.advice[5] = context.getString(DialogStrings.waterHigh);
				} else
					this.advice[5] = context.getString(DialogStrings.waterNormal);
			}
			// Low muscle costs 2 points, while high or very high muscle adds 1.
			if (result.getMuscleRate() >= 5.0 && result.getMuscleRate() < 38.2)
			{
				score -= 2;
				this.advice[7] = context.getString(DialogStrings.muscleLow);
			} else if (result.getMuscleRate() >= 38.2 && result.getMuscleRate() < 44.2)
			{
				this.advice[7] = context.getString(DialogStrings.muscleNormal);
			} else if (result.getMuscleRate() >= 44.2 && result.getMuscleRate() < 48.9)
			{
				score += 1;
				this.advice[7] = context.getString(DialogStrings.muscleHigh);
			} else if (result.getMuscleRate() >= 48.9 && result.getMuscleRate() <= 60)
			{
				score += 1;
				this.advice[7] = context.getString(DialogStrings.muscleVeryHigh);
			}
		} else
		{
			if (age >= 7 && age < 20)
			{
				if (result.getWaterRate() < 65.0f)
					this.advice[5] = context.getString(DialogStrings.waterLow);
				else if (result.getWaterRate() > 75.0f)
				{
					--score;
					this.advice[5] = context.getString(DialogStrings.waterHigh);
				} else
					this.advice[5] = context.getString(DialogStrings.waterNormal);
			} else if (age >= 20 && age < 40)
			{
				if (result.getWaterRate() < 48.0f)
					this.advice[5] = context.getString(DialogStrings.waterLow);
				else if (result.getWaterRate() > 65.0f)
				{
					--score;
					this.advice[5] = context.getString(DialogStrings.waterHigh);
				} else
					this.advice[5] = context.getString(DialogStrings.waterNormal);
			} else if (age >= 40 && age < 60)
			{
				if (result.getWaterRate() < 45.0f)
					this.advice[5] = context.getString(DialogStrings.waterLow);
				else if (result.getWaterRate() > 65.0f)
				{
					--score;
					this.advice[5] = context.getString(DialogStrings.waterHigh);
				} else
					this.advice[5] = context.getString(DialogStrings.waterNormal);
			} else if (age >= 60 && age <= 80)
			{
				if (result.getWaterRate() < 45.0f)
					this.advice[5] = context.getString(DialogStrings.waterLow);
				else if (result.getWaterRate() > 65.0f)
				{
					--score;
					this.advice[5] = context.getString(DialogStrings.waterHigh);
				} else
					this.advice[5] = context.getString(DialogStrings.waterNormal);
			}
			if (result.getMuscleRate() >= 5.0 && result.getMuscleRate() < 30.2)
			{
				score -= 2;
				this.advice[7] = context.getString(DialogStrings.muscleLow);
			} else if (result.getMuscleRate() >= 30.2 && result.getMuscleRate() < 36.2)
			{
				this.advice[7] = context.getString(DialogStrings.muscleNormal);
			} else if (result.getMuscleRate() >= 36.2 && result.getMuscleRate() < 41.2)
			{
				score += 1;
				this.advice[7] = context.getString(DialogStrings.muscleHigh);
			} else if (result.getMuscleRate() >= 41.2 && result.getMuscleRate() <= 60)
			{
				score += 1;
				this.advice[7] = context.getString(DialogStrings.muscleVeryHigh);
			}
		}
		// Even slots repeat the odd slot next to them, as with slots 0 and 2 above.
		this.advice[4] = this.advice[5];
		this.advice[6] = this.advice[7];
	
		// Both sufficiency tests compare a report2 value with a share of report2[19], 16 percent
		// here and 4 percent below, and each shortfall costs 2 points; with report2[19] = 60 this
		// threshold is 9.6.
		if (report2[8] < 16.0f * report2[19] / 100.0F)
		{
			score -= 2;
			this.advice[8] = context.getString(DialogStrings.insufficient);
		} else
			this.advice[8] = context.getString(DialogStrings.sufficient);

		if (report2[9] < 4.0f * report2[19] / 100.0F)
		{
			score -= 2;
			this.advice[9] = context.getString(DialogStrings.insufficient);

		} else
			this.advice[9] = context.getString(DialogStrings.sufficient);

		// Ages outside 10–79 leave the lower bound at 0 and no upper bound.
		float min = 0.0f;
		float max = Float.MAX_VALUE;
		if (nMale == 1)
			if (age >= 10 && age < 20)
			{
				min = 1.5f;
				max = 2.9f;
			} else if (age >= 20 && age < 30)
			{
				min = 2.5f;
				max = 3.1f;
			} else if (age >= 30 && age < 40)
			{
				min = 2.5f;
				max = 3.4f;
			} else if (age >= 40 && age < 50)
			{
				min = 2.5f;
				max = 3.1f;
			} else if (age >= 50 && age < 60)
			{
				min = 2.4f;
				max = 3.1f;
			} else if (age >= 60 && age < 70)
			{
				min = 2.1f;
				max = 2.8f;
			} else if (age >= 70 && age < 80)
			{
				min = 2.1f;
				max = 3.0f;
			}
			else
				;
		else if (age >= 10 && age < 20)
		{
			min = 1.5f;
			max = 2.5f;
		} else if (age >= 20 && age < 30)
		{
			min = 1.9f;
			max = 2.5f;
		} else if (age >= 30 && age < 40)
		{
			min = 2.0f;
			max = 2.8f;
		} else if (age >= 40 && age < 50)
		{
			min = 2.0f;
			max = 2.7f;
		} else if (age >= 50 && age < 60)
		{
			min = 1.8f;
			max = 2.6f;
		} else if (age >= 60 && age < 70)
		{
			min = 1.6f;
			max = 2.2f;
		} else if (age >= 70 && age < 80)
		{
			min = 1.3f;
			max = 2.0f;
		}
		else
			;
		// Falling below min costs 2 points. Above max, the shared result's bone mass is
		// overwritten with max, so getResult then reports the capped value, and a point is added;
		// when max stays at Float.MAX_VALUE no cap applies.
		if (result.getBoneMass() < min)
		{
			score -= 2;
			this.advice[10] = context.getString(DialogStrings.boneMassLow);
		} else
			{
			if (result.getBoneMass() > max)
			{
				result.setBoneMass(max);
				score += 1;
			}
			this.advice[10] = context.getString(DialogStrings.boneMassNormal);
		}

		// fatRate_result is always 1 or 2 here, because the fat-rate chain ends in a plain else.
		if (fatRate_result == 1)
		{
			// Low or normal fat with low BMI is thin (minus 1), with normal BMI standard, and with
			// high or very high BMI muscular (minus 1).
			if (BMI_result == 1)
			{
				--score;
				this.advice[12] = context.getString(DialogStrings.bodyTypeThin);
			}
			else if (BMI_result == 2)
			{
				this.advice[12] = context.getString(DialogStrings.bodyTypeStandard);
			}
			else
			{
				--score;
				this.advice[12] = context.getString(DialogStrings.bodyTypeMuscular);
				
			}
		}
		else if (fatRate_result == 2)
		{
			// High fat with high or very high BMI is obese (minus 3), and with lower BMI hidden
			// obese (minus 2).
			if (BMI_result == 3)
			{
				score -= 3;
				this.advice[12] = context.getString(DialogStrings.bodyTypeObese);
			}
			else
			{
				score -= 2;
				this.advice[12] = context.getString(DialogStrings.bodyTypeHiddenObese);
			}
		}

		if (nMale == 1)
		{
			// Uses the two-decimal ratio from getReport2. Sex 1 counts up to 0.85 as normal and up
			// to 0.90 as high, other values use 0.80 and 0.85, and the tiers above normal cost 3
			// or 4 points.
			if (report2[13] <= 0.85)
				this.advice[13] = context.getString(DialogStrings.whrNormal);
			else if (report2[13] <= 0.90)
			{
				score -= 3;
				this.advice[13] = context.getString(DialogStrings.whrHigh);
			} else
			{
				score -= 4;
				this.advice[13] = context.getString(DialogStrings.whrVeryHigh);
			}
		} else if (report2[13] <= 0.80)
		{
			this.advice[13] = context.getString(DialogStrings.whrNormal);
		} else if (report2[13] <= 0.85)
		{
			score -= 3;
			this.advice[13] = context.getString(DialogStrings.whrHigh);
		} else
		{
			score -= 4;
			this.advice[13] = context.getString(DialogStrings.whrVeryHigh);
		}

		// Under 10 is normal, under 15 high (minus 3), anything else very high (minus 4).
		if (result.getVisceralFat() < 10.0f)
		{
			this.advice[14] = context.getString(DialogStrings.visceralFatNormal);
		} else if (result.getVisceralFat() < 15.0f)
		{
			score -= 3;
			this.advice[14] = context.getString(DialogStrings.visceralFatHigh);
		} else
		{
			score -= 4;
			this.advice[14] = context.getString(DialogStrings.visceralFatVeryHigh);
		}

		float ideals = 0.0f;
		// Expected BMR from weight, height and age with sex-specific coefficients. The measured
		// BMR counts as normal within 15 percent either side, and only the high side changes the
		// score (plus 4).
		if (nMale == 1)
			ideals = 66.5f + 13.75f * bodyInfo.getWeight() + 5.003f * bodyInfo.getHeight() - 6.775f * age;
		else
			ideals = 655.1f + 9.563f * bodyInfo.getWeight() + 1.85f * bodyInfo.getHeight() - 4.676f * age;
		float ideal_min = 0.85f * ideals;
		float ideal_max = 1.15f * ideals;

		if (result.getBmr() < ideal_min)
			this.advice[15] = context.getString(DialogStrings.bmrLow);
		else if (result.getBmr() > ideal_max)
		{
			score += 4;
			this.advice[15] = context.getString(DialogStrings.bmrHigh);
		} else
			this.advice[15] = context.getString(DialogStrings.bmrNormal);

		// The accepted metabolic-age band is about age plus or minus 15 percent, rounded, so age
		// 30 gives 25 to 34. A younger metabolic age adds 4 points, while an older one changes
		// just the text.
		float min_metabolism_age = Math.round(age * 0.85f - 0.5f);
		float max_metabolism_age = Math.round(age * 1.15f - 0.5f);
		if (result.getMetabolicAge() < min_metabolism_age)
		{
			score += 4;
			this.advice[16] = context.getString(DialogStrings.metabolicAgeLow);
		} else if (result.getMetabolicAge() > max_metabolism_age)
		{
			this.advice[16] = context.getString(DialogStrings.metabolicAgeHigh);
		} else
			this.advice[16] = context.getString(DialogStrings.metabolicAgeNormal);

		// The final score goes into report2[17], which changes the cached array that getReport2
		// returns.
		report2[17] = score;

		float tempBMI_risk = 0.0F;
		float tempWHR_risk = 0.0F;

		// Risk is the sum of two parts clamped at zero: BMI above the high cut-off, and
		// waist-to-hip ratio above 0.85 for sex 0 or 0.90 otherwise, each scaled by a fixed
		// factor. Example: BMI 27 against a cut-off of 25 gives 0.536, and a ratio of 0.95 for sex
		// 1 gives 0.05 × 40.2 = 2.01, so report2[18] is about 2.55.
		tempBMI_risk = (result.getBmi() - bmiHighMin) * 0.268F;
		System.out.println("BMI=" + result.getBmi());

		if (tempBMI_risk <= 0.0F)
		{
			tempBMI_risk = 0.0F;
		}

		if (bodyInfo.getSex() == 0)
		{
			tempWHR_risk = (report2[13] - 0.850F) * 40.2F;
		} else
		{
			tempWHR_risk = (report2[13] - 0.900F) * 40.2F;
		}

		if (tempWHR_risk < 0.0F)
			tempWHR_risk = 0.0F;

		if ((tempBMI_risk + tempWHR_risk) <= 0.0F)
		{
			report2[18] = 0.0f;
		} else
		{
			report2[18] = (tempBMI_risk + tempWHR_risk);
		}
		return advice;
	}

	/** 返回结果标签，inUS 为 true 时返回较短的列表 */
	public final String[] getLabels(Context context, boolean inUS)
	{
		// Cached on the first call, so the inUS flag and validity at that call decide the list for
		// good. A valid result gives 23 labels, or with inUS the same first 17 ending at metabolic
		// age; an invalid one gives only weight and BMI, matching the two values the constructor
		// kept.
		if (labels != null) return labels;
		if (valid)
		{
			if (!inUS)
			{
				labels = new String[23];
				labels[0] = context.getString(DialogStrings.labelWeight);
				labels[1] = context.getString(DialogStrings.labelBmi);
				labels[2] = context.getString(DialogStrings.labelFatMass);
				labels[3] = context.getString(DialogStrings.labelFatRate);
				labels[4] = context.getString(DialogStrings.labelBodyWater);
				labels[5] = context.getString(DialogStrings.labelWaterRate);
				labels[6] = context.getString(DialogStrings.labelMuscleMass);
				labels[7] = context.getString(DialogStrings.labelMuscleRate);
				labels[8] = context.getString(DialogStrings.labelProtein);
				labels[9] = context.getString(DialogStrings.labelMinerals);
				labels[10] = context.getString(DialogStrings.labelBoneMass);
				labels[11] = context.getString(DialogStrings.labelFatAssessment);
				labels[12] = context.getString(DialogStrings.labelBodyType);
				labels[13] = context.getString(DialogStrings.labelWaistHipRatio);
				labels[14] = context.getString(DialogStrings.labelVisceralFat);
				labels[15] = context.getString(DialogStrings.labelBmr);
				labels[16] = context.getString(DialogStrings.labelMetabolicAge);
				labels[17] = context.getString(DialogStrings.labelHealthScore);
				labels[18] = context.getString(DialogStrings.labelHealthRisk);
				labels[19] = context.getString(DialogStrings.labelStandardWeight);
				labels[20] = context.getString(DialogStrings.labelWeightControl);
				labels[21] = context.getString(DialogStrings.labelFatControl);
				labels[22] = context.getString(DialogStrings.labelMuscleControl);

			}
			if (inUS)
			{
				labels = new String[17];
				labels[0] = context.getString(DialogStrings.labelWeight);
				labels[1] = context.getString(DialogStrings.labelBmi);
				labels[2] = context.getString(DialogStrings.labelFatMass);
				labels[3] = context.getString(DialogStrings.labelFatRate);
				labels[4] = context.getString(DialogStrings.labelBodyWater);
				labels[5] = context.getString(DialogStrings.labelWaterRate);
				labels[6] = context.getString(DialogStrings.labelMuscleMass);
				labels[7] = context.getString(DialogStrings.labelMuscleRate);
				labels[8] = context.getString(DialogStrings.labelProtein);
				labels[9] = context.getString(DialogStrings.labelMinerals);
				labels[10] = context.getString(DialogStrings.labelBoneMass);
				labels[11] = context.getString(DialogStrings.labelFatAssessment);
				labels[12] = context.getString(DialogStrings.labelBodyType);
				labels[13] = context.getString(DialogStrings.labelWaistHipRatio);
				labels[14] = context.getString(DialogStrings.labelVisceralFat);
				labels[15] = context.getString(DialogStrings.labelBmr);
				labels[16] = context.getString(DialogStrings.labelMetabolicAge);
			}
		} else
		{
			labels = new String[2];
			labels[0] = context.getString(DialogStrings.labelWeight);
			labels[1] = context.getString(DialogStrings.labelBmi);
		}
		return labels;
	}

	public final BodyCalcData getResult()
	{
		return result;
	}
	/**
	 * The array must hold at least eleven floats: the status flag at index 0 and the metrics the
	 * constructor reads at indices 1 to 10.
	 */
	public native float[] getBodyFromJni(int[] inputs);
	/**
	 * The array must hold at least 20 entries, since getReport2 overwrites index 13 and getAdvice
	 * reads index 19.
	 */
	public native float[] getReport2FromJni(int group, int[] inputs, float[] result);
	/**
	 * Loads the native library when the class is initialized, before any constructor can call the
	 * native methods.
	 */
	static
	{
		System.loadLibrary("jni_medix_body");
	}
}
