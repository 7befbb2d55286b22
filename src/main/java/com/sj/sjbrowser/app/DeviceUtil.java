/*
 * Static helpers for toasts, screen metrics, build and package details, size formatting and memory
 * figures. Every method that uses appContext depends on setContext having been called first; until
 * then that field is null. Methods that read only Build or Locale need no context.
 */
package com.sj.sjbrowser.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

public class DeviceUtil {

    /**
     * Set once through setContext; showToast, getDisplayMetrics, getChannel, getVersionName and
     * getMemoryInfo all dereference it.
     */
    private static Context appContext;

    /**
     * Call this before any context-based helper, or those helpers fail on a null context.
     */
    public static void setContext(Context c) {
        appContext = c;
    }

    public static void showToast(String txt) {
        Toast.makeText(appContext, txt, Toast.LENGTH_SHORT).show();
    }

    public static DisplayMetrics getDisplayMetrics() {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static String getDeviceName() {
        return Build.DEVICE;//device name
    }

    public static String getModel() {
        return Build.MODEL;//model name
    }

    public static String getChannel() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the "UMENG_CHANNEL" entry from the application's manifest meta-data; if the
            // package is not found, the method returns an empty string.
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String formatDecimal(double d) {
        // "#.00" always prints two decimals and drops a leading zero: 1.234 becomes "1.23" and 0.5
        // becomes ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(d);
    }

    /**
     * Picks the largest unit that is at least 1, using 1024 as the base: 1536 gives sizeK 1.5, so
     * "1.50K"; 3145728 gives "3.00M"; 500 stays "500B".
     */
    public static String formatSize(long size) {
        double d = size;
        final double M = 1024 * 1024;
        double sizeM = d / M;
        double sizeK = d / 1024;
        if (sizeM >= 1) {
            return formatDecimal(sizeM) + "M";
        } else if (sizeK >= 1) {
            return formatDecimal(sizeK) + "K";
        } else {
            return size + "B";
        }
    }

    public static String getVersionName() {
        PackageManager pm = appContext.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the package lookup failed.
        return pi != null ? pi.versionName : null;
    }

    public static String getSerial() {
        // 序列号（sn）
        return Build.SERIAL;
    }

    public static String getManufacturer() {
        // 设备制造商
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        // 操作系统版本
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        // 操作系统版本
        return Build.VERSION.SDK_INT;
    }

    public static String getCountry() {
        // 国家
        return Locale.getDefault().getCountry();
    }

    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }


    public static String getMemoryInfo(){
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        long totalMem=outInfo.totalMem;
        long availMem=outInfo.availMem;
        // Result has the form "available/total", with each part formatted by the platform for
        // display.
        return Formatter.formatFileSize(appContext,availMem)+"/"+Formatter.formatFileSize(appContext,totalMem);
    }
    public static String getBlank() {
        return "";
    }

}
