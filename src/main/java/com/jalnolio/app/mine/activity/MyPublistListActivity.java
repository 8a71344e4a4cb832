/*
 * Shows a list screen titled "我的发布" built from a SuperRecyclerView and a HomeStoreAdapter.
 * onCreate sets the layout and binds views, which must happen before initRecycler touches rcyview.
 * The list holds five empty placeholder rows. Pull to refresh ends at once without changing data.
 * Tapping cancel on any row opens a centred confirmation popup whose buttons both just close it.
 */
package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.view.adapter.HomeStoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPublistListActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.parent_view)
    LinearLayout parent_view;
    private HomeStoreAdapter adapter;
    private List<String> mList;
    private int p = 1;
    boolean isLoading = true;

    PopWindowUtils popWindowUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publist_list);
        // Binding has to follow setContentView, since the binding class fails if any required id
        // is missing.
        ButterKnife.bind(this);
        titleName.setText("我的发布");

        initRecycler();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecycler() {
        // Fills the list with five empty strings, so the adapter has five rows to draw.
        mList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
        adapter = new HomeStoreAdapter(this, mList);
        adapter.setType(1);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Pull to refresh is on and load more is off, so only onRefresh below can fire.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Completes the refresh right away, so the spinner stops and the five rows stay as
                // they were.
                rcyview.completeRefresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setCancelClickListener(new HomeStoreAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancelClick(int i) {
                showPop();
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Takes no View argument. The binding calls it plainly, and this method only handles the back
     * button.
     */
    @OnClick({R.id.ic_back})
    public void onViewClicked() {
        finish();
    }



    private void showPop() {
        // A new popup helper is made on each cancel tap and replaces the previous one in the
        // field.
        popWindowUtils = new PopWindowUtils(this);
        // The listener is registered before setConView and showInCenter in this chain, so it is in
        // place when the popup supplies its content view.
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                TextView title = (TextView) contentView.findViewById(R.id.title);
                contentView.findViewById(R.id.pop_exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });
                // Confirm does the same as exit and only dismisses. Nothing about the row changes.
                contentView.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_confirm_view).showInCenter(parent_view);
    }

}
