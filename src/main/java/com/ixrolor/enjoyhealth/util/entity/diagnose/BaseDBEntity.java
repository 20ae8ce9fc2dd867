/*
 * Common base that holds an int id and created and updated date strings, all kept as given through
 * getters and setters.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

import java.io.Serializable;

public class BaseDBEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts at -1, so get_id returns -1 until set_id is called.
	 */
	private int _id = -1;
	private String CreatedDate;
	private String UpdatedDate;
	
	public String getCreatedDate() {
		return CreatedDate;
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
	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}
	public void set_id(int id) {
		this._id = id;
	}
}
