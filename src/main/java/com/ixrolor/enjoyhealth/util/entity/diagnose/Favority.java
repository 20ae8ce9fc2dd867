/*
 * Holds a favourite's name with an int id and created and updated date strings, each set and read
 * through plain accessors; toString gives a one-line summary.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class Favority {
	private String CreatedDate;
	private String Name;
	private String UpdatedDate;
	/**
	 * _id is 0 until set_id is called.
	 */
	private int _id;

	public String getCreatedDate() {
		return CreatedDate;
	}

	public String getName() {
		return Name;
	}

	public String getUpdatedDate() {
		return UpdatedDate;
	}

	public int get_id() {
		return _id;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}

	public void set_id(int id) {
		this._id = id;
	}

	@Override
	public String toString() {
		return "Favorites [_id=" + _id + ", Name=" + Name + ", UpdatedDate="
				+ UpdatedDate + ", CreatedDate=" + CreatedDate + "]";
	}

}
