/*
 * Builds the collection screen from the local CollectHistory table. It has a horizontal strip of
 * thumbnails for liked type-1 entries, a count of all such entries, and a vertical list of every
 * type-2 entry. setData runs the queries and wires both lists; no presenter is used. Tapping the
 * header or any strip item opens NewsCollectAct for a result with request code 1003. Tapping a
 * type-2 row opens the browser activity on that row's URL.
 */
package com.sj.sjbrowser.mvp.view.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.CollectHistory;
import com.sj.sjbrowser.db.gen.CollectHistoryDao;
import com.sj.sjbrowser.db.gen.DaoSession;
import com.sj.sjbrowser.framework.BaseFragment;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.mvp.view.NewsCollectAct;
import com.sj.sjbrowser.mvp.view.adp.CollectHistoryAdp;

import java.util.List;

public class CollectFragment extends BaseFragment {

    @BindView(R.id.rv_toutiao)
    RecyclerView rvToutiao;
    @BindView(R.id.rv_wangzhi)
    RecyclerView rvWangzhi;
    @BindView(R.id.isLikeCnts)
    TextView isLikeCnts;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_collect;
    }

    @Override
    public void setView() {
    }

    @Override
    public void setData() {
        final DaoSession daoSession = TApplication.getDaoSession();
        CollectHistoryDao collectHistoryDao = daoSession.getCollectHistoryDao();
        // The raw clause is appended to the DAO's select, so "limit 0,3" caps the strip at the
        // first three matching rows.
        final List<CollectHistory> likeList =collectHistoryDao.queryRaw("where is_like=1 and  type = 1 limit 0,3");

        // No limit here, so every type-2 row is listed.
        final List<CollectHistory> wangzhiList = collectHistoryDao.queryRaw("where type = 2");
        //收藏头条列表
        rvToutiao.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter adapter = new BaseQuickAdapter<CollectHistory, BaseViewHolder>(R.layout.item_news_islike, likeList) {
            @Override
            protected void convert(BaseViewHolder helper, CollectHistory item) {
                // centerCrop scales each thumbnail to fill the ImageView and trims what overflows.
                RequestOptions options = new RequestOptions().centerCrop();
                Glide.with(activity).load(item.getThumbnail()).apply(options).into(((ImageView) helper.getView(R.id.mini01)));
            }
        };
        rvToutiao.setAdapter(adapter);
        // Shows the count of all liked headlines followed by ">", e.g. four give "4>", though
        // only three are listed above.
        isLikeCnts.setText(collectHistoryDao.queryBuilder().where(CollectHistoryDao.Properties.Like.eq(true), CollectHistoryDao.Properties.Type.eq(1)).count() +"" +">");
        // The header and each strip item start the same activity with the same request code 1003,
        // so a result for 1003 does not reveal which of them was tapped.
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent  = new Intent(activity, NewsCollectAct.class);
                startActivityForResult(intent, 1003);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent  = new Intent(activity, NewsCollectAct.class);
                startActivityForResult(intent, 1003);

            }
        });
        //网址列表
        rvWangzhi.setLayoutManager(new LinearLayoutManager(activity));
        final DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // The custom divider drawable replaces the default one that DividerItemDecoration would
        // use.
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        rvWangzhi.addItemDecoration(decoration);
        CollectHistoryAdp historyAdapter = new CollectHistoryAdp(R.layout.common_item, wangzhiList);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes wangzhiList, the same list the adapter was built from, so a row
                // maps to its own entry as long as that list is not changed apart from the
                // adapter.
                activity.startBrowserActivity(1, wangzhiList.get(position).getUrl(), 2);

            }
        });
        rvWangzhi.setAdapter(historyAdapter);
    }
}
