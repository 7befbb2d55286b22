/*
 * Bean for one navigation site entry, as returned in pages by SearchNavList. It holds the name,
 * mark, icon name, URL, extra parameter and creation time, all as Strings with no parsing or
 * checks. Fields are snake_case to match response keys.
 */
package com.sj.sjbrowser.net.bean;

/*
 *
网址信息(关键词数据)
 */

public class KeyContent {

    /**
     * nav_name		名称
     */
    private String nav_name;
    /**
     * nav_mark	    标识
     */
    private String nav_mark;
    /**
     * nav_icon	    图标名称
     */
    private String nav_icon;
    /**
     * nav_url	    网址
     */
    private String nav_url;
    /**
     * nav_param	    参数
     */
    private String nav_param;
    /**
     * create_at	    创建时间
     */
    private String create_at;

    public String getNav_name() {
        return nav_name;
    }

    public void setNav_name(String nav_name) {
        this.nav_name = nav_name;
    }

    public String getNav_mark() {
        return nav_mark;
    }

    public void setNav_mark(String nav_mark) {
        this.nav_mark = nav_mark;
    }

    public String getNav_icon() {
        return nav_icon;
    }

    public void setNav_icon(String nav_icon) {
        this.nav_icon = nav_icon;
    }

    /**
     * Returned exactly as received; nothing here prefixes a scheme or joins nav_param onto it.
     */
    public String getNav_url() {
        return nav_url;
    }

    public void setNav_url(String nav_url) {
        this.nav_url = nav_url;
    }

    /**
     * The raw parameter text; it is null when absent, and callers decide how to apply it.
     */
    public String getNav_param() {
        return nav_param;
    }

    public void setNav_param(String nav_param) {
        this.nav_param = nav_param;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
