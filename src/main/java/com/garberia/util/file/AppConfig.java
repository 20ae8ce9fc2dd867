/*
 * Holds app-wide settings as public static fields that any code can reassign: image retention
 * days, a picture scale, and two directory paths. It also reads a stored picture size from private
 * shared preferences and builds a "yyyy-MM-dd HH:mm" string of the current local time.
 */
package com.garberia.util.file;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public final class AppConfig {

    /** 问答·投诉,图片保留天数 */
    public static int retentionDays = 30;

    /** 保存图片 大·中·小:3,2,1 */
    public static int pictureScale = 1;

    /** 保存缓存文件 */
    public static String askDir = "/garberia/enjoyhealth/ask/";

    /** 保存DB文件 */
    public static String databaseDir = "/garberia/enjoyhealth/databases/";

    /**
     * 根据存取Size
     * 
     * @param context
     * @return 图片大小
     */
    public static int getPicSaveSize(Context context) {
	// Reads from the private "enjoyhealth" preferences file and falls back to 3 when no
	// "picSaveSize" value has been stored.
	return context.getSharedPreferences("enjoyhealth",
		Context.MODE_PRIVATE).getInt("picSaveSize",3);
    }

    /**
     * 從系統獲取當前格式為yyyy-MM-dd HH:mm的時間字符串
     * 
     * @return yyyy-MM-dd HH:mm形式的時間字符串
     */
    public static String formatNow() {
	Calendar cal = Calendar.getInstance();
	Date now = cal.getTime();
	// The Date getters give years counted from 1900 and zero-based months, so both are shifted
	// here; day, hour and minute are used as they are.
	int year = now.getYear() + 1900;
	int month = now.getMonth() + 1;
	int date = now.getDate();
	int hour = now.getHours();
	int minute = now.getMinutes();

	StringBuffer formatNow = new StringBuffer();
	// Each part after the year is zero-padded, so month 3, day 7, hour 9 and minute 5 give "-03-07
	// 09:05".
	formatNow.append(year).append("-").append(padTwoDigits(month)).append(
		"-").append(padTwoDigits(date)).append(" ").append(
		padTwoDigits(hour)).append(":").append(padTwoDigits(minute));

	// Both lines log at debug level under the tag "test" on every call.
	Log.d("test", "Calendar::1");
	Log.d("test", "当前时间::" + formatNow.toString());

	return formatNow.toString();
    }

    /**
     * 把數字格式成2位數的字符串。如1，則暫位成01。
     * 
     * @param integer
     * @return strInteger
     */
    private static String padTwoDigits(int integer) {
	// Only one-character results are padded: 5 becomes "05", 12 stays "12", and -5 stays "-5"
	// because it is already two characters long.
	String strInteger = "" + integer;
	if (strInteger.length() == 1) {
	    strInteger = "0" + strInteger;
	}
	return strInteger;
    }

}
