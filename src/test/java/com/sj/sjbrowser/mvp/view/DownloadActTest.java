/*
 * Exercises the download screen against the local backend, opening it the way a file link would,
 * then tapping its download and cancel buttons. Files land in the sjbrowser folder under external
 * storage, and completed downloads become DownloadFile rows. The cancel button changes role with
 * state: it does nothing before a start, stops and deletes during a download, and opens the file
 * afterwards. Tests that swap the AsyncTask executor rely on the @After reset to restore it.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.TestSupport;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.DownloadFile;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadActTest {
    /**
     * Backend base URL, fetched once per class so every open call builds its file link from it.
     */
    private static String base;

    @BeforeClass
    public static void start() {
        base = backend();
    }

    // the screen as SearchAct opens it for a file link
    private static DownloadAct open(String file, String name) {
        // The 8192 length is what the size view shows as 8.00K before any byte arrives: 8192 /
        // 1024 = 8.00, with two decimals.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DownloadAct.class)
                .putExtra("file", base + "files/" + file).putExtra("contentType", "application/pdf")
                .putExtra("filename", name).putExtra("contentLength", 8192L);
        return Robolectric.buildActivity(DownloadAct.class, i).setup().get();
    }

    // a tap, then the main looper runs (ButterKnife's clicks re-enable there)
    private static void tap(DownloadAct act, int id) {
        TestSupport.tap(act.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(DownloadAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "sjbrowser/" + name);
    }

    @After
    public void realExecutor() {
        // Restores the real AsyncTask executor after a test that queued tasks by hand, so later
        // tests download for real.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void downloadsTheFileRecordsItAndOpensIt() throws Exception {
        // The "; x=1" suffix must be stripped, leaving manual.pdf in the name field.
        DownloadAct act = open("manual.pdf", "manual.pdf; x=1");
        assertEquals("manual.pdf", text(act, R.id.et_filename));
        assertEquals("8.00K", text(act, R.id.tv_filesize));
        tap(act, R.id.tv_download);
        // The download button's text turning to the success text is the completion signal; size,
        // progress and the table are read only after it.
        await(() -> "下载成功".equals(text(act, R.id.tv_download)));
        assertEquals(8192, saved("manual.pdf").length());
        assertEquals(100, ((NumberProgressBar) act.findViewById(R.id.progressBar)).getProgress());
        List<DownloadFile> rows = TApplication.getDaoSession().getDownloadFileDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(saved("manual.pdf"), new File(rows.get(0).getFileDir(), rows.get(0).getFileName()));
        assertEquals("8.00K", rows.get(0).getFileSize());
        // After success the cancel button becomes the open button, and it must start a VIEW intent
        // with the file URI and the given content type.
        assertEquals("打开文件", text(act, R.id.tv_cancel));
        tap(act, R.id.tv_cancel);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(saved("manual.pdf")), view.getData());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void refusesANameOutsideTheFolderAndOffersAnExistingFileForDeletion() throws Exception {
        // "../x.pdf" would leave the sjbrowser folder, so the screen must refuse it with an
        // invalid-name toast, keep the field editable and write nothing one level up.
        DownloadAct act = open("manual.pdf", "../x.pdf");
        EditText name = act.findViewById(R.id.et_filename);
        tap(act, R.id.tv_download);
        assertEquals("文件名无效", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isEnabled());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "x.pdf").exists());
        // the user's corrected name is the one used; it names a file already there
        assertTrue(saved("x.pdf").createNewFile());
        name.setText("x.pdf");
        tap(act, R.id.tv_download);
        assertEquals("文件已存在！", ShadowToast.getTextOfLatestToast());
        // An existing name turns download into a delete button and cancel into open, which the
        // next two taps check.
        assertEquals("文件已存在,点击删除", text(act, R.id.tv_download));
        tap(act, R.id.tv_cancel);
        assertEquals(Uri.fromFile(saved("x.pdf")), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        tap(act, R.id.tv_download);
        // Deleting returns the button text, the progress (0) and the cancel label to their
        // starting state.
        assertFalse(saved("x.pdf").exists());
        assertEquals("下载", text(act, R.id.tv_download));
        assertEquals(0, ((NumberProgressBar) act.findViewById(R.id.progressBar)).getProgress());
        assertEquals("取消", text(act, R.id.tv_cancel));
    }

    @Test
    public void cancelDeletesThePartAndRecordsNothing() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // Tasks are collected instead of run, so the cancel below happens before the download task
        // has done any work.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        DownloadAct act = open("manual.pdf", "manual.pdf");
        tap(act, R.id.tv_cancel); // nothing to cancel yet
        tap(act, R.id.tv_download);
        assertTrue(saved("manual.pdf").createNewFile()); // the part written so far
        tap(act, R.id.tv_cancel);
        // Running the queued work after the cancel, then idling the main looper, lets the task
        // end; the partial file must be gone and no row recorded.
        queued.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved("manual.pdf").exists());
        assertEquals(0, TApplication.getDaoSession().getDownloadFileDao().count());
        assertEquals("下载", text(act, R.id.tv_download));
    }

    @Test
    public void aRunningDownloadStopsOnCancelAndAFailedOneCanBeTriedAgain() throws Exception {
        DownloadAct act = open("notes.txt", "notes.txt"); // sent in pieces, with no length
        tap(act, R.id.tv_download);
        await(() -> saved("notes.txt").length() > 0);
        tap(act, R.id.tv_cancel);
        // downloadTask is read by reflection; FINISHED shows the cancelled task has ended before
        // the file and the table are checked.
        await(() -> ReflectionHelpers.<AsyncTask<?, ?, ?>>getField(act, "downloadTask").getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(saved("notes.txt").exists());
        assertEquals(0, TApplication.getDaoSession().getDownloadFileDao().count());
        assertEquals("下载", text(act, R.id.tv_download));
        tap(act, R.id.tv_download);
        await(() -> "下载成功".equals(text(act, R.id.tv_download)));
        // The retry must write all 32768 bytes, recorded as 32768 / 1024 = 32.00K.
        assertEquals(32768, saved("notes.txt").length());
        assertEquals(100, ((NumberProgressBar) act.findViewById(R.id.progressBar)).getProgress());
        assertEquals("32.00K", TApplication.getDaoSession().getDownloadFileDao().loadAll().get(0).getFileSize());

        DownloadAct missing = open("missing.pdf", "missing.pdf");
        // Two rounds show that a failure leaves the screen able to start again, with each round
        // adding exactly one toast and no file.
        for (int i = 1; i <= 2; i++) {
            tap(missing, R.id.tv_download);
            int shown = i;
            await(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            assertFalse(saved("missing.pdf").exists());
        }
    }
}
