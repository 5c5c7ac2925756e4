/*
 * Shared helpers for number and date formatting, for stopping an EditText from opening the soft
 * keyboard, for file-size labels, and for rejecting rapid repeat clicks. The formatters belong to
 * one lazily created instance reached through getInstance. formatFileSize and the click checks are
 * static, and both click checks share one static timestamp.
 */
package com.gartanor.b2bshop.framwork.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

public class Utils {

    /**
     * The constructor replaces these initial patterns, so only the patterns applied there take
     * effect.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    DecimalFormat decimalFormatTime = new DecimalFormat("##");
    DecimalFormat decimal = new DecimalFormat("#");
    private Utils() {
        // "0.00" always prints two decimals: 5 gives "5.00" and 3.456 gives "3.46".
        decimalFormat.applyPattern("0.00");
        // "00" zero-pads: 9 gives "09" and 12 gives "12".
        decimalFormatTime.applyPattern("00");
        decimal.applyPattern("0");
    }

    public static Utils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once.
     */
    private static final class InstanceHolder {
        private static final Utils INSTANCE = new Utils();
    }

    //保留两位小数
    public String formatNumber(int money) {
        // No grouping separator: 1234 gives "1234.00".
        return decimalFormat.format((float) money);
    }

    //保留两位小数
    public String formatNumber(float money) {
        return decimalFormat.format(money);
    }

    /**
     * 保留整数
     * @param numberStr
     * @return
     */
    public String formatNumber(String numberStr) {
        // Returns an empty string whenever StringUtil.isNull reports the input as null.
        if (StringUtil.isNull(numberStr)){
            return "";
        }
        float number = 0;
        try {
             // Text that is not a number is logged and formats as "0". "12.7" rounds to "13".
             number = Float.valueOf(numberStr);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return decimal.format(number);
    }

    //时间显示，如2019/09/04
    public String formatTime(String year, String month, String day) {
        // Long.parseLong throws NumberFormatException for a non-numeric month or day. ("2019",
        // "9", "4") gives "2019/09/04".
        return year + "/" + decimalFormatTime.format(Long.parseLong(month)) + "/" + decimalFormatTime.format(Long.parseLong(day));

    }


    //时间显示，如2019/09/04
    public String formatTime(int year, int month, int day) {
        // The year is not padded; only month and day get two digits.
        return year + "/" + decimalFormatTime.format(month) + "/" + decimalFormatTime.format(day);

    }
    /**
     * 设置该对象编辑时不跳起软键盘
     */
    @SuppressLint("NewApi")
    public  void setEditTextShowSoftInputOnFocus(EditText tv,Activity activity) {
        if (tv == null || activity == null)return;
        // Hides the keyboard for the whole window, not just this field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final int SDK_INT = Build.VERSION.SDK_INT;
        String methodName = null;
        // The method is found by name at runtime: the level-16+ name, an older name for 14-15, and
        // below 14 no name, so input is disabled with TYPE_NULL.
        if(SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        }else if(SDK_INT >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if(methodName == null) {
            tv.setInputType(InputType.TYPE_NULL);
        }else {
            java.lang.reflect.Method method;
            try {
                method = EditText.class.getMethod(methodName, boolean.class);
                // getMethod only finds public methods, so setAccessible does not widen what can be
                // called.
                method.setAccessible(true);
                method.invoke(tv, false);
            } catch (NoSuchMethodException e) {
                // Only a missing method falls back to TYPE_NULL; the other reflection failures are
                // just logged, and the field keeps its input type.
                tv.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 设置该对象编辑时不跳起软键盘
     */
    @SuppressLint("NewApi")
    public  void setEditTextShowSoftInputOnFocus(EditText tv) {
        // Same as the overload above, but the window's soft-input mode is left unchanged.
        if (tv == null)return;
        final int SDK_INT = Build.VERSION.SDK_INT;
        String methodName = null;
        if(SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        }else if(SDK_INT >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if(methodName == null) {
            tv.setInputType(InputType.TYPE_NULL);
        }else {
            java.lang.reflect.Method method;
            try {
                method = EditText.class.getMethod(methodName, boolean.class);
                method.setAccessible(true);
                method.invoke(tv, false);
            } catch (NoSuchMethodException e) {
                tv.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * format file size
     *
     * @param filesize
     * @return
     */

    public static String formatFileSize(String filesize) {
        String formatfilesize = "";
        // Throws NumberFormatException on non-numeric text. Negative values match no branch and
        // return "".
        long filesize_Long = Long.parseLong(filesize);

        if (filesize_Long >= 0 && filesize_Long < 1024) {
            // Uses the caller's string, so "0512" gives "0512B".
            formatfilesize = filesize + "B";

        } else if (filesize_Long >= 1024 && filesize_Long < (1024 * 1024)) {
            // Integer division truncates: 1536 gives "1KB", and 5000000 gives "4MB" below.
            formatfilesize = Long.toString(filesize_Long / 1024) + "KB";

        } else if (filesize_Long >= (1024 * 1024)
                && filesize_Long < (1024 * 1024 * 1024)) {
            formatfilesize = Long.toString(filesize_Long / (1024 * 1024)) + "MB";

        } else if (filesize_Long >= (1024 * 1024 * 1024)) {
            formatfilesize = Long
                    .toString(filesize_Long / (1024 * 1024 * 1024)) + "GB";

        }

        return formatfilesize;

    }
    /**
     * 是否连续点击
     */
    private static long lastClickTime;

    /**
     * The first call returns false because lastClickTime starts at 0. The timestamp updates even
     * when a click is rejected, so steady tapping keeps being rejected. With the last call at 1000
     * ms and now at 1500 ms, 500 < 800 returns true.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return 0 < timeD && timeD < 800;
    }

    /**
     * Same as above with a caller-chosen window in milliseconds. Both overloads share
     * lastClickTime, so a call to either one affects the other.
     */
    public static boolean isFastDoubleClick(long TIME) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return 0 < timeD && timeD < TIME;
    }
}
