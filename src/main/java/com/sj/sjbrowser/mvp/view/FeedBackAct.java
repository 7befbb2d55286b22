/*
 * Feedback screen. submitFeedback checks the lengths of the trimmed title and content, and shows a
 * toast on failure. Otherwise it hands a signed, key-sorted parameter map to the presenter from
 * createPresenter and opens a progress dialog. showSaveResult closes the dialog and the screen;
 * onError closes only the dialog, so the user can try again.
 */
package com.sj.sjbrowser.mvp.view;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.DeviceUtil;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.mvp.contract.FeedbackContract;
import com.sj.sjbrowser.mvp.presenter.AdvicePresenter;
import com.sj.sjbrowser.net.BaseResponseNewBean;
import com.sj.sjbrowser.net.bean.FeedBacks;

import java.util.Date;
import java.util.TreeMap;

public class FeedBackAct extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public void setData() {

    }

    @Override
    public void showAdviceList(FeedBacks list) {

    }

    /**
     * On success the server message is shown and RESULT_OK tells the calling screen that the
     * feedback was saved.
     */
    @Override
    public void showSaveResult(BaseResponseNewBean msg) {
        dismissProgressDialog();
        showToast(msg.errmsg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public FeedbackContract.Presenter createPresenter() {
        return new AdvicePresenter(this);
    }

    @Override
    public void setView() {
        showBackIcon();
        setTitle("反馈");
    }

    private void submitFeedback() {
        String detail = etContent.getText().toString().trim();
        String title = etTitle.getText().toString().trim();
        // Length is counted after trim, so surrounding spaces don't count: a title of "  abcd  "
        // has 4 characters and is rejected. The content rule below works the same way with 10 to
        // 500.
        if (TextUtils.isEmpty(title) || title.length() < 5 || title.length() > 20) {
            showToast("反馈标题必须在5~20个字符之间！");
            return;
        }
        if (TextUtils.isEmpty(detail) || detail.length() < 10 || detail.length() > 500) {
            showToast("反馈内容必须在10~500个字符之间！");
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("time", new Date().getTime());
        map.put("serialNumber", DeviceUtil.getSerial());
        map.put("content", detail);
        map.put("title", title);
        // check runs before sign is put, so the map it receives holds only the other five entries,
        // kept in key order by the TreeMap.
        map.put("sign", check(map));
        presenter.submitFeedback(map);
        showProgressDialog("正在提交，请稍等......");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_feed_back;
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        submitFeedback();
    }
}
