package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A stand-in for JPush's JPushInterface, written for this project: the push service can't be had
 * here, so it only keeps the alias the app sets for this device, in the app's preferences.
 */
public class JPushInterface {

    private static final String PREFS_NAME = "jpush";
    private static final String KEY_ALIAS = "alias";

    public static void setAlias(Context context, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
