package com.gartanor.b2bshop.app.newIndex.model;

import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;

import java.util.List;

/**
 * The tagged products of the home page; type 1 shows them two per row, 2 one per row.
 */
public class IndexProductBean {

    private int type;
    private List<GoodsDetailBean> lists;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GoodsDetailBean> getLists() {
        return lists;
    }

    public void setLists(List<GoodsDetailBean> lists) {
        this.lists = lists;
    }
}
