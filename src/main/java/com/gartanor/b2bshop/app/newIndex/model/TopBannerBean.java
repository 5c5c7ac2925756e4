/*
 * Pairs banner image URLs with click targets by index: the binder shows imaUrl and opens
 * clickToUrl at the tapped position, skipping taps past its end.
 */
package com.gartanor.b2bshop.app.newIndex.model;

import java.util.List;

public class TopBannerBean {
    private List<String> clickToUrl;
    private List<String> imaUrl;

    public List<String> getImaUrl() {
        return imaUrl;
    }

    public void setImaUrl(List<String> imaUrl) {
        this.imaUrl = imaUrl;
    }

    public List<String> getClickToUrl() {
        return clickToUrl;
    }

    public void setClickToUrl(List<String> clickToUrl) {
        this.clickToUrl = clickToUrl;
    }
}
