/*
 * Constant tables for the app's UI: news channel titles with matching query keys, menu entries,
 * settings entries and font sizes. Each group is made of arrays of equal length, so entries at the
 * same index belong together.
 */
package com.sj.sjbrowser.app;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.mvp.view.DownloadListAct;
import com.sj.sjbrowser.mvp.view.FuncAct;
import com.sj.sjbrowser.mvp.view.HistoryStoreAct;

public interface AppConfig {

    //频道
    String[] titles = {"头条", "社会", "国内", "国际", "娱乐", "科技",
            "军事", "时尚", "财经", "游戏", "汽车", "笑话",
            "健康", "体育", "星座", "科学", "互联网", "数码",};


    //频道关键字
    String[] channelKeys = {"toutiao", "shehui", "guonei", "guoji",
            "yule", "keji", "junshi", "shishang", "caijing",
            "youxi", "qiche", "xiaohua",
            "jiankang", "tiyu", "xingzuo", "kexue", "hulianwang", "shuma"};

    //菜单
    String[] menuTitles = {"历史/收藏", "下载", "工具箱", "夜间模式", "多窗口", "刷新", "退出"};
    /**
     * Seven icons, one for each of the seven menuTitles, in the same order.
     */
    int[] menuIcons = {R.mipmap.shouchang, R.mipmap.xiazhai,
            R.mipmap.gongjuxiang_disable, R.mipmap.yejianmoshi,
            R.mipmap.duochuangkou, R.mipmap.gongjuxiang, R.mipmap.tuichu};

    /**
     * Null at the third, fifth, sixth and seventh positions, where no activity class is given for
     * that menu entry.
     */
    Class[] menuTargets = {HistoryStoreAct.class, DownloadListAct.class,
            null, FuncAct.class, null, null, null};

    //设置
    String[] settingsItems = {"无图模式", "检查更新"};
    int[] settingsIcons = {R.mipmap.shouchang,R.mipmap.shouchang};

    //文字大小
    String[] fontSizeNames={"小","中","标准","大","超大"};
    /**
     * Sizes paired by index with the five fontSizeNames.
     */
    int[] fontSizes ={12,14,16,18,22};

}
