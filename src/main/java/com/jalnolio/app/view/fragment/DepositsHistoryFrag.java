/*
 * Shows the investment history as a two-page pager under a title indicator, built on BasicFragment
 * and its DepositsHistory_frag view holder. When the activity is created it sets the header, reads
 * the titles from a string array, links the indicator to the pager, and fills the pager with two
 * MyDepositsHistoryContent pages created with the arguments 2 and 4.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.View;

import com.jalnolio.app.R;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;
import com.jalnolio.app.view.viewholder.DepositsHistory_frag;

import java.util.ArrayList;
import java.util.List;

/**
 *投资记录 Fragment
 */

public class DepositsHistoryFrag extends BasicFragment<DepositsHistory_frag> {

    private String[] mTitles;
    private List<Fragment> fragments;
    private MyAdapter mAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setHeader(true, "投资明细", null);

        mTitles = getResources().getStringArray(R.array.deposits_history_titles);
        initIndicator();
        bindEvent();
        initViewPager();
        Log.e("资产", "onActivityCreated" );
    }
    private void initViewPager() {
        Log.e("资产", "initViewPager");
        fragments = new ArrayList<>();
        fragments.add(MyDepositsHistoryContent.newInstance(2));
        fragments.add(MyDepositsHistoryContent.newInstance(4));
        // The child fragment manager keeps the pages owned by this fragment.
        mAdapter = new MyAdapter(getChildFragmentManager());
        getViewHolder().invest_list    .setAdapter(mAdapter);
    }
    private void bindEvent() {
        Log.e("资产", "bindEvent");
        getViewHolder().invest_indicator.setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Moves the indicator's highlight to the page the pager reports as selected.
                getViewHolder().invest_indicator.setCurrentItem(pos);
            }
        });
    }

    private void initIndicator() {
        Log.e("资产", "initIndicator");
        // With no titles the indicator is hidden, and the method returns before linking it to the
        // pager.
        if (mTitles == null || mTitles.length == 0) {
            getViewHolder().invest_indicator.setVisibility(View.GONE);
            return;  // 不需要指示栏
        }

        getViewHolder().invest_indicator.setTitles(mTitles);
        getViewHolder().invest_indicator.setViewPager(getViewHolder().invest_list);  // 设置关联

        getViewHolder().invest_list.setCurrentItem(0);
    }
    private class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come from the fragments list by position, so the page count follows that
            // list's size.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
