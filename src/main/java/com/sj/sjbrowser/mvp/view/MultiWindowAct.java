/*
 * Shows a vertical card list of the FuncAct instances held by TApplication, with buttons to open a
 * new FuncAct or close this screen. onPreCreate fetches that list before setView builds the
 * adapter on it, so there is one card per entry. Each card shows a fixed label plus its layout
 * position. Card and child click listeners are registered but have empty bodies.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.meta.card_rv.OverFlyingLayoutManager;

import java.util.List;

public class MultiWindowAct extends BaseActivity {

    @BindView(R.id.rvCardRV)
    RecyclerView rvCardRV;
    private CardAdapter adapter;
    /**
     * Set in onPreCreate and passed to the adapter in setView, so it must be read before the view
     * is set up.
     */
    List<FuncAct> funcActs;

    @Override
    protected void onPreCreate() {
        funcActs = TApplication.getInstance().getFuncActs();
    }

    @Override
    public void setView() {
        OverFlyingLayoutManager overFlyingLayoutManager = new OverFlyingLayoutManager(RecyclerView.VERTICAL, true);
        rvCardRV.setLayoutManager(overFlyingLayoutManager);
        adapter = new CardAdapter(R.layout.item_card, funcActs);
        rvCardRV.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
    }

    @OnClick({R.id.tv_no_trace, R.id.iv_add, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on tv_no_trace is accepted but does nothing.
            case R.id.tv_no_trace:
                break;
            case R.id.iv_add:
                // Opens a new FuncAct without finishing this screen.
                startActivity(new Intent(this, FuncAct.class));
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void setData() {

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_multi_window;
    }

    class CardAdapter extends BaseQuickAdapter<FuncAct, BaseViewHolder> {

        public CardAdapter(int layoutResId, @Nullable List<FuncAct> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FuncAct item) {
            // The label uses only the holder position, not the item. For example, the card at
            // layout position 2 reads "书剑流产器--2".
            helper.setText(R.id.info_text, "书剑流产器--" + (helper.getLayoutPosition()));
        }
    }
}
