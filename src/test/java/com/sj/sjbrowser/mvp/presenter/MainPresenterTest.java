package com.sj.sjbrowser.mvp.presenter;

import com.sj.sjbrowser.mvp.contract.MainContract;
import com.sj.sjbrowser.mvp.view.FuncAct;
import com.sj.sjbrowser.net.bean.KeyContent;
import com.sj.sjbrowser.net.bean.MainFunc;
import com.sj.sjbrowser.net.bean.NewsTabItem;
import com.sj.sjbrowser.net.bean.PageBean;
import com.sj.sjbrowser.net.bean.PageList;
import com.sj.sjbrowser.net.bean.VersionInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    @Test
    public void eachLoadReachesItsOwnViewMethod() throws Exception {
        List<String> calls = new ArrayList<>();
        MainPresenter presenter = new MainPresenter(new MainContract.View2() {
            public void showFuncs(MainFunc funcs) {
                calls.add("funcs" + funcs.getList().size());
            }

            public void showVersionInfo(VersionInfo versionInfo) {
                calls.add("version" + versionInfo.getNextVersion());
            }

            public void showSearchNav(PageList<KeyContent> pageList) {
                calls.add("search" + pageList.getList().getNav_param());
            }

            public void showTbs(PageBean<NewsTabItem> pageBean) {
                calls.add("tabs" + pageBean.getList().size());
            }
        });
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("time", System.currentTimeMillis());
        map.put("cVersion", "1.0");
        map.put("sign", new FuncAct().check(map));
        presenter.loadFuncs(map);
        await(() -> calls.size() == 1);
        presenter.loadTabs(map);
        await(() -> calls.size() == 2);
        presenter.loadSearchNav(map);
        await(() -> calls.size() == 3);
        presenter.loadVersionInfo(map);
        await(() -> calls.size() == 4);
        assertEquals(Arrays.asList("funcs8", "tabs3", "search?q=", "version1.2.0"), calls);
    }
}
