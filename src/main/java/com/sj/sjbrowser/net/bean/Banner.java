/*
 * Bean for one start-screen advert as delivered inside Banners by GetBanners. Every field,
 * including times, sizes, order and status, is held as a String, so callers parse values
 * themselves. Serializable allows Java serialization. With no serialVersionUID declared, the id is
 * computed from the class shape, so changing fields breaks reading older serialized instances.
 * Names stay in snake_case to match the response keys under Gson's default field-name binding, and
 * renaming a field would leave it unfilled.
 */
package com.sj.sjbrowser.net.bean;

import java.io.Serializable;

/*
 *启动广告
 */
public class Banner implements Serializable {

    /**
     * id	广告图ID
     */
    private String id;
    /**
     * advert_name  广告名称
     */
    private String advert_name;
    /**
     * advert_imgurl    广告图地址URL
     */
    private String advert_imgurl;
    /**
     * advert_keysword 关键词
     */
    private String advert_keysword;
    /**
     * advert_desc 描述
     */
    private String advert_desc;
    /**
     * advert_type 广告类型
     */
    private String advert_type;
    /**
     * advert_href 链接地址
     */
    private String advert_href;
    /**
     * advert_start_at  开始时间
     */
    private String advert_start_at;
    /**
     * advert_end_at 结束时间(广告时间)
     */
    private String advert_end_at;
    /**
     * advert_position 广告位置
     */
    private String advert_position;
    /**
     * advert_order 排序
     */
    private String advert_order;
    /**
     * advert_flag 推荐标识
     */
    private String advert_flag;
    /**
     * advert_status 状态
     */
    private String advert_status;
    /**
     * advert_width    宽
     */
    private String advert_width;
    /**
     * advert_height 高
     */
    private String advert_height;
    /**
     * advert_proportion 宽高比
     */
    private String advert_proportion;

    /**
     * Any getter returns null when the response omitted that key; no defaults are filled in.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store values as given, with no validation or trimming.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAdvert_name() {
        return advert_name;
    }

    public void setAdvert_name(String advert_name) {
        this.advert_name = advert_name;
    }

    public String getAdvert_imgurl() {
        return advert_imgurl;
    }

    public void setAdvert_imgurl(String advert_imgurl) {
        this.advert_imgurl = advert_imgurl;
    }

    public String getAdvert_keysword() {
        return advert_keysword;
    }

    public void setAdvert_keysword(String advert_keysword) {
        this.advert_keysword = advert_keysword;
    }

    public String getAdvert_desc() {
        return advert_desc;
    }

    public void setAdvert_desc(String advert_desc) {
        this.advert_desc = advert_desc;
    }

    public String getAdvert_type() {
        return advert_type;
    }

    public void setAdvert_type(String advert_type) {
        this.advert_type = advert_type;
    }

    public String getAdvert_href() {
        return advert_href;
    }

    public void setAdvert_href(String advert_href) {
        this.advert_href = advert_href;
    }

    /**
     * The start time comes back as raw text in whatever format the server sends; compare it only
     * after parsing.
     */
    public String getAdvert_start_at() {
        return advert_start_at;
    }

    public void setAdvert_start_at(String advert_start_at) {
        this.advert_start_at = advert_start_at;
    }

    /**
     * The end time is raw text too, and nothing here checks it against the start time or the
     * clock.
     */
    public String getAdvert_end_at() {
        return advert_end_at;
    }

    public void setAdvert_end_at(String advert_end_at) {
        this.advert_end_at = advert_end_at;
    }

    public String getAdvert_position() {
        return advert_position;
    }

    public void setAdvert_position(String advert_position) {
        this.advert_position = advert_position;
    }

    /**
     * The order is a string, so sorting on it directly compares text: "10" sorts before "9".
     */
    public String getAdvert_order() {
        return advert_order;
    }

    public void setAdvert_order(String advert_order) {
        this.advert_order = advert_order;
    }

    public String getAdvert_flag() {
        return advert_flag;
    }

    public void setAdvert_flag(String advert_flag) {
        this.advert_flag = advert_flag;
    }

    public String getAdvert_status() {
        return advert_status;
    }

    public void setAdvert_status(String advert_status) {
        this.advert_status = advert_status;
    }

    /**
     * The width, height and proportion getters return text, and an absent or blank value fails on
     * numeric parsing.
     */
    public String getAdvert_width() {
        return advert_width;
    }

    public void setAdvert_width(String advert_width) {
        this.advert_width = advert_width;
    }

    public String getAdvert_height() {
        return advert_height;
    }

    public void setAdvert_height(String advert_height) {
        this.advert_height = advert_height;
    }

    /**
     * The proportion is kept separately from width and height and is never computed from them
     * here.
     */
    public String getAdvert_proportion() {
        return advert_proportion;
    }

    public void setAdvert_proportion(String advert_proportion) {
        this.advert_proportion = advert_proportion;
    }
}
