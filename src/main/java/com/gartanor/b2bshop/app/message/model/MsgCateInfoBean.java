/*
 * Gson model for a message-category response. The JSON array under the key "Table" becomes a list
 * of MsgCatesBean rows, each holding a message text, a send time kept as a string and two integer
 * fields. Both classes implement Serializable, so a parsed result can go through Java
 * serialization.
 */
package com.gartanor.b2bshop.app.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MsgCateInfoBean implements Serializable {

    /**
     * Gson fills this from the JSON key "Table". If that key is absent the list stays null, not
     * empty.
     */
    @SerializedName("Table")
    private List<MsgCatesBean> data;

    public List<MsgCatesBean> getData() {
        return data;
    }

    public void setData(List<MsgCatesBean> data) {
        this.data = data;
    }

    public static class MsgCatesBean implements Serializable {

        private String msg;
        private String sendtime;
        private int Ftype;
        private int Column1;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public int getFtype() {
            return Ftype;
        }

        public void setFtype(int Ftype) {
            this.Ftype = Ftype;
        }

        public int getColumn1() {
            return Column1;
        }

        public void setColumn1(int Column1) {
            this.Column1 = Column1;
        }
    }
}
