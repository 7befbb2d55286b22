/*
 * Holds the feedback entries from GetAdvice; the list stays null until it is set.
 */
package com.sj.sjbrowser.net.bean;

import java.util.List;

public class FeedBacks {

    List<FeedBack> list;

    public List<FeedBack> getList() {
        return list;
    }

    public void setList(List<FeedBack> list) {
        this.list = list;
    }
}
