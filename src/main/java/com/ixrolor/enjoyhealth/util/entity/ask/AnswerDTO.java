/*
 * Plain data holder for one answer: its id, text, the answering user's id, username and nickname,
 * two true/false marks, and the created and updated timestamps kept as strings. Every field is
 * read and written through a matching getter and setter with no checks, and toString gives a
 * one-line debug view of all nine fields.
 */
package com.ixrolor.enjoyhealth.util.entity.ask;

public class AnswerDTO {
	private int id;
	private String content;
	private int user_id;
	private String username;
	private String nickname;
	/**
	 * Both boolean marks start false until their setters are called, so an answer built without
	 * them reads as neither recommended nor best.
	 */
	private boolean is_recommend;
	private boolean is_best;
	/**
	 * Dates are kept as raw strings and never parsed, so their format is whatever the caller
	 * supplies.
	 */
	private String created_date;
	private String updated_date;

	public String getContent() {
		return content;
	}

	public String getCreated_date() {
		return created_date;
	}

	public int getId() {
		return id;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUpdated_date() {
		return updated_date;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUsername() {
		return username;
	}

	public boolean isIs_best() {
		return is_best;
	}

	public boolean isIs_recommend() {
		return is_recommend;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_best(boolean is_best) {
		this.is_best = is_best;
	}

	public void setIs_recommend(boolean is_recommend) {
		this.is_recommend = is_recommend;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUpdated_date(String updated_date) {
		this.updated_date = updated_date;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		return "AnswerDTO [id=" + id + ", content=" + content + ", user_id="
				+ user_id + ", username=" + username + ", nickname=" + nickname
				+ ", is_recommend=" + is_recommend + ", is_best=" + is_best
				+ ", created_date=" + created_date + ", updated_date="
				+ updated_date + "]";
	}
}
