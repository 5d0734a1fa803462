/*
 * Backs a ViewPager with fragments added in order, each paired with the title stored at the same
 * index. getItem, getCount and getPageTitle all read these two lists by position. addFragment does
 * not notify the pager, so pages should be added before the adapter is attached.
 */
package com.solnevik.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with titles. Uses the visible-hint behaviour, which LazyFragment's lazyLoad
 * and stopLoad rely on.
 */
public class FragmentVPAdapter extends FragmentPagerAdapter {

    /**
     * Kept in step with mTitles: addFragment appends to both, so index i of each list belongs to
     * the same page.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public FragmentVPAdapter(FragmentManager fm) {
        // With this behaviour the pager calls setUserVisibleHint when the current page changes,
        // instead of capping the lifecycle of the other pages.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself; FragmentPagerAdapter asks for it only when no
        // fragment for that position is attached yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
