/*
 * Adds item spacing inside a RecyclerView: a left inset of space on every fourth item starting at
 * position 1, and a fixed bottom inset on the last item.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    private Context context;

    public SpacesItemDecoration(int space, Context context) {
        this.space = space;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // For example, position 5 gives (5-1)%4 = 0, so it gets the inset. Position 0 gives -1%4 =
        // -1 in Java, so it gets none.
        if ((parent.getChildPosition(view) - 1) % 4 == 0) {
            outRect.left = space;
        }

        if (parent.getChildPosition(view) + 1 == parent.getAdapter().getItemCount()) {
            // Offsets are in pixels, so this value does not scale with screen density.
            outRect.bottom = 5;
            Log.i("ysq", "getItemOffsets: " + parent.getAdapter().getItemCount());
        }
    }
}
