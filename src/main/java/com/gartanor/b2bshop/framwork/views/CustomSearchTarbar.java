package com.gartanor.b2bshop.framwork.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.main.ScanActivity;
import com.gartanor.b2bshop.app.main.SearchActivity;
import com.gartanor.b2bshop.app.message.MsgCateActivity;
import com.gartanor.b2bshop.app.message.model.MsgUnReadBean;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.services.UpdataMsgService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top bar with scan, search and message entries; its look comes from the style attribute read
 * before inflation.
 */
public class CustomSearchTarbar extends RelativeLayout {


    @BindView(R.id.rb_tabar_left)
    RadioButton rbTabarLeft;
    @BindView(R.id.iv_tabar_search)
    ImageView ivTabarSearch;
    @BindView(R.id.tv_tabar_keyword)
    TextView tvTabarKeyword;
    @BindView(R.id.ll_tabar_seach_bg)
    LinearLayout llTabarSeachBg;
    @BindView(R.id.rb_tabar_right)
    RadioButton rbTabarRight;
    @BindView(R.id.tv_tabar_msg_count)
    TextView tvTabarMsgCount;
    @BindView(R.id.rl_main_tabar_msg)
    RelativeLayout rlMainTabarMsg;
    private String currStyle;
    @BindView(R.id.ll_tabar_bg)
    LinearLayout llTabarBg;
    @BindView(R.id.tv_tabar_left)
    TextView tv_tabar_left;
    @BindView(R.id.tv_tabar_right)
    TextView tv_tabar_right;

    public CustomSearchTarbar(Context context) {
        super(context);
        initView();
    }

    /**
     * getAttr must run before initView, because initUI reads currStyle; the one-argument
     * constructor leaves it null and keeps the layout's default look.
     */
    public CustomSearchTarbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttr(attrs);
        initView();
    }

    public CustomSearchTarbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(attrs);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomSearchTarbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getAttr(attrs);
        initView();
    }

    /**
     * Inflating attaches the layout to this view, and bind then fills the annotated fields. The
     * try keeps a failed EventBus registration from stopping construction.
     */
    private void initView() {
        LayoutInflater from = LayoutInflater.from(getContext());
        View view = from.inflate(R.layout.part_main_tabar, this, true);
        ButterKnife.bind(this, view);
        initUI();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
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
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUnreadMsg(MsgUnReadBean unReadBean) {
        setUnReadMsgCount(unReadBean.getUnReadCount());
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Intent service = new Intent(getContext(), UpdataMsgService.class);
        getContext().startService(service);
    }

    /**
     * "back" reuses the white style, then swaps the scan icon for a back arrow with no text or
     * compound drawable.
     */
    private void initUI() {
        if ("white".equals(currStyle)) {
            setStyleWhite();
        } else if ("blue".equals(currStyle)) {

        } else if ("back".equals(currStyle)) {
            setStyleWhite();
            rbTabarLeft.setCompoundDrawables(null, null, null, null);
            rbTabarLeft.setText("");
            rbTabarLeft.setBackgroundResource(R.drawable.ic_back_gray);
        }
    }

    private void setStyleWhite() {
        tv_tabar_left.setVisibility(GONE);
        tv_tabar_right.setVisibility(GONE);
        rbTabarLeft.setBackgroundResource(R.drawable.ic_scan_gray);
        rbTabarRight.setBackgroundResource(R.drawable.ic_msg_gray);
        ivTabarSearch.setImageResource(R.drawable.ic_search);
        tvTabarKeyword.setTextColor(getContext().getResources().getColor(R.color.goods_search_txt_gray));
        tvTabarKeyword.setHintTextColor(getContext().getResources().getColor(R.color.goods_search_txt_gray));
        llTabarSeachBg.setBackgroundResource(R.drawable.ic_goods_search_bg);
        llTabarBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }

    //获取自定义属性
    private void getAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.custom);
        currStyle = typedArray.getString(R.styleable.custom_tabarStyle);
        typedArray.recycle();
    }

    //设置透明度
    public void setBgAlpha(int alpha) {
        // The background drawable may be shared with other views, so changing its alpha can affect
        // them too.
        llTabarBg.getBackground().setAlpha(alpha);
    }

    @OnClick({R.id.rb_tabar_left, R.id.ll_tabar_seach_bg, R.id.rb_tabar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_tabar_left:
                // Both branches cast the context to Activity, so the bar must be hosted directly
                // by an Activity.
                if ("back".equals(currStyle)) {
                    ((Activity) getContext()).onBackPressed();
                } else {
                    //获取扫码权限
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Without camera permission this only requests it with code 60; the
                        // scanner does not open until the bar is tapped again.
                        ActivityCompat.requestPermissions(((Activity) getContext()), new String[]{Manifest.permission.CAMERA}, 60);
                    } else {
                        Intent intent = new Intent(getContext(), ScanActivity.class);
                        getContext().startActivity(intent);
                    }
                }
                break;
            case R.id.ll_tabar_seach_bg:
                getContext().startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.rb_tabar_right:
                Intent intent = new Intent(getContext(), MsgCateActivity.class);
                getContext().startActivity(intent);
                break;

        }
    }

    public void setSearchText(String searchText) {
        tvTabarKeyword.setText(searchText);
    }

    //设置未读消息数量
    public void setUnReadMsgCount(int msgCount) {
        if (tvTabarMsgCount != null) {
            if (msgCount > 0) {
                tvTabarMsgCount.setVisibility(VISIBLE);
                tvTabarMsgCount.setText("" + msgCount);
            } else {
                tvTabarMsgCount.setVisibility(INVISIBLE);
            }
        }
    }

    //更新未读消息数量
    public void updataUnReadMsgCount() {
        setUnReadMsgCount(PreferencesConfig.UNREAD_MSG_COUNT.get());
    }
}
