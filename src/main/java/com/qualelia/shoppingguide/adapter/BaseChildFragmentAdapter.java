/*
 * Pager adapter over two parallel lists: the fragments supply the pages and their count, and the
 * titles supply the page titles by the same index.
 */
package com.qualelia.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

// 子页面适配器: a pager page per page, titled
public class BaseChildFragmentAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        this.titles = titles;
        // Both lists are kept by reference, not copied; titles needs at least as many entries as
        // fragments, or getPageTitle throws.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Called when the pager needs a page it holds no fragment for; it returns the same
        // instance from the list each time.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
