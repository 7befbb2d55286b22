/*
 * Generic paged reply: the items of one page, held in list.
 */
package com.sj.sjbrowser.net.bean;

import java.util.List;

/*
 *分页列表
 */
public class PageBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
