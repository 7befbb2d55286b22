/*
 * Exercises the SettingsAct row list and the update flow against the test backend. Each row is
 * clicked by position. Row 2 wipes the collect and history table, and row 5 asks the backend for
 * version info, showing a loading dialog until an answer dialog replaces it. The second test sets
 * the installed version and also calls update() directly to check how each upgrade flag shapes the
 * dialog.
 */
package com.sj.sjbrowser.mvp.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.CollectHistory;
import com.sj.sjbrowser.net.bean.VersionInfo;
import com.vondear.rxui.view.dialog.RxDialogLoading;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    private static RecyclerView rows(SettingsAct act) {
        RecyclerView rv = act.findViewById(R.id.rvSettings);
        rv.measure(0, 0);
        // Laying out at 480x1600 creates all six row views so getChildAt(0..5) are non-null.
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // the view showing this text in the tree, or null
    private static TextView find(View v, String text) {
        // Matches by prefix, so a message can be checked by its first lines; the search goes depth
        // first and returns the first match.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static Dialog awaitDialog() throws Exception {
        // The loading dialog is shown first; the answer has arrived once the latest dialog is
        // something else.
        await(() -> !(ShadowDialog.getLatestDialog() instanceof RxDialogLoading));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rowsOpenTheirScreensClearTheRecordsAndUpdateTheApp() throws Exception {
        SettingsAct act = Robolectric.buildActivity(SettingsAct.class).setup().get();
        RecyclerView rv = rows(act);
        // Index 2 is null because row 2 clears records instead of opening a screen, which is why
        // the loop skips it.
        Class[] screens = {SettingFontSizeAct.class, BrowserDefaultAct.class, null, HelpAct.class, AboutAct.class};
        for (int i : new int[]{0, 1, 3, 4}) {
            rv.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // One row is inserted so the clear has something to delete and the count of 0 proves it
        // ran.
        TApplication.getDaoSession().getCollectHistoryDao().insert(new CollectHistory());
        rv.getChildAt(2).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已清空所有收藏和历史浏览记录！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TApplication.getDaoSession().getCollectHistoryDao().count());

        rv.getChildAt(5).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must be up immediately after the click, before the backend answers.
        assertTrue(loading instanceof RxDialogLoading && loading.isShowing());
        Dialog update = awaitDialog();
        assertFalse(loading.isShowing());
        View root = update.getWindow().getDecorView();
        assertNotNull(find(root, "当前版本：1.0\n最新版本：1.2.0\n更新内容：1. 新闻频道改版"));
        // The update dialog cannot be dismissed with back, so the user must choose.
        assertFalse(shadowOf(update).isCancelable());
        find(root, "确定").performClick();
        assertFalse(update.isShowing());
        Intent[] open = new Intent[1];
        await(() -> (open[0] = next()) != null);
        // Confirming downloads the package to the app's external Downloads folder as
        // sjbrowser.apk. The 20480-byte length shows the whole body was written before the install
        // intent was sent.
        File apk = new File(act.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sjbrowser.apk");
        assertEquals(20480, apk.length());
        assertEquals(Uri.fromFile(apk), open[0].getData());
        // The install intent pairs the file Uri with the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", open[0].getType());
    }

    @Test
    public void theUpdateDialogFollowsIsUpgrade() throws Exception {
        // at the latest version the backend answers 0
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.2.0";
        // With versionName set to 1.2.0 the backend reports no upgrade, and only a confirm button
        // is offered.
        SettingsAct act = Robolectric.buildActivity(SettingsAct.class).setup().get();
        rows(act).getChildAt(5).performClick();
        Dialog latest = awaitDialog();
        View root = latest.getWindow().getDecorView();
        assertNotNull(find(root, "当前是最新版本！"));
        assertNull(find(root, "取消"));
        find(root, "确定").performClick();
        assertFalse(latest.isShowing());

        VersionInfo info = new VersionInfo();
        info.setIsUpgrade(2);
        info.setCVersion("1.0");
        info.setNextVersion("2.0");
        // Calling update() directly skips the network. Flag 2 gives a dialog with no cancel button
        // that also ignores touches outside it.
        act.update(info);
        Dialog forced = ShadowDialog.getLatestDialog();
        root = forced.getWindow().getDecorView();
        assertNotNull(find(root, "当前版本：1.0\n最新版本：2.0"));
        assertNull(find(root, "取消"));
        assertFalse(shadowOf(forced).isCancelableOnTouchOutside());

        info.setIsUpgrade(3);
        act.update(info);
        // Flag 3 shows no new dialog, so the forced one stays the latest.
        assertSame(forced, ShadowDialog.getLatestDialog());
    }
}
