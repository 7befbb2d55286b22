/*
 * Home screen with a search bar, a grid of shortcut functions, news tabs in a ViewPager, and two
 * bottom toggles: one hides the grid, the other opens a popup menu. setData registers the WX share
 * API and forwards any launch data URI to SearchAct. When online, loadData sends signed requests
 * through MainPresenter; the show callbacks fill searchUrl, the funcs list behind the grid, the
 * tabs and their fragments, and an upgrade dialog. showFuncs relies on the adapter that setView
 * creates, and tab positions index the fragments list. One popupWindow field holds the menu or
 * share popup, and windowParams dims the window while it shows.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.AppConfig;
import com.sj.sjbrowser.app.DeviceUtil;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.mvp.contract.MainContract;
import com.sj.sjbrowser.mvp.presenter.MainPresenter;
import com.sj.sjbrowser.mvp.view.adp.FragmentPagerAdp;
import com.sj.sjbrowser.mvp.view.adp.MainFuncAdp;
import com.sj.sjbrowser.mvp.view.adp.OperAdp;
import com.sj.sjbrowser.mvp.view.fragment.NewsFragment;
import com.sj.sjbrowser.net.bean.KeyContent;
import com.sj.sjbrowser.net.bean.MainFunc;
import com.sj.sjbrowser.net.bean.NewsTabItem;
import com.sj.sjbrowser.net.bean.Oper;
import com.sj.sjbrowser.net.bean.PageBean;
import com.sj.sjbrowser.net.bean.PageList;
import com.sj.sjbrowser.net.bean.VersionInfo;
import com.sj.sjbrowser.util.DownloadUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxui.view.dialog.RxDialogSure;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class FuncAct extends BaseActivity<MainContract.Presenter> implements CompoundButton.OnCheckedChangeListener, MainContract.View, NewsFragment.FreshListener {
    /**
     * Public and static; created and registered in setData, then used by the share buttons in
     * onShare to send requests.
     */
    public static IWXAPI iwxapi;
    @BindView(R.id.iv_scancode)
    ImageView ivScancode;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_funcs)
    RecyclerView rvFuncs;
    @BindView(R.id.rbtn_main)
    CheckBox cbtnMain;
    @BindView(R.id.rbtn_menu)
    CheckBox cbtnMenu;
    /**
     * One NewsFragment per tab, appended in tab order, so the selected tab position is also the
     * index into this list.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until showSearchNav runs; until then onClick ignores taps on the search bar.
     */
    private String searchUrl;
    /**
     * Holds the popup shown last, either menu or share; click handlers dismiss whatever it holds
     * when they run.
     */
    private PopupWindow popupWindow;
    private PopupClickListener menuListener;
    private List<MainFunc.ListBean> funcs = new ArrayList<>();
    //九宫格列数
    int spanCount = 5;
    /**
     * Column count of the popup menu grid; its height uses the same formula as the function grid.
     */
    int menuSpanCount = 5;
    /**
     * Window attributes captured in setData. Alpha drops to 0.8 while a popup is shown and returns
     * to 1.0 on dismiss.
     */
    WindowManager.LayoutParams windowParams;
    /**
     * Set when the scanner starts and cleared when its REQUESTCODE_SCANCODE result arrives, so
     * repeated taps can't start a second scanner in between.
     */
    boolean scanning = false;
    public static final String SEARCH_CONTENT = "search_content";
    public static final int REQUESTCODE_SCANCODE = 1001;
    private MainFuncAdp funcAdapter;
    /**
     * While this is false, a version answer with isUpgrade 0 shows no dialog.
     */
    boolean upgradeTipEnabled = false;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setView() {
        // Both bottom toggles report to onCheckedChanged, which tells them apart by view id.
        cbtnMain.setOnCheckedChangeListener(this);
        cbtnMenu.setOnCheckedChangeListener(this);
        if (funcs != null) {
            // The adapter wraps the funcs list itself, so showFuncs and the refresh menu entry
            // change the grid by editing that list and notifying.
            funcAdapter = new MainFuncAdp(R.layout.item_func, funcs);
            funcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    startIconAnim(view);
                    startBrowserActivity(1, funcs.get(position).getNav_url(), 0);
                }
            });
            // Grid with spanCount columns; its height is set later in showFuncs.
            rvFuncs.setLayoutManager(new GridLayoutManager(this, spanCount));
            rvFuncs.setAdapter(funcAdapter);
        }
    }

    /**
     * 请求搜索导航
     */
    private void fetchSearchNav() {
        // Parameters go into a TreeMap so keys stay sorted; sign is put last, so check sees only
        // the entries added before it.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("time", new Date().getTime());
        map.put("mobileName", DeviceUtil.getDeviceName());
        map.put("mobileModel", DeviceUtil.getModel());
        map.put("uChannel", DeviceUtil.getChannel());
        map.put("cVersion", DeviceUtil.getVersionName());
        map.put("sign", check(map));
        presenter.loadSearchNav(map);
    }

    /**
     * 展示搜索导航
     *
     * @param data
     */
    @Override
    public void showSearchNav(PageList<KeyContent> data) {
        // nav_param is appended with no separator: nav_url "a?q=" and nav_param "b" give "a?q=b".
        searchUrl = data.getList().getNav_url() + data.getList().getNav_param();
    }

    /**
     * 展示版本信息
     *
     * @param info
     */
    @Override
    public void showVersionInfo(final VersionInfo info) {
        // isUpgrade picks the dialog. 0 is an information tip shown only when upgradeTipEnabled; 1
        // offers an optional upgrade with a cancel button; 2 shows one button that starts the
        // download. Any other value shows nothing.
        switch (info.getIsUpgrade()) {
            case 0:
                if (upgradeTipEnabled) {
                    final RxDialogSure sureDialog = new RxDialogSure(this);
                    sureDialog.setTitle("提示");
                    sureDialog.setContent(info.getVersionText());
                    sureDialog.show();
                    sureDialog.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (sureDialog != null)
                                sureDialog.dismiss();
                        }
                    });
                }
                break;
            case 1:
                final RxDialogSureCancel cancelDialog = new RxDialogSureCancel(this);
                cancelDialog.setTitle("提示");
                // The content lists the current version, the newest version and the update text,
                // each on its own line.
                String version = "当前版本：" + info.getCVersion();
                String nextVersion = "\n最新版本：" + info.getNextVersion();
                String updateText = "\n更新内容：" + info.getVersionText();
                cancelDialog.setContent(version + nextVersion + updateText);
                cancelDialog.show();
                cancelDialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upgrade(info.getVersionLink());
                        if (cancelDialog != null)
                            cancelDialog.dismiss();
                    }
                });
                cancelDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.cancel();
                    }
                });
                break;
            case 2:
                final RxDialogSure sureDialog = new RxDialogSure(this);
                sureDialog.setTitle("提示");
                String load = "当前版本：" + info.getCVersion();
                String newversion = "\n最新版本：" + info.getNextVersion();
                sureDialog.setContent(load + newversion);
                // Unlike case 1 there is no cancel button, and outside taps don't close this
                // dialog.
                sureDialog.setCanceledOnTouchOutside(false);
                sureDialog.show();
                sureDialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upgrade(info.getVersionLink());
                        if (sureDialog != null)
                            sureDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 升级
     *
     * @param link
     */
    public void upgrade(String link) {
        // Each call creates a new DownloadUtil and passes it the link from the version answer.
        DownloadUtil downloadUtil = new DownloadUtil(this);
        downloadUtil.downloadApk(link);
    }


    /**
     * 展示功能菜单
     *
     * @param mainFunc
     */
    @Override
    public void showFuncs(MainFunc mainFunc) {
        // Appends to the list the adapter shows. fetchFuncs skips its request while this list is
        // non-empty, so the refresh entry clears it first.
        funcs.addAll(mainFunc.getList());
        funcAdapter.notifyDataSetChanged();
        // Each cell is screen width / spanCount pixels tall, and rows are (size - 1) / spanCount +
        // 1 in integer division. For 12 items on a 1080-pixel screen this gives 216 × 3 + 10 =
        // 658. With no items the expression still yields one row, 226.
        rvFuncs.getLayoutParams().height = DeviceUtil.getDisplayMetrics().widthPixels / spanCount * ((funcs.size() - 1) / spanCount + 1) + 10;
    }

    /**
     * 展示Tab选项卡
     *
     * @param tab
     */
    @Override
    public void showTabs(PageBean<NewsTabItem> tab) {
        // A null list leaves tabs and pager untouched. Each item gets a tab and a NewsFragment
        // whose arguments carry its name, mark and channel.
        if (tab.getList() != null) {
            for (int i = 0; i < tab.getList().size(); i++) {
                NewsTabItem item = tab.getList().get(i);
                tabLayout.addTab(tabLayout.newTab().setText(item.getTab_name()));
                NewsFragment newsFragment = new NewsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getTab_name());
                bundle.putString("type", item.getTab_mark());
                bundle.putString("flowChannel", item.getTab_channel());
                newsFragment.setArguments(bundle);
                fragments.add(newsFragment);
            }
            // The pager adapter is built only after every fragment exists. Then the TabLayout is
            // tied to the pager, so a tab tap switches page and a swipe moves the tab.
            FragmentPagerAdp adapter = new FragmentPagerAdp(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void setData() {
        // Captured once here; both popups change its alpha.
        windowParams = getWindow().getAttributes();

        // Creates the WX API handle and registers the same app id before any share request is
        // sent.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");

        // An intent carrying a data URI is passed to SearchAct as httpurl and this activity
        // finishes. finish only schedules the close, so the network check below still runs.
        String httpurl = getIntent().getDataString();
        if (!TextUtils.isEmpty(httpurl)) {
            Intent intent = new Intent(this, SearchAct.class);
            intent.putExtra("httpurl", httpurl);
            startActivity(intent);
            finish();

        }

        // Offline, the status view shows the no-network state. Each tap on it calls loadData only
        // if a connection is now available, and the listener stays so the user can tap again.
        if (RxNetTool.isNetworkAvailable(this)) {
            loadData();
        } else {
            mMultipleStatusView.showNoNetwork();
            mMultipleStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RxNetTool.isNetworkAvailable(FuncAct.this)) {
                        mMultipleStatusView.showContent();
                        loadData();
                    }
                }
            });

        }
    }

    /**
     * Called from setData when online and from the no-network retry tap.
     */
    private void loadData() {
        fetchSearchNav();
        this.fetchFuncs();
        this.fetchTabs();
        checkVersion();
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        // Same signing pattern as fetchSearchNav, with device fields added after the fixed ones;
        // sign still goes in last.
        TreeMap<String, Object> map = new TreeMap<>();
        //固定参数
        map.put("appId", "YOUR_APP_ID");
        map.put("time", new Date().getTime());

        //公共参数
        map.put("cVersion", DeviceUtil.getVersionName());
        map.put("uChannel", DeviceUtil.getChannel());
        map.put("mobileName", DeviceUtil.getDeviceName());
        map.put("mobileModel", DeviceUtil.getModel());
        map.put("uRate", "");
        map.put("sign", check(map));
        presenter.loadVersionInfo(map);
    }

    /**
     * 请求Tab选项卡
     */
    public void fetchTabs() {
        // Tab request, signed the same way as the others.
        TreeMap<String, Object> map = new TreeMap<>();
        //固定参数
        map.put("appId", "YOUR_APP_ID");
        map.put("time", new Date().getTime());

        //公共参数
        map.put("mobileName", DeviceUtil.getDeviceName());
        map.put("mobileModel", DeviceUtil.getModel());
        map.put("uChannel", DeviceUtil.getChannel());
        map.put("cVersion", DeviceUtil.getVersionName());
        map.put("sign", check(map));
        presenter.loadTabs(map);
    }

    /**
     * 请求功能菜单列表
     */
    public void fetchFuncs() {
        // Returns early while the grid already has items, so freshFuncs and the offline retry
        // don't add them twice. The refresh menu entry clears funcs first to force a reload.
        if (funcs != null && funcs.size() > 0) {
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        //固定参数
        map.put("appId", "YOUR_APP_ID");
        map.put("time", new Date().getTime());
        // Here check receives only appId and time.
        map.put("sign", check(map));
        presenter.loadFuncs(map);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_func;
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Taps before showSearchNav has set the URL do nothing.
        if (TextUtils.isEmpty(searchUrl)) {
            return;
        }
        Intent intent = new Intent(this, SearchAct.class);
        intent.putExtra("keyContentUrl", searchUrl);
        startActivity(intent);
    }

    @OnClick(R.id.iv_scancode)
    public void scanCode() {
        // The scanner opens only when no scan is pending, and the icon plays its animation.
        if (!scanning) {
            scanning = true;
            startIconAnim(ivScancode);
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, REQUESTCODE_SCANCODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are routed in order. Request 1002 goes to the fragment of the selected tab; then
        // any result code 100 is reported as a finished share; everything else reaches super and
        // then the scan handling.
        if (requestCode == 1002) {
            fragments.get(tabLayout.getSelectedTabPosition()).onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == 100) {
            showToast("分享成功！");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Any scan result that reaches this branch, with or without data, clears the flag so
            // the scan icon works again.
            if (requestCode == REQUESTCODE_SCANCODE)
                scanning = false;
            if (data != null && requestCode == REQUESTCODE_SCANCODE) {
                String barcode = data.getStringExtra("barCode");
                if (!TextUtils.isEmpty(barcode)) {
                    // A URL opens in the browser screen. Other text goes to BrowserNativeAct,
                    // started with request code -1, so no result comes back.
                    if (isUrl(barcode)) {
                        startBrowserActivity(1, barcode, 2);
                    } else {
                        Intent intent = new Intent(this, BrowserNativeAct.class);
                        intent.putExtra("param_url", barcode);
                        startActivityForResult(intent, -1);
                    }
                }
            }
        }

    }

    @OnClick(R.id.iv_edit)
    public void onEditClick() {
        // Only plays the icon animation.
        startIconAnim(ivEdit);
    }

    @Override
    public void freshFuncs() {
        this.fetchFuncs();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When checked, the main toggle hides the grid and relabels itself headlines; when
        // unchecked it shows the grid and relabels itself home. Either way it unchecks the menu
        // toggle.
        switch (compoundButton.getId()) {
            case R.id.rbtn_main:
                cbtnMenu.setChecked(false);
                if (isChecked) {
                    cbtnMain.setText("头条");
                    rvFuncs.setVisibility(View.GONE);
                } else {
                    cbtnMain.setText("首页");
                    rvFuncs.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbtn_menu:
                // The menu toggle unchecks itself right away so it acts like a button. That
                // setChecked(false) calls back in here with isChecked false, which opens nothing.
                cbtnMenu.setChecked(false);
                if (isChecked) showMenuPopup();
                break;
        }
    }

    private void showMenuPopup() {
        // A new menu popup is built on every open and stored in popupWindow.
        View view = View.inflate(this, R.layout.popwindow_menu, null);
        setupMenuList((RecyclerView) view.findViewById(R.id.rv_oper));
        // The last argument makes the popup focusable; together with the transparent background
        // set below, touches outside close it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.popwindow_anim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1.0f;
                getWindow().setAttributes(windowParams);
            }
        });
        // Dims the activity while the popup is up; the dismiss listener above restores full
        // opacity.
        windowParams.alpha = 0.8f;
        getWindow().setAttributes(windowParams);
        popupWindow.showAtLocation((View) findViewById(R.id.container), Gravity.BOTTOM, 0, 0);
        // A new listener is created on each open and attached to the close, settings and share
        // icons.
        setMenuClickListener(new PopupClickListener());
        view.findViewById(R.id.iv_close_pop).setOnClickListener(menuListener);
        view.findViewById(R.id.iv_settings).setOnClickListener(menuListener);
        view.findViewById(R.id.iv_share).setOnClickListener(menuListener);
    }

    /**
     * Handles the three menu icons. Close and settings fall through to the dismiss at the end;
     * settings also opens SettingsAct with request code 1004.
     */
    class PopupClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (popupWindow != null) {
                switch (v.getId()) {
                    case R.id.iv_close_pop:
                        break;
                    case R.id.iv_settings:
                        Intent intent = new Intent(FuncAct.this, SettingsAct.class);
                        startActivityForResult(intent, 1004);
                        break;
                    case R.id.iv_share:
                        // The menu closes first and the method returns here, because onShare puts
                        // a new popup into popupWindow that the dismiss at the end would close at
                        // once.
                        popupWindow.dismiss();
                        onShare();
                        return;
                    default:
                        break;
                }
                popupWindow.dismiss();
            }
        }
    }

    public void setMenuClickListener(PopupClickListener menuClickListener) {
        this.menuListener = menuClickListener;
    }

    public void onShare() {
        View view = View.inflate(this, R.layout.popwindow_share, null);
        // Builds one share request from link, title and description read through PrefsUtil, with
        // the app name as the default title and description.
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = PrefsUtil.getString(this, "appLinks", "https://api-test.example/download.php?version=sj_v1.0.0_1_release_qq_20190309_aligned_signed-mm");
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = PrefsUtil.getString(this, "appShareTitle", getString(R.string.app_name));
        mediaMessage.description = PrefsUtil.getString(this, "appShareText", getString(R.string.app_name));
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage1234567890";
        req.message = mediaMessage;
        // Both WX buttons reuse the same request and set its scene just before sending:
        // WXSceneSession for a chat, WXSceneTimeline for the timeline. They read popupWindow when
        // tapped, when it holds this share popup.
        view.findViewById(R.id.iv_wxscenesession).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                req.scene = SendMessageToWX.Req.WXSceneSession;
                iwxapi.sendReq(req);
            }
        });
        view.findViewById(R.id.iv_wxscenetimeline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                iwxapi.sendReq(req);
            }
        });
        // Copy link puts the same preference link used as webpageUrl on the clipboard as plain
        // text.
        view.findViewById(R.id.iv_copyurl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", PrefsUtil.getString(FuncAct.this, "appLinks", "https://api-test.example/download.php?version=sj_v1.0.0_1_release_qq_20190309_aligned_signed-mm"));
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("已复制到剪切板");
                popupWindow.dismiss();
            }
        });

        // Same popup setup and dimming as showMenuPopup; this popup replaces the menu popup that
        // PopupClickListener already dismissed.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.popwindow_anim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1.0f;
                getWindow().setAttributes(windowParams);
            }
        });
        windowParams.alpha = 0.8f;
        getWindow().setAttributes(windowParams);
        popupWindow.showAtLocation((View) findViewById(R.id.container), Gravity.BOTTOM, 0, 0);
    }

    private void setupMenuList(RecyclerView rvOper) {
        rvOper.setLayoutManager(new GridLayoutManager(this, menuSpanCount));
        List<Oper> opers = new ArrayList<>();
        // Index 3 of the shared AppConfig.menuTitles is rewritten on each build to the mode the
        // user can switch to: day mode when NightMode is 1, otherwise night mode. The click
        // handler below matches on that title.
        int nightMode = PrefsUtil.getInt(this, "NightMode", 0);
        if (nightMode == 1) {
            AppConfig.menuTitles[3] = "日间模式";
        } else {
            AppConfig.menuTitles[3] = "夜间模式";
        }
        // Titles, icons and targets are parallel arrays read by the same index, so icons and
        // targets need at least as many entries as titles.
        for (int i = 0; i < AppConfig.menuTitles.length; i++) {
            opers.add(new Oper(AppConfig.menuIcons[i], AppConfig.menuTitles[i], AppConfig.menuTargets[i]));
        }
        OperAdp operAdapter = new OperAdp(R.layout.item_func_menu, opers);
        rvOper.setAdapter(operAdapter);
        // Same height rule as the function grid: 11 entries on a 1080-pixel screen give 216 × 3 +
        // 10 = 658.
        rvOper.getLayoutParams().height = (DeviceUtil.getDisplayMetrics().widthPixels / menuSpanCount * ((opers.size() - 1) / menuSpanCount + 1) + 10);
        operAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startIconAnim(view);
                // The click is dispatched by title, so it follows whatever AppConfig.menuTitles
                // holds when the tap happens.
                switch (AppConfig.menuTitles[position]) {
                    // A mode switch saves the new NightMode value, starts the entry's target and
                    // finishes this activity.
                    case "日间模式":
                        PrefsUtil.putInt(FuncAct.this, "NightMode", 0);
                        startActivity(new Intent(FuncAct.this, AppConfig.menuTargets[position]));
                        finish();
                        break;
                    case "夜间模式":
                        PrefsUtil.putInt(FuncAct.this, "NightMode", 1);
                        startActivity(new Intent(FuncAct.this, AppConfig.menuTargets[position]));
                        finish();
                        break;
                    case "刷新":
                        // Refresh empties the grid list so that fetchFuncs will request it again.
                        // When a tab is selected, the current NewsFragment's refreshData runs
                        // instead of freshFuncs.
                        if (funcs != null) {
                            funcs.clear();
                        }
                        funcAdapter.notifyDataSetChanged();
                        // Before any tab has come there is no news list to refresh, only the grid.
                        if (tabLayout.getSelectedTabPosition() < 0) {
                            freshFuncs();
                            break;
                        }
                        ((NewsFragment) fragments.get(tabLayout.getSelectedTabPosition())).refreshData();
                        break;
                    case "下载":
                    // Downloads and history/favourites open their target for a result with request
                    // code 1005.
                    case "历史/收藏":
                        startActivityForResult(new Intent(FuncAct.this, AppConfig.menuTargets[position]), 1005);
                        break;
                    // Multi-window and toolbox return early, so the popup stays open.
                    case "多窗口":
                        return;
                    case "工具箱":
                        return;
                    case "退出":
                        TApplication.getInstance().exit();
                        break;
                }
                // Every other entry closes the popup after its action.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }
}
