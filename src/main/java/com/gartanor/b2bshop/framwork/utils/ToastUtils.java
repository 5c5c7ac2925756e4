/*
 * Static Toast helpers that take the application Context from GlobalConfig, so callers need no
 * Context of their own. Each method builds and shows a toast at once. The public isShow flag
 * silences every one of them globally, and can be changed by any caller.
 */
package com.gartanor.b2bshop.framwork.utils;

import android.content.Context;
import android.widget.Toast;

import com.gartanor.b2bshop.framwork.GlobalConfig;

/**
 * 作用于静态方法的Toast工具类
 */
public class ToastUtils {
    /**
     * 是否显示Toast
     */


    public static boolean isShow = true;

    /**
     * 工具类永不实例化
     */
    private ToastUtils() {
        // Throwing here also blocks creating an instance through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 短时间显示Toast<br>
     * <br>
     * 参数1：显示文字
     **/
    public static void showShort(CharSequence text) {
        // The application Context is fetched even when isShow is false; the toast itself is
        // skipped.
        Context mContext = GlobalConfig.getAppContext();
        if (isShow)
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast<br>
     * <br>
     * 参数1：显示文字(资源id)
     **/
    public static void showShort(int resId) {
        Context mContext = GlobalConfig.getAppContext();
        // Toast resolves resId; an id that does not exist throws Resources.NotFoundException.
        if (isShow)
            Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast<br>
     * <br>
     * 参数1：显示文字
     **/
    public static void showLong(CharSequence text) {
        Context mContext = GlobalConfig.getAppContext();
        if (isShow)
            Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast<br>
     * <br>
     * 参数1：显示文字(资源id)
     **/
    public static void showLong(int resId) {
        Context mContext = GlobalConfig.getAppContext();
        if (isShow)
            Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义显示Toast时间
     * <br>
     * <br>
     * 参数1：显示文字
     * 参数2：显示时长
     **/
    public static void show(CharSequence text, int duration) {
        // duration is passed straight to Toast, which takes Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Context mContext = GlobalConfig.getAppContext();
        if (isShow)
            Toast.makeText(mContext, text, duration).show();
    }

    /**
     * 自定义显示Toast时间
     * <br>
     * <br>
     * 参数1：显示文字(资源id)
     * 参数2：显示时长
     **/
    public static void show(int resId, int duration) {
        Context mContext = GlobalConfig.getAppContext();
        if (isShow)

            Toast.makeText(mContext, resId, duration).show();
    }
}
