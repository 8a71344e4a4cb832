/*
 * Shows a paged message list with pull-to-refresh, load-more and an empty-state view. onCreate
 * sends the page-1 request and then sets up the recycler, whose adapter is built over mList. Each
 * successful response replaces or extends mList, switches between the list and the no-data layout,
 * and notifies the adapter. The page counter p and the loading flag are shared by the request
 * method, the listener and the swipe callbacks.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomePintuanInfo;
import com.jalnolio.app.bean.MyMsgBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.MyMsgAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    /**
     * Sent as the last request argument; true for the first load and false after any swipe.
     */
    boolean loading = true;
    private int p = 1;
    /**
     * Holds the notices across pages; a page-1 response replaces it and later pages append to it.
     */
    List<MyMsgBean.ResultBean.NoticeListBean> mList = new ArrayList<>();
    private MyMsgAdapter adapter;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private HomePintuanInfo.ResultBean.PintuanListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        titleName.setText("消息列表");
        // The request is sent before initRecycler in the same call, while the success branch calls
        // adapter, which initRecycler creates.
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Member_message/get_list", RequestMethod.POST);
        request.add("page", p);
        request.add("page_size", 15);
        // What code 0 selects the list branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("消息列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        MyMsgBean bean = gson.fromJson(jsonObject.toString(), MyMsgBean.class);
                        // If rcyview is null, the response is dropped without touching the list or
                        // the views.
                        if (rcyview != null) {
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getNotice_list());
                                rcyview.completeRefresh();
                            } else {

                                if (bean.getResult().getNotice_list().size() > 0) {
                                    mList.addAll(bean.getResult().getNotice_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The check runs after merging: a refresh that returns no notices
                            // clears the list and shows the empty view, while an empty later page
                            // keeps the rows already shown.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a code other than 10000, the message is toasted and p is replaced by
                        // what endFailedLoad returns.
                        AppTools.toast(jsonObject.optString("message"));
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 1:
                    // This branch checks for 200 instead of 10000 and only toasts on any other
                    // code.
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String errorcode, Object tag, Exception exception, int responsecode, long networkMillis) {
            // Every failure, whatever its what code, shows the same fixed toast and passes p
            // through endFailedLoad.
            AppTools.toast("网络异常");
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };

    private void initRecycler() {
        // The adapter is built over mList, the same list the listener clears and fills before
        // calling notifyDataSetChanged.
        adapter = new MyMsgAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Later requests pass false instead of the initial true.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // If this page fails, p is stepped back, so the next load-more asks for it again.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
