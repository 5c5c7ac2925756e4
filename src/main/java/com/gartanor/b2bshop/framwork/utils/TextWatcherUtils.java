/*
 * A TextWatcher that keeps the number typed into the given EditText from going above a maximum by
 * replacing the text with that maximum. Passing -1 for either bound turns the check off.
 * onTextChanged parses the text as a float once the edit starts at index 2 or later, and
 * afterTextChanged parses it as an int on every change. The field is only ever reset to the
 * maximum.
 */
package com.gartanor.b2bshop.framwork.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherUtils implements TextWatcher {
    /**
     * -1 in either bound disables both checks.
     */
    private int MIN_MARK = 0;
    private int MAX_MARK = 100;
    private TextWatcherUtils(){

    }
    private EditText et;
    /**
     * @param min
     * @param max
     */
    public TextWatcherUtils(int min, int max, EditText et) {
        this.MIN_MARK = min;
        this.MAX_MARK = max;
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // start > 1 means the edit begins at the third character. With max 100, typing "150" edits
        // index 2, gives 150 > 100, and the text becomes "100".
        if (start > 1&&MIN_MARK != -1 && MAX_MARK != -1) {
            float markDouble = FloatUtils.toFloat(s.toString());
            if(markDouble > MAX_MARK){
                String markStr = String.valueOf(MAX_MARK);
                // setText fires this watcher again; "100" is not above MAX_MARK, so the second
                // pass changes nothing.
                et.setText(markStr);
            }else if(markDouble < MIN_MARK ){
                String markStr = String.valueOf(MIN_MARK);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(editable == null || editable.equals("")){
            return;
        }
        if(MIN_MARK != -1 && MAX_MARK != -1){
            int mark = 0;
            try {
                // Text that is not an integer, such as "12.5", leaves mark at 0, so it is never
                // capped here.
                mark = Integer.parseInt(editable.toString());
            }catch (NumberFormatException e){
            }
            if(mark > MAX_MARK){
                String markStr = String.valueOf(MAX_MARK);
                et.setText(markStr);
            }
        }
    }
}
