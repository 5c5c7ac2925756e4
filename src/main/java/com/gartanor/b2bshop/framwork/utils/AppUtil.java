package com.gartanor.b2bshop.framwork.utils;

import android.app.Activity;
import android.graphics.Point;

/**
 * 应用/屏幕相关工具
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * 屏幕尺寸(像素)，x为宽，y为高
     */
    public static Point getScreenWidth(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }
}
