/*
 * An image view that, on each click, builds an OnWebClickListener from its context and passes
 * itself to it. The context must be an Activity because of the cast. The listener reads the view's
 * tag at click time, as the class comment states.
 */
package com.gartanor.b2bshop.framwork.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.gartanor.b2bshop.app.newIndex.OnWebClickListener;

/**
 * 首页专场图片: 点击时把自己的tag(专场链接)交给OnWebClickListener打开.
 * 需在Activity的context里创建(布局由Activity的LayoutInflater加载).
 */
public class TopicImageView extends AppCompatImageView {

    public TopicImageView(Context context) {
        super(context);
        initClick();
    }

    public TopicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClick();
    }

    public TopicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClick();
    }

    private void initClick() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read from the tag at click time, so a tag set after inflating is used.
                new OnWebClickListener((Activity) getContext()).onClick(view);
            }
        });
    }
}
