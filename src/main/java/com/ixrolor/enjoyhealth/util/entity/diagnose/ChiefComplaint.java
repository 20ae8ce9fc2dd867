/*
 * Describes one chief complaint tied to a body area by id and name. It holds int gender and common
 * markers, its own two ids and name, and text for description, cause, examination, differentiation
 * and treatment. It can be filled either through the twelve-argument constructor or field by field
 * with setters; either way values are stored as given, with no checks, and toString prints all
 * thirteen fields.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class ChiefComplaint {
	/**
	 * BodyAreaId and BodyAreaName are stored separately and nothing keeps them in step, so
	 * changing one through its setter leaves the other as it was.
	 */
	private int BodyAreaId; 
	private String BodyAreaName; 
	private int ChiefComplaintId; 
	/**
	 * The three markers are ints, not booleans, so any number passes through unchanged and callers
	 * decide how to read it.
	 */
	private int IsMale; 
	private int IsFemale;  
	private int IsCommon;  
	private int cc_id;
	private String cc_Name;
	private String Description;
	private String Pathogeny; 
	private String Examination; 
	private String Differentiation;  
	private String Treatment;
	
	/**
	 * Leaves every int at 0 and every String at null.
	 */
	public ChiefComplaint() {
		super();
	}
	/**
	 * Fills every field except Treatment, which stays null until setTreatment is called; for
	 * example, after new ChiefComplaint(1, ..., "diff"), getTreatment() returns null.
	 */
	public ChiefComplaint(int bodyAreaId, String bodyAreaName, int chiefComplaintId, int isMale, int isFemale, int isCommon, int ccId, String ccName, String description, String pathogeny, String examination, String differentiation) {
		super();
		BodyAreaId = bodyAreaId;
		BodyAreaName = bodyAreaName;
		ChiefComplaintId = chiefComplaintId;
		IsMale = isMale;
		IsFemale = isFemale;
		IsCommon = isCommon;
		cc_id = ccId;
		cc_Name = ccName;
		Description = description;
		Pathogeny = pathogeny;
		Examination = examination;
		Differentiation = differentiation;
	}
	public int getBodyAreaId() {
		return BodyAreaId;
	}
	public String getBodyAreaName() {
		return BodyAreaName;
	}
	public String getCc_Name() {
		return cc_Name;
	}
	public int getCc_id() {
		return cc_id;
	}
	public int getChiefComplaintId() {
		return ChiefComplaintId;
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
	public int getIsCommon() {
		return IsCommon;
	}
	public int getIsFemale() {
		return IsFemale;
	}
	public int getIsMale() {
		return IsMale;
	}
	public String getPathogeny() {
		return Pathogeny;
	}
	
	public void setBodyAreaId(int bodyAreaId) {
		BodyAreaId = bodyAreaId;
	}
	public void setBodyAreaName(String bodyAreaName) {
		BodyAreaName = bodyAreaName;
	}
	public void setCc_Name(String ccName) {
		cc_Name = ccName;
	}
	public void setCc_id(int ccId) {
		cc_id = ccId;
	}
	public void setChiefComplaintId(int chiefComplaintId) {
		ChiefComplaintId = chiefComplaintId;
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
	public void setIsCommon(int isCommon) {
		IsCommon = isCommon;
	}
	public void setIsFemale(int isFemale) {
		IsFemale = isFemale;
	}
	public void setIsMale(int isMale) {
		IsMale = isMale;
	}
	public void setPathogeny(String pathogeny) {
		Pathogeny = pathogeny;
	}
	public String getTreatment() {
		return Treatment;
	}
	public void setTreatment(String treatment) {
		Treatment = treatment;
	}
	@Override
	public String toString() {
		return "ChiefComplaint [BodyAreaId=" + BodyAreaId + ", BodyAreaName=" + BodyAreaName + ", ChiefComplaintId=" + ChiefComplaintId + ", IsMale=" + IsMale + ", IsFemale=" + IsFemale + ", IsCommon="
				+ IsCommon + ", cc_id=" + cc_id + ", cc_Name=" + cc_Name + ", Description=" + Description + ", Pathogeny=" + Pathogeny + ", Examination=" + Examination + ", Differentiation="
				+ Differentiation + ", Treatment=" + Treatment + "]";
	}

}
