/*
 * Serializable holder for one region read by RegionXmlParser: id, name, code and a regex string,
 * with toString listing all four.
 */
package com.ixrolor.enjoyhealth.user.util;

import java.io.Serializable;

/**
 * 地区信息
 */
public final class Region implements Serializable {

	/**
	 * ID
	 */
	private int id;

	/**
	 * 地区名称
	 */
	private String name;

	/**
	 * 地区编码
	 */
	private String code;

	/**
	 * 地区正则表达式
	 */
	private String regex;

	public final String getName() {
		return name;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getRegex() {
		return regex;
	}

	public final void setRegex(String regex) {
		this.regex = regex;
	}

	@Override
	public final String toString() {
		return "Region [id=" + id + ", name=" + name + ", code=" + code
				+ ", regex=" + regex + "]";
	}
}
