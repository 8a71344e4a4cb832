/*
 * Two-tab screen of followed experts. The view is inflated in onCreateView, and the pager is
 * filled in onResume with two ConcernExpertFragment pages, created with 0 and 1 and titled from
 * names. Because init runs on every resume, the page list, the adapter and both sync listeners are
 * created again each time the screen returns to the foreground.
 */
package com.jalnolio.app.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolio.app.R;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class followFragment extends Fragment {
    private ViewPager viewpager;
    private List<Fragment> mFragments;
    /**
     * Title order matches the page list, so index 0 labels the page built with 0.
     */
    private String[] names = new String[]{"关注的专家", "关注的专家方案"};
    private ItemFragmentAdapter imAdapter;
    private Context con;
    private TabLayout tablayout2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_guanzhu, container, false);

        // Kept so init can pass the activity to the adapter as its context.
        con = getActivity();
        viewpager = (ViewPager)view.findViewById(R.id.viewpager2);
        tablayout2 = (TabLayout)view.findViewById(R.id.tablayout2);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
       init();
    }

    private void init(){

        mFragments = new ArrayList<>();
        // Both tabs use the same fragment class; each gets its tab index as the "status" argument
        // that ConcernExpertFragment reads (and sends as "type").
        mFragments.add(ConcernExpertFragment.newInstance(0));
        mFragments.add(ConcernExpertFragment.newInstance(1));
        //设置适配器
        imAdapter = new ItemFragmentAdapter(getChildFragmentManager(), names, mFragments, con);
        viewpager.setAdapter(imAdapter);

        // setupWithViewPager builds the tabs from the adapter's page titles.
        tablayout2.setupWithViewPager(viewpager);

        //添加选中监听
        tablayout2.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        // Together with the tab-selected listener above, tapping a tab moves the pager and swiping
        // the pager moves the tab highlight.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout2));
    }
}
