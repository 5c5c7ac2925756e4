/*
 * Title bar with a left image, a title text and a right image, used through the TitleContainer
 * interface. Instances come from the newInstance factories, which inflate
 * right_image_title_view_layout through ViewUtils. onFinishInflate then looks up the children by
 * id. Until that has run the child fields are null, so only setLeftView and setRightBtnisShow are
 * guarded against an uninflated instance.
 */
package com.gartanor.b2bshop.framwork.views;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.activity.title.TitleContainer;
import com.gartanor.b2bshop.framwork.utils.ViewUtils;

public class RightImageTitleView extends RelativeLayout implements TitleContainer {

    private ImageView mLeftView;
    private TextView mTitle;
    private ImageView mRightView;
    private LinearLayout mLeftLayout;
    private LinearLayout mRightLayout;

    /**
     * Plain constructors find no children; the child fields are set only in onFinishInflate.
     */
    public RightImageTitleView(Context context) {
        super(context);
    }

    public RightImageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightImageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RightImageTitleView newInstance(ViewGroup parent) {
        // The cast needs the root of the inflated layout to be this class.
        return (RightImageTitleView) ViewUtils.newInstance(parent, R.layout.right_image_title_view_layout);
    }

    public static RightImageTitleView newInstance(Context context) {
        return (RightImageTitleView) ViewUtils.newInstance(context, R.layout.right_image_title_view_layout);
    }

    public static RightImageTitleView newInstance(BaseTitleActivity context) {
        return (RightImageTitleView) ViewUtils.newInstance(context, R.layout.right_image_title_view_layout);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after XML inflation; an id missing from the layout leaves its field null.
        mTitle = (TextView) findViewById(R.id.common_title_view_layout_title);
        mLeftView = (ImageView) findViewById(R.id.common_title_view_layout_left);
        mLeftLayout = (LinearLayout) findViewById(R.id.common_title_view_layout_left_container);
        mRightLayout = (LinearLayout) findViewById(R.id.common_title_view_layout_right_container);
        mRightView = (ImageView) findViewById(R.id.common_title_view_layout_right);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        mTitle.setText(resId);
    }

    @Override
    public void setLeftView(View view, ViewGroup.LayoutParams params) {
        // Skipped when the left container was not found.
        if (mLeftLayout != null) {
            mLeftLayout.addView(view);
        }
    }

    @Override
    public void setRightView(View view, ViewGroup.LayoutParams params) {
    }

    /**
     * 设置右边logo
     */
    public void setRightViewImg(int resId) {
        // Images are set as backgrounds, not as the image source.
        mRightView.setBackgroundResource(resId);
    }
    public void setLeftViewImg(int resId) {
        mLeftView.setBackgroundResource(resId);
    }

    /**
     * 设置左边是否可见
     */
    public void setLeftViewVisibility(int visibility) {
        mLeftView.setVisibility(visibility);
    }

    public void setRightClickListener(OnClickListener listener) {
        // The listener is registered on both the image and its container, so a tap on either area
        // calls it.
        mRightView.setOnClickListener(listener);
        mRightLayout.setOnClickListener(listener);
    }

    /**
     * 隐藏右边按钮
     */
    public void setRightBtnisShow(boolean isShow) {
        // The null check makes this a no-op before inflation.
        if(mRightView != null){
            mRightView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setLeftClickListener(OnClickListener listener) {
        // Only the image gets the listener; unlike the right side, the left container is not made
        // clickable.
        mLeftView.setOnClickListener(listener);
    }
}
