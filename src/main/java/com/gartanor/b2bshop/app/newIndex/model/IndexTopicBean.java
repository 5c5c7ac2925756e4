/*
 * Wraps one IndexTopicDetailBean, which the topic binder dereferences on every bind, so set it
 * first.
 */
package com.gartanor.b2bshop.app.newIndex.model;

public class IndexTopicBean {

    private IndexTopicDetailBean bean;

    public IndexTopicDetailBean getBean() {
        return bean;
    }

    public void setBean(IndexTopicDetailBean bean) {
        this.bean = bean;
    }
}
