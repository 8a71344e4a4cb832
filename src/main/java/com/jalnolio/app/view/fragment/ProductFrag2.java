/*
 * Builds a titled screen with a back control and a three-page pager, one MyProductContent2 page
 * followed by two ProductWebviewFrag pages, with a title indicator bound to the pager.
 * onCreateView inflates and binds the product_frag layout and loads the titles. Each onResume
 * recreates the pages and adapter, links the indicator and sets its listener, and onDestroyView
 * releases the bound views.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.customview.LazyViewPager;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ProductFrag2 extends SupportFragment {
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.invest_indicator)
    SimpleViewPagerIndicator investIndicator;
    @BindView(R.id.invest_list)
    LazyViewPager investList;

    private MyAdapter mAdapter;

    private List<Fragment> fragments;
    private String[] mTitles;

    Unbinder unbinder;

    public static ProductFrag2 newInstance() {
        Bundle args = new Bundle();
        ProductFrag2 fragment = new ProductFrag2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_frag, container, false);
        // Binding runs before the title and back listener are set, since those fields are null
        // until bind fills them.
        unbinder = ButterKnife.bind(this, view);
        mTitles = getResources().getStringArray(R.array.product_list_titles);
        actionbarTvTitle.setText("服务介绍");
        // A view keeps one click listener, so this one replaces the listener the binding put on
        // actionbar_ll_left, and taps pop the host activity through ActivityUtils.
        actionbarLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page list and adapter are recreated each time the screen
        // comes back; the adapter is set before the indicator is linked to the pager.
        initViewPager();
        initIndicator();
        bindEvent();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Pages in tab order: the first is a MyProductContent2, and the next two are
        // ProductWebviewFrag instances created with 3 and 5.
        fragments.add(MyProductContent2.newInstance(2));
        fragments.add(ProductWebviewFrag.newInstance(3));
        fragments.add(ProductWebviewFrag.newInstance(5));
        mAdapter = new MyAdapter(getChildFragmentManager());
        investList.setAdapter(mAdapter);
    }

    private void bindEvent() {
        investIndicator.setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                investIndicator.setCurrentItem(position);   //设置当前项目
            }
        });
    }

    private void initIndicator() {
        // Null or empty titles hide the indicator; otherwise it gets the titles, the pager and a
        // start position of 0.
        if (mTitles != null && mTitles.length != 0) {
            investIndicator.setTitles(mTitles);
            investIndicator.setViewPager(investList);
            investIndicator.setCurrentItem(0);
        } else {
            investIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView must have run first, since unbinder is only assigned there.
        unbinder.unbind();
    }

    private class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance stored in fragments, so positions 0 to 2 are valid.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @OnClick(R.id.actionbar_ll_left)
    public void onViewClicked() {
    }
}
