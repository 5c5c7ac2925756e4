/*
 * Keeps one application Context in a static field for global access; setAppContext must run before
 * getRes, which otherwise throws NullPointerException.
 */
package com.gartanor.b2bshop.framwork;

import android.content.Context;
import android.content.res.Resources;

/**
 * 入口，用于获取全局变量变量
 */

public class GlobalConfig {

    private static Context appContext;


    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Resources getRes() {
        return appContext.getResources();
    }

}
