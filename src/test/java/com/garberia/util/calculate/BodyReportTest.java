/*
 * Checks BodyReport's query string and JSON for one member and one record. With resistance 500 the
 * full report comes out, with its ranges and assessment codes; with 0 the short weight-and-BMI
 * report comes out. member() and record() build fresh objects on each call. The string checks
 * depend on the order in which BodyReport writes its fields.
 */
package com.garberia.util.calculate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

@RunWith(RobolectricTestRunner.class)
public class BodyReportTest {

	private static BodyStandard member() {
		BodyStandard member = new BodyStandard();
		member.setName("张三");
		member.setGender(1);
		return member;
	}

	private static BodyInfo record(int resistance) {
		BodyInfo info = new BodyInfo();
		info.setRecordDate("2015-03-08 07:30:00");
		info.setWeight(70f);
		info.setResistance(resistance);
		info.setHeight(175);
		info.setAge(30);
		info.setGender(1);
		info.setWaistline(80);
		info.setHipline(95);
		return info;
	}

	/** A scale record: the full report with the record's time, the ranges and the assessments. */
	@Test
	public void fullReportOfAScaleRecord() {
		String query = BodyReport.toQueryString(RuntimeEnvironment.getApplication(), member(), record(500));

		// Date and time are split into recordDate and recordTime, with the colon turned into '-'
		// and the seconds dropped. The weight range is 18.5 and 25.0 times 1.75² = 3.0625, i.e.
		// 56.66 and 76.56, shown as 56.7 and 76.6.
		assertTrue(query, query.startsWith("recordDate=2015-03-08&recordTime=07-30&gender=1"
				+ "&name=%E5%BC%A0%E4%B8%89&age=30&height=175&weight=70.0"
				+ "&minNormalWeight=56.7&maxNormalWeight=76.6&BMI=22.9&minNormalBMI=18.5&maxNormalBMI=25.0&fat="));
		// WHRF is 80 / 95 = 0.842 to two decimals, inside the 0.75-0.85 band that follows it.
		assertTrue(query, query.contains("&WHRF=0.84&minNormalWHR=0.75&maxNormalWHR=0.85&VFA="));
		assertTrue(query, query.contains("&minNormalBMR=1446&maxNormalBMR=1956&bodyAge="));
		// Every assessment word matched one of the words BodyReport compares with.
		assertTrue(query, query.matches(".*&weightAssess=2&BMIAssess=2&fatAssess=\\d&fatPercentageAssess=\\d"
				+ "&musclePercentageAssess=\\d&proteinAssess=\\d&inorganicSaltsAssess=\\d&bodyTypeAssess=\\d"
				+ "&WHRFAssess=1&VFAAssess=\\d"));
	}

	/** A record without impedance (entered by hand) gives the short report: weight and BMI only. */
	@Test
	public void shortReportOfARecordWithoutImpedance() {
		// Here the resistance is 0, not the -1 used in BodyCalcResultTest, and it still selects
		// the short report.
		String query = BodyReport.toQueryString(RuntimeEnvironment.getApplication(), member(), record(0));

		// equals rather than startsWith, because the short report ends after FFMAssess. In it BMI
		// follows weight directly instead of coming after the weight range.
		assertTrue(query, query.equals("recordDate=2015-03-08&recordTime=07-30&gender=1"
				+ "&name=%E5%BC%A0%E4%B8%89&age=30&height=175&weight=70.0&BMI=22.9"
				+ "&minNormalWeight=56.7&maxNormalWeight=76.6&minNormalBMI=18.5&maxNormalBMI=25.0"
				+ "&weightAssess=2&FFMAssess=2"));
		assertFalse(query, query.contains("fat="));
		String json = BodyReport.toJson(RuntimeEnvironment.getApplication(), member(), record(0));
		// The JSON carries the name in the same percent-encoded form as the query string, not as
		// plain text.
		assertTrue(json, json.contains("\"name\":\"%E5%BC%A0%E4%B8%89\""));
	}
}
