/*
 * Lets the user pick a country and its dialling code from a list, then hands the choice back to
 * the calling activity. initData parses each string of a resource array into a CountryBean and
 * gives the list to CountryAdapter, which shows the name and number in each row. A row tap reads
 * the bean at that position and puts its two fields in the result intent, then closes the screen.
 * initView creates and attaches the adapter and initData fills it, so initView must run first or
 * mAdapter is still null.
 */
package com.gartanor.b2bshop.plugins.phonecode;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.adapter.BaseCommonAdapter;
import com.gartanor.b2bshop.framwork.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家/地区区号,结果以 countryName、countryNumber 返回(RESULT_OK)。
 * 列表来自资源数组 country_code_list,每项为 "名称,+区号"。
 */
public class CountryActivity extends BaseTitleActivity {

    private ListView lvCountry;
    private CountryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country;
    }

    @Override
    protected int getTitleText() {
        return R.string.activity_country_title;
    }

    @Override
    protected void initView() {
        super.initView();
        lvCountry = (ListView) findViewById(R.id.lv_country);
        mAdapter = new CountryAdapter(mActivity);
        lvCountry.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<CountryBean> list = new ArrayList<>();
        for (String item : getResources().getStringArray(R.array.country_code_list)) {
            // Each entry needs at least one comma, or parts[1] throws. Text after a second comma
            // is dropped. For example "X,+1" gives name "X" and number "+1".
            String[] parts = item.split(",");
            list.add(new CountryBean(parts[0], parts[1]));
        }
        mAdapter.setData(list);
    }

    @Override
    protected void setListener() {
        super.setListener();
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CountryBean bean = mAdapter.getItem(position);
                Intent data = new Intent();
                data.putExtra("countryName", bean.name);
                data.putExtra("countryNumber", bean.number);
                // Only a row tap sets a result here. Leaving the screen any other way sets none in
                // this class.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * An immutable pair. number keeps exactly the text after the comma, so any sign in the
     * resource is kept too.
     */
    static class CountryBean {
        final String name;
        final String number;

        CountryBean(String name, String number) {
            this.name = name;
            this.number = number;
        }
    }

    static class CountryAdapter extends BaseCommonAdapter<CountryBean, CountryAdapter.Holder> {

        CountryAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindView(Holder holder, int position, CountryBean item) {
            holder.tvCountryName.setText(item.name);
            holder.tvCountryNumber.setText(item.number);
        }

        @Override
        protected Holder newView(ViewGroup parent, int position) {
            // Inflated with a null parent, so the layout_ attributes on the row's root element are
            // ignored.
            return new Holder(View.inflate(mContext, R.layout.item_country_activity, null));
        }

        static class Holder extends ViewHolder {
            TextView tvCountryName;
            TextView tvCountryNumber;

            Holder(View view) {
                super(view);
                tvCountryName = (TextView) view.findViewById(R.id.tv_country_name);
                tvCountryNumber = (TextView) view.findViewById(R.id.tv_country_number);
            }
        }
    }
}
