/*
 * Lets the user drill down through regions. It lists provinces, and each tap appends the tapped
 * region to selectarealist and loads that region's children into the same list. When a request for
 * children comes back with no data, the whole chosen path is returned under "resultdata" with
 * result code CHAGE_SUCCESS and the screen closes. A failed child request takes the last tapped
 * region off the path again.
 */
package com.gartanor.b2bshop.app.login;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.adapter.AreaSelectActivityAdapter;
import com.gartanor.b2bshop.app.login.model.AreaSelectBeanBean;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaSelectActivity extends BaseTitleActivity {

    @BindView(R.id.lv_select_areaid)
    ListView lvSelectAreaid;
    private AreaSelectActivityAdapter mClientAreaActivityAdapter;
    /**
     * Result code sent with the chosen path. Its value is 1, not RESULT_OK (-1), so a caller must
     * test for this constant to receive the selection.
     */
    public static final int CHAGE_SUCCESS = 1;

    private int cid;
    /**
     * Counts item taps. It goes up before the child request is sent and is not lowered when that
     * request fails.
     */
    private int istopregionrid = 0;

    //记录我选择的区域信息
    List<AreaSelectBeanBean.GetprovincesBean> selectarealist = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        // The adapter is created before any request, but it is attached to the list only once data
        // arrives, so no item can be tapped before then.
        mClientAreaActivityAdapter = new AreaSelectActivityAdapter(mActivity);
        requestProvinces();
    }

    @Override
    protected void setListener() {
        lvSelectAreaid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            //点击事件
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The item is recorded before the request, so the path already holds it when
                    // an empty answer ends the selection. For example, province, then city, then a
                    // county with no children gives a three-entry path.
                    selectarealist.add(mClientAreaActivityAdapter.getItem(position));

                    istopregionrid=istopregionrid+1;
                    // The tapped region's FRegionId becomes the pid parameter for the child
                    // request.
                    requestCity(mClientAreaActivityAdapter.getItem(position).getFRegionId());

                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showShort("点击表项时发生错误");
                }
            }
        });
    }

    @Override
    protected int getTitleText() {
        return R.string.activity_area_title;
    }

    /**
     * 请求省
     */
    private void requestProvinces() {
        mLoadingView.show("获取数据中,请稍后");
        HttpUtils<NetResponse<AreaSelectBeanBean>> utils = new HttpUtils<>(mActivity);
        // Both region requests set URL type 2, while the login request in LoginActivity does not
        // set a URL type.
        utils.setUrlType(2);
        utils.param("action", "AppGetProvinces")
                .get(new CallBack<NetResponse<AreaSelectBeanBean>>() {
                    @Override
                    public void onSuccess(NetResponse<AreaSelectBeanBean> response) {
                        loadSuccess();
                        // An empty province list only shows a toast and leaves the list without an
                        // adapter.
                        if (response.FObject != null && !response.FObject.getData().isEmpty()) {
                            List<AreaSelectBeanBean.GetprovincesBean> data =response.FObject.getData();
                            mClientAreaActivityAdapter.setData(data);
                            lvSelectAreaid.setAdapter(mClientAreaActivityAdapter);
                        } else {
                            loadSuccess();
                            ToastUtils.showShort("没有更多数据");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadSuccess();
                        super.onFailure(msg);
                    }
                });
    }

    private void loadSuccess() {
        mLoadingView.dismiss();
    }

    /**
     * 请求市、县
     */
    private void requestCity(final int rid) {
        mLoadingView.show("获取数据中,请稍后");
        HttpUtils<NetResponse<AreaSelectBeanBean>> utils = new HttpUtils<>(mActivity);
        utils.setUrlType(2);
        utils.param("action", "AppGetCity")
                .param("pid", rid)
                .get(new CallBack<NetResponse<AreaSelectBeanBean>>() {
                    @Override
                    public void onSuccess(NetResponse<AreaSelectBeanBean> response) {
                        loadSuccess();
                        // A non-empty answer replaces the list contents with the children, so the
                        // next tap goes one level deeper.
                        if (response.FObject != null && !response.FObject.getData().isEmpty()) {
                            List<AreaSelectBeanBean.GetprovincesBean> data =response.FObject.getData();
                                mClientAreaActivityAdapter.setData(data);
                                lvSelectAreaid.setAdapter(mClientAreaActivityAdapter);
                        } else {
                            loadSuccess();

                            // No children means the last tap was a leaf, and the path, including
                            // that leaf, is handed back as a Serializable list.
                            Intent intent = new Intent();

                            intent.putExtra("resultdata", (Serializable) selectarealist);
                            setResult(CHAGE_SUCCESS, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadSuccess();
                        // The tapped area was not opened, so it leaves the chosen path again.
                        selectarealist.remove(selectarealist.size() - 1);
                        super.onFailure(msg);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_area;
    }

}
