/*
 * Serves fragments by position from the list it was given to a FragmentPagerAdapter; the list is
 * held as passed, so changes to it after construction change what the pager sees.
 */
package com.zalsavio.client.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalsavio.client.base.fragment.MvpBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a fixed list of fragments; the titles, when given, label the tabs.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<MvpBaseFragment> fragments;
    private final List<String> titles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<MvpBaseFragment> fragments) {
        // With no titles, every page title is null.
        this(fm, fragments, null);
    }

    public MyPagerAdapter(FragmentManager fm, ArrayList<MvpBaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have an entry for every fragment position, or get throws for the later
        // pages.
        return titles == null ? null : titles.get(position);
    }
}
