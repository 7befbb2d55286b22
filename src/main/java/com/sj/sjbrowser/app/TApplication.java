/*
 * Records every activity as it is created and drops it when it is destroyed, so exit() can finish
 * them all and getFuncActs() can pick the FuncAct screens out of the same list. The static
 * instance is set in onCreate and backs getInstance() and getDaoSession(), so both rely on the
 * application having been created first. getDaoSession opens the database on first use and then
 * hands every caller the same DaoSession.
 */
package com.sj.sjbrowser.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sj.sjbrowser.db.gen.DaoMaster;
import com.sj.sjbrowser.db.gen.DaoSession;
import com.sj.sjbrowser.mvp.view.FuncAct;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens (for exit and the window list) and the one greenDAO session.
 */
public class TApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static TApplication instance;
    private DaoSession daoSession;
    /**
     * Changed only by the lifecycle callbacks below, so its order is the order in which the
     * activities were created.
     */
    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DeviceUtil.setContext(this);
        // Without this registration the two callbacks never fire and the activity list stays
        // empty.
        registerActivityLifecycleCallbacks(this);
    }

    public static TApplication getInstance() {
        return instance;
    }

    /**
     * Opens the database "sjbrowser.db" on the first call.
     */
    public static DaoSession getDaoSession() {
        if (instance.daoSession == null) {
            // DevOpenHelper drops and recreates every table when the schema version rises.
            instance.daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(instance, "sjbrowser.db").getWritableDb()).newSession();
        }
        return instance.daoSession;
    }

    /**
     * The open main screens, oldest first.
     */
    public List<FuncAct> getFuncActs() {
        List<FuncAct> funcActs = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity instanceof FuncAct) {
                funcActs.add((FuncAct) activity);
            }
        }
        return funcActs;
    }

    /**
     * 关闭所有页面
     */
    public void exit() {
        // Loops over a copy so that removals made by onActivityDestroyed cannot change the list
        // while it is being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
