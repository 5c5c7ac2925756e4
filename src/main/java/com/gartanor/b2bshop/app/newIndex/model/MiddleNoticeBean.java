/*
 * Carries the notice list for the middle notice row; a null list, the default, makes that row show
 * no notices.
 */
package com.gartanor.b2bshop.app.newIndex.model;

import java.util.List;

public class MiddleNoticeBean {

    private List<IndexBean.AfficheBean> contentList;

    public List<IndexBean.AfficheBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<IndexBean.AfficheBean> contentList) {
        this.contentList = contentList;
    }
}
