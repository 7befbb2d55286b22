package com.sj.sjbrowser.net.converter;

import com.google.gson.JsonObject;
import com.sj.sjbrowser.net.BaseResponseNewBean;

import java.io.IOException;

/**
 * The same for replies wrapped in BaseResponseNewBean.
 */
public class GsonNewConverterFactory extends GsonConverterFactory {

    public static GsonNewConverterFactory create() {
        return new GsonNewConverterFactory();
    }

    /**
     * Code 0 is success; otherwise errmsg says why.
     */
    @Override
    protected Object readEnvelope(JsonObject json) throws IOException {
        BaseResponseNewBean bean = gson.fromJson(json, BaseResponseNewBean.class);
        if (bean.code != 0) {
            throw new IOException(bean.errmsg);
        }
        return bean;
    }
}
