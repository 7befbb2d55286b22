/*
 * greenDAO entity stored in the COLLECT_HISTORY table; CollectHistoryDao copies each field to and
 * from its column.
 */
package com.sj.sjbrowser.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 浏览历史和收藏: type 1 新闻, 2 网址; like 为是否收藏
 */
@Entity
public class CollectHistory {
    /**
     * Null until the row is inserted; CollectHistoryDao.updateKeyAfterInsert then writes the new
     * row id here.
     */
    @Id(autoincrement = true)
    private Long id;
    private int type;
    private String url;
    /**
     * Stored in a NOT NULL INTEGER column, so every row has a value, 0 if it was never set.
     */
    private long date;
    private String topic;
    private String thumbnail;
    /**
     * The column is IS_LIKE because LIKE is an SQL keyword; the DAO stores true as 1 and false as
     * 0.
     */
    @Property(nameInDb = "IS_LIKE")
    private boolean like;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
