/*
 * Title bar contract: set the title from text or a string resource, and place custom views in the
 * left and right slots.
 */
package com.gartanor.b2bshop.framwork.activity.title;

import android.view.View;
import android.view.ViewGroup;

public interface TitleContainer {
    void setTitle(CharSequence title);

    void setTitle(int resId);

    void setLeftView(View view, ViewGroup.LayoutParams params);

    void setRightView(View view, ViewGroup.LayoutParams params);
}
