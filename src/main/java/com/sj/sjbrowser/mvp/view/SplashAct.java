/*
 * Splash screen that runs two requests in order. It first uploads a signed device-info map;
 * uploadComplete then asks for banners with a second signed map. showBanner stores the share and
 * link strings in prefs, then after a short timer opens GuideActivity with the banner list, or
 * FuncAct when there are none. The error callback also leads to FuncAct, and every exit finishes
 * this activity so back does not return to it.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.WindowManager;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.DeviceUtil;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.mvp.contract.BannerContract;
import com.sj.sjbrowser.mvp.presenter.BannerPresenter;
import com.sj.sjbrowser.net.bean.Banner;
import com.sj.sjbrowser.net.bean.Banners;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

// 闪屏页面
public class SplashAct extends BaseActivity<BannerContract.Presenter> implements BannerContract.View {

    @Override
    public BannerContract.Presenter createPresenter() {
        return new BannerPresenter(this);
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // 无通知栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setData() {
        // 1.获取引导页配置
        TreeMap<String, Object> bodyMaps = new TreeMap<>();
        // These keys are snake_case, while the banner request uses camelCase keys; each map goes
        // to a different presenter call, and the keys are sent exactly as written, spelling
        // included.
        bodyMaps.put("mobile_name", DeviceUtil.getDeviceName());
        bodyMaps.put("mobile_mode", DeviceUtil.getModel());
        bodyMaps.put("mobile_version", DeviceUtil.getOsVersion());
        bodyMaps.put("mobile_sdk_version", DeviceUtil.getSdkInt());
        bodyMaps.put("mobile_memory", DeviceUtil.getMemoryInfo());
        bodyMaps.put("mobile_width", DeviceUtil.getDisplayMetrics().widthPixels);
        bodyMaps.put("mobile_hight", DeviceUtil.getDisplayMetrics().heightPixels);
        bodyMaps.put("mobile_lang", DeviceUtil.getCountry());
        bodyMaps.put("mobile_chip", DeviceUtil.getCpuAbi());
        bodyMaps.put("api_version", DeviceUtil.getVersionName());
        bodyMaps.put("user_channel", DeviceUtil.getChannel());
        bodyMaps.put("mobile_equipment_code", DeviceUtil.getBlank());
        bodyMaps.put("mobile_serial_number", DeviceUtil.getSerial()); //序列号
        bodyMaps.put("mobile_manufacturer", DeviceUtil.getManufacturer()); //制造商

        bodyMaps.put("appId", "YOUR_APP_ID");
        bodyMaps.put("time", new Date().getTime());
        // Computed before sign is added, so it covers the sixteen entries already in the sorted
        // map.
        bodyMaps.put("sign", check(bodyMaps));
        // Success continues in uploadComplete; failure goes to onError.
        presenter.uploadInfo(bodyMaps);
    }

    @Override
    public void uploadComplete() {
        // The banner request is built only after the upload finishes, so the two requests never
        // run at the same time.
        TreeMap<String, Object> bodyMaps = new TreeMap<>();
        bodyMaps.put("appId", "YOUR_APP_ID");
        bodyMaps.put("time", new Date().getTime());
        bodyMaps.put("mobileName", DeviceUtil.getDeviceName());
        bodyMaps.put("mobileModel", DeviceUtil.getModel());
        bodyMaps.put("userChannel", DeviceUtil.getChannel());
        bodyMaps.put("appVersion", DeviceUtil.getVersionName());
        bodyMaps.put("sign", check(bodyMaps));
        presenter.loadBanners(bodyMaps);
    }

    @Override
    public void showBanner(Banners banners) {
        // 缓存相关链接
        PrefsUtil.putString(this, "appLinks", banners.getAppLinks());
        // Each value is written under its own key and overwrites any earlier value.
        PrefsUtil.putString(this, "appShareTitle", banners.getAppShareTitle());
        PrefsUtil.putString(this, "appShareText", banners.getAppShareText());
        PrefsUtil.putString(this, "appShareImg", banners.getAppShareImg());

        ArrayList<Banner> bannerList = banners.getList();
        // A null list and an empty list both lead to FuncAct.
        if (bannerList == null || bannerList.size() == 0) {
            goFuncAct();
        } else {
            goGuideAct(bannerList);
        }
    }

    private void goFuncAct() {
        // Duration and interval are both 1000 ms, so only onFinish does any work, one second after
        // start.
        new CountDownTimer(1000, 1000) { // adjust the milli seconds here
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // 跳转首屏
                startActivity(new Intent(SplashAct.this, FuncAct.class));
                // Finishing removes the splash from the back stack.
                finish();
            }
        }.start();
    }

    public void goGuideAct(final ArrayList<Banner> bannerList) {
        // A 500 ms delay, half the one used for FuncAct.
        new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(SplashAct.this, GuideActivity.class);
                // An ArrayList goes through the Serializable overload of putExtra, so each Banner
                // must be serializable when the intent is delivered.
                intent.putExtra("banners", bannerList);
                startActivity(intent);
                finish();
            }
        }.start();
    }

    @Override
    public void onError() {
        // On a failed request the app still moves on to FuncAct after the one-second delay.
        goFuncAct();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

}
