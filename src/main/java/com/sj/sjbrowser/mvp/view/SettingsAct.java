/*
 * Builds a settings list from two parallel arrays, menu titles and target activity classes, and
 * routes each tap either to an activity or, when the target is null, to an action picked by title.
 * The clear-records action wipes the collect/history table on a worker thread and then toasts on
 * the UI thread. The update check shows a loading dialog and sends a signed parameter map through
 * the presenter. The presenter answers through update, which closes that dialog and shows one of
 * three dialogs by the upgrade flag; accepting an upgrade hands the link to DownloadUtil.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.DeviceUtil;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.bean.Setting;
import com.sj.sjbrowser.db.gen.CollectHistoryDao;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.mvp.contract.VersionContract;
import com.sj.sjbrowser.mvp.presenter.VersionPresenter;
import com.sj.sjbrowser.mvp.view.adp.SettingAdapter;
import com.sj.sjbrowser.net.bean.VersionInfo;
import com.sj.sjbrowser.util.DownloadUtil;
import com.vondear.rxui.view.dialog.RxDialogLoading;
import com.vondear.rxui.view.dialog.RxDialogSure;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

// 其它设置
public class SettingsAct extends BaseActivity<VersionContract.Presenter> implements VersionContract.View {

    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    /**
     * Parallel with menuTargets: index i of one matches index i of the other, so both arrays must
     * keep the same length and order.
     */
    String[] menuTitles = {"字体调整", "设为默认浏览器", "清除记录", "反馈", "关于我们", "检查更新"};
    /**
     * A null entry marks an item with no screen of its own; the click listener then picks its
     * action by comparing the title text.
     */
    Class[] menuTargets = {SettingFontSizeAct.class, BrowserDefaultAct.class, null, HelpAct.class, AboutAct.class, null};
    List<Setting> settings = new ArrayList<>();
    int index = 0;
    /**
     * Kept as a field so update can dismiss it when the presenter answers; it stays null until the
     * update-check item is first tapped.
     */
    private RxDialogLoading loadingDialog;

    @Override
    public VersionContract.Presenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void setView() {
        showBackIcon();
        setTitle("更多设置");
        // One Setting per title in array order, so an adapter position equals the array index that
        // the click listener reads.
        for (int i = 0; i < menuTitles.length; i++) {
            Setting setting = new Setting(menuTitles[i], menuTargets[i]);
            settings.add(setting);
        }
        // 设置内容
        rvSettings.setLayoutManager(new LinearLayoutManager(this));
        SettingAdapter settingAdapter = new SettingAdapter(R.layout.common_item_setting, settings);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        rvSettings.addItemDecoration(itemDecoration);
        rvSettings.setAdapter(settingAdapter);
        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes both arrays directly.
                if (menuTargets[position] != null) {
                    Intent intent = new Intent(SettingsAct.this, menuTargets[position]);
                    // The request code is the position plus 2000, e.g. font size at position 0
                    // gets 2000 and about at position 4 gets 2004.
                    startActivityForResult(intent, position + 2000);
                } else {
                    if (TextUtils.equals(menuTitles[position], "清除记录")) {
                        // The DAO is fetched from the application's session at tap time and stored
                        // in the historyDao field.
                        historyDao = TApplication.getDaoSession().getCollectHistoryDao();
                        // deleteAll runs on a new thread so the table wipe does not block the UI;
                        // the toast is posted back through runOnUiThread because it touches views.
                        new Thread() {
                            @Override
                            public void run() {
                                historyDao.deleteAll();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast("已清空所有收藏和历史浏览记录！");
                                    }
                                });
                            }
                        }.start();
                    } else if (TextUtils.equals(menuTitles[position], "检查更新")) {
                        // Each tap creates a new dialog and overwrites the field, so update only
                        // dismisses the latest one.
                        loadingDialog = new RxDialogLoading(SettingsAct.this);
                        loadingDialog.setLoadingText("获取服务端版本,请稍后...");
                        loadingDialog.show();
                        // A TreeMap keeps its keys in sorted order, so the entries check sees are
                        // in a fixed order.
                        TreeMap<String, Object> bodyMaps = new TreeMap<>();
                        bodyMaps.put("appId", "YOUR_APP_ID");
                        bodyMaps.put("time", new Date().getTime());
                        bodyMaps.put("cVersion", DeviceUtil.getVersionName());
                        bodyMaps.put("uChannel", DeviceUtil.getChannel());
                        bodyMaps.put("mobileName", DeviceUtil.getDeviceName());
                        bodyMaps.put("mobileModel", DeviceUtil.getModel());
                        bodyMaps.put("uRate", "");
                        // check runs before the sign key exists, so the signature covers only the
                        // seven entries above.
                        bodyMaps.put("sign", check(bodyMaps));
                        // The reply comes back through update.
                        presenter.checkVersion(bodyMaps);
                    }
                }
            }
        });
    }

    @Override
    public void setData() {

    }

    // 版本更新
    @Override
    public void update(final VersionInfo info) {
        // Dismissed first so the spinner does not stay over the result dialog; the null check
        // covers update running before any check was started.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Flag 0 shows a single confirm dialog, 1 a confirm/cancel dialog, 2 a confirm-only dialog
        // whose confirm starts the download; any other value shows nothing.
        switch (info.getIsUpgrade()) {
            case 0:
                final RxDialogSure sureDialog = new RxDialogSure(SettingsAct.this);
                sureDialog.setTitle("提示");
                sureDialog.setContent("当前是最新版本！");
                sureDialog.show();
                sureDialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sureDialog != null)
                            sureDialog.dismiss();
                    }
                });
                break;
            case 1:
                final RxDialogSureCancel sureCancelDialog = new RxDialogSureCancel(SettingsAct.this);
                sureCancelDialog.setTitle("提示");
                String curVersion = "当前版本：" + info.getCVersion();
                String nextVersion = "\n最新版本：" + info.getNextVersion();
                String context = "\n更新内容：" + info.getVersionText();
                sureCancelDialog.setContent(curVersion + nextVersion + context);
                // With setCancelable(false) the back key and outside taps do not close it, so only
                // the two buttons do.
                sureCancelDialog.setCancelable(false);
                sureCancelDialog.show();
                sureCancelDialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the download before the dialog closes.
                        upgrade(info.getVersionLink());
                        sureCancelDialog.cancel();
                    }
                });
                // The cancel button is reached through getCancelView and only closes the dialog,
                // with no download.
                sureCancelDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sureCancelDialog.cancel();
                    }
                });
                break;
            case 2:
                final RxDialogSure sureDialog2 = new RxDialogSure(SettingsAct.this);
                sureDialog2.setTitle("提示");
                String curVersion2 = "当前版本：" + info.getCVersion();
                String nextVersion2 = "\n最新版本：" + info.getNextVersion();
                sureDialog2.setContent(curVersion2 + nextVersion2);
                // Only outside taps are blocked here; unlike case 1 there is no
                // setCancelable(false).
                sureDialog2.setCanceledOnTouchOutside(false);
                sureDialog2.show();
                sureDialog2.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upgrade(info.getVersionLink());
                        if (sureDialog2 != null)
                            sureDialog2.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * A new DownloadUtil is made for each call and fetches the APK from versionUrl.
     */
    public void upgrade(String versionUrl) {
        DownloadUtil downloadUtil = new DownloadUtil(SettingsAct.this);
        downloadUtil.downloadApk(versionUrl);
    }

    /**
     * Assigned in the clear-records branch on each tap; null until then.
     */
    CollectHistoryDao historyDao;

    @Override
    public int getLayoutID() {
        return R.layout.activity_settings;
    }
}
