package com.sj.sjbrowser.bean;

/**
 * A settings row: its title and the screen it opens (null when handled in place).
 */
public class Setting {
    private String title;
    private Class target;

    public Setting(String title, Class target) {
        this.title = title;
        this.target = target;
    }

    public String getTitle() {
        return title;
    }
}
