/*
 * Stand-in for the ICBC pay SDK's API (com.icbc.paysdk.ICBCAPI), written for this project from its
 * caller JSPayInterface. A billing stand-in: sendReq reaches no bank; it hands the answer to the
 * app's pay result activity (an intent with Constants.ACTION_PAY_RESULT in the app's package),
 * unpaid unless a test has called setAnswerPaid(true).
 */
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.PayReq;

public class ICBCAPI {

    private static volatile boolean answerPaid = false;

    /**
     * Only a test's own call sets the answer to paid.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void sendReq(Context context, PayReq payReq) {
        Intent intent = new Intent(Constants.ACTION_PAY_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(Constants.EXTRA_PAID, answerPaid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
