/*
 * Stand-in for the ABC (Agricultural Bank of China) app caller (com.example.caller.BankABCCaller),
 * written for this project from its caller JSPayInterface. The stand-in takes the bank app's
 * place: it is always available and answers a pay call by starting the result activity the caller
 * names, with an unpaid answer unless a test has called setAnswerPaid(true).
 */
package com.example.caller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class BankABCCaller {

    /** String extra of the result intent: RESULT_PAID or RESULT_UNPAID. */
    public static final String EXTRA_PAY_RESULT = "abc_pay_result";
    public static final String RESULT_PAID = "0000";
    public static final String RESULT_UNPAID = "9999";

    private static volatile boolean answerPaid = false;

    /**
     * Only a test's own call sets the answer to paid.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static boolean isBankABCAvaiable(Activity activity) {
        return true;
    }

    public static void startBankABC(Activity activity, String packageName, String className, String method, String orderId) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.putExtra(EXTRA_PAY_RESULT, answerPaid ? RESULT_PAID : RESULT_UNPAID);
        activity.startActivity(intent);
    }
}
