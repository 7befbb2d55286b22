/*
 * A menu entry that pairs an icon resource id and a title with the class of the page it opens.
 */
package com.sj.sjbrowser.net.bean;

/*
 *菜单项：图标、标题、打开的页面
 */
public class Oper {
    private int resId;
    private String title;
    private Class target;

    public Oper(int resId, String title, Class target) {
        this.resId = resId;
        this.title = title;
        this.target = target;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
