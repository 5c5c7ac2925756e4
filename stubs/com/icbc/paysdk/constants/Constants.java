/*
 * Stand-in for the ICBC pay SDK's constants (com.icbc.paysdk.constants.Constants), written for
 * this project from its caller JSPayInterface. The two hosts are set by the caller (the stand-in
 * never connects to them); the action and extra name are how the stand-in hands its answer to the
 * app's pay result activity.
 */
package com.icbc.paysdk.constants;

public class Constants {

    public static String PAY_LIST_IP;

    public static String Start_B2C_IP;

    /**
     * Action of the intent the stand-in starts in the app's package with the pay answer.
     */
    public static final String ACTION_PAY_RESULT = "com.icbc.paysdk.action.PAY_RESULT";

    /**
     * Boolean extra of that intent: true when the order was paid.
     */
    public static final String EXTRA_PAID = "icbc_pay_paid";
}
