/*
 * Response envelope with numeric code and errmsg around typed data.
 */
package com.sj.sjbrowser.net;

public class BaseResponseNewBean<T> {

    public int code;
    public String errmsg;
    public T data;
}
