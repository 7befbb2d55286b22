/*
 * Fetches a file through AuthResultClient's service on a new thread and writes it to sjbrowser.apk
 * in the app's external downloads folder. It then posts to the main thread to open that file with
 * another app.
 */
package com.sj.sjbrowser.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;

import java.io.File;

import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the upgrade APK into the app's external downloads folder on a worker thread, then
 * opens it on the main thread.
 */
public class DownloadUtil {
    private Context context;

    public DownloadUtil(Context context) {
        this.context = context;
    }

    public void downloadApk(final String url) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // execute blocks until the reply arrives, which is why this runs off the main
                    // thread. A null body or any I/O failure ends in the catch below.
                    ResponseBody body = AuthResultClient.getNewService(ServiceApi.class).downloadFile(url).execute().body();
                    // The name is fixed, so each download overwrites the previous one.
                    final File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sjbrowser.apk");
                    BufferedSink sink = Okio.buffer(Okio.sink(apk));
                    sink.writeAll(body.source());
                    sink.close();
                    // Posted to the main looper, so openFile runs on the UI thread after the file
                    // has been fully written and closed.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            new CallOtherOpeanFile().openFile(context, apk);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
