/*
 * Screen that asks its presenter for "about" data and shows it. setData builds a sorted parameter
 * map, stores the result of check under "sign", and passes the map to loadAboutInfo; showAboutInfo
 * copies an AboutMe's content and creation time into the two text views.
 */
package com.sj.sjbrowser.mvp.view;

import android.widget.TextView;

import butterknife.BindView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.mvp.contract.AboutContract;
import com.sj.sjbrowser.mvp.presenter.AboutPresenter;
import com.sj.sjbrowser.net.bean.AboutMe;

import java.util.Date;
import java.util.TreeMap;

public class AboutAct extends BaseActivity<AboutContract.Presenter> implements AboutContract.View{


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;


    @Override
    public void showAboutInfo(AboutMe data) {
        tvContent.setText(data.getContent());
        tvCreatetime.setText(data.getCreate_at());
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    public AboutContract.Presenter createPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    public void setData() {
        // A TreeMap iterates keys in sorted order, so check reads appId before time. "sign" is put
        // only after check returns, so it is not part of check's input.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("time",new Date().getTime());
        String sign = check(params);
        params.put("sign",sign);
        presenter.loadAboutInfo(params);
    }

    @Override
    public void setView() {
        showBackIcon();
        setTitle("关于我们");
    }

}
