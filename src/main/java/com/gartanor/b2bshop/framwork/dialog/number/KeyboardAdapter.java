package com.gartanor.b2bshop.framwork.dialog.number;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartanor.b2bshop.R;

import java.util.List;

/**
 * 数字键盘的按键适配器, 三列排列: 位置0-8为数字1-9, 9为确定, 10为数字0, 11为删除.
 * 删除键回调onDeleteClick, 其他按键回调onKeyClick(位置原样传出).
 */
public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyViewHolder> {

    static final int POSITION_CONFIRM = 9;
    private static final int POSITION_DELETE = 11;

    private Context mContext;
    private List<String> mKeys;
    private OnKeyboardClickListener mOnKeyboardClickListener;

    public KeyboardAdapter(Context context, List<String> keys) {
        mContext = context;
        mKeys = keys;
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener onKeyboardClickListener) {
        mOnKeyboardClickListener = onKeyboardClickListener;
    }

    public OnKeyboardClickListener getOnKeyboardClickListener() {
        return mOnKeyboardClickListener;
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.keyboard_adapter_item, parent, false);
        return new KeyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeyViewHolder holder, int position) {
        holder.tvKey.setText(mKeys.get(position));
        if (position == POSITION_CONFIRM) {
            holder.tvKey.setBackgroundResource(R.drawable.keyboard_confirm_bg);
            holder.tvKey.setTextColor(mContext.getResources().getColor(R.color.keyboard_confirm_text));
        } else {
            holder.tvKey.setBackgroundResource(R.drawable.keyboard_key_bg);
            holder.tvKey.setTextColor(mContext.getResources().getColor(R.color.keyboard_key_text));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnKeyboardClickListener == null) {
                    return;
                }
                int keyPosition = holder.getAdapterPosition();
                if (keyPosition == POSITION_DELETE) {
                    mOnKeyboardClickListener.onDeleteClick(v, holder, keyPosition);
                } else {
                    mOnKeyboardClickListener.onKeyClick(v, holder, keyPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mKeys.size();
    }

    static class KeyViewHolder extends RecyclerView.ViewHolder {
        TextView tvKey;

        KeyViewHolder(View itemView) {
            super(itemView);
            tvKey = (TextView) itemView.findViewById(R.id.tv_keyboard_key);
        }
    }

    public interface OnKeyboardClickListener {

        /**
         * 点击数字键或确定键
         *
         * @param position 0-8为数字1-9, 9为确定, 10为数字0
         */
        void onKeyClick(View view, RecyclerView.ViewHolder viewHolder, int position);

        /**
         * 点击删除键
         */
        void onDeleteClick(View view, RecyclerView.ViewHolder viewHolder, int position);

        /**
         * 点击收起键盘
         */
        void onDimss();
    }
}
