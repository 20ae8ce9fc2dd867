/*
 * Holds one word for a member's list together with its own int id and the member id, set and read
 * through plain accessors.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class CommonListItem {
	private int _id;
	private int member_id;
	private String itemWord;

	public CommonListItem() {
	}

	/**
	 * Sets only the word; both ids stay 0.
	 */
	public CommonListItem(String itemWord) {
		this.itemWord = itemWord;
	}

	public String getItemWord() {
		return itemWord;
	}

	public int get_id() {
		return _id;
	}

	public int get_member_id() {
		return member_id;
	}

	public void setItemWord(String itemWord) {
		this.itemWord = itemWord;
	}

	public void set_id(int id) {
		this._id = id;
	}

	public void set_member_id(int memberId) {
		this.member_id = memberId;
	}
}
