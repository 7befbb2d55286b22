/*
 * Robolectric tests of BannerPresenter against the backend. A recording view collects which
 * callback each reply reaches. A second test checks that SplashAct moves on to FuncAct when the
 * backend is down.
 */
package com.sj.sjbrowser.mvp.presenter;

import android.content.Intent;
import android.os.Looper;

import com.sj.sjbrowser.backend.Backend;
import com.sj.sjbrowser.mvp.contract.BannerContract;
import com.sj.sjbrowser.mvp.view.FuncAct;
import com.sj.sjbrowser.mvp.view.SplashAct;
import com.sj.sjbrowser.net.bean.Banners;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerPresenterTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    /**
     * Builds the request pairs. With signed set to true, it adds a sign that SplashAct.check
     * computes over the other three pairs; with false, no sign is sent at all.
     */
    private static TreeMap<String, Object> request(boolean signed) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("time", System.currentTimeMillis());
        map.put("mobile_serial_number", "SN-1");
        if (signed) {
            map.put("sign", new SplashAct().check(map));
        }
        return map;
    }

    @Test
    public void eachCodesReplyOrFailureReachesItsViewMethod() throws Exception {
        List<String> calls = new ArrayList<>();
        BannerPresenter presenter = new BannerPresenter(new BannerContract.View() {
            public void showBanner(Banners result) {
                calls.add("showBanner" + result.getList().size());
            }

            public void onError() {
                calls.add("onError");
            }

            public void uploadComplete() {
                calls.add("uploadComplete");
            }
        });
        // Each await holds until one more callback arrives, so the calls list keeps request order.
        presenter.uploadInfo(request(true));
        await(() -> calls.size() == 1);
        presenter.uploadInfo(request(false));
        await(() -> calls.size() == 2);
        presenter.loadBanners(request(true));
        await(() -> calls.size() == 3);
        presenter.loadBanners(request(false));
        await(() -> calls.size() == 4);
        // uploadInfo reaches uploadComplete even when unsigned, while an unsigned loadBanners
        // reaches onError. The signed banner reply carries two items.
        assertEquals(Arrays.asList("uploadComplete", "uploadComplete", "showBanner2", "onError"), calls);
    }

    @Test
    public void anUnreachableBackendTakesTheStartToTheMainScreen() throws Exception {
        Intent[] next = new Intent[1];
        // The backend is stopped inside the try, with Backend.start in the finally, so later tests
        // in the run still have a server.
        Backend.stop();
        try {
            Robolectric.buildActivity(SplashAct.class).setup();
            await(() -> {
                // Advances the main looper's clock by 100 ms on each poll, so delayed main-thread
                // posts can run while polling.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The started intent goes into an array because the lambda can assign to an array
                // element but not to a local variable.
                return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            });
        } finally {
            Backend.start();
        }
        assertEquals(FuncAct.class.getName(), next[0].getComponent().getClassName());
    }
}
