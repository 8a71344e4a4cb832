/*
 * Shows a paged list of messages fetched with type 4 from the message list endpoint, with
 * pull-to-refresh, load-more and an empty-state panel. callHttp sends the page held in p under tag
 * what 0. objectListener parses the reply into MessageHuiFuMyBean, replacing pintuanList on page 1
 * and appending otherwise; the adapter renders that same list. onCreate sends a page-1 request
 * right after wiring the list, and onResume sends another. Row actions look up a row of
 * pintuanList by position and post its id to other endpoints.
 */
package com.jalnolio.app.view.activity.zhibou.model.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MessageHuiFuMyBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AcitivtyHuiFuMy extends BaseActivity {
    /**
     * Shares the pintuanList object, so rows change only after that list is edited and
     * notifyDataSetChanged is called.
     */
    private AdapterHuiFuMy adapter;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    /**
     * Last argument of the list request: true after a refresh, false after a load-more, false
     * before either.
     */
    private boolean loading;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private PopWindowUtil pop1;
    /**
     * Rows from all loaded pages, in page order. Row actions index into it by adapter position.
     */
    List<MessageHuiFuMyBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    //当前页码
    private int p = 1;
    @BindView(R.id.finish_btn)
    TextView finish_btn;
    @BindView(R.id.title_name)
    TextView title_name;

    /**
     * One callback for every request here, keyed by the what tag given to CallServer.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {


            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            final Gson gson = new Gson();
            switch (what) {
                case 0://消息列表
                    try {
                        // When result.success is false, result.msg is toasted and nothing else
                        // changes.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            MessageHuiFuMyBean messageHuiFuMyBean = gson.fromJson(jsonObject.toString(), MessageHuiFuMyBean.class);
                            // A null rcyview means the binding was cleared, so the reply is
                            // dropped without touching views.
                            if (rcyview != null) {
                                // Page 1 swaps the whole list: 25 old rows and a 30-row reply
                                // leave 30. Later pages add on: 30 rows plus 4 give 34.
                                if (p == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(messageHuiFuMyBean.getContent().getList());

                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page leaves the rows as they are but still
                                    // ends the load-more indicator.
                                    if (messageHuiFuMyBean.getContent().getList().size() > 0) {
                                        pintuanList.addAll(messageHuiFuMyBean.getContent().getList());
                                    }
                                    rcyview.completeLoadMore();
                                }

                                // Checked on the merged list: no rows at all shows the no-data
                                // panel instead of the list.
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
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception text when it has no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            // For the list request, p takes whatever AppTools.endFailedLoad returns for the
            // current page and view, and the next load-more increments that value.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must precede initRecycler and the title lines, which dereference bound views.
        ButterKnife.bind(this);
        initRecycler();
        title_name.setText("回复我的");
        finish_btn.setVisibility(View.GONE);
        callHttp();
    }

    /*
    消息列表
     */
    private void callHttp() {
        // Message type 4, page p, 30 rows per page, tagged what 0 for the list branch of
        // objectListener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/api/message/list", RequestMethod.POST);
        request.add("type", 4);
        request.add("page", p);
        request.add("page_size", 30);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    @OnClick(R.id.ic_back)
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
        // Reloads from page 1 on every resume, replacing the list contents.
        p = 1;
        callHttp();

    }


    private void initRecycler() {
        adapter = new AdapterHuiFuMy(this, pintuanList, 1);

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

                // Refresh always restarts at page 1, so its reply takes the replace branch in
                // onSucceed.
                loading = true;

                p = 1;

                callHttp();

            }

            @Override
            public void onLoadMore() {

                // p is advanced before the call and rolled back on failure, but not on an empty
                // page.
                p++;
                loading = false;

                callHttp();

            }
        });

        adapter.setItemCancelClickListener(new AdapterHuiFuMy.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
                // Sends the clicked row's id as wantbuy_id under what 1. i must be a valid index
                // into pintuanList, or get throws.
                callHttp1(String.valueOf(pintuanList.get(i).getId()));
            }
        });

        adapter.setOnItemClickListener1(new AdapterHuiFuMy.OnItemClickListener1() {
            @Override
            public void onItemClick1(int i, View view) {
                // Opens the popup under the tapped view, keeping the row position for its second
                // option.
                showPayPop(i, view);

            }
        });

        adapter.setItemPayClickListener(new AdapterHuiFuMy.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                // Sends the friend list request under what 2; the row index is not used.
                callHttp2();
            }
        });

        rcyview.setAdapter(adapter);

    }

    /*
    弹出框效果
     */
    private void showPayPop(final int position, View v) {
        // A fresh popup is created for each tap and stored in pop1, which both option buttons
        // dismiss.
        pop1 = new PopWindowUtil(this, true, R.style.Dialog_Audio_StyleAnim);
        pop1.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                TextView tv1 = (TextView) contentView.findViewById(R.id.tv1);
                TextView tv2 = (TextView) contentView.findViewById(R.id.tv2);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first option only closes the popup.
                        pop1.dismiss();

                    }
                });
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop1.dismiss();
                        // Sends the id of the row at the position captured when the popup opened,
                        // as wantbuy_id under what 4. The popup is already closed even if the
                        // lookup throws.
                        callHtt4(String.valueOf(pintuanList.get(position).getId()));
                    }
                });
            }
        }).setConView(R.layout.zhongcao_pop_view).showDropDown(v);

    }


    /*
       好友列表
     */
    private void callHttp2() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/Fruitcircle/friend_list", RequestMethod.POST);

        // No parameters are added; the reply arrives under what 2.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);

    }



    /*
      商店关注
     */
    private void callHtt3(String store_id) {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/Wantbuy/follow", RequestMethod.POST);

        request.add("store_id", store_id);

        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);

    }


    /*
     屏蔽
     */
    private void callHtt4(String wantbuy_id) {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/Wantbuy/shield", RequestMethod.POST);

        // The row id is sent as wantbuy_id, tagged what 4.
        request.add("wantbuy_id", wantbuy_id);

        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, true);

    }

    /*
    点赞
     */
    private void callHttp1(String wantbuy_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/Wantbuy/fabulous", RequestMethod.POST);
        // Tagged what 1, with the row id as wantbuy_id.
        request.add("wantbuy_id", wantbuy_id);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }


    public void onDestroyView() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and frees any Jzvd video player when the screen is paused.
        Jzvd.releaseAllVideos();
    }

}
