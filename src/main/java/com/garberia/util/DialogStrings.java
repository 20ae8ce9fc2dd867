/*
 * Gives the app's string resources readable names for the body-composition result dialog: a label
 * for each result row, the assessment words each measure can get, the levels of the body-type bar,
 * and the three texts of the no-network prompt. Every field is a resource id, not text, so callers
 * resolve it through a Context. A field's name tells nothing beyond which R.string entry it points
 * at. Several fields share one resource, so editing that string changes every place that uses
 * either field.
 */
package com.garberia.util;

import com.ixrolor.enjoyhealth.R;

/**
 * Texts of the body-composition result (labels and assessment words) and of the network prompt.
 * BodyReport and BodyResultAdapter compare the assessment words with fixed Chinese text, so the
 * strings must hold exactly those words.
 */
public final class DialogStrings {
	/**
	 * Labels of the result rows, one per shown measure, from weight through the muscle control
	 * target.
	 */
	public static final int labelWeight = R.string.first_dialog_result_1_weight;
	public static final int labelBmi = R.string.first_dialog_result_1_bmi;
	public static final int labelFatMass = R.string.first_dialog_result_1_fat_1;
	public static final int labelFatRate = R.string.first_dialog_result_1_fat_2;
	public static final int labelBodyWater = R.string.first_dialog_result_1_water_1;
	public static final int labelWaterRate = R.string.first_dialog_result_1_water_2;
	public static final int labelMuscleMass = R.string.first_dialog_result_1_muscl;
	public static final int labelMuscleRate = R.string.first_dialog_result_1_muscl_1;
	public static final int labelProtein = R.string.first_dialog_result_1_protein;
	public static final int labelMinerals = R.string.first_dialog_result_1_inorganic_salts;
	public static final int labelBoneMass = R.string.first_dialog_result_1_bone;
	/**
	 * Named for the fat assessment but points at the lbm label resource; the four fat-rate tips
	 * below likewise point at the lbm word resources.
	 */
	public static final int labelFatAssessment = R.string.first_dialog_result_1_lbm;
	public static final int labelBodyType = R.string.first_dialog_result_1_bodytype;
	public static final int labelWaistHipRatio = R.string.first_dialog_result_1_wh;
	public static final int labelVisceralFat = R.string.first_dialog_result_1_visceralfat;
	public static final int labelBmr = R.string.first_dialog_result_1_bmr;
	public static final int labelMetabolicAge = R.string.first_dialog_result_1_age;
	public static final int extraItemTitle = R.string.first_dialog_result_1_r;
	public static final int labelHealthScore = R.string.first_dialog_result_1_all;
	public static final int labelHealthRisk = R.string.first_dialog_result_1_ill;
	public static final int labelStandardWeight = R.string.first_dialog_result_1_weight_hope;
	public static final int labelWeightControl = R.string.first_dialog_result_1_weight_target;
	public static final int labelFatControl = R.string.first_dialog_result_1_fat_target;
	public static final int labelMuscleControl = R.string.first_dialog_result_1_mucle_target;

	/**
	 * Assessment words by measure, named from low upward: four for BMI, fat rate and muscle, three
	 * for water, waist-hip ratio, visceral fat, BMR and metabolic age, and two for protein and
	 * bone mass.
	 */
	public static final int bmiLow = R.string.first_dialog_result_3_weight_1;
	public static final int bmiNormal = R.string.first_dialog_result_3_weight_2;
	public static final int bmiHigh = R.string.first_dialog_result_3_weight_3;
	public static final int bmiVeryHigh = R.string.first_dialog_result_3_weight_4;
	public static final int fatRateLow = R.string.first_dialog_result_3_fat_1;
	public static final int fatRateNormal = R.string.first_dialog_result_3_fat_2;
	public static final int fatRateHigh = R.string.first_dialog_result_3_fat_3;
	public static final int fatRateVeryHigh = R.string.first_dialog_result_3_fat_4;
	/**
	 * Each fat-rate word has a tip at the same level, so a caller that picks fatRateHigh can pick
	 * fatRateHighTip in the same case.
	 */
	public static final int fatRateLowTip = R.string.first_dialog_result_3_lbm_1;
	public static final int fatRateNormalTip = R.string.first_dialog_result_3_lbm_2;
	public static final int fatRateHighTip = R.string.first_dialog_result_3_lbm_3;
	public static final int fatRateVeryHighTip = R.string.first_dialog_result_3_lbm_4;
	public static final int waterLow = R.string.first_dialog_result_3_water_1;
	public static final int waterNormal = R.string.first_dialog_result_3_water_2;
	public static final int waterHigh = R.string.first_dialog_result_3_water_3;
	public static final int muscleLow = R.string.first_dialog_result_3_muscle_1;
	public static final int muscleNormal = R.string.first_dialog_result_3_muscle_2;
	public static final int muscleHigh = R.string.first_dialog_result_3_muscle_3;
	public static final int muscleVeryHigh = R.string.first_dialog_result_3_muscle_4;
	/**
	 * These two carry no measure in their names but point at the two protein word resources.
	 */
	public static final int insufficient = R.string.first_dialog_result_3_protein_1;
	public static final int sufficient = R.string.first_dialog_result_3_protein_2;
	public static final int boneMassLow = R.string.first_dialog_result_3_bone_1;
	public static final int boneMassNormal = R.string.first_dialog_result_3_bone_2;
	/**
	 * Five body-type words; bodyTypeStandard is the only one that no level field below reuses.
	 */
	public static final int bodyTypeThin = R.string.first_dialog_result_3_type_1;
	public static final int bodyTypeStandard = R.string.first_dialog_result_3_type_2;
	public static final int bodyTypeHiddenObese = R.string.first_dialog_result_3_type_3;
	public static final int bodyTypeObese = R.string.first_dialog_result_3_type_4;
	public static final int bodyTypeMuscular = R.string.first_dialog_result_3_type_5;
	public static final int whrNormal = R.string.first_dialog_result_3_wh_1;
	public static final int whrHigh = R.string.first_dialog_result_3_wh_2;
	public static final int whrVeryHigh = R.string.first_dialog_result_3_wh_3;
	public static final int visceralFatNormal = R.string.first_dialog_result_3_vfa_1;
	public static final int visceralFatHigh = R.string.first_dialog_result_3_vfa_2;
	public static final int visceralFatVeryHigh = R.string.first_dialog_result_3_vfa_3;
	public static final int bmrLow = R.string.first_dialog_result_3_bmr_1;
	public static final int bmrNormal = R.string.first_dialog_result_3_bmr_2;
	public static final int bmrHigh = R.string.first_dialog_result_3_bmr_3;
	public static final int metabolicAgeLow = R.string.first_dialog_result_3_body_age_1;
	public static final int metabolicAgeNormal = R.string.first_dialog_result_3_body_age_2;
	public static final int metabolicAgeHigh = R.string.first_dialog_result_3_body_age_3;

	/** Body-type words that size the body-type bar in BodyResultAdapter. */
	public static final int levelLow = R.string.first_dialog_result_3_type_1;
	/**
	 * levelLow, levelHigh, levelHigher and levelHighest are the same resources as bodyTypeThin,
	 * bodyTypeHiddenObese, bodyTypeObese and bodyTypeMuscular, so the bar and the assessment
	 * always show the same word for a level.
	 */
	public static final int levelHigh = R.string.first_dialog_result_3_type_3;
	public static final int levelHigher = R.string.first_dialog_result_3_type_4;
	public static final int levelHighest = R.string.first_dialog_result_3_type_5;

	/**
	 * The no-network prompt: its message and the labels of its settings and cancel buttons.
	 */
	public static final int networkMessage = R.string.checknet_nonet_to_link;
	public static final int settingsButton = R.string.action_settings;
	public static final int cancelButton = R.string.btn_cancel;
}
