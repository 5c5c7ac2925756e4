/*
 * Static helpers that test strings and lists for emptiness, swap in defaults for missing text,
 * show a short toast, round decimal strings and detect Chinese characters. The two-argument
 * getSafeTxt builds on the blank-aware isNull, while the one-argument form replaces only null.
 */
package com.gartanor.b2bshop.framwork.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串、集合判空及格式化工具
 */
public class StringUtil {

    /**
     * Matches one character in the range U+4E00 to U+9FA5, so a single such character anywhere in
     * the string is enough for find().
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    private StringUtil() {
    }

    /**
     * null, empty or only blanks.
     */
    public static boolean isNull(String str) {
        // trim() strips only characters up to U+0020, so " \t\n" counts as empty while a
        // full-width space U+3000 counts as text.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    /**
     * null or without elements.
     */
    public static boolean isNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotNull(List<?> list) {
        return !isNull(list);
    }

    /**
     * 为null时返回空串，用于直接显示
     */
    public static String getSafeTxt(String str) {
        return str == null ? "" : str;
    }

    /**
     * 为空(见isNull)时返回默认值
     */
    public static String getSafeTxt(String str, String defaultStr) {
        return isNull(str) ? defaultStr : str;
    }

    public static void toastStringShort(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 保留两位小数，不足补0：12.5 -> "12.50"，3.456 -> "3.46"(四舍五入)
     */
    public static String retainTwoZero(String number) {
        // A string that is not a decimal number throws NumberFormatException; parsing the string
        // keeps exact decimals, so "2.675" becomes "2.68".
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 四舍五入保留至多两位小数，去掉末尾的0：12.600001 -> "12.6"，5.0 -> "5"
     */
    public static String retainRound(String number) {
        // The pattern always keeps at least one integer digit, so "0.5" stays "0.5"; the decimal
        // separator follows the default locale.
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return format.format(new BigDecimal(number));
    }

    /**
     * 是否含有汉字
     */
    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
