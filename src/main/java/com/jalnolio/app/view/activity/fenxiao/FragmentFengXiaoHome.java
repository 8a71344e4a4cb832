/*
 * Hosts a tabbed pager of three member lists, one per level, each a FragmentFengXiaolist created
 * with level 1, 2 or 3. The pager adapter receives the titles and fragments in matching order. The
 * tab strip and the pager are linked both ways, so a tap moves the page and a swipe moves the tab.
 */
package com.jalnolio.app.view.activity.fenxiao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.R;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;
import com.jalnolio.app.view.customview.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentFengXiaoHome extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    /**
     * Tab titles, paired by index with mFragments: index 0 goes with the level 1 list, index 1
     * with level 2, index 2 with level 3.
     */
    private String names[] = {"一级成员", "二级成员", "三级成员"};
    private List<Fragment> mFragments;
    private ItemFragmentAdapter imAdapter;

    private int type;
    private int tabPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fengxiao, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(new FragmentFengXiaolist(1));
        mFragments.add(new FragmentFengXiaolist(2));
        mFragments.add(new FragmentFengXiaolist(3));
        // Uses the child fragment manager, since the pages live inside this fragment rather than
        // directly in the activity.
        imAdapter = new ItemFragmentAdapter(getChildFragmentManager(), names, mFragments, getContext());
        viewpager.setAdapter(imAdapter);
        xtablayout.setupWithViewPager(viewpager);
        xtablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));
        viewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
    }

}
