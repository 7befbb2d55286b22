/*
 * Drives the main screen against the backend: function grid, tabs, search box, update dialog,
 * popup menu, share sheet, no-network status, incoming VIEW links and QR scan results. Helpers lay
 * out a RecyclerView to reach a row, flatten visible text into a pipe-separated string, open the
 * menu and tap one of its rows, and run the scanner activity and hand its result back. Menu
 * actions are told apart by the next started activity, or by null when a tap starts none.
 */
package com.sj.sjbrowser.mvp.view;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.vassonic.BrowserActivity;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static com.sj.sjbrowser.TestSupport.installWeChat;
import static com.sj.sjbrowser.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FuncActTest {
    /**
     * Backend base URL, prefixed to every expected link.
     */
    private static String base;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() {
        base = backend();
    }

    private static View row(RecyclerView rv, int position) {
        // An exact 1080 width and a height of at most 4000 give the list room to lay out its rows,
        // so findViewHolderForAdapterPosition can return a holder for the positions these tests
        // use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v) {
        // Depth-first walk that appends each TextView's text followed by "|", so a tab strip with
        // 推荐, 科技 and 体育 becomes "推荐|科技|体育|"; other views add nothing themselves, but their
        // children are still visited.
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += text(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    @Test
    public void showsTheServersGridTabsSearchAndUpdateDialog() throws Exception {
        FuncAct act = Robolectric.buildActivity(FuncAct.class).setup().get();
        // The three conditions are awaited together because the checks below read the grid, the
        // tabs and the dialog.
        await(() -> act.rvFuncs.getAdapter().getItemCount() == 8 && act.tabLayout.getTabCount() == 3 && ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog must compare the current version 1.0 with the latest version 1.2.0 from the
        // server.
        assertTrue(text(update.getWindow().getDecorView()).contains("当前版本：1.0\n最新版本：1.2.0\n"));
        ((RxDialogSureCancel) update).getCancelView().performClick();
        assertFalse(update.isShowing());
        assertEquals("推荐|科技|体育|", text(act.tabLayout));
        // row is called before the grid text is read so that its cells exist; the video cell is at
        // position 1.
        View video = row(act.rvFuncs, 1);
        assertEquals("新闻|视频|小说|购物|游戏|天气|地图|旅游|", text(act.rvFuncs));
        video.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "page/nav-video", next.getStringExtra(BrowserActivity.PARAM_URL));
        tap(act.tvSearch);
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), next.getComponent().getClassName());
        // The search tap passes the server's search URL ending in an empty q= parameter.
        assertEquals(base + "page/search?q=", next.getStringExtra("keyContentUrl"));
    }

    private static View menu(FuncAct act) {
        act.cbtnMenu.performClick();
        // The popup is reached through the application shadow's latest popup window, not through
        // the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String tapMenu(FuncAct act, int position) {
        row(menu(act).findViewById(R.id.rv_oper), position).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        // Returns null when the tap started nothing, which separates in-place actions such as
        // refresh from navigation.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    private static boolean popupShowing() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
    }

    @Test
    public void menuItemsOpenOrDoTheirThing() throws Exception {
        FuncAct act = Robolectric.buildActivity(FuncAct.class).setup().get();
        await(() -> act.rvFuncs.getAdapter().getItemCount() == 8 && act.tabLayout.getTabCount() == 3);
        View m = menu(act);
        // Laying out the menu list up to position 6 binds the seven items before their text is
        // read.
        row(m.findViewById(R.id.rv_oper), 6);
        assertEquals("|历史/收藏||下载||工具箱||夜间模式|1|多窗口||刷新||退出|", text(m));
        assertEquals(".mvp.view.HistoryStoreAct", tapMenu(act, 0));
        assertFalse(popupShowing());
        assertEquals(".mvp.view.DownloadListAct", tapMenu(act, 1));
        menu(act).findViewById(R.id.iv_settings).performClick();
        assertEquals(".mvp.view.SettingsAct", shadowOf(act).getNextStartedActivity().getComponent().getShortClassName());
        menu(act).findViewById(R.id.iv_share).performClick();
        // Share keeps a popup showing, now the share sheet with the copy-link button, instead of
        // closing it.
        assertTrue(popupShowing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_copyurl) != null);
        menu(act).findViewById(R.id.iv_close_pop).performClick();
        assertFalse(popupShowing());
        // Item 5 refreshes in place: no activity starts, the grid is cleared to 0 items and then
        // refills to 8.
        assertEquals(null, tapMenu(act, 5));
        assertEquals(0, act.rvFuncs.getAdapter().getItemCount());
        await(() -> act.rvFuncs.getAdapter().getItemCount() == 8);
        // Item 3 stores NightMode as 1, restarts FuncAct and finishes the current screen; a new
        // screen then labels the item for day mode, and a second tap stores 0.
        assertEquals(".mvp.view.FuncAct", tapMenu(act, 3));
        assertEquals(1, PrefsUtil.getInt(act, "NightMode", 0));
        assertTrue(act.isFinishing());
        FuncAct night = Robolectric.buildActivity(FuncAct.class).setup().get();
        View m2 = menu(night);
        assertEquals("日间模式", ((TextView) row(m2.findViewById(R.id.rv_oper), 3).findViewById(R.id.tv_title)).getText());
        assertEquals(".mvp.view.FuncAct", tapMenu(night, 3));
        assertEquals(0, PrefsUtil.getInt(act, "NightMode", 1));
        assertTrue(night.isFinishing());
        FuncAct other = Robolectric.buildActivity(FuncAct.class).setup().get();
        FuncAct last = Robolectric.buildActivity(FuncAct.class).setup().get();
        // Item 6 exits: both the tapped screen and another open FuncAct must finish.
        tapMenu(last, 6);
        assertTrue(other.isFinishing() && last.isFinishing());
    }

    @Test
    public void noNetworkShowsItsStatusUntilARetryAndAnOutsideLinkGoesToSearch() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Clearing the active network makes the screen show its no-network status; the saved info
        // is put back further down.
        shadowOf(cm).setActiveNetworkInfo(null);
        FuncAct act = Robolectric.buildActivity(FuncAct.class).setup().get();
        act.mMultipleStatusView.performClick();
        assertEquals("网络不可用|", text(act.mMultipleStatusView));
        assertEquals(null, tapMenu(act, 5)); // refresh, with no tabs yet
        await(() -> act.rvFuncs.getAdapter().getItemCount() == 8);
        shadowOf(cm).setActiveNetworkInfo(network);
        // Tapping the status view retries; with the network back, the grid and tabs fill.
        act.mMultipleStatusView.performClick();
        await(() -> act.rvFuncs.getAdapter().getItemCount() == 8 && act.tabLayout.getTabCount() == 3);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(base + "page/nav-news"));
        // A launch with a VIEW intent for a URL must forward that URL to SearchAct as httpurl and
        // finish.
        FuncAct outside = Robolectric.buildActivity(FuncAct.class, link).setup().get();
        Intent next = shadowOf(outside).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "page/nav-news", next.getStringExtra("httpurl"));
        assertTrue(outside.isFinishing());
    }

    /** Opens the menu, taps share, then the share item; returns the request sent to WeChat, if any. */
    private Intent share(FuncAct main, int item) {
        main.cbtnMenu.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.iv_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps the scan icon, types the code in the scanner (or backs out on null), hands its result back. */
    private Intent scan(FuncAct main, String code) {
        tap(main.ivScancode);
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
        // The scanner's first content child is a form whose first child is the code field and
        // whose second is the confirm view.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        if (code == null) {
            scanner.onBackPressed();
        } else {
            ((EditText) form.getChildAt(0)).setText(code);
            form.getChildAt(1).performClick();
        }
        // Separately built activities are not linked, so the scanner's result code and data are
        // handed to the main screen by hand.
        shadowOf(main).receiveResult(capture, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void sharesTheAppLinkToWeChatSessionTimelineOrTheClipboard() throws Exception {
        // installWeChat runs before the screen is built, so the share path can find a WeChat
        // package.
        installWeChat();
        // The shared link and title are read from these two preferences.
        PrefsUtil.putString(app, "appLinks", base + "page/app");
        PrefsUtil.putString(app, "appShareTitle", "随享浏览器");
        FuncAct main = Robolectric.buildActivity(FuncAct.class).setup().get();

        Intent session = share(main, R.id.iv_wxscenesession);
        assertEquals("com.tencent.mm", session.getComponent().getPackageName());
        assertEquals(base + "page/app", session.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("随享浏览器", session.getStringExtra("_wxobject_title"));
        // The chat button sends scene 0 and the timeline button sends 1; the -1 default would show
        // the extra is absent.
        assertEquals(0, session.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(1, share(main, R.id.iv_wxscenetimeline).getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        share(main, R.id.iv_copyurl);
        assertEquals(base + "page/app", ((ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedUrlOpensThePageAndOtherTextTheNativePage() {
        FuncAct main = Robolectric.buildActivity(FuncAct.class).setup().get();
        // Backing out first checks that a cancelled scan does not disturb the scans after it.
        scan(main, null);
        Intent page = scan(main, base + "page/app");
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(base + "page/app", page.getStringExtra(BrowserActivity.PARAM_URL));
        // Text that is not a URL goes to the native page under the param_url extra.
        Intent text = scan(main, "WIFI:S:home;;");
        assertEquals(BrowserNativeAct.class.getName(), text.getComponent().getClassName());
        assertEquals("WIFI:S:home;;", text.getStringExtra("param_url"));
    }
}
