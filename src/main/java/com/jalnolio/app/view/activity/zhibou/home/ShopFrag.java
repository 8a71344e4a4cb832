/*
 * Shows a single-page ViewPager holding a FragmentDaPangHome inside ItemFragmentAdapter, with
 * names supplying its one title. onCreateView first makes the status bar translucent, then
 * inflates and binds the layout, builds the page in initView and only then sets isCreate.
 * setUserVisibleHint and onResume forward each visible refresh to the child's setTotalNum, the
 * same pattern the personal page uses for its own badge. getTabView builds a custom tab view with
 * the selected or unselected styling used on the circle screen.
 */
package com.jalnolio.app.view.activity.zhibou.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.R;
import com.jalnolio.app.view.activity.zhibou.dabang.FragmentDaPangHome;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;
import com.jalnolio.app.view.customview.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 大啪
 */
public class ShopFrag extends Fragment {
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;

    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * A single title, matching the single page added in initView.
     */
    private String[] names = {"华语榜"};
    private ItemFragmentAdapter imAdapter;
    private List<Fragment> mFragments;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On API 23 (M) and above, the two-argument form is called with true; older versions use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        }else{
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        View view = inflater.inflate(R.layout.shop_frg1, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Set only after initView, so mFragmentDaPangHome exists before any visibility callback
        // calls into it.
        isCreate=true;
        return view;
    }

    /**
     * Kept as a field so the visibility callbacks reach the same child instance that the pager
     * shows.
     */
    private FragmentDaPangHome mFragmentDaPangHome;
    private void initView() {
        mFragmentDaPangHome=new FragmentDaPangHome(1);
        mFragments = new ArrayList<>();
        mFragments.add(mFragmentDaPangHome);
        // The child fragment manager holds the page because it is nested inside this fragment.
        imAdapter = new ItemFragmentAdapter(getChildFragmentManager(),names,mFragments,getContext());
        viewpager.setAdapter(imAdapter);
    }


    //将下标与view绑定
    public View getTabView(int position,String value){
        // Position 0 gets the selected style (white 16sp text, marker shown). Any other position
        // gets grey 15sp text with the marker hidden.
        View inflate = View.inflate(getContext(), R.layout.customtablayout, null);
        TextView textView = inflate.findViewById(R.id.tv);
        textView.setText(value);
        if (position==0){
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            inflate.findViewById(R.id.xiabiao).setVisibility(View.VISIBLE);
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_BAB6C6));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            inflate.findViewById(R.id.xiabiao).setVisibility(View.INVISIBLE);
        }
        return inflate;
    }


    private boolean visible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // The hint can arrive before onCreateView, while mFragmentDaPangHome is still null. The
        // isCreate check skips that case.
        if (isVisibleToUser && isCreate) {
            mFragmentDaPangHome.setTotalNum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only when the last hint marked this page visible.
        if (visible) {
            mFragmentDaPangHome.setTotalNum();
        }
    }

    protected boolean isCreate = false;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
