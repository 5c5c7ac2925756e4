/*
 * Wraps the Subs list of GoodCateBean categories; the getter returns the stored list itself, so
 * edits reach this bean.
 */
package com.gartanor.b2bshop.app.goods.model;

import java.util.List;

public class GoodsCateAllBean {

    private List<GoodCateBean> Subs;

    public List<GoodCateBean> getSubs() {
        return Subs;
    }

    public void setSubs(List<GoodCateBean> Subs) {
        this.Subs = Subs;
    }


}
