/*
 * Bean for one news tab from GetTabList, arriving inside a PageBean. It carries the id, name,
 * mark, icon, access URL, channel, status, order and creation time. Every field except the icon is
 * a String, so status and order need parsing before any numeric use.
 */
package com.sj.sjbrowser.net.bean;

public class NewsTabItem {

    /**
     * id               唯一主键
     */
    private String id;
    /**
     * tab_name         标签名称
     */
    private String tab_name;
    /**
     * tab_mark         标识
     */
    private String tab_mark;
    /**
     * tab_icon         图标ID
     */
    private Object tab_icon;
    /**
     * tab_url           访问地址
     */
    private String tab_url;
    /**
     * tab_channel      渠道
     */
    private String tab_channel;
    /**
     * tab_status       状态
     */
    private String tab_status;
    /**
     * tab_order        排序
     */
    private String tab_order;
    /**
     * create_at        创建时间
     */
    private String create_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getTab_mark() {
        return tab_mark;
    }

    public void setTab_mark(String tab_mark) {
        this.tab_mark = tab_mark;
    }

    /**
     * The icon is an Object so the response may carry any JSON kind there. Under Gson a number
     * arrives as a Double and an object as a map, so check the type before casting.
     */
    public Object getTab_icon() {
        return tab_icon;
    }

    public void setTab_icon(Object tab_icon) {
        this.tab_icon = tab_icon;
    }

    public String getTab_url() {
        return tab_url;
    }

    public void setTab_url(String tab_url) {
        this.tab_url = tab_url;
    }

    public String getTab_channel() {
        return tab_channel;
    }

    public void setTab_channel(String tab_channel) {
        this.tab_channel = tab_channel;
    }

    public String getTab_status() {
        return tab_status;
    }

    public void setTab_status(String tab_status) {
        this.tab_status = tab_status;
    }

    /**
     * Text, not a number: sorting by it without parsing puts "10" before "2".
     */
    public String getTab_order() {
        return tab_order;
    }

    public void setTab_order(String tab_order) {
        this.tab_order = tab_order;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
