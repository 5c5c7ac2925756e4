/*
 * Turns loosely typed values into floats, with blank or unparsable input becoming 0, and subtracts
 * them with decimal rounding; minus uses toFloat for both operands.
 */
package com.gartanor.b2bshop.framwork.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FloatUtils {
    public static float toFloat(Object o) {
        float floatObj = 0;
        if (o == null || "".equals("" + o)) {
            return floatObj;
        } else {
            try {
                floatObj = Float.parseFloat("" + o);
            } catch (Exception e) {
                floatObj = 0;
            }
            return floatObj;
        }
    }

    /**
     * float minus float
     *
     * @param a decreasing number
     * @param b number to subtract
     * @param i 保留的小数位数
     * @return 返回相减结果,如果传递不是数字,那么会初始值 0
     */
    public static float minus(Object a, Object b, int i) {
        // new BigDecimal(float) takes the exact binary value, so minus("1.1", "0.2", 2) works on
        // 1.10000002… and 0.20000000… and gives 0.90000002…, which HALF_UP at scale 2 turns into
        // 0.9f.
        BigDecimal a1 = new BigDecimal(toFloat(a));
        BigDecimal b1 = new BigDecimal(toFloat(b));
        BigDecimal c1 = a1.subtract(b1);
        return c1.setScale(i, RoundingMode.HALF_UP).floatValue();
    }
}
