/*
 * Holds the navigation entries for the menu grid. The list is stored as given, without a copy, and
 * GridMenuBeanViewBinder reads it on each bind.
 */
package com.gartanor.b2bshop.app.newIndex.model;

import java.util.List;

public class GridMenuBean {

    List<IndexBean.NavigatesBean> navigateList;

    public GridMenuBean(List<IndexBean.NavigatesBean> navigateList){
        this.navigateList = navigateList;
    }

    public List<IndexBean.NavigatesBean> getNavigateList() {
        return navigateList;
    }

    public void setNavigateList(List<IndexBean.NavigatesBean> navigateList) {
        this.navigateList = navigateList;
    }
}
