/*
 * Shows two message pages under fixed, equal-width tabs titled "最近消息" and "通知消息". initTablayout
 * creates one StoreMsgListragment per page, using arguments "1" and "2". It gives them to
 * MyAdapter and links the tab bar to the ViewPager. MyAdapter reads the list and titles fields of
 * the activity, so both fields must be filled before the adapter is set.
 */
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
import com.jalnolio.app.store.fragment.StoreMsgListragment;

import java.util.ArrayList;
import java.util.List;

public class StoreMsgListActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Indexed by page position in getPageTitle, so it must have the same length and order as list.
     */
    private String[] titles = {"最近消息", "通知消息"};
    private MyAdapter myAdapter;
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_classify);
        ButterKnife.bind(this);
        titleName.setText("消息列表");

        initTablayout();
    }

    private void initTablayout() {
        list = new ArrayList<>();
        // Insertion order fixes page order: the fragment made with "1" sits under the first title,
        // and the one made with "2" under the second.
        list.add(StoreMsgListragment.getInstance("1"));
        list.add(StoreMsgListragment.getInstance("2"));
        myAdapter = new StoreMsgListActivity.MyAdapter(getSupportFragmentManager());
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);//设置充满
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);//设置等分TabLayout
        viewpager.setAdapter(myAdapter);

        // Tab labels come from getPageTitle when the tab bar is linked to the pager.
        xtablayout.setupWithViewPager(viewpager);//与viewPager绑定

        // These two listeners keep the selected tab and the current page in step, in both
        // directions.
        xtablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));
        viewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
    }

    /**
     * getItem returns the instances already built, so each page keeps the fragment made in
     * initTablayout.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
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
