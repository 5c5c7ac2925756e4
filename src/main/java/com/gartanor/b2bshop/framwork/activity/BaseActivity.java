package com.gartanor.b2bshop.framwork.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.dialog.LoadingDialog;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Activity base: onCreate sets the layout from getLayoutId(), binds the ButterKnife fields, colours
 * the status bar, then calls initView(), initData() and setListener() in that order. A subclass
 * with @Subscribe methods is registered on the default EventBus until onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Activity mActivity;
    public LoadingDialog mLoadingView;
    private Unbinder mUnbinder;
    private boolean mEventBusRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mLoadingView = new LoadingDialog(this);
        setStatusBar();
        if (hasSubscribeMethod(this, BaseActivity.class)) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
        initView();
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    /**
     * 状态栏着色，默认与标题栏同色；需要沉浸式等效果的页面覆盖此方法
     */
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.core_title_bar_bg));
    }

    /**
     * Hook for finding and setting up views; runs after the fields are bound. Does nothing here.
     */
    protected void initView() {
    }

    /**
     * Hook for reading intent extras and loading data; runs after initView. Does nothing here.
     */
    protected void initData() {
    }

    /**
     * Hook for attaching listeners; runs last in onCreate. Does nothing here.
     */
    protected void setListener() {
    }

    /**
     * EventBus refuses to register an object without subscriber methods, so look for one in the
     * target's class and its superclasses up to base.
     */
    static boolean hasSubscribeMethod(Object target, Class<?> base) {
        for (Class<?> cls = target.getClass(); cls != base; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        // A dialog still showing when the window goes would leak it.
        mLoadingView.dismiss();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
