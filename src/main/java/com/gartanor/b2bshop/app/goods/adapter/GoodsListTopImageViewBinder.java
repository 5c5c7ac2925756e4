/*
 * Renders a single image row at the top of a goods list inside a multi-type RecyclerView list.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands the bean's image URL or
 * path to the shared PhotoHelper loader. A click listener can be registered through
 * setmOnItemClickLitener.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodsListTopImageBean;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;

import me.drakeet.multitype.ItemViewBinder;

/**
 * description: 商品列表 顶部图片
 */
public class GoodsListTopImageViewBinder extends ItemViewBinder<GoodsListTopImageBean, GoodsListTopImageViewBinder.ViewHolder> {




    /**
     * Keeps the image view found once at creation, so binding does not search the view hierarchy
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_show_image;

        ViewHolder(View view) {
            super(view);
            iv_show_image = view.findViewById(R.id.iv_show_image);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_goods_list_top_image, parent, false);
        return new ViewHolder(view);

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsListTopImageBean imageBean) {
        // The image view's own context is used for loading, and the drawable resource passed last
        // goes to the loader together with the URL or path.
        PhotoHelper.getInstance().loadUrlOrPath(holder.iv_show_image.getContext(),imageBean.getImgUrl(),
                holder.iv_show_image,R.drawable.ic_goods_cate_top_error);
    }

    private OnItemClickListener mOnItemClickLitener;

    /*点击监听*/
    public interface OnItemClickListener {
        void onItemClick(GoodsListTopImageBean imageBean);
    }

    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
