/*
 * Checks the download list: with an empty table the status view's last child shows the no-data
 * text. After two DownloadFile rows are inserted, a fresh screen lists both and shows the second
 * row's name, folder and size with their labels. Tapping that row opens the file with a type taken
 * from its extension.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.DownloadFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadListActTest {

    @Test
    public void showsTheRecordedFilesAndOpensTheTappedOne() {
        // Built before any insert, so this instance shows the empty state; the populated list
        // needs a new screen.
        DownloadListAct empty = Robolectric.buildActivity(DownloadListAct.class).setup().get();
        MultipleStatusView status = empty.findViewById(R.id.multipleStatusView);
        assertEquals("暂无数据", ((TextView) status.getChildAt(status.getChildCount() - 1)).getText());

        for (String name : new String[]{"a.pdf", "b.png"}) {
            DownloadFile f = new DownloadFile();
            f.setFileDir("/sdcard/sjbrowser");
            f.setFileName(name);
            f.setFileSize("8.00K");
            TApplication.getDaoSession().getDownloadFileDao().insert(f);
        }
        DownloadListAct act = Robolectric.buildActivity(DownloadListAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rvDownloadList);
        // Measuring and laying out in a 480x800 box makes the RecyclerView create its child views,
        // so getChildAt(1) is the second row.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("文件名:b.png", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_filename)).getText());
        assertEquals("路径:/sdcard/sjbrowser", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_filedir)).getText());
        assertEquals("大小:8.00K", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_filesize)).getText());
        rv.getChildAt(1).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/sjbrowser/b.png")), open.getData());
        // Only folder, name and size were stored, so image/png can come only from the .png in the
        // file name.
        assertEquals("image/png", open.getType());
    }
}
