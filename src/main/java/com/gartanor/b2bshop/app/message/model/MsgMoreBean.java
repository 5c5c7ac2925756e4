/*
 * Gson model for a response whose "Table" array holds full message records. Each MsgInfoBean keeps
 * the server's field names with their F prefix: integer ids and a type, a URL, the message text,
 * an integer FStarts and two timestamps left as raw strings. Unlike MsgCateInfoBean, neither class
 * here implements Serializable, so these objects cannot go through Java serialization as they
 * stand.
 */
package com.gartanor.b2bshop.app.message.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgMoreBean {

    /**
     * Filled from the JSON key "Table". The list is null when the key is missing from the
     * response.
     */
    @SerializedName("Table")
    private List<MsgInfoBean> data;

    public List<MsgInfoBean> getData() {
        return data;
    }

    public void setData(List<MsgInfoBean> data) {
        this.data = data;
    }

    public static class MsgInfoBean {

        private int FId;
        private int FType;
        private int FUid;
        private String FUrl;
        private String FMsg;
        private int FStarts;
        /**
         * Both date fields stay as the server's strings. Nothing in this class parses or validates
         * them, so callers must format or compare them as text.
         */
        private String FCreateData;
        private String FSendData;

        public int getFId() {
            return FId;
        }

        public void setFId(int FId) {
            this.FId = FId;
        }

        public int getFType() {
            return FType;
        }

        public void setFType(int FType) {
            this.FType = FType;
        }

        public int getFUid() {
            return FUid;
        }

        public void setFUid(int FUid) {
            this.FUid = FUid;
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

        public int getFStarts() {
            return FStarts;
        }

        public void setFStarts(int FStarts) {
            this.FStarts = FStarts;
        }

        public String getFCreateData() {
            return FCreateData;
        }

        public void setFCreateData(String FCreateData) {
            this.FCreateData = FCreateData;
        }

        public String getFSendData() {
            return FSendData;
        }

        public void setFSendData(String FSendData) {
            this.FSendData = FSendData;
        }
    }
}
