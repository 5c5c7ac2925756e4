/*
 * Gson target for the home page response. The four top-level lists map to JSON keys of the same
 * names, the three nested classes give each list's element shape, and tagProducts reuses
 * GoodsDetailBean. Nothing here checks or defaults a value, so a list missing from the response
 * stays null, and readers must allow for that.
 */
package com.gartanor.b2bshop.app.newIndex.model;

import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;

import java.util.List;

// JSON: advs [{pic, url}], navigates [{description, pic, url}], affiche [{title, url}],
// tagProducts [GoodsDetailBean].

/**
 * Home page data of getDefaultData: banner ads, menu grid, notices and tagged products.
 */
public class IndexBean {

    /**
     * Field names are the JSON keys themselves, with no SerializedName, so renaming a field here
     * or in the nested classes stops Gson from filling it.
     */
    private List<AdvsBean> advs;
    private List<NavigatesBean> navigates;
    private List<AfficheBean> affiche;
    private List<GoodsDetailBean> tagProducts;

    public List<AdvsBean> getAdvs() {
        return advs;
    }

    public void setAdvs(List<AdvsBean> advs) {
        this.advs = advs;
    }

    public List<NavigatesBean> getNavigates() {
        return navigates;
    }

    public void setNavigates(List<NavigatesBean> navigates) {
        this.navigates = navigates;
    }

    public List<AfficheBean> getAffiche() {
        return affiche;
    }

    public void setAffiche(List<AfficheBean> affiche) {
        this.affiche = affiche;
    }

    public List<GoodsDetailBean> getTagProducts() {
        return tagProducts;
    }

    public void setTagProducts(List<GoodsDetailBean> tagProducts) {
        this.tagProducts = tagProducts;
    }

    public static class AdvsBean {

        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Menu grid entry; it carries a description beside pic and url, unlike AdvsBean.
     */
    public static class NavigatesBean {

        private String description;
        private String pic;
        private String url;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Notice entry: a title and a url, with no picture.
     */
    public static class AfficheBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
