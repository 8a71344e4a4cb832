/*
 * Hosts three list fragments in a pager beneath a tab strip, one per entry of names, built with
 * the filter values 1, 2 and 0 in tab order. onCreateView inflates the layout, binds the views and
 * then runs initView. initView builds the pages, hands them with their titles to the pager adapter
 * and links tabs and pages both ways, so a tab tap moves the pager and a swipe moves the tab
 * indicator.
 */
package com.jalnolio.app.mine.mypingtuan;

import android.os.Bundle;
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

public class FragmentMyPingtuan3 extends Fragment {
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    Unbinder unbinder;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;

    private ItemFragmentAdapter imAdapter;
    private List<Fragment> mFragments;

    /**
     * Titles are matched to pages by index, so this order must stay in step with the order of
     * mFragments.
     */
    private String[] names = {"拼团中", "拼团成功", "拼团失败"};
    private int tabPosition;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_pingtuan1, container, false);
        // Binding must come before initView, which dereferences viewpager and xtablayout.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(new FragmentMyPingtuanState1(1));
        mFragments.add(new FragmentMyPingtuanState2(2));
        mFragments.add(new FragmentMyPingtuanState3(0));
        imAdapter = new ItemFragmentAdapter(getActivity().getSupportFragmentManager(),
                names, mFragments, getContext());
        viewpager.setAdapter(imAdapter);
        xtablayout.setupWithViewPager(viewpager);
        xtablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));
        viewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
    }

}
