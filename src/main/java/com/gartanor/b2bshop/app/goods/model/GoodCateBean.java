package com.gartanor.b2bshop.app.goods.model;

import java.util.List;

// JSON: Cid, Name, Icon, BigImageUrl, Subs (child categories); check is the local selection state.

/**
 * One category of the category tree, with its child categories in Subs.
 */
public class GoodCateBean {

    /**
     * Gson fills fields by name, so these capitalised names must match the JSON keys.
     */
    private int Cid;
    private String Name;
    private String Icon;
    private String BigImageUrl;
    private List<GoodCateBean> Subs;
    /**
     * Not part of the JSON, so every parsed bean starts unchecked. A reload resets the selection.
     */
    private boolean check;

    public int getCid() {
        return Cid;
    }

    public void setCid(int Cid) {
        this.Cid = Cid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getBigImageUrl() {
        return BigImageUrl;
    }

    public void setBigImageUrl(String BigImageUrl) {
        this.BigImageUrl = BigImageUrl;
    }

    public List<GoodCateBean> getSubs() {
        return Subs;
    }

    public void setSubs(List<GoodCateBean> Subs) {
        this.Subs = Subs;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
