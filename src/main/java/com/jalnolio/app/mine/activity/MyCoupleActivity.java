/*
 * Loads a paged list from a GET endpoint into a pull-to-refresh recycler titled as a voucher list.
 * Refresh resets the page to 1 and load-more raises it. Each reply with request code 0 is parsed
 * by Gson into a CommentListBean, which replaces the shared list on page 1 and is appended to it
 * otherwise, before the adapter is told to redraw. When the list ends up empty, the no-data layout
 * takes the recycler's place.
 */
package com.jalnolio.app.mine.activity;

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
import com.jalnolio.app.bean.CommentListBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.CommentListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCoupleActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Current page, starting at 1; callHttp sends it, and the reply handler reads it to choose
     * between replacing and appending.
     */
    private int p = 1;//page为1
    private String goods_id;
    private CommentListBean bean;
    private CommentListAdapter adapter;
    private int commentType = 1;
    /**
     * The same list instance backs the adapter, so new rows appear by changing this list and
     * calling notifyDataSetChanged.
     */
    List<CommentListBean.ResultBean.GoodsEvalListBean> mList = new ArrayList<>();
    /**
     * Passed as CallServer's last flag; it is true for the request from onCreate and false once a
     * refresh or load-more gesture has fired.
     */
    boolean loading = true;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("代金券列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 10000 marks success; any other code shows the server's message
                    // instead.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), CommentListBean.class);
                        // rcyview becomes null once the bindings are cleared, so a reply arriving
                        // after that skips the list update.
                        if (rcyview != null) {
                            // Page 1 replaces everything, including the null placeholder that
                            // initRecycler inserts.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_eval_list());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still ends the load-more
                                // indicator.
                                if (bean.getResult().getGoods_eval_list().size() > 0) {
                                    mList.addAll(bean.getResult().getGoods_eval_list());
                                }
                                rcyview.completeLoadMore();
                            }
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
                        // p takes whatever page AppTools.endFailedLoad returns for the current
                        // value.
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only the list request, code 0, adjusts the page after a network failure.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_couple);
        ButterKnife.bind(this);
        titleName.setText("我的代金券");
        initRecycler();
        // initRecycler must come first: the reply handler calls adapter.notifyDataSetChanged, and
        // adapter is null until initRecycler has run.
        callHttp();
    }

    //获取代金券的列表
    private void callHttp() {
        // The request carries the page but no goods parameters.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/goods/goods_evaluate", RequestMethod.GET);
        request.add("page", p);
        // Request code 0 routes the reply to the list branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        // An empty list gets one null entry before the adapter is built, so the first draw has one
        // item; the page-1 reply clears it.
        if (mList.size() == 0) mList.add(null);
        // The adapter is kept in the field so that responses can refresh it.
        adapter = new CommentListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // For example, from page 1 this requests page 2, whose rows are appended rather
                // than replacing the list.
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
