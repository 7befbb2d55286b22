/*
 * Shows every stored CollectHistory row as a list whose rows open the browser on their URL.
 * setView hides the edit label and puts the status view into loading. setData loads the table and
 * switches the status view to content, or to empty when nothing is stored. No presenter is used.
 */
package com.sj.sjbrowser.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.orhanobut.logger.Logger;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.CollectHistory;
import com.sj.sjbrowser.framework.BaseFragment;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.mvp.view.adp.CollectHistoryAdp;

import java.util.List;

public class HistoryFragment extends BaseFragment {

    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_history;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void setView() {
        tvEdit.setVisibility(View.GONE);
        multipleStatusView.showLoading();
    }


    @Override
    public void setData() {
        // loadAll returns the whole table, with no filter on type or like flag.
        final List<CollectHistory> datas = TApplication.getDaoSession().getCollectHistoryDao().loadAll();
        if (datas != null && datas.size() > 0) {
            Logger.d("datas.size-->" + datas.size());
            final CollectHistoryAdp historyAdapter = new CollectHistoryAdp(R.layout.common_item, datas);
            rvHistory.setLayoutManager(new LinearLayoutManager(activity));
            rvHistory.setAdapter(historyAdapter);
            multipleStatusView.showContent();
            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // datas is the very list handed to the adapter, so position maps straight onto
                    // it.
                    CollectHistory entity = datas.get(position);
                    activity.startBrowserActivity(1, entity.getUrl(), 2);
                }
            });

        } else if (datas == null || datas.size() == 0) {
            multipleStatusView.showEmpty();
        }
    }

    /**
     * The handler has an empty body, and setView hides tvEdit as well.
     */
    @OnClick(R.id.tvEdit)
    public void onClick() {
    }
}
