/*
 * Read-only bean for one feedback entry: its title, the question asked, the reply text and the
 * creation time. All are strings with getters only.
 */
package com.sj.sjbrowser.net.bean;

/*
 *意见反馈
 */
public class FeedBack {

    /**
     * title    标题
     */
    private String title;
    /**
     * content  问题
     */
    private String content;
    /**
     * reply_text   回复
     */
    private String reply_text;
    /**
     * create_at    创建时间
     */
    private String create_at;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReply_text() {
        return reply_text;
    }

    public String getCreate_at() {
        return create_at;
    }
}
