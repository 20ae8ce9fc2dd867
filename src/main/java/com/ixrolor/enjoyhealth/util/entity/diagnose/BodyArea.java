/*
 * Plain holder for one body area: its id and name, a colour string, a nearby text and two int
 * front and back markers. These are read and written through getters and setters, and toString
 * prints all of them.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class BodyArea {
	
	private String Nearby;
	/**
	 * The colour is kept as text and never parsed here, so its format is up to whoever sets it.
	 */
	private String HexColor;
	private int ba_id;
	private String ba_Name;
	private int IsFront;
	private int IsBack;
	
	
	public String getBa_Name() {
		return ba_Name;
	}
	public int getBa_id() {
		return ba_id;
	}
	public String getHexColor() {
		return HexColor;
	}
	public int getIsBack() {
		return IsBack;
	}
	public int getIsFront() {
		return IsFront;
	}
	public String getNearby() {
		return Nearby;
	}
	
	public void setBa_Name(String baName) {
		ba_Name = baName;
	}
	public void setBa_id(int baId) {
		ba_id = baId;
	}
	public void setHexColor(String hexColor) {
		HexColor = hexColor;
	}
	public void setIsBack(int isBack) {
		IsBack = isBack;
	}
	public void setIsFront(int isFront) {
		IsFront = isFront;
	}
	public void setNearby(String nearby) {
		Nearby = nearby;
	}
	@Override
	public String toString() {
		return "BodyArea [Nearby=" + Nearby + ", HexColor=" + HexColor + ", ba_id=" + ba_id + ", ba_Name=" + ba_Name + ", IsFront="
				+ IsFront + ", IsBack=" + IsBack + "]";
	}
}
