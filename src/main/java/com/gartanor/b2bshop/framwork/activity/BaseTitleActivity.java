package com.gartanor.b2bshop.framwork.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.activity.title.CommonRichTitleView;

/**
 * Activity with a title bar (CommonRichTitleView) above the layout from getLayoutId(). The bar is
 * the app's blue with white text and a back arrow on the left that goes through onBackPressed();
 * setTabarColorToWhite() switches it to white with dark text.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    private CommonRichTitleView mTitleView;
    /**
     * The bar's text views, kept from the start because setRightTitleView takes the right one out
     * of the bar.
     */
    private TextView[] mTitleBarTexts;

    /**
     * 标题文字的字符串资源id
     */
    protected abstract int getTitleText();

    /**
     * Wraps the page layout in a vertical LinearLayout under the title bar; the page takes the
     * remaining height.
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mTitleView = CommonRichTitleView.newInstance(this);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height)));

        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);

        mTitleBarTexts = new TextView[]{
                (TextView) mTitleView.findViewById(R.id.common_title_view_layout_title),
                (TextView) mTitleView.findViewById(R.id.common_rich_view_layout_left_tv),
                (TextView) mTitleView.findViewById(R.id.common_rich_view_layout_right_tv)};
        mTitleView.setTitle(getTitleText());
        mTitleView.setLeftShowContent(R.drawable.core_ic_back_white);
        setTitleBarColors(getResources().getColor(R.color.core_title_bar_bg), getResources().getColor(R.color.white));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitleView.setTitle(title);
    }

    /**
     * 用自定义view替换标题栏右侧的内容
     */
    public void setRightTitleView(View view) {
        mTitleView.setRightView(view, null);
    }

    /**
     * 标题栏右侧显示文字按钮
     */
    public void setRightTitleText(String text, View.OnClickListener listener) {
        mTitleView.setRightShowContent(text);
        mTitleView.setRightLister(listener);
    }

    /**
     * 标题栏改为白底深色字，返回键改为灰色
     */
    public void setTabarColorToWhite() {
        mTitleView.setLeftShowContent(R.drawable.ic_back_gray);
        setTitleBarColors(getResources().getColor(R.color.white), getResources().getColor(R.color.text_black));
    }

    private void setTitleBarColors(int background, int textColor) {
        mTitleView.setBackgroundColor(background);
        for (TextView textView : mTitleBarTexts) {
            textView.setTextColor(textColor);
        }
    }
}
