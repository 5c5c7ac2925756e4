/*
 * Gson model of a paged message-list reply: the JSON array under "Table" becomes the message rows
 * and the one under "Table1" the paging figures. MessgaeActivity reads only the rows, appends them
 * to its list adapter, and changes FIsread on them in place once the server confirms a message or
 * category as read.
 */
package com.gartanor.b2bshop.app.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageBean {
    /**
     * SerializedName ties each field to its JSON key, so the Java name can differ; if the key
     * changes, Gson leaves the list null instead of failing.
     */
    @SerializedName("Table1")
    private List<MsgPage> pageBean;
    @SerializedName("Table")
    private List<MsgDetailBean> msgDetail;

    public List<MsgDetailBean> getMsgDetail() {
        return msgDetail;
    }

    public void setMsgDetail(List<MsgDetailBean> msgDetail) {
        this.msgDetail = msgDetail;
    }

    public List<MsgPage> getPageBean() {
        return pageBean;
    }

    public void setPageBean(List<MsgPage> pageBean) {
        this.pageBean = pageBean;
    }

    /**
     * Paging figures; records is an int while pages is a double, so a fractional page count still
     * parses.
     */
    public static class MsgPage {
        private int records;
        private double pages;

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public double getPages() {
            return pages;
        }

        public void setPages(double pages) {
            this.pages = pages;
        }
    }

    /**
     * One message row. MessgaeActivity treats FIsread equal to 1 as read and any other value as
     * unread, opens FUrl as-is when it contains "http" and otherwise appends it to a fixed site
     * address, and sends FId in mark-read requests.
     */
    public static class MsgDetailBean {
        private int FId;
        private int FUid;
        private int FStarts;
        private int FType;
        private String FUrl;
        private String FMsg;
        private String FSendData;
        private String FCreateData;
        private int FIsread;

        public int getFId() {
            return FId;
        }

        public void setFId(int FId) {
            this.FId = FId;
        }

        public int getFUid() {
            return FUid;
        }

        public void setFUid(int FUid) {
            this.FUid = FUid;
        }

        public int getFStarts() {
            return FStarts;
        }

        public void setFStarts(int FStarts) {
            this.FStarts = FStarts;
        }

        public int getFType() {
            return FType;
        }

        public void setFType(int FType) {
            this.FType = FType;
        }

        public String getFUrl() {
            return FUrl;
        }

        public void setFUrl(String FUrl) {
            this.FUrl = FUrl;
        }

        public String getFMsg() {
            return FMsg;
        }

        public void setFMsg(String FMsg) {
            this.FMsg = FMsg;
        }

        public String getFSendData() {
            return FSendData;
        }

        public void setFSendData(String FSendData) {
            this.FSendData = FSendData;
        }

        public String getFCreateData() {
            return FCreateData;
        }

        public void setFCreateData(String FCreateData) {
            this.FCreateData = FCreateData;
        }

        public int getFIsread() {
            return FIsread;
        }

        public void setFIsread(int FIsread) {
            this.FIsread = FIsread;
        }
    }


}
