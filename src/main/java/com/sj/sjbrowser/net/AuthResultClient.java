/*
 * Builds the network stack once and hands out Retrofit service implementations. A static
 * initializer runs on class load and configures one OkHttp builder. It then builds two Retrofit
 * instances that share the base URL and the RxJava 2 call adapter and differ only in converter
 * factory, so getService and getNewService decode bodies differently. PROXYSERVICES wraps the
 * Retrofit-made ServiceApi in a dynamic proxy driven by ProxyHandler.
 */
package com.sj.sjbrowser.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.sj.sjbrowser.net.converter.GsonConverterFactory;
import com.sj.sjbrowser.net.converter.GsonNewConverterFactory;
import com.sj.sjbrowser.net.proxy.ProxyHandler;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AuthResultClient {

    private static HttpLoggingInterceptor httpLoggingInterceptor;
    private static OkHttpClient.Builder client;
    private static Retrofit retrofit;
    private static Retrofit retrofitNew;

    static {
        // Level NONE makes the logging interceptor write nothing; raise the level to see request
        // and response traffic.
        httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        // The logging interceptor is application-level and sees each call once, while Stetho is a
        // network interceptor and sees every network request, retries included. Each build() below
        // yields a separate OkHttpClient with these settings.
        client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client.build())
                .build();

        retrofitNew = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonNewConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client.build())
                .build();
    }

    public static ServiceApi SERVICES() {
        return getService(ServiceApi.class);
    }

    public static ServiceApi PROXYSERVICES() {
        return getProxyService(ServiceApi.class);
    }

    public static void getAccessToken(Consumer<? super Throwable> throwableConsumer){

    }

    /**
     * Uses the sjbrowser.baseUrl system property when it is set, otherwise the built-in default.
     * Retrofit rejects a base URL whose path doesn't end in a slash.
     */
    private static String getBaseUrl() {
        return System.getProperty("sjbrowser.baseUrl", "https://api.browser-service.example/v1/");
    }

    public static <T> T getService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public static <T> T getNewService(Class<T> clazz) {
        return retrofitNew.create(clazz);
    }

    /**
     * 通过 ProxyHandler 代理服务接口的调用
     */
    public static <T> T getProxyService(Class<T> clazz) {
        final T finalDelegate = retrofit.create(clazz);
        // The proxy implements only clazz, loads through clazz's class loader, and sends every
        // method call to a ProxyHandler built with the Retrofit delegate.
        T instance = (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new ProxyHandler(finalDelegate));
        return instance;
    }

}
