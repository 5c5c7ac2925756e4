package com.gartanor.b2bshop.framwork.dialog.number;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gartanor.b2bshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字键盘: 顶部"收起"条加4行3列的按键(1-9, 确定, 0, 删除).
 */
public class KeyboardView extends LinearLayout {

    private KeyboardAdapter mAdapter;

    public KeyboardView(Context context) {
        super(context);
        initView();
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.keyboard_view_layout, this, true);

        List<String> keys = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            keys.add(String.valueOf(i));
        }
        keys.add("确定");
        keys.add("0");
        keys.add("删除");

        RecyclerView rvKeyboard = (RecyclerView) findViewById(R.id.rv_keyboard);
        rvKeyboard.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new KeyboardAdapter(getContext(), keys);
        rvKeyboard.setAdapter(mAdapter);

        findViewById(R.id.tv_keyboard_hide).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getOnKeyboardClickListener() != null) {
                    mAdapter.getOnKeyboardClickListener().onDimss();
                }
            }
        });
    }

    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyboardClickListener onKeyBoardClickListener) {
        mAdapter.setOnKeyboardClickListener(onKeyBoardClickListener);
    }
}
