/*
 * Hosts the voucher screen: a header whose action opens the usage-rules page in WebViewMarkAct, a
 * title indicator, and a ViewPager holding three MyRewardContent tabs for statuses 1, 2 and 3.
 * onActivityCreated loads the titles from a string array, then wires the indicator, its page
 * listener and finally the pager adapter. Titles and tabs are paired only by position, so the
 * order of my_reward_list_titles and the order of the three fragments have to stay aligned.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.StatusBarUtil;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;
import com.jalnolio.app.view.viewholder.MyReward_frag;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */

public class MyRewardFrag extends BasicFragment<MyReward_frag> {
    private String[] mTitles;
    private List<Fragment> fragments;
    private MyAdapter mAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.white);
        // The third argument is empty header text; the listener pushes WebViewMarkAct with url and
        // title extras for the voucher usage-rules page.
        setHeader(true, "优惠券", "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.app.example/" + "index/html5/id/6");
                intent.putExtra("title", "优惠券使用规则");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        mTitles = getResources().getStringArray(R.array.my_reward_list_titles);
        // initIndicator runs before initViewPager, so the pager is handed to the indicator before
        // it has an adapter.
        initIndicator();
        bindEvent();
        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Each number becomes that tab's voucher_state in its list request.
        fragments.add(MyRewardContent.newInstance(1));
        fragments.add(MyRewardContent.newInstance(2));
        fragments.add(MyRewardContent.newInstance(3));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new MyAdapter(getChildFragmentManager());
        getViewHolder().invest_list.setAdapter(mAdapter);
    }

    private void bindEvent() {
        getViewHolder().invest_indicator.setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getViewHolder().invest_indicator.setCurrentItem(position);
            }
        });
    }

    private void initIndicator() {
        // With no titles the indicator is hidden, but the pager still gets its three tabs.
        if (mTitles != null && mTitles.length != 0) {
            getViewHolder().invest_indicator.setTitles(mTitles);
            getViewHolder().invest_indicator.setViewPager(getViewHolder().invest_list);
            getViewHolder().invest_list.setCurrentItem(0);
        } else {
            getViewHolder().invest_indicator.setVisibility(View.GONE);
        }
    }

    /**
     * getItem returns the prebuilt instances from fragments by position instead of creating new
     * ones, and getCount follows the list size.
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
