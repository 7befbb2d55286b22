/*
 * Declares the HTTP endpoints as a Retrofit interface. Most are form-encoded POSTs whose relative
 * paths resolve against the Retrofit base URL; they take a TreeMap of form fields and return
 * RxJava Observables. Because the params are TreeMaps, fields are sent in ascending key order.
 * Retrofit rejects a null field value. Which Gson-based converter decodes the bodies depends on
 * whether the instance came from getService or getNewService.
 */
package com.sj.sjbrowser.net;

import com.sj.sjbrowser.net.bean.AboutMe;
import com.sj.sjbrowser.net.bean.Banners;
import com.sj.sjbrowser.net.bean.FeedBacks;
import com.sj.sjbrowser.net.bean.KeyContent;
import com.sj.sjbrowser.net.bean.MainFunc;
import com.sj.sjbrowser.net.bean.News;
import com.sj.sjbrowser.net.bean.NewsTabItem;
import com.sj.sjbrowser.net.bean.PageBean;
import com.sj.sjbrowser.net.bean.PageList;
import com.sj.sjbrowser.net.bean.VersionInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServiceApi {

    /**
     * 获取版本信息
     */
    @FormUrlEncoded
    @POST("interface-edition/version-info")
    Observable<VersionInfo> VersionInfo(@FieldMap TreeMap<String, Object> params);

    /**
     * 获取关于我
     */
    @FormUrlEncoded
    @POST("configuration-info/about-info")
    Observable<AboutMe> AboutInfo(@FieldMap TreeMap<String, Object> params);

    /**
     * 查询用户信息
     */
    @FormUrlEncoded
    @POST("user-mobile-info/get-info")
    Observable<MainFunc> GetInfo(@FieldMap TreeMap<String, Object> params);

    /**
     * 保存用户信息
     */
    @FormUrlEncoded
    @POST("user-mobile-info/save-info")
    Observable<MainFunc> SaveInfo(@FieldMap TreeMap<String, Object> params);

    /**
     * 获取启动页广告信息
     */
    @FormUrlEncoded
    @POST("app-advert/start-list")
    Observable<Banners> GetBanners(@FieldMap TreeMap<String, Object> params);

    /**
     * 获取首页常用/推荐网址 列表
     */
    @FormUrlEncoded
    @POST("nav-info/recommend-nav-list")
    Observable<MainFunc> GetMainFuncs(@FieldMap TreeMap<String, Object> params);

    /**
     * 获取标签列表
     */
    @FormUrlEncoded
    @POST("tab-nav/tab-list")
    Observable<PageBean<NewsTabItem>> GetTabList(@FieldMap TreeMap<String, Object> params);

    /**
     * 获取信息流列表
     */
    @FormUrlEncoded
    @POST("info-flow/flow-list")
    Observable<List<News>> FlowList(@FieldMap TreeMap<String, Object> params);


    /**
     * ***************************************************************************************************************
     * 信息流接口
     */
    @GET
    Observable<List<News>> GetNews(@Url String url, @Query("type") String type, @Query("num") int num, @Query("qid") String qid);

    //下一页信息流
    @GET
    Observable<List<News>> GetNewsNext(@Url String url, @Query("type") String type, @Query("num") int num, @Query("qid") String qid, @Query("startkey") String startkey);


    /**
     * 提交反馈信息
     */
    @FormUrlEncoded
    @POST("help-advice/save-advice")
    Observable<BaseResponseNewBean> SaveAdvice(@FieldMap TreeMap<String, Object> params);

    /**
     * 获取意见反馈列表信息
     */
    @FormUrlEncoded
    @POST("help-advice/get-advice")
    Observable<FeedBacks> GetAdvice(@FieldMap TreeMap<String, Object> params);

    /**
     * 获取常用/推荐网址分页搜索列表
     */
    @FormUrlEncoded
    @POST("nav-info/search-nav-list")
    Observable<PageList<KeyContent>> SearchNavList(@FieldMap TreeMap<String, Object> params);

    /**
     * 文件下载
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
