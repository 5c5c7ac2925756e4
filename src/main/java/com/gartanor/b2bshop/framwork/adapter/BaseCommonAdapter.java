/*
 * Implements the list-adapter getView pattern. A new row gets its holder from newView, and the
 * holder is stored as the view's tag. A recycled row reuses its tagged holder. bindView then fills
 * the holder with the item.
 */
package com.gartanor.b2bshop.framwork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCommonAdapter<T, H extends ViewHolder> extends CommonAdapter<T> {

  protected final Context mContext;

  public BaseCommonAdapter(Context context) {
    mContext = context;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    H holder;
    if (view == null) {
      holder = newView(parent, position);
      view = holder.itemView;

      view.setTag(holder);
    } else {
      holder = (H) view.getTag();
    }
    // Positions past the end of mList bind a null item, so bindView must accept null.
    final T item = position >= mList.size() ? null : mList.get(position);

    bindView(holder, position, item);
    return view;
  }

  protected abstract void bindView(H holder, int position, T item);

  protected abstract H newView(ViewGroup parent, int position);
}
