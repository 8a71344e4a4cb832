/*
 * Hosts two borrow-list pages, MyAllBorrowFrg with 0 and 1, in a ViewPager topped by a
 * SimpleViewPagerIndicator. onActivityCreated sets the header and loads the tab titles from
 * resources once. Every onResume rebuilds the page fragments and adapter, then attaches the
 * indicator and binds its page listener, in that order.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.jalnolio.app.R;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;
import com.jalnolio.app.view.viewholder.myrapayment_frg;

import java.util.ArrayList;
import java.util.List;

//我的借款列表
public class MyRepaymentFrg extends BasicFragment<myrapayment_frg> {
    private String[] mTitles;
    private List<Fragment> fragments;
    private MyAdapter mAdapter;
    private int type;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "我的借款", null);
        // Titles load here because initIndicator, called from onResume, runs after
        // onActivityCreated and needs them.
        mTitles = getResources().getStringArray(R.array.rapayment_list_titles);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads borrow_type from the host activity's intent, with 0 when the extra is absent.
        type = getActivity().getIntent().getIntExtra("borrow_type", 0);
        // The pager gets its adapter before the indicator attaches to it.
        initViewPager();
        initIndicator();
        bindEvent();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // A page's index in this list is its position in the pager, so position 0 holds type 0 and
        // position 1 holds type 1.
        fragments.add(MyAllBorrowFrg.newInstance(0));
        fragments.add(MyAllBorrowFrg.newInstance(1));
        // The child manager ties the page fragments to this fragment's lifecycle instead of the
        // activity's.
        mAdapter = new MyAdapter(getChildFragmentManager());//注意此处使用getChildFragmentManager
        getViewHolder().invest_list.setAdapter(mAdapter);
    }

    private void bindEvent() {
        getViewHolder().invest_indicator.setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the indicator's highlight to the page that was just selected.
                getViewHolder().invest_indicator.setCurrentItem(position);
            }
        });
    }

    private void initIndicator() {
        // With no titles the indicator is hidden, and the pager still works without it.
        if (mTitles == null || mTitles.length == 0) {
            getViewHolder().invest_indicator.setVisibility(View.GONE);
            return;
        }
        getViewHolder().invest_indicator.setTitles(mTitles);
        getViewHolder().invest_indicator.setViewPager(getViewHolder().invest_list);
        getViewHolder().invest_indicator.setCurrentItem(0);
    }

    /**
     * Hands out the prebuilt fragments by position, and the count is the list size, 2 here.
     */
    private class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
