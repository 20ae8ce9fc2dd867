/*
 * Turns one body measurement into a report in two forms: a URL query string from toQueryString,
 * and a JSON text from toJson by way of toParamMap. Both paths read the same inputs: labels,
 * values and advice text from one BodyCalcResult, and min/max pairs from ReferenceRangeCalculator.
 * The record time falls back to the current time, and the standard's name is URL-encoded. A
 * two-entry label array selects a short report with only weight and BMI; anything else selects the
 * full composition report, whose advice strings become numeric assess codes. The query and map
 * builders repeat the same keys and mappings, so a change to one must be copied to the other.
 */
package com.garberia.util.calculate;

import android.content.Context;
import android.util.Log;

import com.garberia.util.date.RecordTimeUtil;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Has no fields, so each call rebuilds every input from the given BodyInfo and BodyStandard and
 * shares nothing between calls.
 */
public final class BodyReport {
	/**
	 * Returns key=value pairs joined by '&', with no leading '?'. Only the name is URL-encoded;
	 * every other value is concatenated as Java prints it, so floats appear as text such as 65.3.
	 * If encoding fails, name stays null and the literal text "name=null" is written.
	 */
	public static String toQueryString(Context context, BodyStandard standard,
			BodyInfo bodyInfo) {
		StringBuilder str = new StringBuilder();

		// Labels, values and advice all come from this one instance; only getReport2 also takes
		// the standard.
		BodyCalcResult calcResult = new BodyCalcResult(bodyInfo);
		String[] commonLabels = calcResult.getLabels(context, false);
		float[] commonContents = calcResult.getReport2(standard);
		String[] commonAdvices = calcResult.getAdvice(context);

		// Row i holds the [min, max] pair for value i of commonContents. The full branch never
		// reads row 12 or rows 17 and up.
		float[][] commonRanges = ReferenceRangeCalculator
				.calculateRanges(bodyInfo);
		String recordTime = bodyInfo.getRecordTime();
		// The fallback text from formatCurrentTime(null) must have the same space-and-colon shape,
		// since it is split just below.
		if (null == recordTime) {
			recordTime = RecordTimeUtil.formatCurrentTime(null);
		}
		String name = null;
		try {
			// The name is the only value passed through URL encoding before it is joined into the
			// string.
			name = URLEncoder.encode(standard.getName(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The record time must hold a space followed by a time with at least one ':'. Otherwise
		// dateAndTime[1] or timeParts[1] throws ArrayIndexOutOfBoundsException. For example "X
		// 08:30:15" gives recordDate "X" and recordTime "08-30"; the seconds are dropped.
		String[] dateAndTime = recordTime.split(" ");
		String[] timeParts = dateAndTime[1].split(":");
		// commonLabels is used only for its length: two entries select the short weight/BMI
		// report.
		if (commonLabels.length == 2) {

			str.append("recordDate=" + dateAndTime[0]);
			str.append("&recordTime=" + timeParts[0] + "-"
					+ timeParts[1]);// 记录时间
			// The short branch takes gender from the standard, while the full branch takes it from
			// bodyInfo.
			str.append("&gender=" + standard.getGender());
			str.append("&name=" + name);
			str.append("&age=" + bodyInfo.getAge());
			str.append("&height=" + bodyInfo.getHeight());
			// Math.round(float) returns an int, and dividing by 10f keeps one decimal. For
			// example, 65.26 becomes 652.6, rounds to 653 and ends as 65.3.
			str.append("&weight=" + Math.round(commonContents[0] * 10f) / 10f);
			str.append("&BMI=" + Math.round(commonContents[1] * 10f) / 10f);
			str.append("&minNormalWeight=" + commonRanges[0][0]);
			str.append("&maxNormalWeight=" + commonRanges[0][1]);
			str.append("&minNormalBMI=" + commonRanges[1][0]);
			str.append("&maxNormalBMI=" + commonRanges[1][1]);
			// commonAdvices[0] is matched against three exact strings that give codes 1, 2 and 3.
			// Any other text, including a changed wording, falls to code 4. weightAssess and
			// FFMAssess always carry the same code here.
			if (commonAdvices[0].equals("偏低")) {
				str.append("&weightAssess=1");
				str.append("&FFMAssess=1");
			} else if (commonAdvices[0].equals("正常")) {
				str.append("&weightAssess=2");
				str.append("&FFMAssess=2");
			} else if (commonAdvices[0].equals("超重")) {
				str.append("&weightAssess=3");
				str.append("&FFMAssess=3");
			} else {
				str.append("&weightAssess=4");
				str.append("&FFMAssess=4");
			}

		} else {

			// The full branch writes each value from commonContents[i], followed by its range from
			// commonRanges[i], in index order 0 to 16.
			str.append("recordDate=" + dateAndTime[0]);
			str.append("&recordTime=" + timeParts[0] + "-"
					+ timeParts[1]);// 记录时间
			str.append("&gender=" + bodyInfo.getGender());
			str.append("&name=" + name);
			str.append("&age=" + bodyInfo.getAge());
			str.append("&height=" + bodyInfo.getHeight());
			str.append("&weight=" + Math.round(commonContents[0] * 10f) / 10f);
			str.append("&minNormalWeight=" + commonRanges[0][0]);
			str.append("&maxNormalWeight=" + commonRanges[0][1]);
			str.append("&BMI=" + Math.round(commonContents[1] * 10f) / 10f);
			str.append("&minNormalBMI=" + commonRanges[1][0]);
			str.append("&maxNormalBMI=" + commonRanges[1][1]);
			// Index 2 and index 3 both feed the fat values, but with different keys and range
			// names (Fat and FatRate). The same pattern repeats for water at 4/5 and muscle at
			// 6/7.
			str.append("&fat=" + Math.round(commonContents[2] * 10f) / 10f);
			str.append("&minNormalFat=" + commonRanges[2][0]);
			str.append("&maxNormalFat=" + commonRanges[2][1]);
			str.append("&fatPercentage="
					+ Math.round(commonContents[3] * 10f) / 10f);
			str.append("&minNormalFatRate=" + commonRanges[3][0]);
			str.append("&maxNormalFatRate=" + commonRanges[3][1]);
			str.append("&water=" + Math.round(commonContents[4] * 10f) / 10f);
			str.append("&minNormalWater=" + commonRanges[4][0]);
			str.append("&maxNormalWater=" + commonRanges[4][1]);
			str.append("&waterPercentage="
					+ Math.round(commonContents[5] * 10f) / 10f);
			str.append("&minNormalWaterRate=" + commonRanges[5][0]);
			str.append("&maxNormalWaterRate=" + commonRanges[5][1]);
			str.append("&muscle=" + Math.round(commonContents[6] * 10f) / 10f);
			str.append("&minNormalMuscle=" + commonRanges[6][0]);
			str.append("&maxNormalMuscle=" + commonRanges[6][1]);
			str.append("&musclePercentage="
					+ Math.round(commonContents[7] * 10f) / 10f);
			str.append("&minNormalMuscleRate=" + commonRanges[7][0]);
			str.append("&maxNormalMuscleRate=" + commonRanges[7][1]);
			str.append("&protein=" + Math.round(commonContents[8] * 10f) / 10f);
			str.append("&minNormalProtein=" + commonRanges[8][0]);
			str.append("&maxNormalProtein=" + commonRanges[8][1]);
			str.append("&inorganicSalts="
					+ Math.round(commonContents[9] * 10f) / 10f);
			str.append("&minNormalSalt=" + commonRanges[9][0]);
			str.append("&maxNormalSalt=" + commonRanges[9][1]);
			str.append("&bone=" + Math.round(commonContents[10] * 10f) / 10f);
			str.append("&minNormalBone=" + commonRanges[10][0]);
			str.append("&maxNormalBone=" + commonRanges[10][1]);
			str.append("&FFM=" + Math.round(commonContents[11] * 10f) / 10f);
			str.append("&minNormalLBM=" + commonRanges[11][0]);
			str.append("&maxNormalLBM=" + commonRanges[11][1]);
			// bodyType is written with no min/max pair, so commonRanges[12] is skipped.
			str.append("&bodyType="
					+ Math.round(commonContents[12] * 10f) / 10f);
			// WHRF keeps two decimals instead of one. For example, 0.876 becomes 87.6, rounds to
			// 88 and ends as 0.88.
			str.append("&WHRF=" + Math.round(commonContents[13] * 100f) / 100f);
			str.append("&minNormalWHR=" + commonRanges[13][0]);
			str.append("&maxNormalWHR=" + commonRanges[13][1]);
			str.append("&VFA=" + Math.round(commonContents[14] * 10f) / 10f);
			str.append("&minNormalVFA=" + commonRanges[14][0]);
			str.append("&maxNormalVFA=" + commonRanges[14][1]);
			// BMR, body age and their ranges are rounded to whole numbers, with no decimal point.
			// For example, 1523.6 becomes 1524.
			str.append("&BMR=" + Math.round(commonContents[15]));
			str.append("&minNormalBMR=" + Math.round(commonRanges[15][0]));
			str.append("&maxNormalBMR=" + Math.round(commonRanges[15][1]));
			str.append("&bodyAge=" + Math.round(commonContents[16]));
			str.append("&minNormalBodyAge=" + Math.round(commonRanges[16][0]));
			str.append("&maxNormalBodyAge=" + Math.round(commonRanges[16][1]));
			// Values 17 to 22 have no reference range in this report.
			str.append("&comprehensiveAssess="
					+ Math.round(commonContents[17] * 10f) / 10f);
			str.append("&chronicDiseaseRisk="
					+ Math.round(commonContents[18] * 10f) / 10f);
			str.append("&idealWeight="
					+ Math.round(commonContents[19] * 10f) / 10f);
			str.append("&weightTarget="
					+ Math.round(commonContents[20] * 10f) / 10f);
			str.append("&fatTarget=" + Math.round(commonContents[21] * 10f)
					/ 10f);
			str.append("&musclTarget="
					+ Math.round(commonContents[22] * 10f) / 10f);
			// Other text in commonAdvices[0] falls to the final else.
			if (commonAdvices[0].equals("偏低")) {
				str.append("&weightAssess=1");
				str.append("&BMIAssess=1");
			} else if (commonAdvices[0].equals("正常")) {
				str.append("&weightAssess=2");
				str.append("&BMIAssess=2");
			} else if (commonAdvices[0].equals("超重")) {
				str.append("&weightAssess=3");
				str.append("&BMIAssess=3");
			} else {
				str.append("&weightAssess=3");
				str.append("&BMIAssess=4");
			}

			// One advice entry, commonAdvices[2], drives both the fat and fat-percentage codes.
			if (commonAdvices[2].equals("低")) {
				str.append("&fatAssess=1");
				str.append("&fatPercentageAssess=1");
			} else if (commonAdvices[2].equals("正常")) {
				str.append("&fatAssess=2");
				str.append("&fatPercentageAssess=2");
			} else if (commonAdvices[2].equals("偏高")) {
				str.append("&fatAssess=3");
				str.append("&fatPercentageAssess=3");
			} else {
				str.append("&fatAssess=3");
				str.append("&fatPercentageAssess=4");
			}

			// This chain has no else, so advice text outside these four strings leaves
			// musclePercentageAssess out of the string entirely. "偏高" and "高" share code 3.
			if (commonAdvices[6].equals("低")) {
				str.append("&musclePercentageAssess=1");
			} else if (commonAdvices[6].equals("标准")) {
				str.append("&musclePercentageAssess=2");
			} else if (commonAdvices[6].equals("偏高")) {
				str.append("&musclePercentageAssess=3");
			} else if (commonAdvices[6].equals("高")) {
				str.append("&musclePercentageAssess=3");
			}

			// Only two strings are matched; any other protein advice omits proteinAssess.
			if (commonAdvices[8].equals("缺乏")) {
				str.append("&proteinAssess=1");
			} else if (commonAdvices[8].equals("正常")) {
				str.append("&proteinAssess=2");
			}

			// Like protein: inorganicSaltsAssess appears only for the two matched strings.
			if (commonAdvices[9].equals("缺乏")) {
				str.append("&inorganicSaltsAssess=1");
			} else if (commonAdvices[9].equals("正常")) {
				str.append("&inorganicSaltsAssess=2");
			}

			// Five body-type strings map to codes 1 to 5; anything else omits bodyTypeAssess.
			if (commonAdvices[12].equals("消瘦")) {
				str.append("&bodyTypeAssess=1");
			} else if (commonAdvices[12].equals("正常")) {
				str.append("&bodyTypeAssess=2");
			} else if (commonAdvices[12].equals("隐性肥胖")) {
				str.append("&bodyTypeAssess=3");
			} else if (commonAdvices[12].equals("显性肥胖")) {
				str.append("&bodyTypeAssess=4");
			} else if (commonAdvices[12].equals("肌肉性肥胖")) {
				str.append("&bodyTypeAssess=5");
			}

			// In this chain "正常" maps to 1, not 2 as in the weight, fat, protein and salt chains.
			// Unmatched text omits WHRFAssess.
			if (commonAdvices[13].equals("正常")) {
				str.append("&WHRFAssess=1");
			} else if (commonAdvices[13].equals("偏高")) {
				str.append("&WHRFAssess=2");
			} else if (commonAdvices[13].equals("太高")) {
				str.append("&WHRFAssess=3");
			}

			// VFA follows the WHRF coding: "正常" is 1, and unmatched text omits the key.
			if (commonAdvices[14].equals("正常")) {
				str.append("&VFAAssess=1");
			} else if (commonAdvices[14].equals("高")) {
				str.append("&VFAAssess=2");
			} else if (commonAdvices[14].equals("太高")) {
				str.append("&VFAAssess=3");
			}
			// The debug log runs only for the full report, not the short one.
			Log.d("test", "str.toString()::" + str.toString());
		}
		return str.toString();
	}

    /**
     * Serialises the map from toParamMap. Because that map is a HashMap, key order in the JSON is
     * not fixed. Rounded values go in as Float, whole-number ones as Integer, and other values as
     * whatever the BodyInfo and BodyStandard getters return.
     */
    public static String toJson(Context context, BodyStandard standard,
            BodyInfo bodyInfo) {
        return new JSONObject(toParamMap(context, standard, bodyInfo))
                .toString();
    }
	
    /**
     * Builds the same keys and assess codes as toQueryString into a HashMap<String, Object>, plus
     * four keys found only here. It needs the same record-time format and throws the same array
     * index errors when that format is missing.
     */
    private static Map toParamMap(Context context, BodyStandard standard,BodyInfo bodyInfo){
        BodyCalcResult calcResult = new BodyCalcResult(bodyInfo);
        String[] commonLabels = calcResult.getLabels(context, false);
        float[] commonContents = calcResult.getReport2(standard);
        String[] commonAdvices = calcResult.getAdvice(context);

        float[][] commonRanges = ReferenceRangeCalculator
                .calculateRanges(bodyInfo);
        String recordTime = bodyInfo.getRecordTime();
        if (null == recordTime) {
            recordTime = RecordTimeUtil.formatCurrentTime(null);
        }
        String name = null;
        try {
            name = URLEncoder.encode(standard.getName(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Same split as in toQueryString: recordTime needs a space, then a time containing ':'.
        String[] dateAndTime = recordTime.split(" ");
        String[] timeParts = dateAndTime[1].split(":");
        Map<String, Object> map = new HashMap<String, Object>();
        // family_id, body_id, waistline and hipline are set only here. Weight, height, age and
        // gender set here are replaced by both branches below.
        map.put("family_id", standard.getFamilyId());
        map.put("body_id", bodyInfo.getBodyId());
        map.put("weight", bodyInfo.getWeight());
        map.put("height", bodyInfo.getHeight());
        map.put("age", bodyInfo.getAge());
        // This 1-or-2 gender value never reaches the output, because each branch puts "gender"
        // again.
        map.put("gender", bodyInfo.getGender() == 1 ? 1 : 2);
        map.put("waistline", bodyInfo.getWaistline());
        map.put("hipline",bodyInfo.getHipline());
        
        if(commonLabels.length == 2){
            // This raw weight is overwritten a few lines later in the same branch by the rounded
            // commonContents[0].
            map.put("weight", bodyInfo.getWeight());
            map.put("recordDate", dateAndTime[0]);
            map.put("recordTime", timeParts[0] + "-"
                    + timeParts[1]);// 记录时间
            map.put("gender", standard.getGender());
            // The URL-encoded name, as in the full branch below and in toQueryString.
            map.put("name", name);
            map.put("age", bodyInfo.getAge());
            map.put("height", bodyInfo.getHeight());
            // The stored value is a boxed Float from int / 10f. For example, 72.04 becomes 720.4,
            // rounds to 720 and is stored as 72.0.
            map.put("weight", Math.round(commonContents[0] * 10f) / 10f);
            map.put("BMI", Math.round(commonContents[1] * 10f) / 10f);
            map.put("minNormalWeight", commonRanges[0][0]);
            map.put("maxNormalWeight", commonRanges[0][1]);
            map.put("minNormalBMI", commonRanges[1][0]);
            map.put("maxNormalBMI", commonRanges[1][1]);
            if (commonAdvices[0].equals("偏低")) {
                map.put("weightAssess", 1);
                map.put("FFMAssess", 1);
            } else if (commonAdvices[0].equals("正常")) {
                map.put("weightAssess", 2);
                map.put("FFMAssess", 2);
            } else if (commonAdvices[0].equals("超重")) {
                map.put("weightAssess", 3);
                map.put("FFMAssess", 3);
            } else {
                map.put("weightAssess", 4);
                map.put("FFMAssess", 4);
            }
        }else{
            map.put("recordDate", dateAndTime[0]);
            map.put("recordTime", timeParts[0] + "-"
                    + timeParts[1]);// 记录时间
            // Gender is the raw bodyInfo value here, not the 1-or-2 mapping made above.
            map.put("gender", bodyInfo.getGender());
            map.put("name", name);
            map.put("age", bodyInfo.getAge());
            map.put("height", bodyInfo.getHeight());
            map.put("weight", Math.round(commonContents[0] * 10f) / 10f);
            map.put("minNormalWeight", commonRanges[0][0]);
            map.put("maxNormalWeight", commonRanges[0][1]);
            map.put("BMI", Math.round(commonContents[1] * 10f) / 10f);
            map.put("minNormalBMI", commonRanges[1][0]);
            map.put("maxNormalBMI", commonRanges[1][1]);
            map.put("fat", Math.round(commonContents[2] * 10f) / 10f);
            map.put("minNormalFat", commonRanges[2][0]);
            map.put("maxNormalFat", commonRanges[2][1]);
            map.put("fatPercentage",Math.round(commonContents[3] * 10f) / 10f);
            map.put("minNormalFatRate", commonRanges[3][0]);
            map.put("maxNormalFatRate", commonRanges[3][1]);
            map.put("water", Math.round(commonContents[4] * 10f) / 10f);
            map.put("minNormalWater", commonRanges[4][0]);
            map.put("maxNormalWater", commonRanges[4][1]);
            map.put("waterPercentage",Math.round(commonContents[5] * 10f) / 10f);
            map.put("minNormalWaterRate", commonRanges[5][0]);
            map.put("maxNormalWaterRate", commonRanges[5][1]);
            map.put("muscle", Math.round(commonContents[6] * 10f) / 10f);
            map.put("minNormalMuscle", commonRanges[6][0]);
            map.put("maxNormalMuscle", commonRanges[6][1]);
            map.put("musclePercentage",Math.round(commonContents[7] * 10f) / 10f);
            map.put("minNormalMuscleRate", commonRanges[7][0]);
            map.put("maxNormalMuscleRate", commonRanges[7][1]);
            map.put("protein", Math.round(commonContents[8] * 10f) / 10f);
            map.put("minNormalProtein", commonRanges[8][0]);
            map.put("maxNormalProtein", commonRanges[8][1]);
            map.put("inorganicSalts",Math.round(commonContents[9] * 10f) / 10f);
            map.put("minNormalSalt", commonRanges[9][0]);
            map.put("maxNormalSalt", commonRanges[9][1]);
            map.put("bone", Math.round(commonContents[10] * 10f) / 10f);
            map.put("minNormalBone", commonRanges[10][0]);
            map.put("maxNormalBone", commonRanges[10][1]);
            map.put("FFM", Math.round(commonContents[11] * 10f) / 10f);
            map.put("minNormalLBM", commonRanges[11][0]);
            map.put("maxNormalLBM", commonRanges[11][1]);
            map.put("bodyType",Math.round(commonContents[12] * 10f) / 10f);
            // Two decimals, as in the query string. For example, 0.912 becomes 0.91.
            map.put("WHRF", Math.round(commonContents[13] * 100f) / 100f);
            map.put("minNormalWHR", commonRanges[13][0]);
            map.put("maxNormalWHR", commonRanges[13][1]);
            map.put("VFA", Math.round(commonContents[14] * 10f) / 10f);
            map.put("minNormalVFA", commonRanges[14][0]);
            map.put("maxNormalVFA", commonRanges[14][1]);
            // Math.round on a float gives an int, so BMR, body age and their bounds are stored as
            // Integer.
            map.put("BMR", Math.round(commonContents[15]));
            map.put("minNormalBMR", Math.round(commonRanges[15][0]));
            map.put("maxNormalBMR", Math.round(commonRanges[15][1]));
            map.put("bodyAge", Math.round(commonContents[16]));
            map.put("minNormalBodyAge", Math.round(commonRanges[16][0]));
            map.put("maxNormalBodyAge", Math.round(commonRanges[16][1]));
            map.put("comprehensiveAssess",Math.round(commonContents[17] * 10f) / 10f);
            map.put("chronicDiseaseRisk",Math.round(commonContents[18] * 10f) / 10f);
            map.put("idealWeight",Math.round(commonContents[19] * 10f) / 10f);
            map.put("weightTarget",Math.round(commonContents[20] * 10f) / 10f);
            map.put("fatTarget", Math.round(commonContents[21] * 10f)/ 10f);
            map.put("musclTarget", Math.round(commonContents[22] * 10f) / 10f);
            // The codes match the full branch of toQueryString, including the fallback for
            // unmatched text.
            if (commonAdvices[0].equals("偏低")) {
                map.put("weightAssess", 1);
                map.put("BMIAssess", 1);
            } else if (commonAdvices[0].equals("正常")) {
                map.put("weightAssess", 2);
                map.put("BMIAssess", 2);
            } else if (commonAdvices[0].equals("超重")) {
                map.put("weightAssess", 3);
                map.put("BMIAssess", 3);
            } else {
                map.put("weightAssess", 3);
                map.put("BMIAssess", 4);
            }

            if (commonAdvices[2].equals("低")) {
                map.put("fatAssess", 1);
                map.put("fatPercentageAssess", 1);
            } else if (commonAdvices[2].equals("正常")) {
                map.put("fatAssess", 2);
                map.put("fatPercentageAssess", 2);
            } else if (commonAdvices[2].equals("偏高")) {
                map.put("fatAssess", 3);
                map.put("fatPercentageAssess", 3);
            } else {
                map.put("fatAssess", 3);
                map.put("fatPercentageAssess", 4);
            }

            // As in the query string, chains without an else put no key when the advice matches
            // none of their strings, so the JSON simply lacks that field.
            if (commonAdvices[6].equals("低")) {
                map.put("musclePercentageAssess", 1);
            } else if (commonAdvices[6].equals("标准")) {
                map.put("musclePercentageAssess", 2);
            } else if (commonAdvices[6].equals("偏高")) {
                map.put("musclePercentageAssess", 3);
            } else if (commonAdvices[6].equals("高")) {
                map.put("musclePercentageAssess", 3);
            }

            if (commonAdvices[8].equals("缺乏")) {
                map.put("proteinAssess", 1);
            } else if (commonAdvices[8].equals("正常")) {
                map.put("proteinAssess", 2);
            }

            if (commonAdvices[9].equals("缺乏")) {
                map.put("inorganicSaltsAssess", 1);
            } else if (commonAdvices[9].equals("正常")) {
                map.put("inorganicSaltsAssess", 2);
            }

            if (commonAdvices[12].equals("消瘦")) {
                map.put("bodyTypeAssess", 1);
            } else if (commonAdvices[12].equals("正常")) {
                map.put("bodyTypeAssess", 2);
            } else if (commonAdvices[12].equals("隐性肥胖")) {
                map.put("bodyTypeAssess", 3);
            } else if (commonAdvices[12].equals("显性肥胖")) {
                map.put("bodyTypeAssess", 4);
            } else if (commonAdvices[12].equals("肌肉性肥胖")) {
                map.put("bodyTypeAssess", 5);
            }

            if (commonAdvices[13].equals("正常")) {
                map.put("WHRFAssess", 1);
            } else if (commonAdvices[13].equals("偏高")) {
                map.put("WHRFAssess", 2);
            } else if (commonAdvices[13].equals("太高")) {
                map.put("WHRFAssess", 3);
            }

            if (commonAdvices[14].equals("正常")) {
                map.put("VFAAssess", 1);
            } else if (commonAdvices[14].equals("高")) {
                map.put("VFAAssess", 2);
            } else if (commonAdvices[14].equals("太高")) {
                map.put("VFAAssess", 3);
            }
        }
        // The map holds the four base keys plus either the short-report keys or the full-report
        // keys.
        return map;
    }
}
