/*
 * Serializable holder for a topic with an id, a name, an image string, created and updated dates
 * and a child list, each exposed by an unchecked getter and setter.
 */
package com.ixrolor.enjoyhealth.util.entity.ask;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation silences warnings for the untyped List field and its accessors, so callers must
 * cast the elements themselves.
 */
@SuppressWarnings("rawtypes")
public class TopicDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String Name;
	private String Img;
	private String CreatedDate;
	private String UpdatedDate;
	/**
	 * Stored by reference, so getSub returns the very list passed to setSub. Serializing this
	 * object also needs that list and its elements to be serializable, or writing fails with
	 * NotSerializableException.
	 */
	private List sub;

	public String getCreatedDate() {
		return CreatedDate;
	}

	public int getId() {
		return id;
	}

	public String getImg() {
		return Img;
	}

	public String getName() {
		return Name;
	}

	public List getSub() {
		return sub;
	}

	public String getUpdatedDate() {
		return UpdatedDate;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(String img) {
		Img = img;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSub(List sub) {
		this.sub = sub;
	}

	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}

	@Override
	public String toString() {
		return "TopicDTO [id=" + id + ", Name=" + Name + ", Img=" + Img
				+ ", CreatedDate=" + CreatedDate + ", UpdatedDate="
				+ UpdatedDate + ", sub=" + sub + "]";
	}
}
