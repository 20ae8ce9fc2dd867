package com.garberia.util.constant;

/**
 * 公共常量
 */
public final class Constants {

	/**
	 * 中国大陆手机号的规则，匹配区号加号码，例如"8613812345678"；与regions.xml中的中国大陆一致
	 */
	public static final String REGION_CHINA = "^861[3-9]\\d{9}$";
}
