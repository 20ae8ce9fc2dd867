/*
 * Holds one search-history entry: the searched word, an int id, and created and updated date
 * strings, with plain getters and setters.
 */
package com.ixrolor.enjoyhealth.util.entity.ask;

public class SearchHistory {
	private String CreatedDate;
	private String UpdatedDate;
	private int _id;
	private String Word;

	public SearchHistory() {
	}

	/**
	 * Sets only the word; the id stays 0 and both dates stay null until their setters run.
	 */
	public SearchHistory(String word) {
		this.Word = word;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public String getUpdatedDate() {
		return UpdatedDate;
	}

	public String getWord() {
		return Word;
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

	public void setWord(String word) {
		Word = word;
	}

	public void set_id(int id) {
		_id = id;
	}
}
