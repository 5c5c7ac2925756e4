/*
 * Singleton helper that converts an int to big-endian bytes, plus static parsers that turn values
 * into Double or Integer and fall back to 0 on failure.
 */
package com.gartanor.b2bshop.framwork.utils;

import android.text.TextUtils;

import java.util.Arrays;

public class NumberUtils {

    private static final class InstanceHolder {
        /**
         * The holder class is loaded only on the first getInstance() call, so the instance is
         * created lazily, and the class loader guarantees it is created once.
         */
        private static final NumberUtils INSTANCE = new NumberUtils();
    }

    private NumberUtils() {
    }

    public static NumberUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public  byte[] intToByteArray(int v) {
        byte[] b = new byte[4];
        // v >> 31 is 0 for non-negative and -1 for negative values, so the bytes that are not
        // overwritten carry the sign.
        Arrays.fill(b, (byte) (v >> 31));//负数的高位字节为0xFF
        // Example: for 0x1234 there are 19 leading zeros, and (40 - 19) / 8 = 2 low bytes get
        // written, giving {0x00, 0x00, 0x12, 0x34}.
        int i=(40-Integer.numberOfLeadingZeros((v<0)?~v:v))/8;//计算有效字节
        for (int j = 0; j < i; j++) {
            b[3-j] = (byte) (v >>> (8 * j));
        }
        return b;
    }

    public static Double toDouble(Object o) {
        Double doubleObj = 0.0;
        // A null input becomes the text "null", which is not empty, fails to parse and so also
        // yields 0.0.
        if (TextUtils.isEmpty("" + o)) {
            return doubleObj;
        } else {
            try {
                doubleObj = Double.parseDouble("" + o);
            } catch (Exception e) {
                doubleObj = 0.0;
            }
            return doubleObj;
        }
    }

    public static Integer toInt(Object o) {
        Integer intObj = 0;
        if (TextUtils.isEmpty("" + o)) {
            return intObj;
        } else {
            try {
                intObj = Integer.parseInt("" + o);
            } catch (Exception e) {
                intObj = 0;
            }
            return intObj;
        }
    }
}
