/*
 * Places a RecyclerView's items in wrapped rows, the way words fill a paragraph. onLayoutChildren
 * scraps any attached views and then takes every item in adapter order. It measures each item with
 * its margins and puts it to the right of the previous one. When an item would pass the right
 * padding, it starts a new row below the tallest item of the current row.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局: 子项按宽度从左到右排列,一行放不下时换到下一行。
 * 所有子项一次排完,不滚动;isAutoMeasure 为 true 时 RecyclerView 高度随内容(wrap_content)。
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    public AutoLineFeedLayoutManager(Context context, boolean isAutoMeasure) {
        setAutoMeasureEnabled(isAutoMeasure);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets a relayout reuse the same views instead of adding them a second
        // time.
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int lineStart = getPaddingLeft();
        int lineEnd = getWidth() - getPaddingRight();
        int left = lineStart;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The left > lineStart test stops an item wider than the whole line from wrapping onto
            // an empty row; such an item is placed alone and overflows. Example: with a 300px line
            // and 120px items, the third item starts at 240. Since 240+120 > 300, it moves to left
            // 0 on the next row.
            if (left + width > lineEnd && left > lineStart) {
                // 换行
                left = lineStart;
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child,
                    left + lp.leftMargin,
                    top + lp.topMargin,
                    left + lp.leftMargin + getDecoratedMeasuredWidth(child),
                    top + lp.topMargin + getDecoratedMeasuredHeight(child));
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
