/*
 * Carries one entry of a member's history of questions to doctors. It holds fields for the asking
 * side (member, family, client key, avatar, name), for the question (title, time, reply, read
 * state, description, attachments), and for the doctor side (avatar, name, answer text, time,
 * title, department, hospital, introduction). Each field is copied in and out by plain getters and
 * setters that do no checking or conversion, so the object only reflects what the caller put in.
 * It is Serializable, and all its fields are ints, Strings or a String array; toString lists every
 * field for logging.
 */
package com.ixrolor.enjoyhealth.util.entity.ask;

import java.io.Serializable;
import java.util.Arrays;

public class AskDocHistoryDTO implements Serializable {

	/**
	 * The three int ids default to 0 when never set, so this class alone cannot tell a real 0 from
	 * an unset value.
	 */
	private int id;
	private int memberId;
	private String clinetKey;
	private int familyId;
	private String ask_avatar;
	private String ask_username;
	private String ask_date_time;
	private String ask_title;
	private String content;
	private String ask_reply;
	/**
	 * is_read is a String rather than a boolean, so any text the source provides is kept unchanged
	 * and comparisons must be done on the string.
	 */
	private String is_read;
	private String description;
	/**
	 * Attachments are held twice, once as a single String and once as a String array. The setters
	 * never derive one from the other, so a caller that fills one must also fill the other if both
	 * are read.
	 */
	private String attachments;
	private String doc_avatar;
	private String doc_name;
	private String doc_content;
	private String doc_time;
	private String[] attachmentstring;
	private String customer_id_in_provider;
	private String doctor_title;
	private String doctor_department;
	private String doctor_hospital;
	private String doctor_introduction;

	public String getAsk_avatar() {
		return ask_avatar;
	}

	public String getAsk_date_time() {
		return ask_date_time;
	}

	public String getAsk_reply() {
		return ask_reply;
	}

	public String getAsk_title() {
		return ask_title;
	}

	public String getAsk_username() {
		return ask_username;
	}

	public String getAttachments() {
		return attachments;
	}

	/**
	 * Returns the same array object that was stored, so changing an element through it also
	 * changes this object's data.
	 */
	public String[] getAttachmentstring() {
		return attachmentstring;
	}

	public String getClinetKey() {
		return clinetKey;
	}

	public String getCustomer_id_in_provider() {
		return customer_id_in_provider;
	}

	public String getDescription() {
		return description;
	}

	public String getDoc_avatar() {
		return doc_avatar;
	}

	public String getDoc_content() {
		return doc_content;
	}

	public String getDoc_name() {
		return doc_name;
	}

	public String getDoc_time() {
		return doc_time;
	}

	public String getDoctor_department() {
		return doctor_department;
	}

	public String getDoctor_hospital() {
		return doctor_hospital;
	}

	public String getDoctor_introduction() {
		return doctor_introduction;
	}

	public String getDoctor_title() {
		return doctor_title;
	}

	public int getFamilyId() {
		return familyId;
	}

	public int getId() {
		return id;
	}

	public String getIs_read() {
		return is_read;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setAsk_avatar(String ask_avatar) {
		this.ask_avatar = ask_avatar;
	}

	public void setAsk_date_time(String ask_date_time) {
		this.ask_date_time = ask_date_time;
	}

	public void setAsk_reply(String ask_reply) {
		this.ask_reply = ask_reply;
	}

	public void setAsk_title(String ask_title) {
		this.ask_title = ask_title;
	}

	public void setAsk_username(String ask_username) {
		this.ask_username = ask_username;
	}

	public void setAttachments(String attachments) {
		this.attachments = attachments;
	}

	/**
	 * Keeps the caller's array reference as it is, so later edits to that array show up here.
	 */
	public void setAttachmentstring(String[] attachmentstring) {
		this.attachmentstring = attachmentstring;
	}

	public void setClinetKey(String clinetKey) {
		this.clinetKey = clinetKey;
	}

	public void setCustomer_id_in_provider(String customer_id_in_provider) {
		this.customer_id_in_provider = customer_id_in_provider;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDoc_avatar(String doc_avatar) {
		this.doc_avatar = doc_avatar;
	}

	public void setDoc_content(String doc_content) {
		this.doc_content = doc_content;
	}

	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}

	public void setDoc_time(String doc_time) {
		this.doc_time = doc_time;
	}

	public void setDoctor_department(String doctor_department) {
		this.doctor_department = doctor_department;
	}

	public void setDoctor_hospital(String doctor_hospital) {
		this.doctor_hospital = doctor_hospital;
	}

	public void setDoctor_introduction(String doctor_introduction) {
		this.doctor_introduction = doctor_introduction;
	}

	public void setDoctor_title(String doctor_title) {
		this.doctor_title = doctor_title;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	@Override
	public String toString() {
		// Uses Arrays.toString for the attachment array so its elements are printed, giving "null"
		// when the array was never set.
		return "AskDocHistoryDTO [id=" + id + ", memberId=" + memberId
				+ ", clinetKey=" + clinetKey + ", familyId=" + familyId
				+ ", ask_avatar=" + ask_avatar + ", ask_username="
				+ ask_username + ", ask_date_time=" + ask_date_time
				+ ", ask_title=" + ask_title + ", content=" + content
				+ ", ask_reply=" + ask_reply + ", is_read=" + is_read
				+ ", description=" + description + ", attachments="
				+ attachments + ", doc_avatar=" + doc_avatar + ", doc_name="
				+ doc_name + ", doc_content=" + doc_content + ", doc_time="
				+ doc_time + ", attachmentstring="
				+ Arrays.toString(attachmentstring)
				+ ", customer_id_in_provider=" + customer_id_in_provider
				+ ", doctor_title=" + doctor_title + ", doctor_department="
				+ doctor_department + ", doctor_hospital=" + doctor_hospital
				+ ", doctor_introduction=" + doctor_introduction + "]";
	}
}
