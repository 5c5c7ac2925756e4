/*
 * Shows a cancelable two-button confirm dialog and reports the choice through a callback.
 * getInstance returns a lazily created shared instance that holds no state, so every showDialog
 * call is independent.
 */
package com.gartanor.b2bshop.framwork.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogWithYesOrNoUtils {

    private static DialogWithYesOrNoUtils instance;

    // 获取单例
    public static DialogWithYesOrNoUtils getInstance() {
        if (instance == null) {
            instance = new DialogWithYesOrNoUtils();
        }
        return instance;
    }

    private DialogWithYesOrNoUtils() {
    }

    // 点击确定或取消的接口
    public interface DialogCallBack {
        void exectEvent(boolean sure);
    }

    public void showDialog(Context context, String message, final DialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // Because the dialog is cancelable, a back press closes it without calling callBack, so
        // the caller may get no answer.
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The callback receives true for the positive button; the negative button passes
                // false.
                callBack.exectEvent(true);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                callBack.exectEvent(false);
                dialog.cancel();
            }
        });
        builder.show();
    }

}
