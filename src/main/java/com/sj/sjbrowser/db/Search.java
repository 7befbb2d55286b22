/*
 * greenDAO entity for the SEARCH table, read and written column by column by SearchDao.
 */
package com.sj.sjbrowser.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索记录: type 0 关键字, 1 网址
 */
@Entity
public class Search {
    /**
     * Null marks an entry not yet inserted; the row id assigned on insert is copied back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String content;
    /**
     * NOT NULL column, so an unset type is saved as 0.
     */
    private int type;
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
