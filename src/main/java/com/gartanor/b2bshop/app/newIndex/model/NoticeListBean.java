package com.gartanor.b2bshop.app.newIndex.model;

import java.util.List;

// JSON: list [{title, adddate, url}]

/**
 * One page of notices from getAffiche.
 */
public class NoticeListBean {

    private List<NoticeDeatailBean> list;

    public List<NoticeDeatailBean> getList() {
        return list;
    }

    public void setList(List<NoticeDeatailBean> list) {
        this.list = list;
    }

    public static class NoticeDeatailBean {

        private String title;
        private String adddate;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdddate() {
            return adddate;
        }

        public void setAdddate(String adddate) {
            this.adddate = adddate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
