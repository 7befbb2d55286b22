// Stand-in for VasSonic (com.tencent.sonic.sdk): SonicRuntime.
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.File;

/** What the engine needs from the app. */
public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    /** The folder the engine keeps its cached pages in. */
    public abstract File getCacheDir();
}
