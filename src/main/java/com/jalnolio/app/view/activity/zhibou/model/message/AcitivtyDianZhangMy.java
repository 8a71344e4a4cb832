/*
 * Shows a paged list of messages fetched with type 5 from the message list endpoint, with
 * pull-to-refresh, load-more and an empty-state panel. callHttp sends the page held in the shared
 * counter p under tag what 0. objectListener parses the reply into MessageDianZhangMyBean and
 * either replaces or extends pintuanList, the same list object the adapter renders. onCreate sends
 * no request itself; onResume triggers the loads. Tapping an item opens a two-option popup
 * anchored to that item.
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
import com.jalnolio.app.bean.MessageDianZhangMyBean;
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
public class AcitivtyDianZhangMy extends BaseActivity {
    /**
     * Built in initRecycler over the pintuanList object itself, so after editing that list,
     * notifyDataSetChanged is what refreshes the rows.
     */
    private AdapterDianZhangMy adapter;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    /**
     * Passed as the last argument of the list request. Refresh sets it true, load-more sets it
     * false, and it starts false.
     */
    private boolean loading;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private PopWindowUtil pop1;
    /**
     * Rows accumulated across pages. It is cleared only when a page-1 reply arrives, so later
     * pages are appended in order.
     */
    List<MessageDianZhangMyBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    //当前页码
    private int p = 1;
    @BindView(R.id.finish_btn)
    TextView finish_btn;
    @BindView(R.id.title_name)
    TextView title_name;

    /**
     * One callback serves every request of this screen; requests are told apart by the what tag
     * they were queued with.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {


            // The reply is read as JSON carrying result.success, result.msg when success is false,
            // and content.list when it is true.
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://消息列表
                    try {
                        // A reply with success false only shows result.msg as a toast, leaving the
                        // rows and the pull indicators as they were.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            MessageDianZhangMyBean messageDianZhangMyBean = gson.fromJson(jsonObject.toString(), MessageDianZhangMyBean.class);
                            // Skipped when rcyview is null, as it is after the binding's unbind,
                            // so a late reply touches no cleared views.
                            if (rcyview != null) {
                                // Page 1 (resume or refresh) replaces the rows: 12 old rows and a
                                // 30-row reply leave 30. Any other page is appended: 30 rows plus
                                // a 7-row page 2 give 37.
                                if (p == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(messageDianZhangMyBean.getContent().getList());

                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page adds nothing and p is not moved back.
                                    // With rows still shown, the next load-more asks for p + 1.
                                    if (messageDianZhangMyBean.getContent().getList().size() > 0) {
                                        pintuanList.addAll(messageDianZhangMyBean.getContent().getList());
                                    }
                                    rcyview.completeLoadMore();
                                }

                                // Visibility follows the merged size, not the reply alone. An
                                // empty page 3 after 60 rows keeps the list shown; an empty page 1
                                // shows the no-data panel.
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
            // getMessage() may return null for some exceptions, so it is converted with valueOf.
            AppTools.toast(String.valueOf(exception.getMessage()));
            // Only the list request ends the pull or load-more indicator, handing the current page
            // to AppTools.endLoad.
            if (what == 0) {
                AppTools.endLoad(rcyview, p);
            }
        }


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must come first, because initRecycler dereferences rcyview and the next lines
        // use title_name and finish_btn.
        ButterKnife.bind(this);
        initRecycler();
        title_name.setText("点赞我的");
        finish_btn.setVisibility(View.GONE);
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
        // Runs on every resume, including the first, and reloads from page 1 so the list is
        // replaced rather than having the current page appended again.
        p = 1;
        callHttp();

    }

    /*
    消息列表
     */
    private void callHttp() {
        // Posts message type 5 with the current p and a fixed page size of 30, tagged what 0 so
        // objectListener treats it as the list reply.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/api/message/list", RequestMethod.POST);
        request.add("type", 5);
        request.add("page", p);
        request.add("page_size", 30);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }


    private void initRecycler() {
        adapter = new AdapterDianZhangMy(this, pintuanList, 1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rcyview.setLayoutManager(layoutManager);

        rcyview.setRefreshEnabled(true);

        rcyview.setLoadMoreEnabled(true);

        rcyview.setRefreshProgressStyle(2);

        rcyview.setLoadingMoreProgressStyle(2);

        // Refresh resets p to 1 before requesting, while load-more advances p first, so each
        // request carries the page it fetches: after pages 1 and 2, load-more sends page 3.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                loading = true;

                p = 1;

                callHttp();

            }

            @Override
            public void onLoadMore() {

                p++;
                loading = false;

                callHttp();

            }
        });

        adapter.setItemCancelClickListener(new AdapterDianZhangMy.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
            }
        });

        // An item tap opens the popup anchored to the tapped view, passing its position along.
        adapter.setOnItemClickListener1(new AdapterDianZhangMy.OnItemClickListener1() {
            @Override
            public void onItemClick1(int i, View view) {
                showPayPop(i, view);

            }
        });

        // A pay click sends the friend list request under what 2, whatever row was clicked.
        adapter.setItemPayClickListener(new AdapterDianZhangMy.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                callHttp2();
            }
        });

        rcyview.setAdapter(adapter);

    }


    /*
    弹出框效果
     */
    private void showPayPop(final int position, View v) {
        // A new popup is built on every tap and kept in pop1, which the option buttons use to
        // dismiss it.
        pop1 = new PopWindowUtil(this, true, R.style.Dialog_Audio_StyleAnim);
        pop1.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                TextView tv1 = (TextView) contentView.findViewById(R.id.tv1);
                TextView tv2 = (TextView) contentView.findViewById(R.id.tv2);
                // Both options here only close the popup.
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
        }).setConView(R.layout.zhongcao_pop_view).showDropDown(v);

    }


    /*
    好友列表
     */
    private void callHttp2() {

        // Sends no parameters and is tagged what 2.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/Fruitcircle/friend_list", RequestMethod.POST);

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

        request.add("wantbuy_id", wantbuy_id);

        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, true);

    }

    /*
     点赞
     */
    private void callHttp1(String wantbuy_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/Wantbuy/fabulous", RequestMethod.POST);
        request.add("wantbuy_id", wantbuy_id);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }


    public void onDestroyView() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases any video held by the Jzvd player when the screen leaves the foreground, so
        // playback stops behind other screens.
        Jzvd.releaseAllVideos();
    }

}
