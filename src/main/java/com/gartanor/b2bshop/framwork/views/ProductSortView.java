/*
 * Shows one sort option as a label with an arrow image and changes its direction on tap. A tap on
 * the ll_view_sort area flips the state between descending and ascending, redraws it, and tells
 * the OnStateChangeListener. setCurrState can set any state, including normal, and redraws without
 * notifying the listener. setShowNormal changes only the look and leaves currState as it was.
 */
package com.gartanor.b2bshop.framwork.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;

/**
 * 商品排序View
 */

public class ProductSortView extends LinearLayout {
    /**
     * Values of currState and of the state passed to the listener.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWN = -1;
    public static final int STATE_UP = 1;

    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.iv_item_bg)
    ImageView ivItemBg;
    private int currState = STATE_NORMAL;

    public int getCurrState() {
        return currState;
    }

    /**
     * Redraws for the new state but does not call the listener.
     */
    public void setCurrState(int currState) {
        this.currState = currState;
        viewSelected(currState);
    }

    public ProductSortView(Context context) {
        super(context);
        initView();
    }

    public ProductSortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductSortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductSortView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_product_sort, this, true);
        ButterKnife.bind(this, root);
    }

    public void setItemStr(String Str) {
        // String concatenation turns a null argument into the text "null".
        tvItemContent.setText(Str + "");
    }


    @OnClick(R.id.ll_view_sort)
    public void onViewClicked() {
        // Any state other than descending, including normal, goes to descending, so taps from
        // normal run down, up, down.
        if (currState == STATE_DOWN) {
            //降序变升序
            currState = STATE_UP;
        } else {
            currState = STATE_DOWN;
        }
        viewSelected(currState);
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChage(this, currState);
        }
    }

    //按状态更新文字颜色和排序图标
    private void viewSelected(int state) {
        // Both directions use the same red text and differ only in the arrow; any other value
        // falls back to the normal look.
        if (state == STATE_UP) {
            tvItemContent.setTextColor(getContext().getResources().getColor(R.color.product_price_red));
            ivItemBg.setBackgroundResource(R.drawable.ic_sort_up);
        } else if (state == STATE_DOWN) {
            tvItemContent.setTextColor(getContext().getResources().getColor(R.color.product_price_red));
            ivItemBg.setBackgroundResource(R.drawable.ic_sort_down);
        } else {
            setShowNormal();
        }

    }

    /**
     * Changes only the text color and the icon; currState is untouched, so the next tap still
     * toggles from it.
     */
    public void setShowNormal() {
        tvItemContent.setTextColor(getContext().getResources().getColor(R.color.text_black));
        ivItemBg.setBackgroundResource(R.drawable.ic_sort_normal);
    }


    /**
     * Called only from taps, with this view and the new state.
     */
    private OnStateChangeListener mOnStateChangeListener;

    /**
     * 设置排序状态变化的监听
     *
     * @param onStateChangeListener 状态变化监听
     */
    public void setmOnItemClickLitener(OnStateChangeListener onStateChangeListener) {
        this.mOnStateChangeListener = onStateChangeListener;
    }

    //state 有 1 升序 -1 降序 0 normal三种方式
    public interface OnStateChangeListener {
        void onStateChage(View view, int state);
    }


}
