/*
 * Shows a SuperRecyclerView of five empty-string rows through IMAdapter, with a search field that
 * opens SearchAct. onCreateView inflates the layout, binds the annotated fields, makes the status
 * bar translucent and builds the list. The Unbinder kept from binding is released in
 * onDestroyView. Pull-to-refresh ends at once without loading anything, and load-more is off.
 */
package com.jalnolio.app.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.SearchAct;
import com.jalnolio.app.view.adapter.IMAdapter;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class IMFrag extends Fragment {


    @BindView(R.id.search_edit)
    TextView searchEdit;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    private View view;
    Unbinder unbinder;
    private IMAdapter adapter;

    public IMFrag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_im, container, false);
        // Binding must come before initRecycler, which dereferences rcyview; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // API 23 and higher use the overload that takes the extra boolean; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        initRecycler();
        return view;
    }

    /**
     * Five empty strings give the adapter five rows to draw.
     */
    private void initRecycler() {
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
        adapter = new IMAdapter(getActivity(), mList);


        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Refresh is on and load-more is off, so onLoadMore is not expected to fire.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);

        //刷新进度条的风格
        rcyview.setRefreshProgressStyle(2);
        //加载更多进度条的风格
        rcyview.setLoadingMoreProgressStyle(2);

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped right away; no data is reloaded and the rows
                // stay as they are.
                rcyview.completeRefresh();


            }

            @Override
            public void onLoadMore() {
            }
        });

        rcyview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; this relies on onCreateView having set unbinder, and a
        // second call would throw.
        unbinder.unbind();
    }

    /**
     * Called by the binding's click listener on search_edit; it gets no view argument.
     */
    @OnClick(R.id.search_edit)
    public void onViewClicked() {
        ActivityUtils.push(getActivity(), SearchAct.class);
    }
}
