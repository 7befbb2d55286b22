/*
 * Two-tab screen that pairs a collect fragment and a history fragment in a ViewPager. setView adds
 * the fragments in the same order as titles and gives each one its title under the "title"
 * argument. It then hands the fragments to a pager adapter and links the TabLayout to the pager.
 */
package com.sj.sjbrowser.mvp.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.mvp.view.adp.FragmentPagerAdp;
import com.sj.sjbrowser.mvp.view.fragment.CollectFragment;
import com.sj.sjbrowser.mvp.view.fragment.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryStoreAct extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * titles and fragments are matched by index: 0 "收藏" goes with collectFragment and 1 "历史" with
     * historyFragment.
     */
    String[] titles = {"收藏", "历史"};
    List<Fragment> fragments = new ArrayList<>();
    HistoryFragment historyFragment = new HistoryFragment();
    CollectFragment collectFragment = new CollectFragment();

    @Override
    public int getLayoutID() {
        return R.layout.activity_history_store;
    }

    @Override
    public void setView() {
        showBackIcon();
        fragments.add(collectFragment);
        fragments.add(historyFragment);
        // The loop runs titles.length times and indexes fragments, so both must have the same
        // length.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab.setText(titles[i]));
            Bundle fragBundle = new Bundle();
            fragBundle.putString("title", titles[i]);
            //开始时初始值
            fragments.get(i).setArguments(fragBundle);
        }
        viewPager.setAdapter(new FragmentPagerAdp(getSupportFragmentManager(), fragments));
        // After this, selecting a tab and swiping the pager stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setData() {

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
