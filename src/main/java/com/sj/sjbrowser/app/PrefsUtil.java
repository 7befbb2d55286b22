/*
 * Thin wrappers around one private SharedPreferences file. Each call reopens the file by name.
 * Writes commit synchronously, and reads return the caller's default when the key is missing.
 */
package com.sj.sjbrowser.app;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    public static void putString(Context context, String key, String txt) {
        SharedPreferences sp = context.getSharedPreferences("sjbrowser_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, txt);
        // commit() writes to disk before returning, so a read right after this call sees the new
        // value.
        ed.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("sjbrowser_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt(key, value);
        ed.commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("sjbrowser_share_data", Context.MODE_PRIVATE);
        // Returns defaultValue when the key has never been stored.
        return sp.getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("sjbrowser_share_data", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }
}
