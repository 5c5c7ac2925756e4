package com.gartanor.b2bshop.framwork.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * List-view holder for BaseCommonAdapter: binds the subclass's annotated fields to views inside
 * itemView at construction.
 */
public class ViewHolder {

    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
