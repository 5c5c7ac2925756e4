/*
 * Holds one page of GoodsDetailBean records plus RecordCount, which is 0 when the JSON key is
 * absent; the list is returned uncopied.
 */
package com.gartanor.b2bshop.app.goods.model;

import java.util.List;

public class GoodsDetailListBean {

    private int RecordCount;
    private List<GoodsDetailBean> List;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<GoodsDetailBean> getList() {
        return List;
    }

    public void setList(List<GoodsDetailBean> List) {
        this.List = List;
    }


}
