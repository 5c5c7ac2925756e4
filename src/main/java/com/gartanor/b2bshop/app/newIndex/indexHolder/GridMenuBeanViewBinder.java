/*
 * Binds a GridMenuBean item in a multitype RecyclerView to a row holding one GridView. The holder
 * is inflated once, and every bind builds a fresh GridMenuAdapter from the bean's navigate list
 * and sets it on that GridView.
 */
package com.gartanor.b2bshop.app.newIndex.indexHolder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.adapter.GridMenuAdapter;
import com.gartanor.b2bshop.app.newIndex.model.GridMenuBean;

import me.drakeet.multitype.ItemViewBinder;

//菜单图标网格
public class GridMenuBeanViewBinder extends
        ItemViewBinder<GridMenuBean,GridMenuBeanViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_grid_menu_bean,parent,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GridMenuBean item) {
        // A new adapter on each bind means a recycled row keeps none of the previous item's
        // entries; the adapter takes the GridView's own context.
        GridMenuAdapter gridMenuAdapter = new GridMenuAdapter(holder.gv_menu.getContext());
        gridMenuAdapter.setData(item.getNavigateList());
        holder.gv_menu.setAdapter(gridMenuAdapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        GridView gv_menu;
        ViewHolder(View itemView) {
            super(itemView);
            gv_menu = itemView.findViewById(R.id.gv_menu);
        }
    }
}
