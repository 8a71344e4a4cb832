/*
 * Shows a paged, pull-to-refresh list fetched by POSTing the live_id from the launching intent to
 * the star gift rank endpoint, five entries per page. onCreate binds views and wires the recycler.
 * onResume and pull-to-refresh reset pageNo to 1 and reload, while load-more bumps pageNo and
 * fetches the next page. Every response lands in objectListener, which replaces mList1 on page 1,
 * appends on later pages, switches between the list and the empty layout, and hands mList1 to the
 * adapter. pageNo is the shared state that tells the listener whether to replace or append.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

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
import com.jalnolio.app.bean.BenChangBangDangBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.guoxiaoquan.ActivityGuoXiaoMyNewFriends;
import com.jalnolio.app.view.activity.guoxiaoquan.ActivityGuoXiaoPhoneFriendList;
import com.jalnolio.app.view.activity.guoxiaoquan.FriendMyDetailTuoXiaoQuanActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter.AdapterBenChangBanDan;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBenChangBangDan extends BaseActivity implements View.OnClickListener {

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


    AdapterBenChangBanDan adapter;

    /**
     * Read once in onCreate from the "live_id" intent extra and sent with every request; it is
     * null if the extra is absent.
     */
    private String live_id;

    /**
     * Page counter starting at 1; the success listener replaces the list when it is 1 and appends
     * otherwise, so it must be set before callHttp runs.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benchang_banpan);
        ButterKnife.bind(this);

        titleName.setText("本场榜单");
        live_id = getIntent().getStringExtra("live_id");
        // initRecycler must run before any response arrives, since onSucceed calls into adapter;
        // the first fetch comes from onResume, which follows onCreate, so that order holds.
        initRecycler();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the list from the first page.
        pageNo = 1;
        callHttp();
    }

    boolean isLoading = true;
    /**
     * Rows gathered across pages; the adapter is built with this list in initRecycler and is
     * handed it again after each successful response.
     */
    List<BenChangBangDangBean.ContentBean> mList1 = new ArrayList<>();


    /**
     * Sends request code 0, which is the only code onSucceed acts on; page_size is fixed at 5, so
     * with pageNo 3 the server is asked for the third block of five.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example" +
                Constants.api_star_gift_rank, RequestMethod.POST);
        request.add("page_size", 5);
        request.add("page", pageNo);

        request.add("live_id", live_id);
        CallServer.getRequestInstance().add(ActivityBenChangBangDan.this, 0, request,
                objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // A false result.success skips all list and view updates and only toasts
                        // the top-level message field.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            BenChangBangDangBean bean = gson.fromJson(jsonObject.toString(), BenChangBangDangBean.class);
                            // A null content leaves mList1 as it was, but the visibility switch
                            // and adapter update below still run.
                            if (bean.getContent() != null) {

                                // Page 1 drops the earlier rows and takes the response's own list
                                // as mList1, then ends the refresh spinner.
                                if (pageNo == 1) {
                                    mList1.clear();
                                    mList1 = bean.getContent();
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page adds nothing but still ends the
                                    // load-more spinner, so the user can pull again.
                                    if (bean.getContent().size() > 0) {
                                        mList1.addAll(bean.getContent());
                                    }

                                    rcyview.completeLoadMore();
                                }
                            }
                            // Example: a refresh returning zero rows hides the recycler and shows
                            // ll_no_data; a later response with rows swaps them back.
                            if (mList1.size() == 0) {
                                rcyview.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                rcyview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }
                            adapter.addData(mList1);
                            adapter.notifyDataSetChanged();

                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            // The helper's return value becomes the new pageNo, so it decides how the counter is
            // set after a failed load.
            pageNo = AppTools.endFailedLoad(rcyview, pageNo);
        }
    };

    private void initRecycler() {
        adapter = new AdapterBenChangBanDan(this, mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Both callbacks go through callHttp; refresh resets to the first page, load-more asks for
        // the next one.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                pageNo = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                pageNo++;
                callHttp();
            }
        });
        // Item clicks are registered, but the handler does nothing with position or index.
        adapter.setOnItemClickListener(new AdapterBenChangBanDan.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int index) {

            }
        });
        rcyview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Opens the matching screen for ll_my, rl_phone_list and rl_new_friend; any other id falls
        // through to default and nothing happens.
        switch (v.getId()) {
            case R.id.ll_my:
                ActivityUtils.push(this, FriendMyDetailTuoXiaoQuanActivity.class);
                break;
            //手机好友申请列表
            case R.id.rl_phone_list:
                ActivityUtils.push(this, ActivityGuoXiaoPhoneFriendList.class);
                break;
            //新好友
            case R.id.rl_new_friend:
                ActivityUtils.push(this, ActivityGuoXiaoMyNewFriends.class);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        // ic_back is the only id bound to this method, and it closes the screen through
        // ActivityUtils.pop.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }
}
