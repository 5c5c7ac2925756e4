package com.gartanor.b2bshop.framwork.Log;

import android.util.Log;

/**
 * 日志输出工具，tag由LogTag枚举或LogCustomTag提供
 */

public class LogLee {

    private LogLee() {
    }

    /**
     * A LogTag constant whose flag is off is never logged; otherwise the platform decides for the
     * tag name and level (INFO and above by default).
     */
    public static boolean isLoggable(LogTagInterface tag, int level) {
        if (tag instanceof LogTag && !((LogTag) tag).isFlag()) {
            return false;
        }
        return Log.isLoggable(tag.getTagName(), level);
    }

    public static void i(LogTagInterface tag, String msg) {
        Log.i(tag.getTagName(), msg);
    }
}
