/*
 * Wraps the GetBanners response: app link and share title, text and image, plus the list of Banner
 * adverts.
 */
package com.sj.sjbrowser.net.bean;

import java.util.ArrayList;

public class Banners {

    private String appLinks;
    private String appShareTitle;
    private String appShareText;
    private String appShareImg;
    private ArrayList<Banner> list;

    public String getAppLinks() {
        return appLinks;
    }

    public void setAppLinks(String appLinks) {
        this.appLinks = appLinks;
    }

    public String getAppShareTitle() {
        return appShareTitle;
    }

    public void setAppShareTitle(String appShareTitle) {
        this.appShareTitle = appShareTitle;
    }

    public String getAppShareText() {
        return appShareText;
    }

    public void setAppShareText(String appShareText) {
        this.appShareText = appShareText;
    }

    public String getAppShareImg() {
        return appShareImg;
    }

    public void setAppShareImg(String appShareImg) {
        this.appShareImg = appShareImg;
    }

    /**
     * Returns the live list, not a copy, or null when the response has no list.
     */
    public ArrayList<Banner> getList() {
        return list;
    }

    public void setList(ArrayList<Banner> list) {
        this.list = list;
    }
}
