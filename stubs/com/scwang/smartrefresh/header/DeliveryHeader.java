/*
 * Stand-in for the SmartRefreshLayout 1.1 library (com.scwang.smartrefresh), written for this
 * project from its callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Refresh header showing a parcel hanging from a parachute above a status line. The parcel drops
 * in as the content is pulled, bobs while refreshing, and the line reads 下拉刷新 / 释放立即刷新 /
 * 正在刷新... / 刷新完成.
 */
public class DeliveryHeader extends View implements RefreshHeader {

    private static final int STATE_PULLING = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_FINISHED = 2;

    private int mState = STATE_PULLING;
    private int mOffset;
    private long mRefreshStartTime;

    private final Paint mParachutePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public DeliveryHeader(Context context) {
        this(context, null);
    }

    public DeliveryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mParachutePaint.setColor(0xFFFF6A00);
        mLinePaint.setColor(0xFF999999);
        mLinePaint.setStrokeWidth(dp(1));
        mBoxPaint.setColor(0xFFD9A066);
        mTapePaint.setColor(0xFF8B5A2B);
        mTapePaint.setStrokeWidth(dp(2));
        mTextPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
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
    public void onMoving(int offset, int height) {
        mOffset = offset;
        invalidate();
    }

    @Override
    public void onRefreshing() {
        mState = STATE_REFRESHING;
        mRefreshStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void onFinish() {
        mState = STATE_FINISHED;
        invalidate();
    }

    @Override
    public void onReset() {
        mState = STATE_PULLING;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        float centerX = getWidth() / 2f;
        float percent = height == 0 ? 0 : Math.min(1f, mOffset / (float) height);

        // While pulling the parcel drops from above into place; while refreshing it bobs.
        float dropY;
        if (mState == STATE_PULLING) {
            dropY = -(1 - percent) * dp(12);
        } else if (mState == STATE_REFRESHING) {
            long elapsed = SystemClock.uptimeMillis() - mRefreshStartTime;
            dropY = (float) Math.sin(elapsed / 150.0) * dp(3);
        } else {
            dropY = 0;
        }

        float parachuteTop = dp(4) + dropY;
        mRect.set(centerX - dp(14), parachuteTop, centerX + dp(14), parachuteTop + dp(20));
        canvas.drawArc(mRect, 180, 180, true, mParachutePaint);

        float boxTop = parachuteTop + dp(20);
        float boxSize = dp(14);
        canvas.drawLine(centerX - dp(14), parachuteTop + dp(10), centerX - boxSize / 2, boxTop, mLinePaint);
        canvas.drawLine(centerX + dp(14), parachuteTop + dp(10), centerX + boxSize / 2, boxTop, mLinePaint);
        mRect.set(centerX - boxSize / 2, boxTop, centerX + boxSize / 2, boxTop + boxSize);
        canvas.drawRect(mRect, mBoxPaint);
        canvas.drawLine(centerX, boxTop, centerX, boxTop + boxSize, mTapePaint);

        String text;
        if (mState == STATE_REFRESHING) {
            text = "正在刷新...";
        } else if (mState == STATE_FINISHED) {
            text = "刷新完成";
        } else if (mOffset >= height) {
            text = "释放立即刷新";
        } else {
            text = "下拉刷新";
        }
        canvas.drawText(text, centerX, height - dp(6), mTextPaint);

        if (mState == STATE_REFRESHING) {
            postInvalidateOnAnimation();
        }
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
