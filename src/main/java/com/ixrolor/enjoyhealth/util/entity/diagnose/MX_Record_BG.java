/*
 * Holds one recorded reading for a user: a double value, an int duration, a record date, the user
 * id, created and updated date strings and two Boolean flags, all stored as given by plain
 * accessors.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class MX_Record_BG {
	private int _id;
	private double BG;
	private int Duration;
	private String RecordDate;
	private int UserId;
	private String CreatedDate;
	private String UpdatedDate;
	/**
	 * These flags are Boolean objects, so they stay null until set, and unboxing a null result of
	 * getIsSynchronous or getIsDelete into a boolean throws NullPointerException.
	 */
	private Boolean IsSynchronous;
	private Boolean IsDelete;

	public double getBG() {
		return BG;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public int getDuration() {
		return Duration;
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

	public void setBG(double bg) {
		BG = bg;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public void setDuration(int duration) {
		Duration = duration;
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
		// The debug string covers the id, value, duration, record date, user and both dates, but
		// not the two flags.
		return "MX_Record_BG [_id=" + _id + ", BG=" + BG + ", Duration="
				+ Duration + ", RecordDate=" + RecordDate + ", UserId="
				+ UserId + ", CreatedDate=" + CreatedDate + ", UpdatedDate="
				+ UpdatedDate + "]";
	}

}
