/*
 * Builds a two-page screen: a ViewPager whose pages are a FragmentQuanZiHome and a
 * FragmentQuanZiHomeTuiJian, linked to an XTabLayout titled from names. initView runs from
 * onCreateView after ButterKnife binding, because it needs the bound pager and tab layout. Each
 * tab gets an inflated custom view from getTabView, styled as selected for the first tab and
 * unselected for the rest. The tab listener then restyles tabs as selection moves: white 16sp text
 * with the xiabiao marker shown for the selected tab, and grey 15sp text with the marker hidden
 * for the others. It also moves the pager to the selected tab.
 */
package com.jalnolio.app.view.activity.zhibou.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.R;
import com.jalnolio.app.view.activity.zhibou.quanzi.FragmentQuanZiHome;
import com.jalnolio.app.view.activity.zhibou.quanzi.FragmentQuanZiHomeTuiJian;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;
import com.jalnolio.app.view.customview.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 */
public class FragmentQuanZi extends Fragment {
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;

    /**
     * Tab titles by index. names[i] labels page i, so this order has to match the order of
     * mFragments.
     */
    private String[] names = {"我的关注", "推荐关注"};
    private ItemFragmentAdapter imAdapter;
    private int type;
    private List<Fragment> mFragments;
    private int tabPosition;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_zhongcao, container, false);
        // Binding has to happen before initView, which uses xtablayout and viewpager.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mFragments = new ArrayList<>();
        // Page 0 is FragmentQuanZiHome(1) and page 1 is FragmentQuanZiHomeTuiJian(2), in the same
        // order as names.
        mFragments.add(new FragmentQuanZiHome(1));
        mFragments.add(new FragmentQuanZiHomeTuiJian(2));

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        imAdapter = new ItemFragmentAdapter(getChildFragmentManager(), names, mFragments, getContext());
        viewpager.setAdapter(imAdapter);
        // 将tabLayout与viewPager连接起来
        xtablayout.setupWithViewPager(viewpager);
        // Custom views are attached after setupWithViewPager, because that call is what creates
        // the tabs. getTabAt(i) relies on the adapter providing at least names.length pages.
        for (int i = 0; i < names.length; i++) {
            xtablayout.getTabAt(i).setCustomView(getTabView(i, names[i]));
        }
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selected style. It matches what getTabView gives position 0, so the first tab
                // looks the same before and after any selection.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv);
                tab.getCustomView().findViewById(R.id.xiabiao).setVisibility(View.VISIBLE);
                textView.setTextColor(getContext().getResources().getColor(R.color.white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Keeps the pager on the tapped tab.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                // Unselected style. It mirrors the else branch of getTabView.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_BAB6C6));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tab.getCustomView().findViewById(R.id.xiabiao).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    //将下标与view绑定
    public View getTabView(int position, String value) {
        // Inflates a fresh tab view for each call. Position 0 is styled as selected because the
        // first tab is the one shown at start; every other position gets the grey, smaller,
        // marker-hidden style.
        View inflate = View.inflate(getContext(), R.layout.customtablayout, null);
        TextView textView = inflate.findViewById(R.id.tv);
        textView.setText(value);
        if (position == 0) {
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            inflate.findViewById(R.id.xiabiao).setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_BAB6C6));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            inflate.findViewById(R.id.xiabiao).setVisibility(View.INVISIBLE);
        }
        return inflate;
    }
}
