/*
 * Shows the photos passed in the intent as full-screen pages the user can swipe, starting from the
 * requested page, with an "n/total" label kept in step by the page-change listener. PreviewAdapter
 * creates one ImageView per page, has PhotoHelper fill it from the bean's URL, and removes the
 * view again when the pager drops the page. mImgs is the state that the adapter and the label
 * share.
 */
package com.gartanor.b2bshop.plugins.imageload;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.activity.BaseActivity;
import com.gartanor.b2bshop.plugins.imageSelect.CustomSelectPhotoBean;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览: 从 "imgs" 中的图片列表里 "position" 那一张开始左右翻看,点击图片返回。
 */
public class PreviewActivity extends BaseActivity {

    private ViewPager vpPreview;
    private TextView tvPreviewIndex;
    /**
     * Read by both PreviewAdapter and showIndex. initData leaves it non-null, so both can call
     * size() without a check.
     */
    private List<CustomSelectPhotoBean> mImgs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.preview_background));
    }

    @Override
    protected void initView() {
        vpPreview = (ViewPager) findViewById(R.id.vp_preview);
        tvPreviewIndex = (TextView) findViewById(R.id.tv_preview_index);
    }

    @Override
    protected void initData() {
        // The cast only checks that the extra is a List. A list holding some other element type
        // fails later, at getUrl() in instantiateItem.
        mImgs = (List<CustomSelectPhotoBean>) getIntent().getSerializableExtra("imgs");
        if (mImgs == null) {
            mImgs = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        vpPreview.setAdapter(new PreviewAdapter());
        // false jumps to the page without the smooth-scroll animation. ViewPager clamps an
        // out-of-range position to the last page (or to 0), which is why the label reads
        // getCurrentItem() rather than position.
        vpPreview.setCurrentItem(position, false);
        showIndex(vpPreview.getCurrentItem());
    }

    @Override
    protected void setListener() {
        vpPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // position is zero-based, so the first of five pages reads "1/5". An empty list shows no
        // label.
        tvPreviewIndex.setText(mImgs.isEmpty() ? "" : (position + 1) + "/" + mImgs.size());
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Views are not reused: each call creates a new one and destroyItem removes it. That
            // is why isViewFromObject can compare by identity.
            ImageView imageView = new ImageView(PreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            PhotoHelper.getInstance().loadUrlOrPath(PreviewActivity.this, mImgs.get(position).getUrl(),
                    imageView, R.drawable.default_pic);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
