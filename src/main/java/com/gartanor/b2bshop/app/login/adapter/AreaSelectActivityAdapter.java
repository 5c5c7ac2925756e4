/*
 * List adapter for the area selection screen: newView inflates one item_client_area row per holder
 * using the base class's mContext, and bindView writes the region name of the province entry at
 * that position into the row's TextView. The TextView is filled into Holder by its Butter Knife
 * binding.
 */
package com.gartanor.b2bshop.app.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.model.AreaSelectBeanBean;
import com.gartanor.b2bshop.framwork.adapter.BaseCommonAdapter;
import com.gartanor.b2bshop.framwork.adapter.ViewHolder;

/***
 * 地区选择Adapter
 */
public class AreaSelectActivityAdapter extends BaseCommonAdapter<AreaSelectBeanBean.GetprovincesBean, AreaSelectActivityAdapter.Holder> {

    public AreaSelectActivityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(Holder holder, int i, AreaSelectBeanBean.GetprovincesBean areaSelectBeanBean) {
        // Only the region name is shown; the entry's id and other data are not used when binding a
        // row.
        holder.item_client_regionname.setText(areaSelectBeanBean.getFRegionName());
    }

    @Override
    protected Holder newView(ViewGroup viewGroup, int i) {
        return new Holder(View.inflate(mContext, R.layout.item_client_area, null));
    }

    /**
     * The ViewHolder base receives the inflated row, and the generated Holder_ViewBinding sets
     * item_client_regionname from it.
     */
    class Holder extends ViewHolder {
        @BindView(R.id.item_client_regionname)
        TextView item_client_regionname;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
