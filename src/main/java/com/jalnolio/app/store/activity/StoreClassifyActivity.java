package com.jalnolio.app.store.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.store.fragment.ActClassifyFragment;
import com.jalnolio.app.store.fragment.ProductClassifyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分类: two tabs, the product categories (ProductClassifyFragment) and the marketing-activity
 * categories (ActClassifyFragment); titles and list keep the same order.
 */
public class StoreClassifyActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private String[] titles = {"商品分类", "活动分类"};
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_classify);
        ButterKnife.bind(this);
        titleName.setText("店铺分类");

        initTablayout();
    }

    private void initTablayout() {
        list = new ArrayList<>();
        // The order of this list must match titles: position 0 is "商品分类", position 1 is "活动分类".
        list.add(new ProductClassifyFragment());
        list.add(new ActClassifyFragment());
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);//设置充满
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);//设置等分TabLayout
        // The list is filled before the adapter is set, because getCount reads it straight away.
        viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // This comes after setAdapter so that the tabs take their texts from getPageTitle.
        xtablayout.setupWithViewPager(viewpager);//与viewPager绑定
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // It returns the instance made in initTablayout; FragmentPagerAdapter keeps one
            // fragment per position.
            return list.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from list, so a fragment added without a matching title makes
            // getPageTitle index past titles.
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
