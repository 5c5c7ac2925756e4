/*
 * Reports whether an active network exists and is marked available.
 */
package com.gartanor.b2bshop.framwork.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetWorkState {
    /**
     * 判断网络是否正常
     * @param context
     * @return true 正常,false 不正常
     */
    public static boolean isConn(Context context) {
        boolean netState = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network gives false.
            netState = manager.getActiveNetworkInfo() != null ? manager.getActiveNetworkInfo().isAvailable() : false;
        } catch (Exception e) {
            e.printStackTrace();
            // If the lookup throws, the method reports the network as connected (true), not as
            // down.
            return true;
        }
        return netState;
    }
}
