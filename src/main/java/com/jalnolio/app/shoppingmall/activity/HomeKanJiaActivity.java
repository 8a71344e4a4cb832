/*
 * Shows a bargain product list in a two-column grid, paging through a POST endpoint 30 items at a
 * time. onCreate sets up the status bar and title, sends the first request and builds the
 * recycler. Pull-to-refresh resets the page counter p to 1 and load-more increments it, and each
 * then calls callHttp again. On success the listener replaces mList for page 1 or appends to it
 * for later pages, ends the matching refresh or load-more, switches the empty-state layout and
 * notifies the adapter. On failure it hands p to AppTools.endFailedLoad and keeps the value
 * returned.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalnolio.app.bean.HomeBargainBean;
import com.jalnolio.app.bean.HomePintuanInfo;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.KanjiaListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class HomeKanJiaActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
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
    private KanjiaListAdapter adapter;

    private HomePintuanInfo.ResultBean.PintuanListBean bean;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 23) {
            //第一个参数是要处理的 Activity,第二个参数是表示是否要处理状态栏字体颜色
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }

        setContentView(R.layout.activity_kanjia_view);
        // Binding has to follow setContentView, because views are looked up from the window's
        // decor view and a missing required view makes binding throw.
        ButterKnife.bind(this);
        titleName.setText("砍价商城");
        titleRightBtn.setVisibility(View.GONE);
        // The share icon is assigned even though the button was just hidden, so showing it later
        // needs only a visibility change.
        titleRightBtn.setImageResource(R.mipmap.share_icon_btn);
        iv_back.setImageResource(R.mipmap.baijiantou);

        callHttp();
        initRecycler();
    }

    /**
     * Passed as the last argument of every request. It is true only for the first request from
     * onCreate, since refresh and load-more set it to false before calling callHttp.
     */
    boolean loading=true;
    /**
     * One-based page number sent as "page". It alone decides whether a success replaces or appends
     * the list, so it must already hold the requested page when the response arrives.
     */
    private int p = 1;

    private void callHttp() {

        // Each call sends the current p with a page_size of 30. For example, starting at p = 1,
        // two load-mores send page 2 and then page 3.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shopapp.example/Bargain/get_list", RequestMethod.POST);
        request.add("page", p);
        request.add("page_size", 30);
        // Request code 0 routes the response to the case 0 branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    /**
     * Handed to the adapter in initRecycler and only cleared or appended in place, with each
     * change followed by notifyDataSetChanged.
     */
    List<HomeBargainBean.ResultBean.BargainListBean> mList = new ArrayList<>();

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("砍价列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success. Any other code shows the server message
                    // and steps the page counter back, the same way a network failure does.
                    if (jsonObject.optInt("code") == 10000) {
                        HomeBargainBean bean = gson.fromJson(jsonObject.toString(), HomeBargainBean.class);
                        // rcyview becomes null when the binding's unbind runs, so a response
                        // arriving after that is dropped without touching the list.
                        if (rcyview != null) {
                            // p == 1 covers both the first load and a refresh, so old items are
                            // discarded rather than duplicated.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getBargain_list());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page leaves the list unchanged but still ends the
                                // load-more state.
                                if (bean.getResult().getBargain_list().size() > 0) {
                                    mList.addAll(bean.getResult().getBargain_list());
                                }
                                rcyview.completeLoadMore();
                            }

                            // Checked after the merge, so an empty first page shows the no-data
                            // layout while an empty later page keeps the existing items visible.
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
                        AppTools.toast(jsonObject.optString("message"));
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 1:

                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shown for any failure. The pending refresh or load-more is completed, and a failed
            // load-more steps the page number back.
            AppTools.toast("网络异常");
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };

    private void initRecycler() {
        adapter = new KanjiaListAdapter(this, mList);
        // Two items per row.
        rcyview.setLayoutManager(new GridLayoutManager(this, 2));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                // From here on, requests pass false as loading. Resetting p to 1 makes the
                // response replace the list.
                loading=false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading=false;
                // Incremented before the request, for example from 1 to 2. If the request fails,
                // endFailedLoad decides the value p keeps.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }


    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
