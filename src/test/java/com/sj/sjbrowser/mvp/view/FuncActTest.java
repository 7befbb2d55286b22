package com.sj.sjbrowser.mvp.view;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.vassonic.BrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.sj.sjbrowser.TestSupport.backend;
import static com.sj.sjbrowser.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FuncActTest {
    private static String base;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() {
        base = backend();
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
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        if (code == null) {
            scanner.onBackPressed();
        } else {
            ((EditText) form.getChildAt(0)).setText(code);
            form.getChildAt(1).performClick();
        }
        shadowOf(main).receiveResult(capture, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void sharesTheAppLinkToWeChatSessionTimelineOrTheClipboard() throws Exception {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        PrefsUtil.putString(app, "appLinks", base + "page/app");
        PrefsUtil.putString(app, "appShareTitle", "随享浏览器");
        FuncAct main = Robolectric.buildActivity(FuncAct.class).setup().get();

        Intent session = share(main, R.id.iv_wxscenesession);
        assertEquals("com.tencent.mm", session.getComponent().getPackageName());
        assertEquals(base + "page/app", session.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("随享浏览器", session.getStringExtra("_wxobject_title"));
        assertEquals(0, session.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(1, share(main, R.id.iv_wxscenetimeline).getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        share(main, R.id.iv_copyurl);
        assertEquals(base + "page/app", ((ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedUrlOpensThePageAndOtherTextTheNativePage() {
        FuncAct main = Robolectric.buildActivity(FuncAct.class).setup().get();
        scan(main, null);
        Intent page = scan(main, base + "page/app");
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(base + "page/app", page.getStringExtra(BrowserActivity.PARAM_URL));
        Intent text = scan(main, "WIFI:S:home;;");
        assertEquals(BrowserNativeAct.class.getName(), text.getComponent().getClassName());
        assertEquals("WIFI:S:home;;", text.getStringExtra("param_url"));
    }
}
