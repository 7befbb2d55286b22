/*
 * Holds the home page's common or recommended sites as a list of ListBean entries, each with a
 * name, an icon address and a URL.
 */
package com.sj.sjbrowser.net.bean;

import java.util.List;

/*
 *首页常用/推荐网址
 */
public class MainFunc {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * It has no setters, so outside this class only reflection, as in JSON parsing, can fill it.
     */
    public static class ListBean {
        /**
         * nav_name		名称
         */
        private String nav_name;
        /**
         * nav_icon	    图标地址
         */
        private String nav_icon;
        /**
         * nav_url	    网址
         */
        private String nav_url;

        public String getNav_name() {
            return nav_name;
        }

        public String getNav_icon() {
            return nav_icon;
        }

        public String getNav_url() {
            return nav_url;
        }
    }
}
