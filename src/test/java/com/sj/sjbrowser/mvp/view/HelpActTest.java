/*
 * Checks the feedback round trip between HelpAct and FeedBackAct against the test backend. HelpAct
 * starts with a hidden, empty list. The test opens FeedBackAct for a result and submits a title
 * and content. It hands RESULT_OK back to HelpAct, then expects exactly one reloaded row carrying
 * the submitted text and the backend's reply.
 */
package com.sj.sjbrowser.mvp.view;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sj.sjbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;


import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.tap;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpActTest {

    @Test
    public void emptyThenEachSubmitReloadsTheUsersFeedback() throws Exception {
        backend();
        // Build.SERIAL gets a value unique to this run, and the test then expects an empty, hidden
        // list. Feedback saved under an earlier serial would otherwise show up here.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "help-" + System.nanoTime());
        HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
        // HelpAct hides the list while nothing has loaded, so GONE is the empty state.
        await(() -> help.rvFeedBackList.getVisibility() == View.GONE);
        // Tapping txtExit starts FeedBackAct for a result rather than a plain start, which is why
        // the next line reads the for-result queue.
        tap(help.txtExit);
        IntentForResult form = shadowOf(help).getNextStartedActivityForResult();
        assertEquals(FeedBackAct.class.getName(), form.intent.getComponent().getClassName());
        // FeedBackAct is built from the very intent HelpAct sent, so any extras HelpAct put on it
        // reach the form.
        FeedBackAct fb = Robolectric.buildActivity(FeedBackAct.class, form.intent).setup().get();
        fb.etTitle.setText("页面打不开");
        fb.etContent.setText("点击导航后页面一直空白");
        tap(fb.findViewById(R.id.tv_submit));
        // A successful submit finishes the form, so finishing marks that the backend accepted the
        // feedback.
        await(fb::isFinishing);
        // The OK result is what makes HelpAct fetch its list again; the test passes no data with
        // it.
        shadowOf(help).receiveResult(form.intent, Activity.RESULT_OK, null);
        await(() -> help.rvFeedBackList.getAdapter().getItemCount() >= 1);
        // The wait only proves at least one row. Idling the main looper first lets any second
        // delivery land, so the exact count of 1 rules out a duplicated row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, help.rvFeedBackList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, help.rvFeedBackList.getVisibility());
        View row = help.rvFeedBackList.getChildAt(0);
        // Each row field prefixes its label to the stored text.
        assertEquals("标题：页面打不开", text(row, R.id.tv_title));
        assertEquals("问题：点击导航后页面一直空白", text(row, R.id.tv_content));
        assertEquals("回复：感谢您的反馈，我们会尽快处理。", text(row, R.id.tv_reply));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
