/*
 * Shows sort options as ProductSortView rows, each item carrying a name and a state. Clicking one
 * resets every item to the normal state and gives the clicked item a new non-normal state. It then
 * redraws the list and reports the position and new state through the listener set with
 * setmOnItemClickLitener. After a click only the clicked option is non-normal.
 */
package com.gartanor.b2bshop.app.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.main.model.SearchTopSortBean;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.adapter.RcvHolder;
import com.gartanor.b2bshop.framwork.views.ProductSortView;

import java.util.List;

public class SearchSortAdapter extends BaseRcvAdapter<SearchTopSortBean, SearchSortAdapter.NormalHolder> {

    public SearchSortAdapter(Context context, List<SearchTopSortBean> list) {
        super(context, list);
    }

    public SearchSortAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates against the parent with attachToRoot false, so the row gets RecyclerView layout
     * params without being added to the parent here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_sort,
                parent, false);
        return new NormalHolder(view);
    }

    @Override
    protected void bindView(final NormalHolder normalHolder, final int position, final SearchTopSortBean item) {
        normalHolder.sortView.setItemStr(item.getName());
        normalHolder.sortView.setCurrState(item.getState());
        normalHolder.sortView.setmOnItemClickLitener(new ProductSortView.OnStateChangeListener() {
            @Override
            public void onStateChage(View view, int pos) {

                // Read before the reset loop below, which also resets this item, so the previous
                // state is kept here.
                int state = item.getState();

                // A normal option is first treated as STATE_UP and then negated, so it is stored
                // as -STATE_UP; each further click on the same option flips the sign again.
                if (state == ProductSortView.STATE_NORMAL) {
                    state = ProductSortView.STATE_UP;
                }

                for (SearchTopSortBean searchTopSortBean : getDatas()) {
                    searchTopSortBean.setState(ProductSortView.STATE_NORMAL);
                }
                // The view is updated directly, and notifyDataSetChanged then rebinds every row
                // from the updated items.
                normalHolder.sortView.setCurrState(0 - state);
                //改变了当前排序方式状态 上 中 下
                item.setState(0 - state);
                //刷新
                notifyDataSetChanged();

                if (mOnItemClickLitener != null) {
                    // The reported state is read back from the view, so it is the negated value
                    // just set.
                    mOnItemClickLitener.onItemClick(normalHolder.itemView, position, normalHolder.sortView.getCurrState());
                }
            }
        });
    }

    class NormalHolder extends RcvHolder {

        @BindView(R.id.sort_view)
        ProductSortView sortView;

        public NormalHolder(View view) {
            super(view);
            // ButterKnife.bind fills sortView through SearchSortAdapter$NormalHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Receives the clicked row view, its adapter position and the option's new state.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int currpos, int state);
    }
}
