/*
 * Lets the grid grow to the full height of all its rows, not just its visible part.
 */
package com.gartanor.b2bshop.framwork.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MenuGirdView extends GridView {
	public MenuGirdView(Context context) {
		super(context);
	}

	public MenuGirdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MenuGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with an effectively unbounded height so all rows are shown
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1,
				MeasureSpec.AT_MOST);
		// The size is shifted right by one because a MeasureSpec keeps its mode in the top two
		// bits. The caller's width spec is passed on unchanged.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
