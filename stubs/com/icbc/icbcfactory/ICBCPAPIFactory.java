/*
 * Stand-in for the ICBC pay SDK's factory (com.icbc.icbcfactory.ICBCPAPIFactory), written for this
 * project from its caller JSPayInterface: makes and releases the ICBCAPI instance.
 */
package com.icbc.icbcfactory;

import android.content.Context;

import com.icbc.paysdk.ICBCAPI;

public class ICBCPAPIFactory {

    public static final String VERSION = "stand-in 1.0";

    private ICBCAPI api;

    public String getVersion() {
        return VERSION;
    }

    public ICBCAPI createICBCAPI(Context context) {
        api = new ICBCAPI();
        return api;
    }

    public void releaseICBCAPI(Context context) {
        api = null;
    }
}
