/*
 * Tests the feedback form against the backend. A valid title and content must close the screen
 * with RESULT_OK and a success toast. A stopped backend must leave the screen open with its dialog
 * dismissed and an error naming 127.0.0.1. Lengths just outside 5–20 and 10–500 must each toast
 * their limit message.
 */
package com.sj.sjbrowser.mvp.view;

import android.app.Activity;
import android.os.Build;
import android.text.InputFilter;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.tap;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActTest {
    private FeedBackAct act;

    @Before
    public void open() {
        backend();
        // Build.SERIAL gets a new value before each test, so every test presents a distinct device
        // serial.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "fb-" + System.nanoTime());
        act = Robolectric.buildActivity(FeedBackAct.class).setup().get();
    }

    @Test
    public void submitsTheShortestThenToastsTheReplyAndReturnsOk() throws Exception {
        submit("页面打不开", "打开导航页面一片空白");
        await(act::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void aFailedSubmitEndsTheWaitAndSaysWhy() throws Exception {
        Backend.stop();
        try {
            submit("页面打不开", "打开导航页面一片空白");
            await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            Backend.start();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(act.isFinishing());
    }

    @Test
    public void titleMustBe5To20AndContent10To500() throws Exception {
        // Removing the input filters lets over-long text reach the check, so the toast comes from
        // the length rule itself.
        act.etTitle.setFilters(new InputFilter[0]);
        act.etContent.setFilters(new InputFilter[0]);
        String ten = "0123456789";
        // 1234 is one character under 5, and the 21-digit string is one over 20.
        for (String title : new String[]{"1234", "123456789012345678901"}) {
            submit(title, ten);
            assertEquals(title, "反馈标题必须在5~20个字符之间！", ShadowToast.getTextOfLatestToast());
        }
        // Nine characters is one under 10; fifty copies of ten characters plus one is 501, one
        // over 500.
        for (String content : new String[]{"123456789", times(ten, 50) + "1"}) {
            submit("12345", content);
            assertEquals("反馈内容必须在10~500个字符之间！", ShadowToast.getTextOfLatestToast());
        }
    }

    private static String times(String s, int n) {
        // Builds n NUL characters and replaces each with s, so times("0123456789", 50) gives 500
        // characters.
        return new String(new char[n]).replace("\0", s);
    }

    private void submit(String title, String content) {
        ShadowToast.reset();
        act.etTitle.setText(title);
        act.etContent.setText(content);
        tap(act.findViewById(R.id.tv_submit));
    }
}
