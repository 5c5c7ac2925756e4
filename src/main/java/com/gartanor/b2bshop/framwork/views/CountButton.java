/*
 * A button for requesting SMS codes that disables itself, counts down from 60 seconds and then
 * restores its layout text. Each start() replaces any running timer, and onTick rewrites the label
 * once a second. onFinish or an outside call to setNormalUI() cancels the timer, re-enables the
 * button and puts back the text captured once at construction.
 */
package com.gartanor.b2bshop.framwork.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 获取短信验证码的倒计时按钮.<br>
 * start()-开始60秒倒计时, 期间不可点击并显示剩余秒数<br>
 * setNormalUI()-结束倒计时, 恢复为可点击的原始文字(如请求失败时)
 */
public class CountButton extends AppCompatButton {

    /**
     * 倒计时总时长与间隔(毫秒)
     */
    private static final long COUNT_TOTAL = 60 * 1000;
    /**
     * 60000 / 1000 gives the 60 shown in the first label.
     */
    private static final long COUNT_INTERVAL = 1000;

    /**
     * Captured only in the constructor, so text set later by callers is overwritten when the
     * countdown ends.
     */
    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public CountButton(Context context) {
        super(context);
        initText();
    }

    public CountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public CountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    private void initText() {
        // The text given in the layout is the normal text; a button without one reads 获取验证码.
        mNormalText = TextUtils.isEmpty(getText()) ? "获取验证码" : getText();
        setText(mNormalText);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Without this, two timers would write the label together, and the old one's onFinish
        // would re-enable the button in the middle of the new count.
        if (mTimer != null) {
            mTimer.cancel();
        }
        setEnabled(false);
        // Shows the full count at once rather than waiting for the timer's first tick.
        setText(COUNT_TOTAL / COUNT_INTERVAL + "秒后重新获取");
        mTimer = new CountDownTimer(COUNT_TOTAL, COUNT_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the seconds shown go 60, 59, ... 1.
                long seconds = (millisUntilFinished + COUNT_INTERVAL - 1) / COUNT_INTERVAL;
                // For example, 58996 ms left gives (58996 + 999) / 1000 = 59.
                setText(seconds + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Goes through setNormalUI, which also drops the finished timer.
                setNormalUI();
            }
        };
        mTimer.start();
    }

    /**
     * 停止倒计时并恢复可点击状态
     */
    public void setNormalUI() {
        // The null check lets this run before any start() or twice in a row.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        setEnabled(true);
        setText(mNormalText);
    }
}
