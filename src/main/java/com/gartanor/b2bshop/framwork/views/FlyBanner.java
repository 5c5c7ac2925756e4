/*
 * An image carousel: a ViewPager of Glide-loaded images with a row of dot indicators on top.
 * setImagesUrl copies the list and installs a fresh adapter. For two or more images, that adapter
 * reports the list size times LOOP_FACTOR pages, maps each page back by modulo, and starts in the
 * middle. A self-reposting Runnable moves one page every three seconds. Touches, detaching and
 * setImagesUrl stop it; lifting the finger, attaching and setImagesUrl start it again, and
 * mPlaying keeps it from being posted twice. Page changes recolour the dots through
 * toRealPosition.
 */
package com.gartanor.b2bshop.framwork.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.utils.Dip2PxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播控件.<br>
 * setImagesUrl()-设置图片地址, 多于一张时循环并自动翻页, 底部圆点指示当前页<br>
 * setOnItemClickListener()-点击图片时回调图片在列表中的位置
 */
public class FlyBanner extends FrameLayout {

    /**
     * 自动翻页间隔(毫秒)
     */
    private static final long AUTO_PLAY_DELAY = 3000;
    /**
     * Pages offered to the ViewPager per image when looping, so swiping either way practically
     * never reaches an end.
     */
    private static final int LOOP_FACTOR = 10000;

    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    /**
     * Replaced as a whole by setImagesUrl; the adapter and toRealPosition read it live.
     */
    private List<String> mImageUrls = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * True while mAutoPlayTask is queued; without it a second post would make the pages turn twice
     * as fast.
     */
    private boolean mPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // In looping mode the index only grows: with 3 images paging starts at 15000 of 30000
            // pages.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            // Reposts itself, so paging continues until stopAutoPlay removes it.
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public FlyBanner(Context context) {
        super(context);
        initView();
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mViewPager = new ViewPager(getContext());
        // Added before the indicator row, so the dots draw over the images.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorLayout = new LinearLayout(getContext());
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = Dip2PxUtils.dpToPx(getContext(), 8);
        addView(mIndicatorLayout, indicatorParams);

        // setCurrentItem also fires onPageSelected, so the dots follow auto-play as well as
        // swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(toRealPosition(position));
            }
        });
    }

    /**
     * 设置轮播图片地址, 重新从第一张开始
     */
    public void setImagesUrl(List<String> imagesUrl) {
        // Stopping first resets mPlaying, so the startAutoPlay at the end posts exactly one task
        // for the new list.
        stopAutoPlay();
        // The copy keeps the caller's later edits from changing the page count the adapter has
        // reported.
        mImageUrls = new ArrayList<>(imagesUrl);
        mViewPager.setAdapter(new BannerAdapter());
        initIndicator();
        // With 3 images the start page is 3 * 5000 = 15000, and 15000 % 3 = 0 is the first image.
        if (mImageUrls.size() > 1) {
            // Starts in the middle of the loop, on a page showing the first image.
            mViewPager.setCurrentItem(mImageUrls.size() * (LOOP_FACTOR / 2), false);
        }
        // Sets the dots directly, since onPageSelected does not fire when the pager already sits
        // on the target page.
        selectIndicator(0);
        startAutoPlay();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private int toRealPosition(int position) {
        // Pages of the non-looping adapter are already below the size, so the modulo leaves them
        // unchanged.
        return position % mImageUrls.size();
    }

    private void initIndicator() {
        mIndicatorLayout.removeAllViews();
        // A single image needs no indicator.
        if (mImageUrls.size() <= 1) {
            return;
        }
        for (int i = 0; i < mImageUrls.size(); i++) {
            View dot = new View(getContext());
            // Each dot gets its own drawable, so selectIndicator can recolour one without touching
            // the rest.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            // 6dp dots with 3dp on each side give a 12dp pitch.
            int size = Dip2PxUtils.dpToPx(getContext(), 6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = Dip2PxUtils.dpToPx(getContext(), 3);
            params.rightMargin = params.leftMargin;
            mIndicatorLayout.addView(dot, params);
        }
    }

    private void selectIndicator(int realPosition) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ((GradientDrawable) mIndicatorLayout.getChildAt(i).getBackground())
                    .setColor(i == realPosition ? Color.WHITE : 0x80FFFFFF);
        }
    }

    private void startAutoPlay() {
        // One image or none needs no paging, so nothing is posted.
        if (!mPlaying && mImageUrls.size() > 1) {
            mPlaying = true;
            postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY);
        }
    }

    private void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Paging pauses while the user touches the banner and resumes when the finger lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        // Events still reach the ViewPager, so swiping and image clicks keep working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super leaves no task queued on a detached view.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // An empty list gives 0 pages and one image gives 1, both without looping.
            return mImageUrls.size() > 1 ? mImageUrls.size() * LOOP_FACTOR : mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Kept final so the click reports the index in the list rather than the pager page.
            final int realPosition = toRealPosition(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            // default_pic shows while loading and when the load fails.
            Glide.with(container.getContext())
                    .load(mImageUrls.get(realPosition))
                    .placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic)
                    .centerCrop()
                    .into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Cancels the request, so a late result does not land in a view that has been removed.
            Glide.clear(view);
            container.removeView(view);
        }
    }

    /**
     * 图片点击回调, position为图片在setImagesUrl列表中的位置
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
