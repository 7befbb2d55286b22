/*
 * Help and feedback screen that lists the user's past feedback and opens FeedBackAct to submit new
 * feedback. setView builds the list around an adapter that shares the feedBacks list, and setData
 * asks the presenter for the history. The presenter answers through showAdviceList or onError,
 * which switch the MultipleStatusView between content, empty and error. When FeedBackAct returns
 * RESULT_OK, the list is cleared and reloaded.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.orhanobut.logger.Logger;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.DeviceUtil;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.mvp.contract.FeedbackContract;
import com.sj.sjbrowser.mvp.presenter.AdvicePresenter;
import com.sj.sjbrowser.mvp.view.adp.FeedBackAdp;
import com.sj.sjbrowser.net.BaseResponseNewBean;
import com.sj.sjbrowser.net.bean.FeedBack;
import com.sj.sjbrowser.net.bean.FeedBacks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * 帮助与反馈
 */
public class HelpAct extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View {
    @BindView(R.id.txt_exit)
    TextView txtExit;
    @BindView(R.id.rvFeedBackList)
    RecyclerView rvFeedBackList;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Built in setView over feedBacks; it is only notified of changes and never rebuilt.
     */
    private FeedBackAdp feedBackAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place, never reassigned after
     * setView, so the adapter keeps seeing the same object.
     */
    List<FeedBack> feedBacks;

    /**
     * Nothing is done with a save result on this screen.
     */
    @Override
    public void showSaveResult(BaseResponseNewBean responseBean) {

    }

    @Override
    public void showAdviceList(FeedBacks responseBean) {
        List<FeedBack> list = responseBean.getList();
        if (list != null && list.size() > 0) {
            // Entries are appended, not replaced; onActivityResult clears the list before
            // reloading so entries are not doubled.
            feedBacks.addAll(list);
            multipleStatusView.showContent();
            Logger.d("size:"+ feedBacks.size());
            feedBackAdapter.notifyDataSetChanged();

        } else {
            // A null or empty reply shows the empty state and leaves any entries already in
            // feedBacks untouched.
            multipleStatusView.showEmpty();
        }

    }

    @Override
    public void onError(String msg) {
        multipleStatusView.showError();
    }

    @Override
    public FeedbackContract.Presenter createPresenter() {
        return new AdvicePresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_help;
    }

    @Override
    public void setView() {
        showBackIcon();
        setTitle("帮助与反馈");
        txtExit.setText("反馈");
        txtExit.setVisibility(View.VISIBLE);
        // Must be created before FeedBackAdp below, since the adapter is given this same list.
        feedBacks = new ArrayList<>();
        rvFeedBackList.setLayoutManager(new LinearLayoutManager(this));
        feedBackAdapter = new FeedBackAdp(R.layout.common_item_feedback, feedBacks);
        rvFeedBackList.setAdapter(feedBackAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider));
        rvFeedBackList.addItemDecoration(divider);

    }

    @Override
    public void setData() {
        //展示用户的历史反馈数据
        loadFeedBacks();
    }

    private void loadFeedBacks() {
        // A TreeMap keeps the keys ordered (appId, serialNumber, time), so check sees them in a
        // fixed order. sign is computed before it is put, so it covers only those three entries.
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("appId", "YOUR_APP_ID");
        // Milliseconds since the epoch, taken fresh on each load.
        paramsMap.put("time", new Date().getTime());
        paramsMap.put("serialNumber", DeviceUtil.getSerial());
        paramsMap.put("sign", check(paramsMap));
        presenter.loadAdviceList(paramsMap);
    }

    @OnClick(R.id.txt_exit)
    public void onClick() {
        //反馈
        startIconAnim(txtExit);
        // Request code 1006 is sent, but onActivityResult does not check it and reacts to any
        // RESULT_OK.
        startActivityForResult(new Intent(this, FeedBackAct.class), 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the current list as it is.
        if (resultCode == RESULT_OK) {
            Logger.d("反馈成功，刷新数据！");
            feedBacks.clear();
            loadFeedBacks();
        }
    }
}
