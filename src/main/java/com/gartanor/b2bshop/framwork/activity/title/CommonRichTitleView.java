/*
 * Title bar view with a title text and left and right slots, where each slot has a text view and
 * an image view and only one of the two is shown at a time. Child views are looked up and default
 * listeners are attached when inflation finishes. The left pair then calls onBackPressed on the
 * activity, but only when the instance came from the BaseTitleActivity factory, because the other
 * factories leave that field null. Callers may replace click handlers, switch each side between
 * text and image, or replace a slot's contents entirely.
 */
package com.gartanor.b2bshop.framwork.activity.title;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.GlobalConfig;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.utils.ViewUtils;

public class CommonRichTitleView extends RelativeLayout implements TitleContainer {

    private TextView mTitle;
    private LinearLayout mLeftLayout, mRightLayout;
    private TextView mLeftTextView, mRightTextView;
    private ImageView mLeftImageView, mRightImageView;
    private BaseTitleActivity mBaseTitleActivity;

    public CommonRichTitleView(Context context) {
        super(context);
    }

    public CommonRichTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CommonRichTitleView newInstance(ViewGroup parent) {
        // The cast requires the root of common_rich_view_layout to be this class.
        return (CommonRichTitleView) ViewUtils.newInstance(parent, R.layout.common_rich_view_layout);
    }

    public static CommonRichTitleView newInstance(Context context) {
        return (CommonRichTitleView) ViewUtils.newInstance(context, R.layout.common_rich_view_layout);
    }

    public static CommonRichTitleView newInstance(BaseTitleActivity baseTitleActivity) {
        CommonRichTitleView mCommonRichTitleView = (CommonRichTitleView) ViewUtils.newInstance(baseTitleActivity,
                R.layout.common_rich_view_layout);
        // The activity is stored after inflation, so it is still null when the listeners are
        // attached; they read the field again on each click.
        mCommonRichTitleView.mBaseTitleActivity = baseTitleActivity;
        return mCommonRichTitleView;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitle = (TextView) findViewById(R.id.common_title_view_layout_title);
        mLeftLayout = (LinearLayout) findViewById(R.id.common_title_view_layout_left_container);
        mRightLayout = (LinearLayout) findViewById(R.id.common_title_view_layout_right_container);
        mLeftTextView = (TextView) findViewById(R.id.common_rich_view_layout_left_tv);
        mLeftImageView = (ImageView) findViewById(R.id.common_rich_view_layout_left_iv);
        mRightTextView = (TextView) findViewById(R.id.common_rich_view_layout_right_tv);
        mRightImageView = (ImageView) findViewById(R.id.common_rich_view_layout_right_iv);
        // Listeners are attached only after all seven lookups, because initListener uses the left
        // text and image views.
        initListener();
    }

    private void initListener() {
        mLeftTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is null when the view came from the ViewGroup or Context factory, so the
                // left tap then does nothing.
                if (mBaseTitleActivity != null) {
                    mBaseTitleActivity.onBackPressed();
                }
            }
        });
        mLeftImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBaseTitleActivity != null) {
                    mBaseTitleActivity.onBackPressed();
                }
            }
        });
    }

    /**
     * Replaces the default back handler on both left views, since a view holds only one click
     * listener; passing null leaves them with no handler.
     */
    public void setLeftLister(OnClickListener onClickListener) {
        mLeftTextView.setOnClickListener(onClickListener);
        mLeftImageView.setOnClickListener(onClickListener);
    }

    /**
     * The right pair has no default handler, so taps there do nothing until this is called.
     */
    public void setRightLister(OnClickListener onClickListener) {
        mRightTextView.setOnClickListener(onClickListener);
        mRightImageView.setOnClickListener(onClickListener);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        mTitle.setText(GlobalConfig.getAppContext().getString(resId));
    }

    /**
     * Shows the image and hides the text. The drawable is set as the background, so it is
     * stretched to the view's bounds rather than placed by a scale type.
     */
    public void setLeftShowContent(@DrawableRes int resId) {
        mLeftTextView.setVisibility(View.GONE);
        mLeftImageView.setVisibility(View.VISIBLE);
        mLeftImageView.setBackgroundResource(resId);
    }

    /**
     * Hides the image and shows the text; calling either overload switches the left side between
     * the two modes.
     */
    public void setLeftShowContent(String leftText) {
        mLeftImageView.setVisibility(View.GONE);
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftTextView.setText(leftText);
    }

    public void setRightShowContent(@DrawableRes int resId) {
        mRightTextView.setVisibility(View.GONE);
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setBackgroundResource(resId);
    }

    public void setRightShowContent(String rightText) {
        mRightImageView.setVisibility(View.GONE);
        mRightTextView.setVisibility(View.VISIBLE);
        mRightTextView.setText(rightText);
    }

    public void setLeftVisibility(int visibility) {
        mLeftLayout.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        mRightLayout.setVisibility(visibility);
    }

    /**
     * A null view is ignored. Otherwise every existing child of the left container is removed
     * before the new view is added, using the view's own or default LayoutParams when params is
     * null.
     */
    public void setLeftView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        mLeftLayout.removeAllViews();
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
        mRightLayout.removeAllViews();
        if (params == null) {
            mRightLayout.addView(view);
        } else {
            mRightLayout.addView(view, params);
        }
    }
}
