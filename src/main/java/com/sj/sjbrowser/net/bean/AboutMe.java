/*
 * Read-only bean for the about-us content and its creation time, both strings.
 */
package com.sj.sjbrowser.net.bean;

/*
 *关于我们
 */
public class AboutMe {

    /**
     * content  内容
     */
    private String content;
    /**
     * create_at    创建时间
     */
    private String create_at;

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }
}
