/*
 * Stand-in for the SmartRefreshLayout 1.1 library (com.scwang.smartrefresh), written for this
 * project from its callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps the one content view declared inside it in XML. Pulling the content down while it is at
 * its top shows the header and, released past the header's height, calls the refresh listener;
 * pulling it up at its end (or, with auto load more, scrolling a RecyclerView content down to its
 * end) shows the footer and calls the load-more listener. finishRefresh / finishLoadMore slide the header / footer away.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING = 4;
    /**
     * Sliding back to rest, after a finish or a release short of the trigger height.
     */
    private static final int STATE_RETURNING = 5;

    /**
     * The content moves half as far as the finger.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_DURATION = 250;
    /**
     * How long the finished header / footer stays before sliding away.
     */
    private static final long FINISH_DELAY = 300;

    private View mContentView;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableAutoLoadMore = true;

    private int mState = STATE_NONE;
    /**
     * The content's offset: positive when pulled down, negative when pulled up.
     */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mTouchY;
    private float mDragStartY;
    private boolean mDragging;
    /**
     * The scrollable view under the last touch, whose ends decide whether a drag pulls.
     */
    private View mScrollTarget;

    /**
     * Loads more by itself when a list content is scrolled down to its end.
     */
    private final RecyclerView.OnScrollListener mAutoLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only a scroll downwards counts: a relayout (dy 0) after the last page arrived empty
            // must not ask again.
            if (dy > 0 && mState == STATE_NONE && mEnableAutoLoadMore && canLoadMore()
                    && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
            View list = findScrollTarget(mContentView);
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).addOnScrollListener(mAutoLoadMoreListener);
            }
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_RETURNING;
            mRefreshHeader.onFinish();
            // The finished header is held for a fixed FINISH_DELAY of 300 ms. SmartRefreshLayout
            // instead waits for the duration that the header's onFinish returns before sliding it
            // away.
            animateSpinner(0, FINISH_DELAY);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_RETURNING;
            mRefreshFooter.onFinish();
            // The footer gets the same fixed 300 ms hold. The library waits for the duration that
            // the footer's onFinish returns.
            animateSpinner(0, FINISH_DELAY);
        }
        return this;
    }

    private boolean canRefresh() {
        // With no header set, a pull never starts a refresh in this stub. SmartRefreshLayout
        // supplies a default header when none has been given.
        return mEnableRefresh && mRefreshHeader != null && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mRefreshFooter != null && mLoadMoreListener != null;
    }

    private int getHeaderHeight() {
        return mRefreshHeader.getView().getMeasuredHeight();
    }

    private int getFooterHeight() {
        return mRefreshFooter.getView().getMeasuredHeight();
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mRefreshHeader.onRefreshing();
        animateSpinner(getHeaderHeight(), 0);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mRefreshFooter.onLoading();
        animateSpinner(-getFooterHeight(), 0);
        mLoadMoreListener.onLoadMore(this);
    }

    /**
     * Moves the content and tells the header / footer how far it is out.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        mContentView.setTranslationY(spinner);
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(spinner, 0));
            mRefreshHeader.onMoving(Math.max(spinner, 0), getHeaderHeight());
        }
        if (mRefreshFooter != null) {
            layoutFooter();
            mRefreshFooter.onMoving(Math.max(-spinner, 0), getFooterHeight());
        }
    }

    private void animateSpinner(int to, long delay) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setStartDelay(delay);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && mState == STATE_RETURNING) {
                    mState = STATE_NONE;
                    if (mRefreshHeader != null) {
                        mRefreshHeader.onReset();
                    }
                    if (mRefreshFooter != null) {
                        mRefreshFooter.onReset();
                    }
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                View target = findScrollTarget(mContentView, ev.getX() - mContentView.getLeft(),
                        ev.getY() - mContentView.getTop() - mContentView.getTranslationY());
                mScrollTarget = target != null ? target : mContentView;
                super.dispatchTouchEvent(ev);
                // Keeps receiving the gesture even when no child takes it, so it can still pull.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!mDragging) {
                    float dy = y - mTouchY;
                    if (mState == STATE_NONE) {
                        if (dy > mTouchSlop && canRefresh() && !mScrollTarget.canScrollVertically(-1)) {
                            mState = STATE_PULL_DOWN;
                            mDragStartY = mTouchY + mTouchSlop;
                        } else if (dy < -mTouchSlop && canLoadMore() && !mScrollTarget.canScrollVertically(1)) {
                            mState = STATE_PULL_UP;
                            mDragStartY = mTouchY - mTouchSlop;
                        }
                    }
                    if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
                        return super.dispatchTouchEvent(ev);
                    }
                    // The pull takes the gesture over, so the content stops its own scrolling.
                    mDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                int spinner = (int) ((y - mDragStartY) * DRAG_RATE);
                if (mState == STATE_PULL_DOWN ? spinner <= 0 : spinner >= 0) {
                    // Pushed back past where the pull began: the content gets the gesture again,
                    // starting from here.
                    moveSpinner(0);
                    mState = STATE_NONE;
                    mDragging = false;
                    mTouchY = y;
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                    return true;
                }
                moveSpinner(spinner);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                if (mDragging) {
                    return true;
                }
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * The finger left after a pull: past the header / footer height it refreshes / loads more,
     * otherwise the content slides back.
     */
    private void release() {
        if (mState == STATE_PULL_DOWN && mSpinner >= getHeaderHeight()) {
            startRefresh();
        } else if (mState == STATE_PULL_UP && -mSpinner >= getFooterHeight()) {
            startLoadMore();
        } else {
            mState = STATE_RETURNING;
            animateSpinner(0, 0);
        }
    }

    private static boolean isScrollable(View view) {
        return view instanceof AbsListView || view instanceof ScrollView
                || view instanceof ScrollingView || view instanceof WebView;
    }

    /**
     * The innermost scrollable view at (x, y), given in view's own coordinates, or null.
     */
    private View findScrollTarget(View view, float x, float y) {
        if (isScrollable(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    View target = findScrollTarget(child, childX, childY);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The first scrollable view in view's tree, or null.
     */
    private View findScrollTarget(View view) {
        if (isScrollable(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContentView != null) {
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            width = mContentView.getMeasuredWidth();
            height = mContentView.getMeasuredHeight();
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));

        int innerWidth = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (mRefreshHeader != null) {
            measureEdge(mRefreshHeader.getView(), innerWidth);
        }
        if (mRefreshFooter != null) {
            measureEdge(mRefreshFooter.getView(), innerWidth);
        }
    }

    private void measureEdge(View view, int widthSpec) {
        int lpHeight = view.getLayoutParams().height;
        int heightSpec = lpHeight >= 0
                ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContentView != null) {
            mContentView.layout(left, top,
                    left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            // Sits just above the top edge, slid into view by its translation.
            View header = mRefreshHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            layoutFooter();
        }
    }

    private void layoutFooter() {
        View footer = mRefreshFooter.getView();
        int left = getPaddingLeft();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int offset = Math.max(-mSpinner, 0);
        if (mRefreshFooter.getSpinnerStyle() == SpinnerStyle.Scale) {
            // Fills exactly the space the content has left at the bottom.
            footer.setTranslationY(0);
            footer.layout(left, bottom - offset, left + footer.getMeasuredWidth(), bottom);
        } else {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
            footer.setTranslationY(-offset);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Jumps to the end so a returning header / footer is fully reset when shown again.
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
