/*
 * Shows the user's own posts as a pull-to-refresh, load-more list, 20 per page, with per-item
 * actions to like a post or delete it. onCreate only binds the views and builds the list; the
 * first load comes from onResume, which resets to page 1. One shared HttpListener routes responses
 * by request id: 0 fills or extends the list, and 3, used by both the like and delete requests,
 * reloads page 1 on success. The page counter p, the loading flag and the list shared with the
 * adapter are the state that the paging callbacks, the request methods and the listener all read
 * and write.
 */
package com.jalnolio.app.view.activity.zhibou.model;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuanZiHomeBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.model.adapter.AdapterMyTieZi1;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.jalnolio.app.view.customview.PopWindowUtil1;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AcitivtyMyTieZi extends BaseActivity {


    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private int sharePositon;

    /**
     * The adapter holds this same instance, so the list is cleared and refilled in place before
     * each notify.
     */
    List<QuanZiHomeBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    private AdapterMyTieZi1 adapter;
    /**
     * Passed as the last argument of the list request; it is true after a pull-to-refresh and
     * false after a load-more.
     */
    private boolean loading;
    /**
     * One-based page number; 1 replaces the list, and any larger value appends the response to it.
     */
    private int p = 1;
    private RecyclerView pop_recycler1;
    private PopWindowUtil1 pop;
    /**
     * Holds the most recent successfully parsed list response and is overwritten by each one.
     */
    private QuanZiHomeBean bean;


    @BindView(R.id.title_name)
    TextView title_name;

    private AdapterMyTieZi1 mAdapterMyTieZi1;

    private PopWindowUtil pop1;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tiezi1);
        ButterKnife.bind(this);
        title_name.setText("我的帖子");
        // No request is sent here, because onResume always follows onCreate and performs the first
        // page-1 load.
        initRecycler();
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 so the list is replaced rather than a later page appended again.
        p = 1;
        callHttp();
    }
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/api/star/circle", RequestMethod.POST);
        request.add("page_size", 20);
        request.add("page", p);
        // Uses request id 0 so the response goes to the list branch of the listener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {


        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());

            Gson gson = new Gson();
            switch (what) {

                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {

                            bean = gson.fromJson(jsonObject.toString(), QuanZiHomeBean.class);

                            // The guard is on the adapter rather than the view. The adapter is set
                            // in initRecycler during onCreate, before any request is sent.
                            if (adapter != null) {
                                // For example, a response for p=1 with 5 posts leaves exactly
                                // those 5. A later response for p=2 with 0 posts leaves the 5
                                // unchanged and only ends the load-more spinner.
                                if (p == 1) {
                                    pintuanList.clear();

                                    pintuanList.addAll(bean.getContent().getList());

                                    rcyview.completeRefresh();
                                } else {

                                    if (bean.getContent().getList().size() > 0
                                            ) {
                                        pintuanList.addAll(bean.getContent().getList());
                                    }


                                    rcyview.completeLoadMore();
                                }
                                if (pintuanList.size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                    rcyview.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    rcyview.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            try {
                                // When the server reports failure, both spinners are stopped
                                // because the code cannot tell whether a refresh or a load-more
                                // started the request.
                                rcyview.completeRefresh();
                                rcyview.completeLoadMore();
                                AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        // Both the like and the delete requests arrive here. On success the list
                        // restarts at page 1, so counts and removed posts are reloaded instead of
                        // being edited locally.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            p = 1;
                            callHttp();
                        } else {
                            // Unlike case 0, the failure text is read from the top-level "message"
                            // with optString, which returns a default instead of throwing when the
                            // key is absent.
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    // This case checks a top-level "code" instead of result.success, and reloads
                    // with the current p unchanged, unlike case 3, which first resets p to 1. The
                    // message is shown whether or not the code matches.
                    if (jsonObject.optInt("code")==10000) {
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failed request stops both spinners. String.valueOf turns a null exception
            // message into the text "null" rather than throwing.
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };


    private void initRecycler() {

        // Gives the adapter the list that the listener fills.
        adapter = new AdapterMyTieZi1(this, pintuanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // A refresh restarts at page 1, so the response replaces the list.
                loading = true;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {

                // The page is advanced before the request; for example, p goes from 1 to 2 and the
                // next response is appended.
                p++;
                loading = false;
                callHttp();

            }
        });

        // This callback receives a post id, not a list position, and passes it straight to the
        // delete request.
        adapter.setItemCancelClickListener(new AdapterMyTieZi1.OnItemCancelClickListener() {
            @Override
            public void onCancle(int id) {

                callHttp1(id);

            }
        });


        adapter.setOnItemClickListener1(new AdapterMyTieZi1.OnItemClickListener1() {
            @Override
            public void onItemClick1(int i, View view) {
            }
        });


        // This callback receives a position into pintuanList; callHtt2 resolves that position to a
        // post id.
        adapter.setItemPayClickListener(new AdapterMyTieZi1.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {

                callHtt2(i);

            }
        });


        rcyview.setAdapter(adapter);
    }
    private int dianZhangPonsition;
    private void callHtt2(int ponsition) {
        // Records which list position is being liked.
        dianZhangPonsition = ponsition;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/api/like", RequestMethod.POST);
        // ponsition must be a valid index into the current list, because the id is read from the
        // list at the moment the request is built.
        request.add("resource_id", pintuanList.get(ponsition).getId());
        request.add("type", 0);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }



    /**
     * Builds a drop-down popup anchored below view from the zhongcao_pop_view layout; both of its
     * text options only dismiss it.
     */
    private void showPayPop(final int position, View view) {
        pop1 = new PopWindowUtil(this, true, R.style.Dialog_Audio_StyleAnim);
        pop1.setOnViewClickListener(new PopWindowUtil.ContentView() {
                    @Override
                    public void getContentView(View contentView, PopWindowUtil popWindow) {

                        popWindow.setFocusable(true); // 点击back键时，popwindow消失

                        TextView tv1 = (TextView) contentView.findViewById(R.id.tv1);
                        TextView tv2 = (TextView) contentView.findViewById(R.id.tv2);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop1.dismiss();
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop1.dismiss();
                            }
                        });
                    }
                })
                .setConView(R.layout.zhongcao_pop_view)
                .showDropDown(view);
    }


    private void callHttp1(int id) {
        // The endpoint path comes from Constants and is appended to the host.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example" + Constants.api_del_circle, RequestMethod.POST);

        request.add("id", id);

        // Uses id 3, the same id as the like request, so a successful delete also triggers the
        // page-1 reload.
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    public void onDestroyView() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any video players while the screen is paused.
        Jzvd.releaseAllVideos();
    }
}
