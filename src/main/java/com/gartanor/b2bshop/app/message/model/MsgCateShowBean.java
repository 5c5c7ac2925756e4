/*
 * Plain holder filled by its caller and read by MsgCateAdapter.bindView; it checks none of its
 * values.
 */
package com.gartanor.b2bshop.app.message.model;

/**
 * One row of the message categories screen: type 1-4, its logo and name, the latest message with
 * its time, and the unread count.
 */
public class MsgCateShowBean {

    /**
     * Passed back to OnClearListener on both taps, so it must be the value the listener expects.
     */
    private int type;
    /**
     * A drawable resource ID, handed straight to setImageResource.
     */
    private int cateLogo;
    private String cateName;
    private String lastMsg;
    /**
     * Shown through getSafeTxt, while lastMsg is set on the view as it is.
     */
    private String lastMsgTime;
    /**
     * Only a value above 0 makes the adapter show the badge.
     */
    private int unreadCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCateLogo() {
        return cateLogo;
    }

    public void setCateLogo(int cateLogo) {
        this.cateLogo = cateLogo;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
