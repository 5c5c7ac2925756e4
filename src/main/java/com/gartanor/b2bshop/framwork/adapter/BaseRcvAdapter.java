/*
 * Base RecyclerView adapter holding a list of items and one optional item listener.
 * onBindViewHolder attaches click and long-click handlers that report the position to
 * mOnItemClickLitener. It then passes the holder, cast to H, and its item to the subclass
 * bindView. setDatas replaces the list reference and refreshes the whole view, and getItemCount
 * reads the current list.
 */
package com.gartanor.b2bshop.framwork.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRcvAdapter<T, H extends RcvHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Context mContext;
    private List<T> datas = new ArrayList<>();
    /**
     * Stays 0 here, so the position reported to listeners equals the adapter position.
     */
    private int HEADER_CONUNT = 0;

    public BaseRcvAdapter(Context context, List<T> datas) {
        this(context);
        // The caller's list reference is kept rather than copied, so the adapter and the caller
        // share one list.
        this.datas = datas;
    }

    public BaseRcvAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when position is out of range, after printing the stack
     * trace.
     */
    public T getItemData(int position) {
        T data = null;
        try {
            data = datas.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        T data = datas.get(position);
        final int realPostion = position - HEADER_CONUNT;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, realPostion);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, realPostion);
                }
                // Returning true consumes the long press, so the ordinary click handler does not
                // fire as well.
                return true;
            }
        });
        bindView((H) holder, position, (position >= datas.size() ? null : datas.get(position)));
    }

    protected abstract void bindView(H holder, int position, T item);

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public OnItemClickListener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
