/*
 * Shows a web page in an embedded AgentWeb view, loading a URL passed in the launching Intent, and
 * for some page types lets the user share or copy that URL and mark it as collected in the local
 * database. onPreCreate reads the url and type extras into fields that setView and setData later
 * read. setView builds the web view and the controls. setData looks up or inserts a CollectHistory
 * row for the URL, and the checkbox handler later re-reads and updates that row through the DAO
 * set up there. Night mode adds a translucent overlay to the window manager, which onDestroy
 * removes.
 */
package com.sj.sjbrowser.vassonic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.just.agentweb.AgentWeb;
import com.orhanobut.logger.Logger;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.CollectHistory;
import com.sj.sjbrowser.db.gen.CollectHistoryDao;
import com.sj.sjbrowser.db.gen.DaoSession;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.mvp.view.FuncAct;
import com.sj.sjbrowser.mvp.view.SearchAct;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxNetTool;

import java.util.Date;
import java.util.List;

public class BrowserActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Keys for the Intent extras. PARAM_TYPE takes NEWS, WANGZHI or KEYWORDS, and reads as 0 when
     * absent.
     */
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_TYPE = "param_type";
    public static final int NEWS = 1;// 网页的type值
    public static final int WANGZHI = 2;
    public static final int KEYWORDS = 3;
    public static final String PARAM_MODE = "param_mode";

    /**
     * The page address after normalization. It is also the lookup key for the database row and the
     * link that is shared or copied.
     */
    String url;

    /**
     * The row for the current url. setData loads or creates it, and each checkbox change reloads
     * it from the database.
     */
    CollectHistory collectHistory;
    @BindView(R.id.ib_share)
    ImageButton ibShare; // 分享的按钮
    private PopupWindow sharePopup;
    /**
     * The activity window's attributes. Their alpha drops to 0.8 while the share popup is open and
     * goes back to 1.0 on dismiss.
     */
    private WindowManager.LayoutParams windowParams;

    private DaoSession daoSession;
    private CollectHistoryDao collectDao;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect; // 收藏的按钮
    /**
     * Type 0 writes no record, and KEYWORDS skips the database entirely.
     */
    private int type; // 页面类型
    @BindView(R.id.viewParent)
    FrameLayout mViewParent;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @Override
    protected void onPreCreate() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT); // 支持透明
        windowParams = this.getWindow().getAttributes();
        // 实例化微信接口
        FuncAct.iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        // The API object is kept in FuncAct's static field, which the share handlers use to send
        // their requests.
        FuncAct.iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        Intent intent = getIntent();
        url = intent.getStringExtra(PARAM_URL); // 获取url值
        Logger.d("url:" + url);
        if (url != null && url.startsWith("www.")) {
            url = "http://" + url;
        }
        type = getIntent().getIntExtra(PARAM_TYPE, 0); // 获取type值
        Logger.d("param_type=" + type);
        int mode = intent.getIntExtra(PARAM_MODE, -1); // 获取mode值
        // The value of mode is never used here; only its presence matters, since a missing
        // PARAM_MODE reads as -1. An empty or null url also ends the activity. Hardware
        // acceleration is enabled only when the activity stays open.
        if (TextUtils.isEmpty(url) || mode == -1) {
            finish();
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @Override
    public void setView() {
        // Share and collect stay hidden and get no listeners for KEYWORDS and for type 0.
        if (type == NEWS || type == WANGZHI) {
            // 新闻和网址类型才显示分享和收藏
            ibShare.setVisibility(View.VISIBLE);
            cbCollect.setVisibility(View.VISIBLE);
            ibShare.setOnClickListener(this);
            cbCollect.setOnCheckedChangeListener(this);
        }
        View iconLeft = findViewById(R.id.icon_left);
        iconLeft.setVisibility(View.VISIBLE);
        iconLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIconAnim(iconLeft);
                Intent intent = new Intent(BrowserActivity.this, FuncAct.class);
                // Returns result code 100 to the caller, with an Intent that only names FuncAct,
                // before closing.
                setResult(100, intent);
                finish();
            }
        });

        // AgentWeb fills mViewParent and starts loading url right away through go(url).
        AgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mViewParent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);
        WebView webView = agentWeb.getWebCreator().getWebView();
        // Network images are blocked when the "noimg" extra is 1 or when WiFi is not enabled. For
        // example, noimg 0 with WiFi off still blocks them.
        boolean blockImages = getIntent().getIntExtra("noimg", 0) == 1 || !RxNetTool.isWifiEnabled(this);

        webView.getSettings().setBlockNetworkImage(blockImages);//阻止网络图像

        // Any download is handed to SearchAct as the "httpurl" extra, and this activity then
        // finishes.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent osintent = new Intent(BrowserActivity.this, SearchAct.class);
                osintent.putExtra("httpurl", url);
                startActivity(osintent);
                finish();
            }
        });

        // Only a value of 1 adds the overlay; an absent extra reads as 0 and leaves it off.
        int mode = getIntent().getIntExtra("NightMode", 0); // 夜间模式的设置
        if (mode == 1) {
            addNightModeView();
        }
    }

    @Override
    public void setData() {
        if (type == KEYWORDS) {
            return;
        }
        daoSession = TApplication.getDaoSession(); // 数据库存储
        collectDao = daoSession.getCollectHistoryDao();
        // With type 0, collectHistory stays null and no row is written.
        if (type != 0) {
            // Matches url case-insensitively and uses the first row if several match. An existing
            // row sets the checkbox from its like flag and gets a fresh date.
            List<CollectHistory> historys = collectDao.queryRaw(" where url = ?  COLLATE NOCASE ", url);
            if (historys != null && historys.size() > 0) {
                collectHistory = historys.get(0);
                cbCollect.setChecked(collectHistory.isLike());
                collectHistory.setDate(new Date().getTime()); // 更新收藏时间
                collectDao.update(collectHistory);
            } else {
                // 没有记录时新建一条
                collectHistory = new CollectHistory();
                // The topic and thumbnail come from Intent extras and may be null.
                collectHistory.setType(type);
                collectHistory.setUrl(url);
                collectHistory.setDate(new Date().getTime());
                collectHistory.setTopic(getIntent().getStringExtra("topic"));
                collectHistory.setThumbnail(getIntent().getStringExtra("thumbnail"));
                collectDao.insert(collectHistory);
            }
        }
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_browser;
    }

    /**
     * ibShare is the only view registered with this listener, so any click opens the share popup.
     */
    @Override
    public void onClick(View v) {
        //分享功能
        onShare();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Queries again by url instead of using the field, then sets the like flag and the date on
        // the first matching row.
        List<CollectHistory> historys = collectDao.queryRaw(" where url = ?  COLLATE NOCASE ", url);
        collectHistory = historys.get(0);
        collectHistory.setLike(isChecked); // 更改是否收藏
        collectHistory.setDate(new Date().getTime());
        collectDao.update(collectHistory);
    }


    /**
     * 微信分享
     */
    public void onShare() {
        // 弹窗微信分享
        View view = View.inflate(this, R.layout.popwindow_share, null);

        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // 填写网页的url
        webpage.webpageUrl = url;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // The title comes from the "topic" extra and may be null.
        msg.title = getIntent().getStringExtra("topic");

        msg.description = "";

        // 构造一个Req
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every share request carries this same transaction string.
        req.transaction = "webpage1234567890";
        // A single final req is shared by both send buttons. Each one sets scene just before
        // sending, so the target is whichever button was tapped.
        req.message = msg;

        // 单聊by WXSceneSession
        view.findViewById(R.id.iv_wxscenesession).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismissing first also brings the window alpha back to 1.0 through the dismiss
                // listener.
                sharePopup.dismiss();
                req.scene = SendMessageToWX.Req.WXSceneSession;
                FuncAct.iwxapi.sendReq(req);
            }
        });
        // 发送到朋友圈
        view.findViewById(R.id.iv_wxscenetimeline).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sharePopup.dismiss();
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                FuncAct.iwxapi.sendReq(req);
            }
        });
        // 复制链接
        view.findViewById(R.id.iv_copyurl).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 获取剪贴版
                ClipData clipData = ClipData.newPlainText("text", url);
                // Copies url as plain text with the label "text".
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setPrimaryClip(clipData);
                showToast("已复制到剪切板");
                sharePopup.dismiss();
            }
        });

        // A new popup is built on each share click and stored in sharePopup, which every button
        // handler dismisses.
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setTouchable(true);
        sharePopup.setOutsideTouchable(true);
        // The background drawable, together with outside-touchable, lets a touch outside the popup
        // close it.
        sharePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sharePopup.setAnimationStyle(R.style.popwindow_anim);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1.0f;
                getWindow().setAttributes(windowParams);
            }
        });
        // Dims the window while the popup is open; onDismiss resets it.
        windowParams.alpha = 0.8f;
        getWindow().setAttributes(windowParams);

        // The popup is anchored to the bottom of the R.id.container view.
        sharePopup.showAtLocation((View) findViewById(R.id.container), Gravity.BOTTOM, 0, 0);
    }

    // 夜间模式的半透明遮罩
    TextView nightModeView;

    /**
     * The same overlay view is reused across calls. It is a full-screen application window layer,
     * not focusable and not touchable, so touches reach the page underneath. Its color 0xaa000000
     * is black at alpha 0xaa (170 of 255, about 67%).
     */
    private void addNightModeView() {
        if (nightModeView == null) {
            nightModeView = new TextView(this);
            nightModeView.setBackgroundColor(0xaa000000);
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.BOTTOM;
        lp.y = 10;
        try {
            this.getWindowManager().addView(nightModeView, lp);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // The layer was added to the window manager, so it goes with the activity.
        if (nightModeView != null && nightModeView.getParent() != null) {
            // A non-null parent means the overlay is attached. When night mode was off or addView
            // failed, removal is skipped.
            getWindowManager().removeView(nightModeView);
        }
        super.onDestroy();
    }

}
