package com.gartanor.b2bshop.framwork.views;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class CustomIndexRadioButton extends AppCompatRadioButton {
    private int mCheckedRes;
    private int mCheckRes;

    public CustomIndexRadioButton(Context context) {
        super(context);
    }

    public CustomIndexRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIndexRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the unchecked and checked drawables; nothing in this class reads them yet.
     */
    public void setButtonResImage(@DrawableRes int checkRes,@DrawableRes int checkedRes) {
        mCheckRes = checkRes;
        mCheckedRes = checkedRes;
    }

    /**
     * Does nothing at present.
     */
    public void setIsCheck(boolean isCheck) {
    }
}
