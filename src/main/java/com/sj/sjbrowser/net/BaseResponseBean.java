/*
 * Response envelope with string code, message and stat around typed data.
 */
package com.sj.sjbrowser.net;

public class BaseResponseBean<T> {
    public String code;
    public String message;
    public String stat;

    public T data;
}
