/*
 * Stand-in for the SmartRefreshLayout 1.1 library (com.scwang.smartrefresh), written for this
 * project from its callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Load-more footer of three balls in a row; they pulse one after another while loading.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private static final int BALL_COUNT = 3;
    private static final int IDLE_COLOR = 0xFFBBBBBB;
    private static final int LOADING_COLOR = 0xFFFF6A00;

    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private boolean mLoading;
    private long mLoadStartTime;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(IDLE_COLOR);
    }

    /**
     * How the footer shows while the content is pulled up (default Translate).
     */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        mSpinnerStyle = spinnerStyle;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(60), heightMeasureSpec));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onMoving(int offset, int height) {
        invalidate();
    }

    @Override
    public void onLoading() {
        mLoading = true;
        mLoadStartTime = SystemClock.uptimeMillis();
        mPaint.setColor(LOADING_COLOR);
        invalidate();
    }

    @Override
    public void onFinish() {
        mLoading = false;
        mPaint.setColor(IDLE_COLOR);
        invalidate();
    }

    @Override
    public void onReset() {
        onFinish();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Laid out smaller than measured (Scale style), the balls shrink with the space.
        float scale = getMeasuredHeight() == 0 ? 0 : Math.min(1f, getHeight() / (float) getMeasuredHeight());
        float radius = dp(4) * scale;
        float gap = dp(6) * scale;
        float centerY = getHeight() / 2f;
        float startX = getWidth() / 2f - (BALL_COUNT - 1) * (radius * 2 + gap) / 2;
        long elapsed = SystemClock.uptimeMillis() - mLoadStartTime;
        for (int i = 0; i < BALL_COUNT; i++) {
            float ballScale = 1f;
            if (mLoading) {
                // Each ball runs a 750 ms pulse, 120 ms behind the one on its left.
                double phase = ((elapsed - i * 120) % 750) / 750.0;
                ballScale = 0.4f + 0.6f * (float) Math.abs(Math.cos(phase * Math.PI));
            }
            canvas.drawCircle(startX + i * (radius * 2 + gap), centerY, radius * ballScale, mPaint);
        }
        if (mLoading) {
            postInvalidateOnAnimation();
        }
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
