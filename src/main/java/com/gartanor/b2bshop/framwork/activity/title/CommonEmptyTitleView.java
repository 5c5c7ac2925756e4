/*
 * Title bar view with a title text and left and right LinearLayout slots that callers fill with
 * their own views. Instances come from the static factories, which pass the layout resource to
 * ViewUtils. The child lookups happen in onFinishInflate, so every setter relies on the view
 * having been inflated first.
 */
package com.gartanor.b2bshop.framwork.activity.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.GlobalConfig;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.utils.ViewUtils;

public class CommonEmptyTitleView extends RelativeLayout implements TitleContainer {


    private BaseTitleActivity mBaseTitleActivity;
    private TextView mTitle;
    private LinearLayout mLeftLayout, mRightLayout;

    public CommonEmptyTitleView(Context context) {
        super(context);
    }

    public CommonEmptyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CommonEmptyTitleView newInstance(ViewGroup parent) {
        // The cast requires the root of common_empty_view_layout to be this class; otherwise it
        // throws ClassCastException.
        return (CommonEmptyTitleView) ViewUtils.newInstance(parent, R.layout.common_empty_view_layout);
    }

    public static CommonEmptyTitleView newInstance(Context context) {
        return (CommonEmptyTitleView) ViewUtils.newInstance(context, R.layout.common_empty_view_layout);
    }

    public static CommonEmptyTitleView newInstance(BaseTitleActivity mBaseTitleActivity) {
        CommonEmptyTitleView mCommonEmptyTitleView = (CommonEmptyTitleView) ViewUtils
                .newInstance(mBaseTitleActivity, R.layout.common_empty_view_layout);
        // Only this factory records the activity; the other two leave the field null.
        mCommonEmptyTitleView.mBaseTitleActivity = mBaseTitleActivity;
        return mCommonEmptyTitleView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run only here, so a view made with the constructors alone and never
        // inflated keeps null fields, and every setter below would throw NullPointerException.
        mTitle = (TextView) findViewById(R.id.common_title_view_layout_title);
        mLeftLayout = (LinearLayout) findViewById(R.id.common_title_view_layout_left_container);
        mRightLayout = (LinearLayout) findViewById(R.id.common_title_view_layout_right_container);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the string through the application context from GlobalConfig rather than
        // through this view's own context.
        mTitle.setText(GlobalConfig.getAppContext().getString(resId));
    }

    public void setLeftVisibility(int visibility) {
        mLeftLayout.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        mRightLayout.setVisibility(visibility);
    }

    public void setLeftView(View view, ViewGroup.LayoutParams params) {
        // A null view is ignored, leaving the slot's current children in place.
        if (view == null) {
            return;
        }
        // Earlier children are removed first, so the slot holds only the new view.
        mLeftLayout.removeAllViews();
        // Without params, addView falls back to the view's own LayoutParams or the LinearLayout
        // defaults.
        if (params == null) {
            mLeftLayout.addView(view);
        } else {
            mLeftLayout.addView(view, params);
        }
    }

    public void setRightView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        // Same replace-then-add rules as setLeftView, applied to the right slot.
        mRightLayout.removeAllViews();
        if (params == null) {
            mRightLayout.addView(view);
        } else {
            mRightLayout.addView(view, params);
        }
    }
}
