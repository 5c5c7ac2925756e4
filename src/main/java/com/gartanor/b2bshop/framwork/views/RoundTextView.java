/*
 * A TextView that draws itself on a rounded GradientDrawable built from the rtv_* attributes and
 * the layout background. If the layout gives a drawable that is not a plain colour and no rtv_*
 * attribute is set, the constructor keeps that drawable untouched. Otherwise it builds the fill,
 * stroke and radius. When no radius is given, onSizeChanged keeps the corners at half the height,
 * for pill-shaped ends.
 */
package com.gartanor.b2bshop.framwork.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.utils.Dip2PxUtils;

/**
 * 圆角背景的TextView(如"重新加载"按钮). 布局里设置的drawable背景(如shape)原样保留,
 * 纯色背景或以下属性则生成圆角背景.<br>
 * rtv_radius-圆角半径, 不设置时为高度的一半(两端半圆)<br>
 * rtv_solidColor-填充色, 默认为布局的纯色背景, 否则透明<br>
 * rtv_strokeColor-边框色, 默认同填充色, 无填充时为文字颜色; rtv_strokeWidth-边框宽度, 默认1dp
 */
public class RoundTextView extends AppCompatTextView {

    /**
     * Stays null when the layout background is kept, so onSizeChanged then leaves it alone.
     */
    private GradientDrawable mBackground;
    /**
     * Negative when the layout gives no radius: the corners then follow half the height.
     */
    private float mRadius;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's TextView style, as the platform constructor
        // does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        // Read after super, so it holds the background already set from the layout or style.
        Drawable layoutBackground = getBackground();
        boolean hasRoundAttrs = a.hasValue(R.styleable.RoundTextView_rtv_radius)
                || a.hasValue(R.styleable.RoundTextView_rtv_solidColor)
                || a.hasValue(R.styleable.RoundTextView_rtv_strokeColor)
                || a.hasValue(R.styleable.RoundTextView_rtv_strokeWidth);
        // A drawable background from the layout (e.g. a shape) already gives the look; it is kept.
        if (layoutBackground != null && !(layoutBackground instanceof ColorDrawable) && !hasRoundAttrs) {
            a.recycle();
            return;
        }
        // For example, android:background="#FF0000" becomes the default fill.
        int defaultSolid = layoutBackground instanceof ColorDrawable
                ? ((ColorDrawable) layoutBackground).getColor() : Color.TRANSPARENT;
        // -1 marks "no radius given" for onSizeChanged.
        mRadius = a.getDimension(R.styleable.RoundTextView_rtv_radius, -1);
        int solidColor = a.getColor(R.styleable.RoundTextView_rtv_solidColor, defaultSolid);
        // Without a fill the border takes the text colour, so the shape stays visible.
        int strokeColor = a.getColor(R.styleable.RoundTextView_rtv_strokeColor,
                solidColor == Color.TRANSPARENT ? getCurrentTextColor() : solidColor);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_rtv_strokeWidth,
                Dip2PxUtils.dpToPx(context, 1));
        a.recycle();

        mBackground = new GradientDrawable();
        mBackground.setShape(GradientDrawable.RECTANGLE);
        mBackground.setColor(solidColor);
        mBackground.setStroke(strokeWidth, strokeColor);
        // A radius of 0 still applies and gives square corners.
        if (mRadius >= 0) {
            mBackground.setCornerRadius(mRadius);
        }
        setBackground(mBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBackground != null && mRadius < 0) {
            // For example, a height of 40px gives a 20px radius, so both ends are semicircles.
            mBackground.setCornerRadius(h / 2f);
        }
    }
}
