/*
 * Pager adapter over a fixed, caller-supplied list of fragments; each tab title comes from that
 * fragment's "title" argument.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerAdp extends FragmentPagerAdapter {
    List<Fragment> fragments;

    public FragmentPagerAdp(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment needs arguments with a "title" string; getArguments returns null when
        // none were set, and the call then throws.
        return fragments.get( position).getArguments().getString( "title" );
    }
}
