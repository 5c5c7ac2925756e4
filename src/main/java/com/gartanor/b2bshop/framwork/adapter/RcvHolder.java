/*
 * Base RecyclerView holder that binds the ButterKnife-annotated fields of its subclass to the item
 * view on construction.
 */
package com.gartanor.b2bshop.framwork.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class RcvHolder extends RecyclerView.ViewHolder {
  public RcvHolder(View view) {
    super(view);
    ButterKnife.bind(RcvHolder.this, view);
  }
}
