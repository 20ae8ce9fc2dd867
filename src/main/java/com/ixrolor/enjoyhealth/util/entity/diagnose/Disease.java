/*
 * Serializable record for one disease. It holds a name, keyword, department, description and
 * symptom text; text for cause, complication, prevention, examination, differentiation and
 * treatment; three int markers for adult, child and common; an id; created and updated date
 * strings; and a match count. Getters and setters copy values straight in and out with no
 * validation or derived fields, and toString prints every field, starting with the match count.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

import java.io.Serializable;

public class Disease implements Serializable {
	private String Pathogeny;//病因
	private String UpdatedDate;
	private String CreatedDate;
	private String Treatment;
	private String Complication;//并发症 
	private String Prophylaxis;//预防
	/**
	 * _id defaults to 0 here, unlike BaseDBEntity, whose id starts at -1, so code that checks ids
	 * for an unset record must know which class it holds.
	 */
	private int _id;
	private String Examination;
	private String Symptom;//症状
	private String Description;//描述
	/**
	 * These markers are ints rather than booleans, so any value passes through, and a record that
	 * never had them set reads 0 for each.
	 */
	private int IsAdult;//成人
	private int IsPeds;//儿童
	private int IsCommon;//常见
	private String Keyword;
	private String Name;//名称
	private String Differentiation;
	private String department;//科室
	/**
	 * Nothing in this class computes the count; it holds whatever setMatching_number was given,
	 * and is 0 otherwise.
	 */
	private int matching_number;//匹配数量
	
	public String getComplication() {
		return Complication;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public String getDepartment() {
		return department;
	}
	public String getDescription() {
		return Description;
	}
	public String getDifferentiation() {
		return Differentiation;
	}
	public String getExamination() {
		return Examination;
	}
	public int getIsAdult() {
		return IsAdult;
	}
	public int getIsCommon() {
		return IsCommon;
	}
	public int getIsPeds() {
		return IsPeds;
	}
	public String getKeyword() {
		return Keyword;
	}
	public int getMatching_number() {
		return matching_number;
	}
	public String getName() {
		return Name;
	}
	public String getPathogeny() {
		return Pathogeny;
	}
	public String getProphylaxis() {
		return Prophylaxis;
	}
	
	public String getSymptom() {
		return Symptom;
	}
	public String getTreatment() {
		return Treatment;
	}
	public String getUpdatedDate() {
		return UpdatedDate;
	}
	public int get_id() {
		return _id;
	}
	public void setComplication(String complication) {
		Complication = complication;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setDifferentiation(String differentiation) {
		Differentiation = differentiation;
	}
	public void setExamination(String examination) {
		Examination = examination;
	}
	public void setIsAdult(int isAdult) {
		IsAdult = isAdult;
	}
	public void setIsCommon(int isCommon) {
		IsCommon = isCommon;
	}
	public void setIsPeds(int isPeds) {
		IsPeds = isPeds;
	}
	public void setKeyword(String keyword) {
		Keyword = keyword;
	}
	public void setMatching_number(int matchingNumber) {
		matching_number = matchingNumber;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPathogeny(String pathogeny) {
		Pathogeny = pathogeny;
	}
	public void setProphylaxis(String prophylaxis) {
		Prophylaxis = prophylaxis;
	}
	public void setSymptom(String symptom) {
		Symptom = symptom;
	}
	public void setTreatment(String treatment) {
		Treatment = treatment;
	}
	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}
	public void set_id(int id) {
		this._id = id;
	}
	@Override
	public String toString() {
		// Long text fields such as Treatment and Description are printed in full, so this string
		// can grow large for a detailed record.
		return "Disease [matching_number=" + matching_number + ", Pathogeny=" + Pathogeny + ", UpdatedDate=" + UpdatedDate + ", CreatedDate=" + CreatedDate + ", Treatment=" + Treatment
				+ ", Complication=" + Complication + ", Prophylaxis=" + Prophylaxis + ", _id=" + _id + ", Examination=" + Examination + ", Symptom=" + Symptom + ", Description=" + Description
				+ ", IsAdult=" + IsAdult + ", IsPeds=" + IsPeds + ", IsCommon=" + IsCommon + ", Keyword=" + Keyword + ", Name=" + Name + ", Differentiation=" + Differentiation + ", department="
				+ department + "]";
	}
}
