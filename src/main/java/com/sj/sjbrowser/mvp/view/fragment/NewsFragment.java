/*
 * Shows one paged news feed for the channel and tab named in the fragment arguments, with
 * pull-to-refresh and load-more. setData reads type and flowChannel, setView builds the list,
 * adapter and listeners, and onVisibleLoad issues the first request. Every request goes through
 * requestNews, which signs a sorted parameter map and passes it to the FlowPresenter. The
 * presenter answers through showNewsList or showLoadError. loadMode tells showNewsList whether a
 * reply replaces the list (0) or is appended to it (1), and pageKey carries the last row key
 * between requests.
 */
package com.sj.sjbrowser.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.app.Sha1Util;
import com.sj.sjbrowser.framework.LazyLoadFragment;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.meta.CommenLoadMoreView;
import com.sj.sjbrowser.mvp.contract.NewsContract;
import com.sj.sjbrowser.mvp.presenter.FlowPresenter;
import com.sj.sjbrowser.mvp.view.adp.NewsAdp;
import com.sj.sjbrowser.net.bean.News;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class NewsFragment extends LazyLoadFragment implements NewsContract.View {


    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mLayoutStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Read in setView and compared in onStart to decide whether rows must be redrawn; onStart does
     * not update it.
     */
    private int fontSize;
    /**
     * It is 0 for the first load and for refreshData, and loadMore sets it to 1 before its
     * request.
     */
    private int loadMode = 0;
    NewsAdp newsAdapter;
    /**
     * The adapter shares this list, so it is only changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    List<News> newsList = new ArrayList<>();
    private FreshListener freshListener;
    private boolean refreshing = false;
    int clickedPosition = -1;
    int newsCount = 0;
    boolean reload = true;
    /**
     * Row key of the last loaded item; while it is null or empty, requestNews sends no pgKey.
     */
    private String pageKey;

    private String type, flowChannel;

    /**
     * Implemented by the host activity to hear when a refresh starts; onAttach picks it up only if
     * the context implements it.
     */
    public interface FreshListener {
        void freshFuncs();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news;
    }


    @Override
    public Presenter createPresenter() {
        return createFlowPresenter();
    }

    @Override
    protected void onVisibleLoad() {
        Logger.d("lazyLoad:" + type);
        requestNews(pageKey);
    }

    public void requestNews(String pageKey) {
        // A TreeMap iterates keys in ascending order, which gives buildSign a fixed concatenation
        // order: appId, flowChannel, pgKey, tabMark, time.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appId", "YOUR_APP_ID");
        treeMap.put("time", new Date().getTime());
        treeMap.put("flowChannel", flowChannel);
        treeMap.put("tabMark", type);
        if (!TextUtils.isEmpty(pageKey)) {
            treeMap.put("pgKey", pageKey);
        }
        String sign = buildSign(treeMap);
        // sign is added after it is computed, so it is not part of the signed text.
        treeMap.put("sign", sign);
        ((NewsContract.Presenter) mPresenter).loadNewsList(treeMap);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FreshListener) {
            freshListener = (FreshListener) context;
        }
    }

    public NewsContract.Presenter createFlowPresenter() {
        return new FlowPresenter(this);
    }

    @Override
    public void setView() {
        fontSize = PrefsUtil.getInt(activity, "FontSize", 14);
        final DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        if (PrefsUtil.getInt(getContext(), "NightMode", 0) == 0) {
            decoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        } else {
            decoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        }
        rvNews.addItemDecoration(decoration);
        rvNews.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        newsAdapter = new NewsAdp(newsList);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept so that onActivityResult can mark this item read when the browser returns.
                clickedPosition = position;
                News news = newsList.get(position);
                String imgUrl = "";
                // Only the first mini image is passed on; a news item without images sends an
                // empty string.
                if (news.getMiniimg() != null && news.getMiniimg().size() > 0) {
                    imgUrl = news.getMiniimg().get(0).getSrc();
                }
                int noImgModel = PrefsUtil.getInt(activity, "noimg", 0);
                int nightModel = PrefsUtil.getInt(getContext(), "NightMode", 0);
                Logger.d("NewsFragment->nightMode:" + nightModel);
                startBrowserWithParams(1, news.getUrl(), 1, news.getTopic(), imgUrl, noImgModel, nightModel);
            }
        });
        rvNews.setAdapter(newsAdapter);
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Delays the load-more request by 500 ms; only onFinish does any work.
                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        loadMore(pageKey);
                    }

                }.start();
            }
        }, rvNews);
        newsAdapter.setLoadMoreView(new CommenLoadMoreView());
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setPrimaryColorsId(new int[]{R.color.color_lighter_gray, R.color.color_title_bg});


        mLayoutStatusView
                .showLoading();

    }

    /**
     * The next page starts after the last loaded row, e.g. a list whose last row has key K
     * requests pgKey K. An empty list makes no request.
     */
    private void loadMore(String pageKey) {
        if (newsList != null && newsList.size() > 0) {
            loadMode = 1;
            requestNews(newsList.get(newsList.size() - 1).getRowkey());
        }


    }

    public void refreshData() {
        loadMode = 0;
        // The list is replaced, so an item opened before no longer has its index.
        clickedPosition = -1;
        mLayoutStatusView.showLoading();
        refreshing = true;
        if (freshListener != null) {
            freshListener.freshFuncs();
        }
        // The last row key has to be read before the list is cleared, since afterwards there is no
        // last row.
        if (newsList.size() > 0) {
            pageKey = newsList.get(newsList.size() - 1).getRowkey();
        }

        newsList.clear();

        // The adapter is told right after the clear, so it never draws rows from the emptied list.
        newsAdapter.notifyDataSetChanged();

        reload = true;
        requestNews(pageKey);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows are redrawn only when the saved font size differs from the value read in setView.
        if (fontSize != PrefsUtil.getInt(activity, "FontSize", 14)) {
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismissProgressDialog() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoadError(String msg, int code) {
        dismissProgressDialog();
        // Resets the adapter's load-more state so that a later scroll can ask again.
        newsAdapter.loadMoreComplete();
        showToast(msg);
        // The code comes from the presenter: 1004 picks one status display, any other value the
        // other.
        if (code == 1004) {
            mLayoutStatusView.showNoNetwork();
        } else {
            mLayoutStatusView.showError();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // clickedPosition indexes newsList; a refresh in between resets it.
        if (clickedPosition != -1) {
            Logger.d("position=" + clickedPosition);
            newsList.get(clickedPosition).setRead(true);
            newsAdapter.notifyDataSetChanged();
        }

        // Any result for request code 1004 redraws the list as well.
        if (requestCode == 1004) {
            newsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setData() {
        // The fragment must be created with arguments; type is sent as tabMark and flowChannel
        // under its own name.
        type = getArguments().getString("type");
        flowChannel = getArguments().getString("flowChannel");
    }

    @Override
    public void showNewsList(List<News> datas) {
        // Replace mode: the list is cleared, the reply is copied in, and the last row key is saved
        // as pageKey.
        if (loadMode == 0) {
            newsList.clear();
            dismissProgressDialog();
            mLayoutStatusView.showContent();
            for (int i = 0; i < datas.size(); i++) {
                newsList.add(datas.get(i));
            }
            newsCount = newsList.size();
            if (newsCount > 0) {
                pageKey = newsList.get(newsCount - 1).getRowkey();
            }
            newsAdapter.notifyDataSetChanged();


        } else if (loadMode == 1) {
            dismissProgressDialog();
            mLayoutStatusView.showContent();
            if (datas != null && datas.size() > 0) {
                newsAdapter.loadMoreComplete();
                newsList.addAll(datas);
                newsCount = newsList.size();
                newsAdapter.notifyDataSetChanged();
            } else {
                newsAdapter.loadMoreEnd();
            }
        }


    }

    // Signs the request: sorted key/value pairs followed by the secret key, hashed and upper-cased
    public String buildSign(TreeMap<String, Object> map) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each pair is written as the key followed by its value, with no separator. For
            // example, key time with value 5 adds "time5".
            stringBuilder.append(key + map.get(key));
        }


        stringBuilder.append("YOUR_SECRET_KEY");
        // getBytes() uses the default charset, which is UTF-8 on Android; the hex digest is then
        // upper-cased.
        return Sha1Util.digestHex(stringBuilder.toString().getBytes()).toUpperCase();
    }
}
