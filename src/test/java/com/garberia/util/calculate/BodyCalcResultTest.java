/*
 * Checks BodyCalcResult on one fixed reading: a 30-year-old man, 175 cm and 70 kg. It covers the
 * composition values, the slots of the getReport2 array and the number of labels from getLabels.
 * Each test builds a fresh BodyCalcResult from reading(), so no state is shared. A resistance of
 * -1 is the reading without impedance.
 */
package com.garberia.util.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

/** Body composition through BodyCalcResult and the native library built from stubs/jni. */
@RunWith(RobolectricTestRunner.class)
public class BodyCalcResultTest {

	/**
	 * Only the resistance varies between tests; gender 1 is the case the test's fat-free-mass
	 * formula labels as men.
	 */
	private static BodyInfo reading(int resistance) {
		BodyInfo info = new BodyInfo();
		info.setResistance(resistance);
		info.setWeight(70f);
		info.setHeight(175);
		info.setAge(30);
		info.setGender(1);
		info.setWaistline(80);
		info.setHipline(95);
		return info;
	}

	/** A scale reading with impedance: the whole composition and the report's slots. */
	@Test
	public void compositionOfAScaleReading() {
		BodyCalcResult calc = new BodyCalcResult(reading(500));
		BodyCalcData r = calc.getResult();

		assertEquals(70.0f, r.getWeight(), 0f);
		assertEquals(22.9f, r.getBmi(), 0f);			// 70 / 1.75^2 = 22.86
		// fat-free mass from height^2/impedance (men): -10.68 + 0.65*175^2/500 + 0.26*70 + 0.02*500
		double ffm = -10.68 + 0.65 * 175 * 175 / 500 + 0.26 * 70 + 0.02 * 500;
		// Traced: ffm = -10.68 + 39.8125 + 18.2 + 10 = 57.3325, so fat is 12.6675 kg. Then 12.6675
		// / 70 = 0.18096, which rounds to 181 tenths and reads as 18.1 %.
		assertEquals(Math.round((70 - ffm) / 70 * 1000) / 10f, r.getFatRate(), 0f);
		assertEquals(18.1f, r.getFatRate(), 0f);		// inside a 30-year-old man's normal 8-20 %
		assertEquals(59.1f, r.getWaterRate(), 0f);
		assertEquals(44.8f, r.getMuscleRate(), 0f);
		assertEquals(3.2f, r.getBoneMass(), 0f);
		assertEquals(1608f, r.getBmr(), 0f);			// 370 + 21.6 * fat-free mass
		assertEquals(32, r.getMetabolicAge());
		assertEquals(7.0f, r.getVisceralFat(), 0f);

		float[] report = calc.getReport2(new BodyStandard());
		assertEquals(70f, report[0], 0f);
		// Slot 11 holds the fat-free mass, about 57.33 kg, checked to 0.01 against the formula.
		assertEquals(ffm, report[11], 0.01);
		assertEquals(70f, report[2] + report[11], 0.01f);	// fat + fat-free mass = weight
		assertEquals(report[11], report[4] + report[8] + report[9], 0.01f);	// water + protein + minerals
		assertEquals(2f, report[12], 0f);			// standard body type
		// Waist over hip: 80 / 95 = 0.842, kept to two decimals.
		assertEquals(0.84f, report[13], 0f);
		// Rounded before comparing, since 370 + 21.6 * 57.3325 is about 1608.4.
		assertEquals(1608f, Math.round(report[15]), 0f);
		assertEquals(70.4f, report[19], 0.05f);			// 23 * 1.75^2
		// A full reading yields 23 labels; the reading without impedance below yields only 2.
		assertEquals(23, calc.getLabels(RuntimeEnvironment.getApplication(), false).length);
	}

	/** A child of 8 has no bone-mass band: the advice keeps the computed bone mass. */
	@Test
	public void adviceForAChildKeepsTheBoneMass() {
		BodyInfo child = reading(500);
		child.setAge(8);
		BodyCalcResult calc = new BodyCalcResult(child);
		float boneMass = calc.getResult().getBoneMass();

		// getReport2 and getAdvice run on the same BodyCalcResult before the result is read again.
		// The assertions show that, for an age with no bone-mass band, neither call alters the
		// stored bone mass.
		calc.getReport2(new BodyStandard());
		calc.getAdvice(RuntimeEnvironment.getApplication());
		assertTrue(boneMass > 0);
		assertEquals(boneMass, calc.getResult().getBoneMass(), 0f);
	}

	/** The scale sends no impedance (-1): the status is not valid and only weight and BMI remain; the rest read -1, none. */
	@Test
	public void readingWithoutImpedanceKeepsOnlyWeightAndBmi() {
		BodyCalcResult calc = new BodyCalcResult(reading(-1));
		BodyCalcData r = calc.getResult();

		assertEquals(70.0f, r.getWeight(), 0f);
		assertEquals(22.9f, r.getBmi(), 0f);
		// Every value that needs impedance reads -1, the same marker passed in as the resistance.
		assertEquals(-1f, r.getFatRate(), 0f);
		assertEquals(-1f, r.getBmr(), 0f);
		assertEquals(-1f, r.getWaterRate(), 0f);
		assertEquals(-1, r.getMetabolicAge());
		assertEquals(2, calc.getLabels(RuntimeEnvironment.getApplication(), false).length);
	}
}
