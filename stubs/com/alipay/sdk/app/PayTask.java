/*
 * Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app.PayTask), written for this project
 * from its caller AliPayUtils. The real SDK opens connections to the maker's hosts, so this
 * billing stand-in answers without leaving the machine: unpaid (resultStatus "6001", the user left
 * the payment) unless a test has called setAnswerPaid(true), then paid (resultStatus "9000").
 * Like the real task it blocks, so it is called off the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String RESULT_PAID = "9000";
    public static final String RESULT_UNPAID = "6001";

    private static volatile boolean answerPaid = false;

    /**
     * The stand-in shows no screen, so it keeps no activity.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Only a test's own call sets the answer to paid.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * @param orderInfo      the signed order string
     * @param showPayLoading unused by the stand-in, it shows no screen
     * @return resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", RESULT_PAID);
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", RESULT_UNPAID);
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
