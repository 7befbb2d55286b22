package com.sj.sjbrowser.net.bean;

/*
 *单条结果，放在 list 字段中
 */
public class PageList<T> {

    private T list;

    public T getList() {
        return list;
    }
}
