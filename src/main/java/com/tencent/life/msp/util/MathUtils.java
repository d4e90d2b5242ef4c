/*
 * Numeric and text helpers: an approximate distance between two coordinates, MessageFormat
 * wrappers that pick a pattern at random from an array or use a given one, truncation with an
 * ellipsis, a shortened MD5 hex digest and removal of trailing decimal zeros. The methods are
 * static and share only the two constants used by getDistance.
 */
package com.tencent.life.msp.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

public class MathUtils {

    private static final double PI = Math.PI;
    private static final double EARTH_RADIUS = 6371229;


    /** 按经纬度差近似计算两点间的平面距离（米） */
    public static double getDistance(double longt1, double lat1, double longt2, double lat2) {
        // Projects both degree differences onto a flat plane. One degree of latitude is π·R/180,
        // about 111,199 m, and a degree of longitude is that times the cosine of the mean
        // latitude, about 55,600 m at 60°. The result is the hypotenuse, and longitude comes
        // before latitude in the arguments.
        double metresPerLngDegree = PI * EARTH_RADIUS * Math.cos((lat1 + lat2) / 2 * PI / 180) / 180;
        double metresPerLatDegree = PI * EARTH_RADIUS / 180;
        double dx = (longt2 - longt1) * metresPerLngDegree;
        double dy = (lat2 - lat1) * metresPerLatDegree;
        return Math.hypot(dx, dy);

    }

    // 随机选取语句
    public static String getFormatString(String key[], Object... args) {
        String format;
        if (key.length == 1) {
            format = MessageFormat.format(key[0], args);
        } else {
            // Math.random() is below 1, so the index lies in 0..length-1; key must hold at least
            // one pattern.
            int index = (int) (Math.random() * key.length);
            format = MessageFormat.format(key[index], args);
        }
        return format;
    }

    // 指定选取语句
    public static String getFormatString(String key, Object... arg) {
        // A null pattern is returned as null instead of being formatted.
        if (key != null) {
            return MessageFormat.format(key, arg);
        } else {
            return key;
        }
    }

    public static String getSubstring(String content, int maxLength) {
        if (content != null && content.length() > maxLength) {
            // The "..." is added only when content is longer than maxLength.
            return content.substring(0, maxLength) + "...";
        } else {
            return content;
        }
    }

    /** 传进来的原始字符串进行MD5加密后输出加密串 */
    public static String md5(String string) {
        byte[] hash = null;
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }

        // Each byte is written as two lowercase hex digits, padded with 0 (0x0a gives "0a"), for
        // 32 characters. Only characters 8 to 23 are returned, a 16-character string.
        hash = digest.digest();
        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < hash.length; i++) {
            if (Integer.toHexString(0xFF & hash[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & hash[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & hash[i]));

        }

        return md5StrBuff.substring(8, 24);
    }

    /**
     * 去除小数点后0
     * @param s
     * @return
     */
    public static String deleteZero(String s) {
        if (TextUtils.isEmpty(s))
            return "0";
        // Zeros are stripped only while a dot is present, so "100" stays "100". "1.500" becomes
        // "1.5", and "2.00" becomes "2." and then "2" at the next step.
        while (s.endsWith("0") && s.contains("."))
            s = s.substring(0, s.length() - 1);

        if (s.endsWith("."))
            s = s.substring(0, s.length() - 1);
        return s;
    }

}
