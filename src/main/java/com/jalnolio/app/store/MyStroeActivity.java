/*
 * Shows a store screen of three fragment pages in a non-swiping pager, switched by a three-button
 * radio group. onCreate binds the views and builds the adapter, whose constructor also creates the
 * three fragments into this activity's fields, then attaches the radio listener. The listener
 * turns the checked button into a pager index and records the tab in type as 1 to 3. onResume
 * picks the tab from type, or from a one-shot "store_home" preference value, and checks its
 * button; a change of button moves the pager through the listener.
 */
package com.jalnolio.app.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.store.fragment.StoreAllProFragment;
import com.jalnolio.app.store.fragment.StoreHomeFragment;
import com.jalnolio.app.store.fragment.StoreSearchFragment;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.customview.NoScrollViewPager;
import com.yolanda.nohttp.NoHttp;

public class MyStroeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Must match the three cases in getItem; a larger count would make getItem return null for the
     * extra pages.
     */
    private final int PAGER_COUNT = 3;
    private MyFragmentAdapter mFragmentAdapter;
    /**
     * Created once by MyFragmentAdapter's constructor and handed out by getItem; pages 0, 1 and 2
     * map to these three fields in that order.
     */
    StoreHomeFragment mHomeFrag;
    StoreAllProFragment messgeFragment;
    StoreSearchFragment searchFragment;
    @BindView(R.id.mainact_vp)
    NoScrollViewPager mainactVp;

    @BindView(R.id.rb_home)
    RadioButton rbHome;

    @BindView(R.id.rb_find)
    RadioButton rbFind;

    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    @BindView(R.id.rg_group)
    RadioGroup rgGroup;


    private long exitTime = 0;
    /**
     * Selected tab as 1, 2 or 3 for the home, find and mine buttons. It survives a pause, so
     * onResume reselects the last tab: leaving on rb_find keeps 2 and rechecks rb_find.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_stroe);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        type = 1;
        mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        mainactVp.setAdapter(mFragmentAdapter);
        // The button is checked before initEvent attaches the listener, so onCheckedChanged does
        // not run here; the pager already starts on page 0.
        rbHome.setChecked(true);

    }

    private void initEvent() {
        rgGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A tab requested from elsewhere is consumed once, then reset
        int homeType = (int) SPUtil.get(this, "store_home", 0);
        if (homeType != 0) {
            type=homeType;
            SPUtil.putAndApply(NoHttp.getContext(), "store_home", 0);
        }
        // Example: a stored 3 sets type to 3, rbMine is checked and the listener moves the pager
        // to page 2; any value outside 1 to 3 falls back to home.
        switch (type) {
            case 1:
                rbHome.setChecked(true);
                break;
            case 2:
                rbFind.setChecked(true);
                break;
            case 3:
                rbMine.setChecked(true);
                break;
            default:
                rbHome.setChecked(true);
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment for that position is already in the
     * FragmentManager, so after a restore the restored fragments are shown, not these fields.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
            mHomeFrag = new StoreHomeFragment();
            messgeFragment = new StoreAllProFragment();
            searchFragment = new StoreSearchFragment();


        }

        @Override
        public Fragment getItem(int position) {

            // Stays null for positions outside 0 to 2, which getCount keeps the pager from asking
            // for.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = mHomeFrag;
                    break;
                case 1:
                    fragment = messgeFragment;
                    break;
                case 2:
                    fragment = searchFragment;
                    break;

                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGER_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * FragmentPagerAdapter detaches the fragment here rather than removing it, so it stays in
         * the FragmentManager for reuse.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button maps to a pager index one less than the type it records, and false skips the
        // scroll animation. An id not listed leaves both type and page unchanged.
        switch (checkedId) {
            case R.id.rb_home://首页
                type = 1;
                mainactVp.setCurrentItem(0, false);
                break;
            case R.id.rb_find:
                type = 2;
                mainactVp.setCurrentItem(1, false);
                break;
            case R.id.rb_mine:
                type = 3;
                mainactVp.setCurrentItem(2, false);
                break;
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


}
