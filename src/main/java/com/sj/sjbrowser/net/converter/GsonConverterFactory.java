package com.sj.sjbrowser.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sj.sjbrowser.net.BaseResponseBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads replies wrapped in BaseResponseBean: hands over data as the declared type, or the whole
 * envelope when that is the declared type. A failure code throws with the server's message, so it
 * reaches the subscriber's error path.
 */
public class GsonConverterFactory extends Converter.Factory {
    protected final Gson gson = new Gson();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    /**
     * Code "0" is success.
     */
    protected Object readEnvelope(JsonObject json) throws IOException {
        BaseResponseBean bean = gson.fromJson(json, BaseResponseBean.class);
        if (!"0".equals(bean.code)) {
            throw new IOException(bean.message);
        }
        return bean;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonObject json = gson.fromJson(value.charStream(), JsonObject.class);
                    Object envelope = readEnvelope(json);
                    return envelope.getClass() == type ? envelope : gson.fromJson(json.get("data"), type);
                } finally {
                    value.close();
                }
            }
        };
    }
}
