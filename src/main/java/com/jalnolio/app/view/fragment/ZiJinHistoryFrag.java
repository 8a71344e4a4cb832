/*
 * Fund-record screen: three pages of the same content fragment, built with arguments 3, 1 and 2,
 * sit in a view pager whose titles come from a string array. onActivityCreated loads the titles,
 * links the indicator to the pager, wires the indicator's page callback, and only then builds the
 * pages and sets the adapter. When the title array is null or empty, the indicator is hidden and
 * the pager still gets its three pages.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.View;

import com.jalnolio.app.R;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;
import com.jalnolio.app.view.viewholder.ZiJinHistory_frag;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金记录
 */

public class ZiJinHistoryFrag extends BasicFragment<ZiJinHistory_frag> {
    /**
     * Filled once in initViewPager; the adapter reads both the pages and the count straight from
     * this list.
     */
    private List<Fragment> fragments;
    private MyAdapter mAdapter;
    private String[] mTitles;
    private OldSharedInfo sharedInfo;

    public ZiJinHistoryFrag() {
        sharedInfo = OldSharedInfo.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "资金记录", null);
        mTitles = getResources().getStringArray(R.array.zijin_history_titles);
        initIndicator();
        bindEvent();
        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Position 0 gets argument 3, position 1 gets 1 and position 2 gets 2, so page order
        // differs from argument order.
        fragments.add(MyZiJinHistoryContent.newInstance(3));
        fragments.add(MyZiJinHistoryContent.newInstance(1));
        fragments.add(MyZiJinHistoryContent.newInstance(2));
        // The child manager keeps the page fragments nested under this fragment. The state adapter
        // may drop off-screen pages and restore them from saved state.
        mAdapter = new MyAdapter(getChildFragmentManager());
        getViewHolder().invest_list.setAdapter(mAdapter);
    }

    private class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void bindEvent() {
        Log.e("资产", "bindEvent");
        getViewHolder().invest_indicator.setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Passes the reported position back to the indicator's setCurrentItem.
                getViewHolder().invest_indicator.setCurrentItem(position);
            }
        });
    }

    private void initIndicator() {
        Log.e("资产", "initIndicator");
        if (mTitles != null && mTitles.length != 0) {
            getViewHolder().invest_indicator.setTitles(mTitles);
            getViewHolder().invest_indicator.setViewPager(getViewHolder().invest_list);
            getViewHolder().invest_list.setCurrentItem(0);
        } else {
            // GONE also frees the indicator's space in the layout.
            getViewHolder().invest_indicator.setVisibility(View.GONE);
        }
    }
}
