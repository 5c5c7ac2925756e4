/*
 * Builds one full-screen guide page for each image resource id and makes the last page the exit
 * point. instantiateItem inflates a page, sets its image and shows the button only on the final
 * page. Clicking that button calls the OnOkLister set through setOkLister. The page view itself is
 * returned as the key object, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.gartanor.b2bshop.app.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartanor.b2bshop.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    /**
     * Drawable resource ids in page order; its size is the page count, so an empty list gives no
     * pages.
     */
    List<Integer> imgs;
    Context mContext;

    public GuidePagerAdapter(Context context, List<Integer> imgs) {
        this.mContext = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_guide, null);
        ImageView img = (ImageView) view.findViewById(R.id.full_image);
        TextView button = (TextView) view.findViewById(R.id.button);
        img.setImageResource(imgs.get(position));
        // Only the last page gets the button: with three images, position 2 gives 2 + 1 == 3, and
        // every other page hides it with GONE.
        if ((position + 1) == getCount()) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so setOkLister may be called after pages
                    // are built; with none set the click does nothing.
                    if (mOkLister != null) {
                        mOkLister.onConfirm();
                    }
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
        container.addView(view);
        return view;
    }

    private OnOkLister mOkLister;

    public void setOkLister(OnOkLister okLister) {
        this.mOkLister = okLister;
    }

    public interface OnOkLister {
        void onConfirm();
    }
}
