/*
 * Holds one computed body composition for display, either per record or per day. A missing -1
 * carries through the derived getters: muscle mass derives -1, and the rounded BMR and lean mass
 * stay -1. Several getters and setters are aliases over one field, so callers that use different
 * names share the fat rate, water rate, metabolic age and record date. The ten numbered metric
 * getters supply the history-table columns and round BMR and lean mass to whole numbers.
 */
package com.garberia.util.entity.body;

/**
 * A computed body composition: the result of BodyCalcResult for one record, or a daily average.
 * A value the record has none of (no impedance) is -1, which the screens show as "--".
 */
public class BodyCalcData {
	/**
	 * Weight and BMI start at 0, not -1, so an unset weight reads 0 and a derived muscle mass then
	 * reads 0 too.
	 */
	private float weight;
	private float bmi;
	private float bmr = -1;
	private float boneMass = -1;
	private float fatRate = -1;
	private float fatMass = -1;
	private float muscleRate = -1;
	/**
	 * 0 here means not set and makes getMuscleMass derive the value; a mass set to exactly 0 is
	 * derived the same way.
	 */
	private float muscleMass;
	private int metabolicAge = -1;
	private float visceralFat = -1;
	private int visceralFatAge;
	private float waterRate = -1;
	/**
	 * One field behind getRecordDate, getRecordTime, setRecordDate and setTime.
	 */
	private String recordDate;
	private float recordHeight;
	private float recordWeight;
	private float recordBmi;
	private int breath;
	private int heartRate;
	private int steps;
	private int calories;

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public float getBmi() {
		return bmi;
	}

	public void setBmi(float bmi) {
		this.bmi = bmi;
	}

	/** kcal a day. */
	public float getBmr() {
		return bmr;
	}

	public void setBmr(float bmr) {
		this.bmr = bmr;
	}

	public float getBoneMass() {
		return boneMass;
	}

	public void setBoneMass(float boneMass) {
		this.boneMass = boneMass;
	}

	/** Body fat in % of the weight. */
	public float getFatRate() {
		return fatRate;
	}

	/**
	 * getBodyFatRate and getBodyFat return the same field as getFatRate, and setBodyFatRate writes
	 * it.
	 */
	public float getBodyFatRate() {
		return fatRate;
	}

	public float getBodyFat() {
		return fatRate;
	}

	public void setFatRate(float fatRate) {
		this.fatRate = fatRate;
	}

	public void setBodyFatRate(float fatRate) {
		this.fatRate = fatRate;
	}

	/**
	 * fatMass has no getter; only getNinthMetric reads it.
	 */
	public void setFatMass(float fatMass) {
		this.fatMass = fatMass;
	}

	/** Muscle in % of the weight. */
	public float getMuscleRate() {
		return muscleRate;
	}

	public void setMuscleRate(float muscleRate) {
		this.muscleRate = muscleRate;
	}

	/** Muscle in kg: as set for a daily average, else from the weight and the muscle rate. */
	public float getMuscleMass() {
		// Weight 70 and muscle rate 40 give 70 * 40 / 100 = 28 kg; a muscle rate of -1 gives -1
		// instead of -0.7.
		return muscleMass != 0 ? muscleMass : muscleRate == -1 ? -1 : weight * muscleRate / 100;
	}

	public void setMuscleMass(float muscleMass) {
		this.muscleMass = muscleMass;
	}

	public int getMetabolicAge() {
		return metabolicAge;
	}

	public int getBodyAge() {
		return metabolicAge;
	}

	public void setMetabolicAge(int metabolicAge) {
		this.metabolicAge = metabolicAge;
	}

	public void setBodyAge(int bodyAge) {
		this.metabolicAge = bodyAge;
	}

	public float getVisceralFat() {
		return visceralFat;
	}

	public void setVisceralFat(float visceralFat) {
		this.visceralFat = visceralFat;
	}

	public int getVisceralFatAge() {
		return visceralFatAge;
	}

	public void setVisceralFatAge(int visceralFatAge) {
		this.visceralFatAge = visceralFatAge;
	}

	/** Body water in % of the weight. */
	public float getWaterRate() {
		return waterRate;
	}

	public float getBodyWater() {
		return waterRate;
	}

	public void setWaterRate(float waterRate) {
		this.waterRate = waterRate;
	}

	public void setBodyWater(float waterRate) {
		this.waterRate = waterRate;
	}

	/** "yyyy-MM-dd HH:mm:ss", or the day alone for a daily average. */
	public String getRecordDate() {
		return recordDate;
	}

	public String getRecordTime() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public void setTime(String time) {
		this.recordDate = time;
	}

	public void setRecordHeight(float recordHeight) {
		this.recordHeight = recordHeight;
	}

	public void setRecordWeight(float recordWeight) {
		this.recordWeight = recordWeight;
	}

	public void setRecordBmi(float recordBmi) {
		this.recordBmi = recordBmi;
	}

	public void setBreath(int breath) {
		this.breath = breath;
	}

	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	// The ten columns of the history table, in the order of
	// ReferenceRangeCalculator.calculateReorderedRanges.
	public float getFirstMetric() {
		return weight;
	}

	public float getSecondMetric() {
		return bmi;
	}

	public float getThirdMetric() {
		return fatRate;
	}

	public float getFourthMetric() {
		return visceralFat;
	}

	public float getFifthMetric() {
		return waterRate;
	}

	public float getSixthMetric() {
		return muscleRate;
	}

	public float getSeventhMetric() {
		return boneMass;
	}

	public int getEighthMetric() {
		// Math.round keeps a missing BMR at -1 and turns 1523.6 into 1524.
		return Math.round(bmr);
	}

	/** Lean body mass in kg. */
	public int getNinthMetric() {
		// Weight 70 and fat mass 14.5 give 55.5, which rounds to 56; a missing fat mass gives -1
		// rather than 71.
		return fatMass == -1 ? -1 : Math.round(weight - fatMass);
	}

	public float getTenthMetric() {
		// The int age widens to float, so a missing age reads -1.0.
		return metabolicAge;
	}
}
