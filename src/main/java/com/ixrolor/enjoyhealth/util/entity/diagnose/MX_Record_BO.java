/*
 * Holds one recorded reading for a user: an int value, a heart rate, a record date, the user id,
 * created and updated date strings and two Boolean flags, each set and read through unchecked
 * accessors.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class MX_Record_BO {
	private int _id;
	/**
	 * Unlike the double value in MX_Record_BG, this value is an int, so only whole numbers can be
	 * stored.
	 */
	private int BO;
	private int UserId;
	private int HeartRate;
	private String RecordDate;
	private String CreatedDate;
	private String UpdatedDate;
	/**
	 * Boolean wrappers default to null, so a record whose flags were never set returns null from
	 * getIsSynchronous and getIsDelete, and auto-unboxing that into a boolean throws
	 * NullPointerException.
	 */
	private Boolean IsSynchronous;
	private Boolean IsDelete;

	public int getBO() {
		return BO;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public int getHeartRate() {
		return HeartRate;
	}

	public Boolean getIsDelete() {
		return IsDelete;
	}

	public Boolean getIsSynchronous() {
		return IsSynchronous;
	}

	public String getRecordDate() {
		return RecordDate;
	}

	public String getUpdatedDate() {
		return UpdatedDate;
	}

	public int getUserId() {
		return UserId;
	}

	public int get_id() {
		return _id;
	}

	public void setBO(int bo) {
		BO = bo;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public void setHeartRate(int heartRate) {
		HeartRate = heartRate;
	}

	public void setIsDelete(Boolean isDelete) {
		IsDelete = isDelete;
	}

	public void setIsSynchronous(Boolean isSynchronous) {
		IsSynchronous = isSynchronous;
	}

	public void setRecordDate(String recordDate) {
		RecordDate = recordDate;
	}

	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public void set_id(int id) {
		this._id = id;
	}

	@Override
	public String toString() {
		return "MX_Record_BP [_id=" + _id + ",  BO=" + BO + ", HeartRate="
				+ HeartRate + ", RecordDate=" + RecordDate + ", UserId="
				+ UserId + ", CreatedDate=" + CreatedDate + ", UpdatedDate="
				+ UpdatedDate + "]";
	}

}
