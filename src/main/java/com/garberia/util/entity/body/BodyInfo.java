/*
 * Carries one measurement between the local table, the server and the body-composition engine.
 * Many fields can be read through several getters, so each caller uses its own naming. The
 * resistance and the record date have three getters each; gender, waist, hip and the deleted flag
 * have two each. setMemberId and setFamilyId write the same field. The record values, breath,
 * heart rate, steps and calories have getters but no setters in this class.
 */
package com.garberia.util.entity.body;

import java.io.Serializable;

/**
 * One body measurement: the scale's weight and resistance, with the member's height, age, gender
 * (1 male, 0 female), waist and hip at that time. One row of Medix_Pub_Sync_Body.
 */
public class BodyInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private int familyId;
	private String bodyId;
	private float weight;
	private int resistance;
	private int height;
	private int age;
	private int gender;
	private int waistline;
	private int hipline;
	private int isDeleted;
	private String recordDate;
	private String createdDate;
	private String updatedDate;
	private String timestamp;
	private float recordHeight;
	private float recordWeight;
	private float recordBmi;
	private int breath;
	private int heartRate;
	private int steps;
	private int calories;

	/** Local row _id. */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	/** The measured member; records are kept under the member's family id. */
	public void setMemberId(int memberId) {
		// Writes familyId, so the later of setMemberId and setFamilyId wins: 5 and then 7 leaves
		// 7.
		this.familyId = memberId;
	}

	public String getBodyId() {
		return bodyId;
	}

	public void setBodyId(String bodyId) {
		this.bodyId = bodyId;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public int getResistance() {
		return resistance;
	}

	public int getImpedance() {
		return resistance;
	}

	/** First input of the body-composition engine: the measured impedance. */
	public int getBodyType() {
		return resistance;
	}

	public void setResistance(int resistance) {
		this.resistance = resistance;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getGender() {
		return gender;
	}

	/**
	 * The same 1 or 0 as getGender, the coding BodyStandard also uses.
	 */
	public int getSex() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getWaistline() {
		return waistline;
	}

	public int getWaist() {
		return waistline;
	}

	public void setWaistline(int waistline) {
		this.waistline = waistline;
	}

	public int getHipline() {
		return hipline;
	}

	public int getHip() {
		return hipline;
	}

	public void setHipline(int hipline) {
		this.hipline = hipline;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public int getDeletedFlag() {
		return isDeleted;
	}

	/**
	 * 0, synced, for every stored row: replaceUnsynced runs after the Sync call that sent the
	 * row's changes, so the server's copy replaces it, deleted or not.
	 */
	public int getSyncStatus() {
		return 0;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	/** "yyyy-MM-dd HH:mm:ss". */
	public String getRecordDate() {
		return recordDate;
	}

	public String getRecordTime() {
		return recordDate;
	}

	public String getTime() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public float getRecordHeight() {
		return recordHeight;
	}

	public float getRecordWeight() {
		return recordWeight;
	}

	public float getRecordBmi() {
		return recordBmi;
	}

	public int getBreath() {
		return breath;
	}

	public int getHeartRate() {
		return heartRate;
	}

	public int getSteps() {
		return steps;
	}

	public int getCalories() {
		return calories;
	}
}
