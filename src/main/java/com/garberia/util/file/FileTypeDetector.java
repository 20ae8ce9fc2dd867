/*
 * Works out a file's type from its first three bytes rather than its name. detectType reads the
 * file header, turns it into hex with bytesToHex, and looks up the first six hex digits in a
 * static table of extensions. matchesAnyType runs that detection once and reports whether the
 * detected extension is in a caller's list, ignoring case.
 */
package com.garberia.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

/**
 * 检测文件头得到文件的类型
 */
public final class FileTypeDetector
{

    // 文件类型真实后缀
    public static final HashMap signatureMap = new HashMap();


    static {
        // Each key is six upper-case hex digits, which is the first three bytes of a file; the
        // lookup in detectType upper-cases its key so that it matches these entries.
        signatureMap.put("FFD8FF", "jpg");
        signatureMap.put("89504E", "png");
        signatureMap.put("474946", "gif");
        signatureMap.put("49492A", "tif");
        signatureMap.put("424D36", "bmp");
        signatureMap.put("414331", "dwg");
        signatureMap.put("384250", "psd");
        signatureMap.put("7B5C72", "rtf");
        signatureMap.put("3C3F78", "xml");
        signatureMap.put("68746D", "html");

        signatureMap.put("44656C", "eml");
        signatureMap.put("D0CF11", "doc");
        signatureMap.put("537461", "mdb");
        signatureMap.put("252150", "ps");

        signatureMap.put("255044", "pdf");
        signatureMap.put("504B03", "zip");
        signatureMap.put("526172", "rar");
        signatureMap.put("574156", "wav");
        signatureMap.put("415649", "avi");
        signatureMap.put("2E524D", "rm");
        signatureMap.put("000001", "mpg");
        signatureMap.put("000001", "mpg");
        signatureMap.put("6D6F6F", "mov");
        signatureMap.put("3026B2", "asf");
        signatureMap.put("4D5468", "mid");
    }

    /**
     * 根据文件流的前缀信息获得文件类型
     * 
     * @param file
     * @return 文件类型后缀, 无法识别时为null
     */
    private static String detectType(File file) {
        // Stays null when the file cannot be opened or read, or when its header is not in the
        // table.
        String type = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] b = new byte[20];
            // The count returned by read is not checked; on a file shorter than 20 bytes the rest
            // of the buffer stays zero, so a two-byte file FF D8 gives the key "FFD800" and no
            // match.
            is.read(b, 0, b.length);
            // Six hex characters are exactly three bytes, because bytesToHex writes two lower-case
            // characters per byte.
            String hex = bytesToHex(b).substring(0, 6).toUpperCase();
            // The map is a raw HashMap, so the value has to be cast back to String.
            type = (String) signatureMap.get(hex);
        } catch (Exception e) {
            // do nothing
            type = null;
        } finally {
            // An error while closing is swallowed, so the type already found is still returned.
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
                // do nothing
            }
        }
        return type;
    }

    /**
     * 字节数组转十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        // Null or empty input returns null; detectType always passes a 20-byte buffer, so it never
        // takes this branch.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 0xFF maps a signed byte to 0..255, so -40 becomes 0xD8 and prints as
            // "d8" instead of a sign-extended "ffffffd8".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Values below 16 get a leading zero, so 0x05 is written as "05" and every byte takes
            // exactly two characters.
            if (hv.length() < 2) {
                builder.append(0);
            }
            builder.append(hv);
        }
        return builder.toString();
    }

    /**
     * 验证当前文件是否支持的类型
     * 
     * @param types
     *            用于检测的文件类型
     * @return 如果文件支持相应的类型则返回true 否则返回false
     */
    public static boolean matchesAnyType(String[] types, File file) {
    	boolean bRet=false;
        // Detection runs once, before the loop, so the file is opened only once per call.
        String detectType = detectType(file);
        for (String type : types) {
            // equalsIgnoreCase is false when detectType is null, so an unreadable or unknown file
            // gives false for any list; a null entry in types would throw.
            if (type.equalsIgnoreCase(detectType)) {
                bRet=true;
            }
        }
        return bRet;
    }

}
