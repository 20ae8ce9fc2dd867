/*
 * Stand-in for the scale maker's native library jni_medix_body (libjni_medix_body.so), which is not
 * to be had. Written from the calls in com.garberia.util.calculate.BodyCalcResult; the values come
 * from public body-composition formulas, named where they are used.
 *
 * Input int[7]: 0 impedance in ohm (the scale's resistance, -1 or 0 when it gave none),
 * 1 weight in 0.1 kg, 2 height cm, 3 age, 4 sex (1 male, 0 female), 5 waist cm, 6 hip cm.
 *
 * getBodyFromJni -> float[11]: 0 status (1 valid; otherwise only 1 and 2 hold values), 1 weight kg,
 * 2 BMI, 3 BMR kcal, 4 bone kg, 5 fat %, 6 fat kg, 7 muscle %, 8 metabolic age, 9 visceral fat
 * level, 10 water %.
 *
 * getReport2FromJni(group, input, body result) -> float[23]: 0 weight, 1 BMI, 2 fat kg, 3 fat %,
 * 4 water kg, 5 water %, 6 muscle kg, 7 muscle %, 8 protein kg, 9 minerals kg, 10 bone kg,
 * 11 fat-free mass kg, 12 body type (1 thin, 2 standard, 3 hidden obese, 4 obese, 5 muscular),
 * 13 waist/hip, 14 visceral fat level, 15 BMR, 16 body age, 17 and 18 left 0 (score and risk are
 * set in Java), 19 standard weight, 20-22 weight / fat / muscle control in kg.
 * The group is not used here.
 */
#include <jni.h>

#define BODY_LEN 11
#define REPORT_LEN 23

JNIEXPORT jfloatArray JNICALL
Java_com_garberia_util_calculate_BodyCalcResult_getBodyFromJni(JNIEnv *env, jobject self, jintArray inputs)
{
	jint in[7];
	float out[BODY_LEN] = {0};
	jfloatArray result;

	(*env)->GetIntArrayRegion(env, inputs, 0, 7, in);
	int r = in[0], age = in[3], male = in[4] == 1;
	float w = in[1] / 10.0f, h = (float) in[2];

	out[1] = w;
	out[2] = h > 0 ? w / (h * h / 10000.0f) : 0;
	if (r >= 150 && r <= 1500 && w >= 10 && w <= 250 && h >= 90 && h <= 220 && age >= 7 && age <= 99) {
		float hr = h * h / r;
		/* fat-free mass and total body water from height^2/impedance: Sun et al. 2003 (NHANES III) */
		float ffm = male ? -10.68f + 0.65f * hr + 0.26f * w + 0.02f * r
				: -9.53f + 0.69f * hr + 0.17f * w + 0.02f * r;
		float tbw = male ? 1.20f + 0.45f * hr + 0.18f * w : 3.75f + 0.45f * hr + 0.11f * w;
		/* skeletal muscle mass: Janssen et al. 2000 */
		float smm = 0.401f * hr + 3.825f * male - 0.071f * age + 5.102f;
		/* resting energy: Katch-McArdle; expected for the age: Harris-Benedict, as BodyCalcResult uses */
		float bmr = 370 + 21.6f * ffm;
		float hb = male ? 66.5f + 13.75f * w + 5.003f * h - 6.775f * age
				: 655.1f + 9.563f * w + 1.85f * h - 4.676f * age;
		/* visceral fat area 100 cm2 at the waist cut-off of central obesity (90 cm men, 85 cm women),
		 * about 3 cm2 more per cm of waist; level = area / 10 */
		float vis = 10 + 0.3f * (in[5] - (male ? 90 : 85));

		if (ffm > 0 && ffm < w) {
			out[0] = 1;
			out[3] = bmr;
			out[4] = 0.055f * ffm;			/* bone mineral, about 4/5 of the mineral (6.8 % of FFM) */
			out[5] = (w - ffm) * 100 / w;
			out[6] = w - ffm;
			out[7] = smm * 100 / w;
			out[8] = age * hb / bmr;		/* the age scaled by expected / measured BMR */
			out[9] = vis < 1 ? 1 : vis;
			out[10] = tbw * 100 / w;
		}
	}
	result = (*env)->NewFloatArray(env, BODY_LEN);
	(*env)->SetFloatArrayRegion(env, result, 0, BODY_LEN, out);
	return result;
}

JNIEXPORT jfloatArray JNICALL
Java_com_garberia_util_calculate_BodyCalcResult_getReport2FromJni(JNIEnv *env, jobject self, jint group,
		jintArray inputs, jfloatArray body)
{
	jint in[7];
	float b[BODY_LEN], out[REPORT_LEN] = {0};
	jfloatArray result;

	(*env)->GetIntArrayRegion(env, inputs, 0, 7, in);
	(*env)->GetFloatArrayRegion(env, body, 0, BODY_LEN, b);
	int age = in[3], male = in[4] == 1;
	float w = b[1], h = (float) in[2];
	float std = (male ? 23.0f : 21.5f) * h * h / 10000.0f;	/* as ReferenceRangeCalculator */

	out[0] = w;
	out[1] = b[2];
	out[13] = in[6] > 0 ? (float) in[5] / in[6] : 0;
	out[19] = std;
	if ((int) b[0] == 1) {
		float ffm = w - b[6], water = b[10] * w / 100, minerals = 0.068f * ffm;
		/* upper normal fat % of the app's adult table, and a mid-normal fat % to aim at */
		float fatHigh = male ? (age < 40 ? 20 : age < 60 ? 22 : 25) : (age < 40 ? 33 : age < 60 ? 34 : 36);
		float fatAim = (male ? 15 : 25) * std / 100;
		float muscleCtl = std - fatAim - ffm;

		out[2] = b[6];
		out[3] = b[5];
		out[4] = water;
		out[5] = b[10];
		out[6] = b[7] * w / 100;
		out[7] = b[7];
		out[8] = ffm - water - minerals;	/* protein: the rest of the fat-free mass */
		out[9] = minerals;
		out[10] = b[4];
		out[11] = ffm;
		if (b[5] > fatHigh)
			out[12] = b[2] >= 25 ? 4 : 3;
		else
			out[12] = b[2] < 18.5f ? 1 : b[2] >= 25 ? 5 : 2;
		out[14] = b[9];
		out[15] = b[3];
		out[16] = b[8];
		out[21] = fatAim - b[6];
		out[22] = muscleCtl > 0 ? muscleCtl : 0;
		out[20] = out[21] + out[22];
	}
	result = (*env)->NewFloatArray(env, REPORT_LEN);
	(*env)->SetFloatArrayRegion(env, result, 0, REPORT_LEN, out);
	return result;
}
