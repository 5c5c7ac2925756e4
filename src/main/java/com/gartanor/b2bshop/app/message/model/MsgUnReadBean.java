package com.gartanor.b2bshop.app.message.model;

/**
 * EventBus event carrying the number of unread messages.
 */
public class MsgUnReadBean {

    /**
     * The count as given to the constructor. A receiver reads it with getUnReadCount.
     */
    private int unReadCount;

    public MsgUnReadBean(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
