/*
 * A FrameLayout that inflates a grid and feeds it a CustomSelectPhotoAdapter, which is the only
 * holder of the selected photos. Switching edit mode builds a new adapter and moves a copy of the
 * current photos into it. The setter and getter exchange copies rather than the adapter's own
 * list. The maximum count is stored here, so each new adapter receives it.
 */
package com.gartanor.b2bshop.plugins.imageSelect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.gartanor.b2bshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择控件: 网格显示已选图片,可编辑时末尾带添加按钮,点添加打开相册。
 */
public class PhotoSelectView extends FrameLayout implements PhotoSelectInterface {

    private GridView gvPhotoSelect;
    private CustomSelectPhotoAdapter mAdapter;
    /**
     * Defaults to 9 and is reapplied whenever setEditAble rebuilds the adapter.
     */
    private int maxSelectCount = 9;

    public PhotoSelectView(Context context) {
        this(context, null);
    }

    public PhotoSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.photo_select_view, this, true);
        gvPhotoSelect = (GridView) findViewById(R.id.gv_photo_select);
        // Creates the first adapter, which the other methods rely on; mAdapter is still null here,
        // so it starts empty.
        setEditAble(true);
    }

    /**
     * 可编辑时末尾显示添加按钮;切换时保留已有图片
     */
    @Override
    public void setEditAble(boolean isEditAble) {
        // The photos are copied out before the old adapter is dropped.
        List<CustomSelectPhotoBean> photos = mAdapter == null
                ? new ArrayList<CustomSelectPhotoBean>()
                : new ArrayList<>(mAdapter.getData());
        mAdapter = new CustomSelectPhotoAdapter(getContext(), isEditAble, false);
        mAdapter.setMaxSelectCount(maxSelectCount);
        mAdapter.setData(photos);
        gvPhotoSelect.setAdapter(mAdapter);
    }

    @Override
    public void setShowPhotoList(List<CustomSelectPhotoBean> list) {
        mAdapter.setData(new ArrayList<>(list));
    }

    @Override
    public List<CustomSelectPhotoBean> getSelectPhotoList() {
        return new ArrayList<>(mAdapter.getData());
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        // Also applied to the current adapter, so the limit takes effect without a rebuild.
        mAdapter.setMaxSelectCount(maxSelectCount);
    }
}
