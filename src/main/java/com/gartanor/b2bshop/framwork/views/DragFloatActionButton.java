package com.gartanor.b2bshop.framwork.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodsShopCartCountBean;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.Dip2PxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//可拖动的悬浮按钮
public class DragFloatActionButton extends RelativeLayout {

    /**
     * These fields stay null when the one-argument constructor is used, since that constructor
     * never inflates or binds.
     */
    @BindView(R.id.tv_shopcart_count)
    TextView tvShopcartCount;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rlShopcart;
    @BindView(R.id.ib_main_tabar_msg)
    ImageView ibMainTabarMsg;
    private int parentHeight;
    private int parentWidth;
    private int lastX;
    private int lastY;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater from = LayoutInflater.from(getContext());
        View view = from.inflate(R.layout.custom_shopcart_btn, this, true);
        ButterKnife.bind(this, view);
        initUI();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the badge from the stored count whenever the window's visibility changes.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updataShopCartCount();
    }

    //接收购物车数量改变消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShopCartCount(GoodsShopCartCountBean shopCartCountBean) {
        // Stores the new count first, so views refreshed later read the same value.
        PreferencesConfig.SHOP_CART_COUNT.set(shopCartCountBean.getShopcartCount());
        updataShopCartCount();
    }

    //更新购物车数量
    public void updataShopCartCount() {
        setShopCartCount(PreferencesConfig.SHOP_CART_COUNT.get());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Samples raw screen coordinates so each delta is measured independently of the view's own
        // movement.
        boolean flag = true;
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // getParent is dereferenced before its null check a few lines later.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Parent size comes from ACTION_DOWN; with no known size the gesture is treated as
                // a tap.
                if (parentHeight > 0 && parentWidth != 0) {
                    isDrag = true;
                    //求出距离
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;
                    // A move under 10 px counts as no drag and leaves lastX unchanged, so small
                    // moves add up until they reach 10. For example, dx=6 and dy=8 gives a
                    // distance of exactly 10, which is a drag.
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    if (distance < 10) {
                        isDrag = false;
                    } else {
                        isDrag = true;
                        float x = getX() + dx;
                        float y = getY() + dy;
                        //x不能划出父容器
                        if (x < 0) {
                            x = 0;
                        } else if (x > parentWidth - getWidth()) {
                            x = parentWidth - getWidth();
                        }
                        //y不能划出父容器
                        if (y < 0) {
                            y = 0;
                        } else if (y > parentHeight - getHeight()) {
                            y = parentHeight - getHeight();
                        }
                        setX(x);
                        setY(y);
                        lastX = rawX;
                        lastY = rawY;
                        Log.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY()
                                + ";parentWidth=" + parentWidth);
                    }
                } else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                //自动贴近边界
                if (!isNotDrag()) {
                    setPressed(false);
                    if (rawX >= parentWidth / 2) {
                        //调用动画
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500)
                                .xBy(parentWidth - getWidth() - getX() - Dip2PxUtils.getXmlDef(getContext(), R.dimen.shopcart_margin_right))
                                .start();
                    } else {
                        //初始左边距
                        //设置属性动画
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", new float[]{getX(),
                                Dip2PxUtils.getXmlDef(getContext(), R.dimen.shopcart_margin_right)});
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                break;
        }
        // Passes the event to super (click handling) only when the button is resting exactly on a
        // snapped edge and no drag occurred.
        if (isNotDrag() && !super.onTouchEvent(event)) {
            flag = false;
        }
        return flag;
    }


    //是否拖动
    private boolean isNotDrag() {
        if (!isDrag && (getX() == Dip2PxUtils.getXmlDef(getContext(), R.dimen.shopcart_margin_right) ||
                getX() == parentWidth - getWidth() - Dip2PxUtils.getXmlDef(getContext(), R.dimen.shopcart_margin_right))) {
            return true;
        } else {
            return false;
        }
    }

    public void setShopCartCount(int shopCartCount) {
        // Zero or negative counts hide the badge but keep its space in the layout.
        if (tvShopcartCount != null) {
            if (shopCartCount > 0) {
                tvShopcartCount.setVisibility(VISIBLE);
                tvShopcartCount.setText("" + shopCartCount);
            } else {
                tvShopcartCount.setVisibility(INVISIBLE);
            }
        }
    }

    private void initUI() {

    }
}
