/*
 * Hosts a two-tab page with followed experts and followed expert plans. onCreateView inflates the
 * layout and binds the views with ButterKnife before initTablayout runs, so the pager and tab
 * layout exist when they are wired. The titles array and the fragment list are in the same order:
 * tab one shows followFragment and tab two shows ConcernExpertPlanFrag.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.R;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注页面
 */

public class ConcernFrag extends Fragment {


    private View view;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    //定义标题数组
    private String [] titles={"关注的专家","关注的专家方案"};
    private List<Fragment> list;//盛放2个fragment
    private ItemFragmentAdapter myAdapter;//viewpager适配器

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_concern, container, false);
        unbinder = ButterKnife.bind(this, view);
        initTablayout();
        return view;
    }

    /**
     * 初始化Tablayout
     */
    private void initTablayout() {
        list=new ArrayList<>();
        list.add(new followFragment());
        list.add(new ConcernExpertPlanFrag());
        // Built with the child fragment manager, so the pages are owned by this fragment.
        myAdapter=new ItemFragmentAdapter(getChildFragmentManager(), titles,list,getActivity());
        viewpager.setAdapter(myAdapter);
        xtablayout.setupWithViewPager(viewpager);
        // Keeps the selected tab in step with the pager as the user swipes between pages.
        viewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
