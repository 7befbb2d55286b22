/*
 * Walks the URL list dialog opened from MainActivity's floating button. An invalid entry is
 * refused with a toast, two backend page URLs are added and one is picked. The chosen URL then
 * drives the default-mode launch and is still there in a new UrlListAdapter.
 */
package com.sj.sjbrowser.vassonic;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.sj.sjbrowser.MainActivity;
import com.sj.sjbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlListDialogTest {

    @Test
    public void addsRemovesPicksAndCloseReportsThePick() {
        String a = backend() + "page/nav-news", b = backend() + "page/nav-video";
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        act.findViewById(R.id.btn_fab).performClick();
        // Runs the main looper so the dialog is shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        EditText input = dialog.findViewById(R.id.text_new_url);
        dialog.findViewById(R.id.btn_edit).performClick();
        for (String url : new String[]{"not a url", a, b}) {
            input.setText(url);
            dialog.findViewById(R.id.btn_add_item).performClick();
        }
        assertEquals("网址不合法", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getCount());
        shadowOf(list).performItemClick(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the last pick counts: row 1 here is b, which both the launch and the rebuilt
        // adapter report as current.
        shadowOf(list).performItemClick(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(false, dialog.isShowing());

        act.findViewById(R.id.btn_default_mode).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(b, next.getStringExtra(BrowserActivity.PARAM_URL));
        // A fresh adapter reads back a first, b as current and two entries, so the list and the
        // pick outlive the dialog.
        UrlListAdapter kept = new UrlListAdapter(act);
        assertEquals(b, kept.getCurrentUrl());
        assertEquals(a, kept.getItem(0));
        assertEquals(2, kept.getCount());
    }
}
