/*
 * Shows incoming friend applications as a paged list with pull-to-refresh and load-more, and lets
 * a row be opened or accepted. Every request goes through CallServer with a what code, 0 for the
 * list and 1 for agree/refuse, and one shared listener routes each response by that code. pageNo
 * is the shared paging state: onCreate, onResume and refresh set it to 1, load-more raises it, and
 * a failed list request steps it back through AppTools. Page 1 replaces mList1 and later pages
 * append to it. An empty result swaps the recycler for a no-data panel.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanNewFriendsBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.TanGuoNewFriendsAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityGuoXiaoMyNewFriends extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    //好友
    TanGuoNewFriendsAdapter adapter;
    /**
     * 1-based page number sent as the "page" parameter.
     */
    private int pageNo = 1;
    /**
     * True for the requests from onCreate and onResume until the first refresh or load-more sets
     * it false; after that every request, agree/refuse included, passes false as CallServer's last
     * argument.
     */
    boolean isLoading = true;
    /**
     * Rows on screen, indexed by adapter position in the click listeners. Page 1 replaces this
     * reference with the response list, so the addData call in onSucceed is what hands the current
     * list to the adapter.
     */
    List<GuoXiaoQuanNewFriendsBean.ResultBean.ListBean> mList1 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_friends);
        // Bound fields stay null until bind runs, so it must follow setContentView and come before
        // titleName is used.
        ButterKnife.bind(this);
        titleName.setText("新的朋友");
        titleName.setTextColor(getResources().getColor(R.color.black));
        // The adapter must exist before the first response arrives, because onSucceed calls
        // adapter.addData.
        initRecycler();
        callHttp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches from page 1, so returning from the agree/refuse screen after scrolling
        // replaces the list rather than appending to it.
        pageNo = 1;
        callHttp();

    }

    /**
     * 请求数据
     */
    private void callHttp() {
        // Asks for page pageNo; page 1 replaces mList1, a later page appends to it.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.app.example/FruitcircleFriend/apply_list", RequestMethod.POST);
        request.add("page", pageNo);
        // What code 0 marks this as a list response for objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);

    }

    /**
     * Posts the agree_refuse call for one friend_id with a fixed state of "1" under what code 1.
     * The result is only toasted, and the list is not reloaded here.
     */
    private void callHttp1(String id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.app.example/FruitcircleFriend/agree_refuse", RequestMethod.POST);
        request.add("state", "1");
        request.add("friend_id", id);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, isLoading);

    }


    /**
     * json 请求数据
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString() + "");
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success; any other code shows the server's message
                    // instead.
                    if (jsonObject.optInt("code") == 10000) {
                        GuoXiaoQuanNewFriendsBean bean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanNewFriendsBean.class);
                        // A null list leaves mList1 unchanged and calls neither completeRefresh
                        // nor completeLoadMore.
                        if (bean.getResult().getList() != null) {
                            if (pageNo == 1) {
                                mList1.clear();
                                // Example: after loading page 3 with 30 rows, a refresh sets
                                // pageNo to 1, and a 10-row response replaces mList1 with those 10
                                // rows.
                                mList1 = bean.getResult().getList();
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still ends the load-more
                                // spinner below.
                                if (bean.getResult().getList().size() > 0) {
                                    mList1.addAll(bean.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                        }
                        // This check runs after the merge. An empty page 1 shows the no-data text,
                        // while an empty later page keeps the rows already loaded.
                        if (mList1.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("您还没有新的朋友");

                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.addData(mList1);
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    // Both branches toast the server message, so success and failure look the same
                    // to the user.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            // Only list requests roll pageNo back; a failed agree/refuse call just shows the
            // toast.
            if (what == 0) {
                pageNo = AppTools.endFailedLoad(rcyview, pageNo);
            }
        }
    };

    private void initRecycler() {
        adapter = new TanGuoNewFriendsAdapter(this, mList1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager2);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1.
                isLoading = false;
                pageNo = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // Incremented before the request; onFailed steps it back if the request fails.
                pageNo++;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new TanGuoNewFriendsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Passes the selected row under the extra "mList1"; on return, onResume reloads
                // page 1.
                Intent mintent = new Intent(ActivityGuoXiaoMyNewFriends.this, AgreeRefuseGuoXiaoQuanActivity.class);
                mintent.putExtra("mList1", mList1.get(i));
                startActivity(mintent);
            }
        });
        adapter.setItemPayClickListener(new TanGuoNewFriendsAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                // friend_id is sent as its decimal string.
                callHttp1(String.valueOf(mList1.get(i).getFriend_id()));

            }
        });
        rcyview.setAdapter(adapter);
    }


    @OnClick({R.id.nodata_txt2, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.nodata_txt2:
                // The no-data panel's second text opens the phone friend list.
                ActivityUtils.push(this, ActivityGuoXiaoPhoneFriendList.class);
                break;
        }

    }
}
