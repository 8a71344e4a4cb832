/*
 * Shows a paged, pull-to-refresh list of message entries requested with type 0, 20 per page.
 * callHttp posts the current page, and objectListener handles every response: only tag 0 changes
 * the list, with page 1 replacing it and later pages appending, then the no-data layout is toggled
 * and the adapter notified. onResume does not reload, so the list is fetched in onCreate and then
 * only by refresh or load-more gestures. pintuanList is shared with the adapter and must be
 * changed in place. Item and popup callbacks send requests tagged 1, 2 and 4 whose successful
 * responses change nothing.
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
import com.jalnolio.app.bean.XiTongXiaoXiBean;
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
public class AcitivtyXiTongXiaoXi extends BaseActivity {
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.finish_btn)
    TextView finish_btn;
    /**
     * Same list instance the adapter renders; callbacks look items up by adapter position.
     */
    List<XiTongXiaoXiBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    private AdapterXiTongXiaoXi adapter;
    /**
     * Last argument of CallServer.add for the list request: true after pull-to-refresh, false
     * after load-more and on the first request from onCreate.
     */
    private boolean loading;
    /**
     * Page sent with the list request; 1 means replace the list, higher values mean append.
     */
    private int page = 1;
    private PopWindowUtil pop1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must precede initRecycler and the title setup, which use the bound views.
        ButterKnife.bind(this);
        initRecycler();
        title_name.setText("系统消息");
        finish_btn.setVisibility(View.GONE);
        // The only automatic load; later reloads come from the refresh gesture.
        callHttp();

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
        // No reload here, so the list keeps its rows when the user comes back to this screen.
        super.onResume();
    }


    /**
     * Tag 0 routes the response to the list branch in onSucceed; page and loading are read at call
     * time, so set them before calling.
     */
    private void callHttp() {
        // 创建一个post类型的request
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/api/message/list", RequestMethod.POST);
        request.add("type", 0);
        request.add("page", page);
        request.add("page_size", 20);
        // 添加到请求队列
        CallServer.getRequestInstance().add(AcitivtyXiTongXiaoXi.this, 0, request, objectListener, true, loading);
    }

    /**
     * 回调函数
     */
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
                        // result.success chooses between parsing into XiTongXiaoXiBean and
                        // toasting result.msg; a missing key throws JSONException, which is only
                        // printed.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            XiTongXiaoXiBean bean = gson.fromJson(jsonObject.toString(), XiTongXiaoXiBean.class);
                            // Leaves the UI alone when the bound list view has been cleared.
                            if (rcyview != null) {
                                // Example: with 20 per page, a refresh sets page to 1 and replaces
                                // the list; a load-more sets page to 2 and appends its items only
                                // when there are any.
                                if (page == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(bean.getContent().getList());
                                    rcyview.completeRefresh();
                                } else {
                                    //列表加载更多结束
                                    if (bean.getContent().getList().size() > 0) {
                                        pintuanList.addAll(bean.getContent().getList());

                                    }
                                    rcyview.completeLoadMore();
                                }
                                //没有数据显示无数据状态
                                if (pintuanList.size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                    rcyview.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    rcyview.setVisibility(View.VISIBLE);
                                }
                                // Required after each change, since the adapter reads pintuanList
                                // directly.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;
                // Tag 1 and the unmatched tags 2 to 4 leave the list untouched.
                case 1:
                    break;


            }
        }

        /**
         * 请求失败，请根据异常信息判断失败的原因，详细错误和解决方法请在nohttp的错误页面中查询。
         */
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long
                networkMillis) {
            // For the list request the page value returned by endFailedLoad is stored before the
            // toast is shown.
            if (what == 0) {
                page = AppTools.endFailedLoad(rcyview, page);
            }
            // Falls back to the exception's toString when it has no message, so the toast never
            // shows an empty value.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    /**
     * 初始化Recyclerview视图
     */
    private void initRecycler() {
        // Shares pintuanList with the adapter; the third argument is passed as 1.
        adapter = new AdapterXiTongXiaoXi(this, pintuanList, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Refresh and load-more are both enabled; their listener sets page and loading before
        // requesting.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = true;
                // Page 1 tells onSucceed to clear and refill the list.
                page = 1;
                callHttp();
                //刷新事件获取数据

            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request. A failure decrements it again.
                page++;
                loading = false;
                callHttp();
            }

        });

        // Sends the tapped item's id as wantbuy_id with tag 1; i must index into pintuanList.
        adapter.setItemCancelClickListener(new AdapterXiTongXiaoXi.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
                callHttp1(String.valueOf(pintuanList.get(i).getId()));
            }

        });

        // Shows the popup below the view passed for the tapped item.
        adapter.setOnItemClickListener1(new AdapterXiTongXiaoXi.OnItemClickListener1() {
            @Override
            public void onItemClick1(int i, View imageView1) {
                showPayPop(i, imageView1);
            }

        });

        // Sends a parameterless request tagged 2 and ignores the position.
        adapter.setItemPayClickListener(new AdapterXiTongXiaoXi.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                callHttp2();
            }

        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Inflates zhongcao_pop_view into a popup below the given view. tv1 just dismisses it; tv2
     * dismisses it and posts the id of the item at position as wantbuy_id with tag 4, reading the
     * list when tv2 is tapped.
     */
    private void showPayPop(int position, View view) {
        pop1 = new PopWindowUtil(AcitivtyXiTongXiaoXi.this, true, R.style.Dialog_Audio_StyleAnim);
        pop1.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View view, PopWindowUtil mPopWindow) {
                mPopWindow.setFocusable(true);
                //弹出框点击事件的操作
                final TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                final TextView tv2 = (TextView) view.findViewById(R.id.tv2);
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
                        callHtt4(String.valueOf(pintuanList.get(position).getId()));

                    }
                });
            }
        }).setConView(R.layout.zhongcao_pop_view).showDropDown(view);
    }

    private void callHttp2() {
        // No parameters are added, and onSucceed has no case for tag 2.
        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/Fruitcircle/friend_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(AcitivtyXiTongXiaoXi.this, 2, request2, objectListener, true, true);


    }


    /**
     * 关注
     */
    private void callHtt3(String store_id) {
        // Posts store_id with tag 3.
        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/Wantbuy/follow", RequestMethod.POST);
        request2.add("store_id", store_id);
        CallServer.getRequestInstance().add(AcitivtyXiTongXiaoXi.this, 3, request2, objectListener, true, true);


    }

    private void callHtt4(String wantbuy_id) {
        // Called from the popup's tv2 with the item id as wantbuy_id, tagged 4.
        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/Wantbuy/shield", RequestMethod.POST);
        request2.add("wantbuy_id", wantbuy_id);
        CallServer.getRequestInstance().add(AcitivtyXiTongXiaoXi.this, 4, request2, objectListener, true, true);


    }

    /**
     * 点赞
     */
    private void callHttp1(String wantbuy_id) {

        // Its response reaches the empty case 1 of onSucceed.
        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/Wantbuy/fabulous", RequestMethod.POST);
        request2.add("wantbuy_id", wantbuy_id);
        CallServer.getRequestInstance().add(AcitivtyXiTongXiaoXi.this, 1, request2, objectListener, true, true);
    }


    public void onDestroyView() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases Jzvd video players whenever the activity pauses.
        Jzvd.releaseAllVideos();
    }
}
