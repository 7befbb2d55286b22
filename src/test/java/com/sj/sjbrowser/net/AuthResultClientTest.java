package com.sj.sjbrowser.net;

import android.os.Bundle;

import com.sj.sjbrowser.mvp.view.BrowserNativeAct;
import com.sj.sjbrowser.mvp.view.SearchAct;
import com.sj.sjbrowser.mvp.view.fragment.NewsFragment;
import com.sj.sjbrowser.net.bean.AboutMe;
import com.sj.sjbrowser.net.converter.GsonConverterFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AuthResultClientTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    private static TreeMap<String, Object> signed(String... pairs) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("time", System.currentTimeMillis());
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        map.put("sign", new BrowserNativeAct().check(map));
        return map;
    }

    private static Object convert(Type type, String json) throws IOException {
        return GsonConverterFactory.create().responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(null, json));
    }

    @Test
    public void repliesGiveTheDataOrTheWholeEnvelopeOrFailWithTheServersMessage() throws Exception {
        ServiceApi api = AuthResultClient.getService2(ServiceApi.class);
        assertEquals("2019-03-01 10:00:00", api.AboutInfo(signed()).blockingFirst().getCreate_at());
        BaseResponseNewBean saved = api.SaveAdvice(signed("serialNumber", "AuthResultClientTest", "title", "标题五个字", "content", "内容内容内容内容内容")).blockingFirst();
        assertEquals(0, saved.code);
        assertEquals("提交成功", saved.errmsg);

        assertEquals("c", ((AboutMe) convert(AboutMe.class, "{\"code\":\"0\",\"data\":{\"content\":\"c\"}}")).getContent());
        assertEquals("ok", ((BaseResponseBean) convert(BaseResponseBean.class, "{\"code\":\"0\",\"message\":\"ok\"}")).message);
        try {
            convert(AboutMe.class, "{\"code\":\"1\",\"message\":\"未登录\"}");
            fail("a failure code was taken as data");
        } catch (IOException e) {
            assertEquals("未登录", e.getMessage());
        }
    }

    @Test
    public void aRefusedRequestReachesTheScreenWithTheServersMessage() throws Exception {
        SearchAct host = Robolectric.buildActivity(SearchAct.class).setup().get();
        NewsFragment news = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("type", "nosuch");
        args.putString("flowChannel", "sj");
        news.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        await(() -> "频道不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
