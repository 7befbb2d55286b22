/*
 * Checks, under Robolectric, that AuthResultClient replies come back either as their data or as
 * the whole envelope, and that a refused request's message reaches the screen as a toast. Each
 * request body comes from signed(), which adds the common fields and the sign.
 */
package com.sj.sjbrowser.net;

import android.os.Bundle;

import com.sj.sjbrowser.mvp.view.BrowserNativeAct;
import com.sj.sjbrowser.mvp.view.SearchAct;
import com.sj.sjbrowser.mvp.view.fragment.NewsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AuthResultClientTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    /**
     * Keys sit in a TreeMap, so they stay sorted, and sign is computed before it is put in, so it
     * never signs itself. Arguments must alternate key and value: an odd count throws
     * ArrayIndexOutOfBoundsException at pairs[i + 1].
     */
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

    @Test
    public void repliesGiveTheDataOrTheWholeEnvelopeOrFailWithTheServersMessage() throws Exception {
        ServiceApi api = AuthResultClient.getNewService(ServiceApi.class);
        assertEquals("2019-03-01 10:00:00", api.AboutInfo(signed()).blockingFirst().getCreate_at());
        // SaveAdvice yields the envelope rather than a data body, so its code and message are what
        // is checked.
        BaseResponseNewBean saved = api.SaveAdvice(signed("serialNumber", "AuthResultClientTest", "title", "标题五个字", "content", "内容内容内容内容内容")).blockingFirst();
        assertEquals(0, saved.code);
        assertEquals("提交成功", saved.errmsg);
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
        // Passes only once the latest toast carries the refusal text, so the fragment must have
        // asked for the unknown type "nosuch" and shown the failure message.
        await(() -> "频道不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
