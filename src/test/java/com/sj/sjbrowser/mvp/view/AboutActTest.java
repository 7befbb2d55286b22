/*
 * Builds the about screen against a backend started once for the class and checks that the
 * creation time and description it shows match the values the backend serves.
 */
package com.sj.sjbrowser.mvp.view;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutActTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    @Test
    public void showsTheTextAndTimeFromTheServer() throws Exception {
        AboutAct act = Robolectric.buildActivity(AboutAct.class).setup().get();
        // Both assertions wait on the time view filling, which marks the reply as applied.
        await(() -> act.tvCreatetime.length() > 0);
        assertEquals("2019-03-01 10:00:00", act.tvCreatetime.getText().toString());
        assertEquals("随享浏览器是一款轻快、简洁的手机浏览器，提供资讯阅读、网址导航、文件下载等功能。", act.tvContent.getText().toString());
    }
}
