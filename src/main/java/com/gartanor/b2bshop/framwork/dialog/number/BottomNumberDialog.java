/*
 * Full-width dialog anchored at the bottom, with a numeric keypad that edits the text in etInput.
 * Digit and delete keys from the KeyboardView change the text and report each new value through
 * onNumberReturn. The confirm key reports the text through onSuccess and closes the dialog.
 * setCount seeds the field and arms isFirstInput so the next digit replaces the seed. etInput
 * exists only after onCreate has run, so setCount must wait until the dialog is created.
 */
package com.gartanor.b2bshop.framwork.dialog.number;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.gartanor.b2bshop.R;

public class BottomNumberDialog extends Dialog {

    String numberStr = "0";
    private KeyboardView numberKeyboardView;
    private EditText etInput;
    private OnDialogNumberClickListener onDialogNumberClickListener;
    private String count;
    /**
     * True after construction and after setCount, so the first digit pressed overwrites the field;
     * that first digit clears it.
     */
    private boolean isFirstInput = true;

    public BottomNumberDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        Window window = getWindow();
        // Clearing the decor padding, together with MATCH_PARENT width, lets the dialog span the
        // full window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    public void setCount(String count) {
        this.count = count;
        etInput.setText(this.count);
        etInput.selectAll();
        isFirstInput = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number);
        initView();
    }

    private void initView() {
        numberKeyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        etInput = (EditText) findViewById(R.id.et_dialog_number_input);
        numberKeyboardView.setOnKeyBoardClickListener(new KeyboardAdapter.OnKeyboardClickListener() {
            @Override
            public void onKeyClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (position != KeyboardAdapter.POSITION_CONFIRM) {
                    // Position p gives digit p+1, except position 10, which would give 11 and is
                    // mapped to 0; for example, position 4 enters 5.
                    int clickNumber = position + 1;
                    if (clickNumber == 11) {
                        clickNumber = 0;
                    }
                    if (isFirstInput) {
                        etInput.setText(clickNumber + "");
                        isFirstInput = false;
                    } else {
                        // Later digits append to the trimmed text, so after setCount("3"),
                        // pressing 1 then 2 gives "12", not "312".
                        etInput.setText(etInput.getText().toString().trim() + clickNumber);
                    }
                    etInput.setSelection(etInput.getText().length());
                    if (onDialogNumberClickListener != null) {
                        onDialogNumberClickListener.onNumberReturn(etInput.getText().toString());
                    }
                } else {
                    if (onDialogNumberClickListener != null) {
                        onDialogNumberClickListener.onSuccess(etInput.getText().toString());
                    }
                    dismiss();
                }
            }

            @Override
            public void onDeleteClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                String number = etInput.getText().toString().trim();
                int length = number.length();
                // An empty field is left as is, and no onNumberReturn is sent.
                if (length > 0) {
                    etInput.setText(number.substring(0, length - 1));
                    etInput.setSelection(etInput.getText().length());
                    if (onDialogNumberClickListener != null) {
                        onDialogNumberClickListener.onNumberReturn(etInput.getText().toString());
                    }
                }

            }

            @Override
            public void onDimss() {
                dismiss();
            }
        });
    }

    /**
     * Returns the input reparsed as an int, so "007" becomes "7"; non-numeric or out-of-range text
     * gives "0".
     */
    private String getSafaNumberStr(String numberStr) {
        String safeStr = "0";
        try {
            int number = Integer.parseInt(numberStr);
            safeStr = number + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return safeStr;
    }

    public OnDialogNumberClickListener getOnDialogNumberClickListener() {
        return onDialogNumberClickListener;
    }

    public void setOnDialogNumberClickListener(OnDialogNumberClickListener onDialogNumberClickListener) {
        this.onDialogNumberClickListener = onDialogNumberClickListener;
    }

    public interface OnDialogNumberClickListener {

        /**
         * 点击确定的返回结果
         *
         * @param number
         */
        void onSuccess(String number);

        /**
         * 让数量数值实时刷新
         *
         * @param number
         */
        void onNumberReturn(String number);
    }
}
