/*
 * Checks that BaseActivity.check and NewsFragment.buildSign give the same uppercase-hex SHA-1 sign
 * over the sorted pairs plus the secret, and that the backend rejects a stale sign.
 */
package com.sj.sjbrowser.framework;

import com.sj.sjbrowser.mvp.view.BrowserNativeAct;
import com.sj.sjbrowser.mvp.view.fragment.NewsFragment;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.TreeMap;

import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    @Test
    public void signsTheSortedPairsWithTheSecretAndTheServerChecksIt() throws Exception {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("time", 5L);
        map.put("appId", "YOUR_APP_ID");
        StringBuilder sign = new StringBuilder();
        // Sorted order puts appId before time, so the hashed text is appId, its value, time, 5,
        // and then the secret.
        for (byte b : MessageDigest.getInstance("SHA-1").digest("appIdYOUR_APP_IDtime5YOUR_SECRET_KEY".getBytes("UTF-8"))) {
            sign.append(String.format("%02X", b));
        }
        BaseActivity screen = new BrowserNativeAct();
        assertEquals(sign.toString(), screen.check(map));
        assertEquals(sign.toString(), new NewsFragment().buildSign(map));

        map.put("sign", screen.check(map));
        ServiceApi api = AuthResultClient.getNewService(ServiceApi.class);
        // Changing time after signing makes the sent sign stale, so the server answers with its
        // signature error.
        map.put("time", 6L);
        try {
            api.AboutInfo(map).blockingFirst();
            fail("a wrong sign was accepted");
        } catch (RuntimeException e) {
            // The converter's IOException carries the server's message, and blockingFirst throws
            // it wrapped in a RuntimeException.
            assertEquals("签名错误", e.getCause().getMessage());
        }
    }
}
