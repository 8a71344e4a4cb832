/*
 * Shows three tabs, each a ConcernExpertFragment for one ranking view, inside a ViewPager linked
 * to a TabLayout. onCreateView only inflates the layout and finds the two views; init, called from
 * every onResume, builds new fragments and a new adapter each time and connects tabs and pages in
 * both directions.
 */
package com.jalnolio.app.view.fragment;

import android.content.Context;
import android.os.Bundle;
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

public class FootballFrag extends Fragment {
    private View view;
    private TabLayout tablayout2;
    private Context context;
    private ViewPager viewpager;
    private ItemFragmentAdapter imAdapter;

    private List<Fragment> mFragments;
    /**
     * Entry i labels page i, so this array's order and length must match the three fragments added
     * in init.
     */
    private String[] names = {"周盈利榜", "周人气帮", "全部"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_footballrag, container,false);
        context = getActivity();

        viewpager = (ViewPager) view.findViewById(R.id.viewpager2);
        tablayout2= (TabLayout)view.findViewById(R.id.tablayout2);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        init();

    }

    private void init() {
        mFragments = new ArrayList<>();
        // Three instances of the same fragment class, one per tab; each gets its tab index as the
        // "status" argument that ConcernExpertFragment reads (and sends as "type").
        mFragments.add(ConcernExpertFragment.newInstance(0));
        mFragments.add(ConcernExpertFragment.newInstance(1));
        mFragments.add(ConcernExpertFragment.newInstance(2));

        // Child fragments go through the child fragment manager, so they belong to this fragment
        // rather than to the activity.
        imAdapter = new ItemFragmentAdapter(getChildFragmentManager(), names, mFragments, context);
        viewpager.setAdapter(imAdapter);

        // setupWithViewPager creates the tabs from the adapter; the two listeners after it also
        // keep tab selection and page position following each other.
        tablayout2.setupWithViewPager(viewpager);
        tablayout2.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
         viewpager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tablayout2));

    }
}
