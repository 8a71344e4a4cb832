/*
 * Shows a screen with a fixed title, a back control and a swipeable pager of two product-list
 * pages, with a title indicator above them. onCreateView inflates the layout, loads the tab titles
 * from resources and binds the views. Each onResume then builds a new list of page fragments and a
 * new adapter, attaches the indicator to the pager and registers the page-change listener. Views
 * are released in onDestroyView through the unbinder stored at bind time.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.customview.LazyViewPager;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ProductFrag extends SupportFragment {
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.include_tv_tab1)
    TextView includeTvTab1;
    @BindView(R.id.include_tv_tab2)
    TextView includeTvTab2;
    @BindView(R.id.include_ll_record)
    LinearLayout includeLlRecord;
    @BindView(R.id.include_tv_cancel)
    TextView includeTvCancel;
    @BindView(R.id.include_iv_btn)
    ImageView includeIvBtn;
    @BindView(R.id.include_iv_right)
    ImageView includeIvRight;
    @BindView(R.id.include_ll_top)
    LinearLayout includeLlTop;
    @BindView(R.id.include_rl_bar)
    RelativeLayout includeRlBar;
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.actionbar_tv_right)
    TextView actionbarTvRight;
    @BindView(R.id.actionbar_ll_right)
    LinearLayout actionbarLlRight;
    @BindView(R.id.invest_indicator)
    SimpleViewPagerIndicator investIndicator;
    @BindView(R.id.invest_list)
    LazyViewPager investList;

    /**
     * Replaced on every onResume; it serves pages straight from the fragments list.
     */
    private MyAdapter mAdapter;

    /**
     * Page fragments in display order. The adapter reads its size and items from here, so the list
     * must be filled before the adapter is set.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles from the product_list_titles string array; null or empty hides the indicator.
     */
    private String[] mTitles;

    Unbinder unbinder;

    /**
     * Attaches an empty arguments Bundle, since this class reads no arguments.
     */
    public static ProductFrag newInstance(){
        Bundle args = new Bundle();
        ProductFrag fragment = new ProductFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_frag, container, false);
        mTitles = getResources().getStringArray(R.array.product_list_titles);
        unbinder = ButterKnife.bind(this, view);
        actionbarTvTitle.setText("更多");
        actionbarLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control hands the host activity to ActivityUtils.pop.
                ActivityUtils.pop(getActivity());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the pager gets its adapter before the indicator is attached to it.
        // Because this runs on every resume, coming back to the screen rebuilds both pages and
        // sets the indicator's current item back to 0.
        initViewPager();
        initIndicator();
        bindEvent();
    }

    private void initViewPager(){
        fragments = new ArrayList<>();
        fragments.add(MyProductContent2.newInstance(3));
        fragments.add(MyProductContent2.newInstance(5));

        mAdapter = new MyAdapter(getChildFragmentManager());
        investList.setAdapter(mAdapter);
    }

    private void bindEvent(){
        investIndicator.setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                investIndicator.setCurrentItem(position);   //设置当前项目
            }
        });
    }

    private void initIndicator() {
        // Both null and a zero-length array take the else branch, which hides the indicator while
        // the pager keeps its adapter.
        if(mTitles != null && mTitles.length != 0){
            investIndicator.setTitles(mTitles);
            investIndicator.setViewPager(investList);
            investIndicator.setCurrentItem(0);
        }else{
            investIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields. unbinder is only assigned in
        // onCreateView, so this relies on that having run.
        unbinder.unbind();
    }

    private class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance at position rather than creating one, so position must
            // be below fragments.size(), here 0 or 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
