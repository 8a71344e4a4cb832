package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; page titles (shown by the tab layouts) are taken
 * from the names array by position. The page count is the number of fragments. The context the
 * callers pass is not needed.
 */
public class ItemFragmentAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private final List<Fragment> mFragments;

    public ItemFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments, Context context) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance is returned for a position every time it is asked for.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have an entry for every fragment, or this throws
        // ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
