package com.gartanor.b2bshop.framwork.utils;

import android.content.Context;

/**
 * dp与px换算工具
 */
public class Dip2PxUtils {

    private Dip2PxUtils() {
    }

    /**
     * A dimension resource in pixels, rounded the way layout margins are, so it can be compared
     * with a position that came from that margin.
     */
    public static int getXmlDef(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
