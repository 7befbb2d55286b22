/*
 * Lists stored collect-history records with is_like = 1 and type = 1, read through the
 * application's DAO session, and opens a tapped record's URL with startBrowserActivity. setView
 * sets the title and hides the edit text. setData runs the query and builds the list, and the
 * tvEdit click handler is empty.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.CollectHistory;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.mvp.view.adp.CollectHistoryAdp;

import java.util.List;

public class NewsCollectAct extends BaseActivity {
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @Override
    public int getLayoutID() {
        return R.layout.activity_news_collect;
    }

    @Override
    public void setView() {
        showBackIcon();
        setTitle("头条收藏");
        tvEdit.setVisibility(View.GONE);
    }

    @Override
    public void setData() {
        // The raw clause is appended to the DAO's SELECT, so the column names must match the
        // table; the query runs synchronously on the calling thread.
        List<CollectHistory> histories = TApplication.getDaoSession().getCollectHistoryDao().queryRaw("where is_like=1 and  type = 1");
        CollectHistoryAdp adapter = new CollectHistoryAdp(R.layout.common_item, histories);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // histories is the adapter's data list, so the click position indexes it directly.
                CollectHistory clickHistory = histories.get(position);
                startBrowserActivity(1, clickHistory.getUrl(), 1);
            }
        });

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    /**
     * Bound to tvEdit, which setView hides; the body is empty.
     */
    @OnClick(R.id.tvEdit)
    public void onClick() {

    }
}
