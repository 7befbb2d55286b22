/*
 * One news feed item for a multi-type list adapter. It holds server fields behind getters and a
 * local read flag the app can set, and getItemType picks the row layout from the thumbnail count.
 */
package com.sj.sjbrowser.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/*
 *信息流新闻
 */
public class News implements MultiItemEntity {

    /**
     * topic    标题
     */
    private String topic;
    /**
     * source   来源
     */
    private String source;
    /**
     * url      文章地址
     */
    private String url;
    /**
     * rowkey   唯一标识，下一页从最后一条的 rowkey 开始
     */
    private String rowkey;
    /**
     * hotnews  "1" 为热点
     */
    private String hotnews;
    /**
     * miniimg  缩略图
     */
    private List<MiniimgBean> miniimg;
    /**
     * 本地标记：已读
     */
    private boolean read;

    /**
     * 1: one picture (item_news_1); 0: none or up to three small ones (item_news_0).
     */
    @Override
    public int getItemType() {
        // Exactly one thumbnail gives type 1. A null list, or zero, two or three thumbnails, gives
        // 0, so a three-picture item is type 0.
        return miniimg != null && miniimg.size() == 1 ? 1 : 0;
    }

    public String getTopic() {
        return topic;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getRowkey() {
        return rowkey;
    }

    public String getHotnews() {
        return hotnews;
    }

    public List<MiniimgBean> getMiniimg() {
        return miniimg;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * This is the only setter, so read is the one field the app itself changes after an item is
     * built.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public static class MiniimgBean {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
