/*
 * Downloads one file, named by the launching intent, into the sjbrowser folder on external storage
 * and records it in the database. setData fills the name and size fields, and clicks on the edit,
 * download and cancel views drive the flow. DownloadTask copies the stream on a background thread
 * and publishes progress to the bar. The downloading flag blocks a second start, and progress 100
 * plus the labels of the two text buttons record whether the file is present, which later clicks
 * read.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.orhanobut.logger.Logger;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.DeviceUtil;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.DownloadFile;
import com.sj.sjbrowser.db.gen.DownloadFileDao;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.util.CallOtherOpeanFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAct extends BaseActivity {


    @BindView(R.id.ib_edit)
    ImageButton ibEdit;
    @BindView(R.id.tv_filesize)
    TextView tvFilesize;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.progressBar)
    NumberProgressBar progressBar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_suffix)
    TextView tvSuffix;
    @BindView(R.id.et_filename)
    EditText etFilename;

    /**
     * Null until the first download click starts a task, which is what makes an early cancel click
     * do nothing.
     */
    private DownloadTask downloadTask;

    private String fileUrl, fileName, filePath, contentType;
    private long contentLength;


    @Override
    public int getLayoutID() {
        return R.layout.activity_download;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void setData() {
        fileUrl = getIntent().getStringExtra("file");
        contentType = getIntent().getStringExtra("contentType");
        contentLength = getIntent().getLongExtra("contentLength", 0);
        fileName = getIntent().getStringExtra("filename");
        // Only the text before the first ';' is kept, so "a.pdf; size=3" becomes "a.pdf".
        if (!TextUtils.isEmpty(fileName) && fileName.contains(";")) {
            fileName = fileName.split(";")[0];
        }
        etFilename.setText(fileName);
        tvFilesize.setText(DeviceUtil.formatSize(contentLength));
    }

    @Override
    public void setView() {
        showBackIcon();
        setTitle("文件下载");
    }

    @OnClick({R.id.ib_edit, R.id.tv_cancel, R.id.tv_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_edit: {
                etFilename.setEnabled(true);
                break;
            }
            case R.id.tv_cancel: {
                // The button has two roles. At progress 100, which also marks an existing file, it
                // opens the file; otherwise it cancels and deletes the partial file. Before any
                // download there is nothing to cancel.
                if (null != progressBar && progressBar.getProgress() == 100) {
                    //下载完成后点击 打开文件
                    new CallOtherOpeanFile().openFile(DownloadAct.this, new File(filePath));
                } else if (downloadTask != null) {//下载中途点击取消下载
                    // cancel(true) also interrupts the worker thread. The copy loop checks
                    // isCancelled and deletes its own part, so the file may be deleted from either
                    // side.
                    downloadTask.cancel(true);
                    downloading = false;
                    progressBar.setProgress(0);
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;
            }
            case R.id.tv_download: {
                if (downloading) {
                    return;
                }
                etFilename.setEnabled(false);
                // The name is read from the field at click time, so an edit made after tapping
                // ib_edit applies to this download.
                fileName = etFilename.getText().toString();

                File filedir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sjbrowser/");
                if (!filedir.exists()) {
                    filedir.mkdirs();
                }
                Logger.d("defaultPath:" + filedir.getAbsolutePath());
                filePath = filedir + "/" + fileName;
                // Canonical paths resolve ".." and links, so a name such as "../x" that leads
                // outside the folder is refused, and the field is unlocked for another try.
                if (!isInsideDir(filedir, new File(filePath))) {
                    DeviceUtil.showToast("文件名无效");
                    etFilename.setEnabled(true);
                    return;
                }
                // This label is set only by the existing-file branch below, so a second click
                // deletes that file and resets both buttons and the bar.
                if (TextUtils.equals("文件已存在,点击删除", tvDownload.getText().toString())) {
                    new File(filePath).delete();
                    tvDownload.setText("下载");
                    progressBar.setProgress(0);
                    tvCancel.setText("取消");
                    return;
                }
                File newFile = new File(filePath);
                // An existing file is never overwritten. Progress 100 and the new labels turn the
                // next download click into a delete and the cancel click into an open.
                if (newFile.exists()) {
                    DeviceUtil.showToast("文件已存在！");
                    progressBar.setProgress(100);
                    tvDownload.setText("文件已存在,点击删除");
                    tvCancel.setText("打开文件");
                    return;
                } else {

                    downloadTask = new DownloadTask(this);

                    // The task receives the URL, name and folder as params[0], [1] and [2]. The
                    // flag is set right after execute; both steps run on the UI thread, so no
                    // click can fall between them.
                    downloadTask.execute(new String[]{fileUrl, fileName, filedir.getAbsolutePath()});


                    downloading = true;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Set when a task starts; cleared on success, on failure and by a cancel click. It is written
     * from both the UI thread and the worker thread.
     */
    boolean downloading;

    /**
     * True only if file's canonical path lies strictly below dir. For dir /a/b, /a/b/c passes,
     * while /a/bc and /a/b itself fail. An IOException during resolution counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    class DownloadTask extends AsyncTask {
        WeakReference<Context> contextRef;

        public DownloadTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // execute was given a String[], which Java passes as the varargs array itself, so this
            // cast holds.
            return download((String[]) params);

        }

        /**
         * 更新进度条
         */
        @Override
        protected void onProgressUpdate(Object[] params) {
            updateProgress((Integer[]) params);
        }

        /**
         * 下载完成后
         */
        @Override
        protected void onPostExecute(Object o) {
            finishDownload((File) o);
        }


        protected File download(String... params) {
            //params[0]代表连接的url
            //params[1]代表文件名
            //params[2] 代表 文件路径
            HttpURLConnection connection = null;
            FileOutputStream os = null;
            InputStream is = null;
            File file = null;
            int totalSize = 0;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // 获得文件的长度; -1 when the server sends none, as with a chunked reply
                totalSize = connection.getContentLength();
                file = new File(params[2] + "/" + params[1]);
                if (!isInsideDir(new File(params[2]), file)) {
                    throw new IOException("invalid file name: " + params[1]);
                }


                // Opening the stream creates or truncates the file. From here on os is non-null,
                // so the catch deletes the file on failure.
                os = new FileOutputStream(file);

                is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                int process = 0;
                // read returns -1 at end of stream. Each chunk is at most 1024 bytes, and progress
                // is published per chunk. A cancel stops the copy, deletes the part and records
                // nothing.
                while (!isCancelled() && (len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    process += len;
                    // 这里调用了该类的publishProgress方法，publishProgress中会自动调用onProgressUpdate方法
                    publishProgress(new Integer[]{process, totalSize});
                }
                if (isCancelled()) {
                    file.delete();
                    return null;
                }
                // Without a length the total is known only now.
                if (totalSize < 0) {
                    totalSize = process;
                    // This publishes process/process, which drives the bar to 100; an empty body
                    // gives 0/0, which truncates to 0.
                    publishProgress(new Integer[]{process, totalSize});
                }


                try {
                    // A database error is only logged. The file stays on disk and the screen still
                    // reports success, but DownloadListAct, which lists database rows, will not
                    // show it.
                    DownloadFileDao downloadFileDao = TApplication.getDaoSession().getDownloadFileDao();
                    DownloadFile downloadFile = new DownloadFile();
                    downloadFile.setFileDir(params[2]);
                    downloadFile.setFileName(fileName);
                    downloadFile.setFileSize(DeviceUtil.formatSize(totalSize));
                    downloadFileDao.insert(downloadFile);
                }
                catch (Exception e){
                    e.printStackTrace();
                }


                // Views are changed only through runOnUiThread. Disabling tvDownload keeps a
                // finished download from starting again, and with the bar at 100 the cancel click
                // now opens the file.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvDownload.setText("下载成功");
                        tvDownload.setEnabled(false);
                        tvCancel.setText("打开文件");
                    }
                });
                downloading = false;

            } catch (Exception e) {
                e.printStackTrace();
                // A failed download keeps no part file, which would later count as downloaded, and
                // can be started again.
                if (os != null) {
                    file.delete();
                }
                downloading = false;
                // A cancel can surface here as an exception from the interrupted read. The toast
                // is then skipped, because the cancel click has already reset the bar.
                if (!isCancelled()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DeviceUtil.showToast("下载失败");
                            progressBar.setProgress(0);
                        }
                    });
                }
            } finally {
                // Each stream is closed in its own try, so a failing close of one does not skip
                // the other.
                try {
                    if (os != null)
                        os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returns the file once it was created, even if the copy failed partway and it was
            // deleted.
            return file;
        }

        /**
         * 下载完成
         *
         * @param file
         */
        protected void finishDownload(File file) {
            // Only hands over to the base method; the success UI is already set inside download.
            super.onPostExecute(file);
        }

        /**
         * 进度更新
         * 传过来两个参数一个是当前的进度，一个是新的下载总进度
         */
        protected void updateProgress(Integer... params) {
            super.onProgressUpdate(params);
            if (progressBar != null) {
                // The percentage is done*100/total, computed in double and then truncated: 512 of
                // 2048 bytes gives 25.
                progressBar.setProgress((int) (params[0] * 100.0 / params[1]));
            }

        }

    }
}
