package com.sj.sjbrowser.vassonic;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

import java.io.File;

/**
 * The app's side of the web cache engine: pages are cached under the app's cache folder.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public File getCacheDir() {
        return new File(context.getCacheDir(), "sonic");
    }
}
