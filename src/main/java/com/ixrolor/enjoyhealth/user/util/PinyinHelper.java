/*
 * A lazily created singleton that wraps pinyin4j with a lowercase, toneless output format.
 * getSpelling turns text into a pinyin string one character at a time.
 */
package com.ixrolor.enjoyhealth.user.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音的工具类，用于按首字母排序。
 */
public final class PinyinHelper {

	private static PinyinHelper instance;

	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinHelper() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	/**
	 * synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized PinyinHelper getInstance() {
		if (instance == null) {
			instance = new PinyinHelper();
		}
		return instance;
	}

	/**
	 * 取得文字的拼音，汉字以外的字符原样保留
	 *
	 * @param text 文字
	 * @return 拼音
	 */
	public String getSpelling(String text) {
		StringBuilder spelling = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] pinyins = null;
			try {
				pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (pinyins != null && pinyins.length > 0) {
				// Only the first reading of a character with several readings is used; for
				// example, "张3" gives "zhang3".
				spelling.append(pinyins[0]);
			} else {
				// Characters pinyin4j returns null for, and any format error, keep the character
				// itself.
				spelling.append(c);
			}
		}
		return spelling.toString();
	}
}
