/*
 * Holds a family member's profile and computes the age from the birthday text through
 * DateUtil.getAge. Unlike BodyInfo, memberId and familyId are separate fields here. Waist, hip,
 * avatar and gender can each be reached under two names over one field. Height is always stored as
 * a whole number, whichever overload sets it, and is handed out boxed.
 */
package com.garberia.util.entity.body;

import java.io.Serializable;

import com.garberia.util.date.DateUtil;

/**
 * A family member's profile, as the server and the family table keep it. Gender is 1 for male and
 * 0 for female.
 */
public class BodyStandard implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private int familyId;
	private int memberId;
	private String name;
	private String realName;
	private int gender;
	/**
	 * Starting at "" rather than null still gives age 0, because "" does not parse as a date.
	 */
	private String birthday = "";
	private int height;
	private float weight;
	private int waistline;
	private int hipline;
	private String avatar = "";
	private String phone;
	private String createdDate;
	private String updatedDate;
	private String initial;
	private int group;
	private int sportLevel;
	private int bodyType;
	private int recordCount;
	private String initDate;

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

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getGender() {
		return gender;
	}

	public int getSex() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/** Whole years from the birthday to today; 0 while the birthday is unknown. */
	public int getAge() {
		// Recomputed on every call, so the age moves on with the calendar and no stored value goes
		// stale.
		return DateUtil.getAge(birthday);
	}

	/**
	 * Boxes the int field, so the result is never null.
	 */
	public Integer getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * A float argument picks this overload and rounds: 172.6 becomes 173 and 172.4 becomes 172.
	 */
	public void setHeight(float height) {
		this.height = Math.round(height);
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public int getWaistline() {
		return waistline;
	}

	public void setWaistline(int waistline) {
		this.waistline = waistline;
	}

	public void setWaist(int waist) {
		this.waistline = waist;
	}

	public int getHipline() {
		return hipline;
	}

	public void setHipline(int hipline) {
		this.hipline = hipline;
	}

	public void setHip(int hip) {
		this.hipline = hip;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getImageName() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	/** The upper-case pinyin initial of the name, or "#"; the family list sorts by it. */
	public String getSortKey() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public int getGroup() {
		return group;
	}

	public int getSportLevel() {
		return sportLevel;
	}

	public int getBodyType() {
		return bodyType;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public String getInitDate() {
		return initDate;
	}
}
