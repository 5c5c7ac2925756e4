package com.gartanor.b2bshop.framwork.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gartanor.b2bshop.framwork.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base: onCreateView inflates getLayoutResId(), binds the ButterKnife fields, then calls
 * initView() and setListener(). The bindings (fields set back to null) and the EventBus
 * registration of subclasses with @Subscribe methods last until onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    public LoadingDialog mLoadingView;
    private Unbinder mUnbinder;
    private boolean mEventBusRegistered;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mLoadingView = new LoadingDialog(getActivity());
        if (BaseActivity.hasSubscribeMethod(this, BaseFragment.class)) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
        initView();
        setListener();
        return view;
    }

    protected abstract int getLayoutResId();

    /**
     * Hook for setting up views; runs once the fields are bound. Does nothing here.
     */
    protected void initView() {
    }

    /**
     * Hook for attaching listeners; runs after initView. Does nothing here.
     */
    protected void setListener() {
    }

    /**
     * Called by the hosting activity each time it shows this (already added) fragment again, so
     * the page can refresh. Does nothing here.
     */
    public void onShow() {
    }

    @Override
    public void onDestroyView() {
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        mLoadingView.dismiss();
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
