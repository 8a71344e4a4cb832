/*
 * Shows a paged detail list for the item whose id comes in the intent, topped by a header built
 * from the response's planItem. Each request posts id, the page number P and a stored token. The
 * shared listener merges the returned page into mList according to refreshFlag and loadMoreFlag,
 * shows or hides the no-data view, and rebuilds or notifies the adapter. Pull-to-refresh resets to
 * page 1 and replaces the list, while load-more moves to the next page and appends to it. The
 * first request runs with refreshFlag true and loadMoreFlag false, and each gesture sets the two
 * flags together before it sends a request.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CompitionDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.CompitionDetailAdapter;
import com.umeng.socialize.utils.ContextUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompitionDetailAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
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
    CompitionDetailAdapter adapter;
    private String title = "";
    /**
     * Set to -1 when the intent carries no "id" extra.
     */
    private int id;
    /**
     * Page numbers start at 1. Refresh resets this to 1, and load-more raises it by one.
     */
    private int pageIndex = 1;
    /**
     * When true, a successful response replaces mList and ends the refresh indicator.
     */
    boolean refreshFlag = true;
    /**
     * When true, a successful response appends to mList and ends the load-more indicator.
     */
    boolean loadMoreFlag;
    /**
     * Passed as the last argument to CallServer.add and never changed in this class.
     */
    boolean isLoading = true;
    boolean loading = true;
    List<CompitionDetailBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Header data from the latest successful response, read by initRecycler when it builds the
     * header view.
     */
    private CompitionDetailBean.DataBean.PlanItemBean planItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compition_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        titleName.setText(title);
        // The first load asks for page 1 with refreshFlag set to true, so its rows replace the
        // empty list.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/plan/plan", RequestMethod.POST);
        request.add("id", id);
        // The page number is sent as a string parameter.
        request.add("P", pageIndex + "");
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Request code 0 selects the list-handling case in onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        // Handles the back control by its id.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("竞赛详情", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:

                    if (jsonObject.optInt("code") == 1) {
                        CompitionDetailBean bean = gson.fromJson(jsonObject.toString(), CompitionDetailBean.class);
                        // planItem is updated before initRecycler may run below, so a rebuilt
                        // header shows this response's data.
                        planItem = bean.getData().getPlanItem();
                        if (refreshFlag) {
                            mList.clear();
                            mList.addAll(bean.getData().getList());
                            rcyview.completeRefresh();
                        }
                        if (loadMoreFlag) {
                            // An empty page leaves the list as it was. For example, page 1 with 10
                            // rows followed by page 2 with 5 rows leaves 15 rows.
                            if (bean.getData().getList().size() > 0) {
                                mList.addAll(bean.getData().getList());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The no-data view depends on the merged list, not on the size of this
                        // page.
                        if (mList.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("暂时没有对应的方案哦");
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        // Rebuilds the adapter, header and loading listener on the first response
                        // and on refresh, so the header is built from the latest planItem.
                        if (adapter == null || refreshFlag) {
                            initRecycler();
                        }
                        // This runs after any rebuild, so both a new adapter and an existing one
                        // are refreshed.
                        adapter.notifyDataSetChanged();


                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        // On a code other than 1, this ends whichever indicator the active flag
                        // marks.
                        if (refreshFlag) {
                            rcyview.completeRefresh();
                        }
                        if (loadMoreFlag) {
                            rcyview.completeLoadMore();
                        }
                    }
                    break;
                // On a code of 1 for request 1, this resets to page 1 and reloads the list before
                // showing the server's message.
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        refreshFlag = true;
                        loadMoreFlag = false;
                        pageIndex = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    } else {
                        AppTools.toast(jsonObject.optString("str"));

                    }
                    break;
            }
        }


        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            if (refreshFlag) {
                rcyview.completeRefresh();
            }
            if (loadMoreFlag) {
                // Rolls back the increment made in onLoadMore. For example, a failed load of page
                // 3 returns the index to 2, so the next load-more asks for page 3 again.
                pageIndex--;
                rcyview.completeLoadMore();
            }
        }


    };

    /**
     * Creates a fresh adapter over mList and configures the recycler's layout, refresh and
     * load-more settings, loading listener and header. It runs on the first successful response
     * and on each successful refresh, so each header goes onto a new adapter instead of piling
     * onto the old one.
     */
    private void initRecycler() {
        adapter = new CompitionDetailAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerview 布局方式为竖直
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and marks the next response as a replacement of the list.
                refreshFlag = true;
                loadMoreFlag = false;
                loading = false;
                pageIndex = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                refreshFlag = false;
                loadMoreFlag = true;
                loading = false;
                // Raised before the request and rolled back in onFailed if the request fails.
                pageIndex++;
                callHttp();


            }
        });
        // The header is inflated with no parent view and filled from planItem.
        View head_view = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.compition_detail_headview, null);
        TextView  club_name = head_view.findViewById(R.id.club_name);
        TextView  time = head_view.findViewById(R.id.time);
        TextView  state = head_view.findViewById(R.id.state);
        TextView  score_txt = head_view.findViewById(R.id.score_txt);
        TextView  fangan_count = head_view.findViewById(R.id.fangan_count);
        ImageView team_icon1 = head_view.findViewById(R.id.team_icon1);
        ImageView team_icon2 = head_view.findViewById(R.id.team_icon2);
        TextView compition_team_name1 = head_view.findViewById(R.id.compition_team_name1);
        TextView compition_team_name2 = head_view.findViewById(R.id.compition_team_name2);
        // When planItem is null, the header is added with its layout's default contents.
        if (planItem != null) {
            club_name.setText(planItem.getLeague());
            // The start timestamp is formatted as "yyyy-MM-dd HH:mm" by AppTools.
            String totime = AppTools.timestampTotime(planItem.getStartTime(), "yyyy-MM-dd HH:mm");
            time.setText(totime);
            // A state of "1" shows a not-started label with VS, and "2" shows an in-progress label
            // with the score. Any other value, such as "3", shows a finished label with the score.
            if (planItem.getMatchState().equals("1")) {
                state.setText("未开始");
                score_txt.setText("VS");
            } else if (planItem.getMatchState().equals("2")) {
                state.setText("进行中");
                score_txt.setText(planItem.getTeamAGoal() + " : " + planItem.getTeamBGoal());
            } else {
                state.setText("已结束");
                score_txt.setText(planItem.getTeamAGoal() + " : " + planItem.getTeamBGoal());
            }
            fangan_count.setText(planItem.getPlanCount() + "个方案");
            //顶部赛程
            Glide.with(this).load(planItem.getLogo1()).error(R.mipmap.app_logo)
                    .into(team_icon1);
            Glide.with(this).load(planItem.getLogo2()).error(R.mipmap.app_logo)
                    .into(team_icon2);
            compition_team_name1.setText(planItem.getTitle1());
            compition_team_name2.setText(planItem.getTitle2());
            team_icon1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            team_icon2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });


        }
        // The header is attached before the adapter is set on the recycler.
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);

    }


}
