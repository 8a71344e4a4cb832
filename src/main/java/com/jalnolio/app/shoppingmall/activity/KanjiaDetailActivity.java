/*
 * Shows one bargain order as a paged list of its log entries, under a header with the product
 * image, name, current and original price, and an invite button. onCreate reads the
 * bargainorder_id extra and asks for page 1 of the log. Each successful list response then asks
 * for the order info, which fills the header, so the header views already exist when they are
 * written. All three requests share one listener and are told apart by their what code: 0 for the
 * list, 1 for the order info and 2 for the share data.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.os.Bundle;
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
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.KanjiaDetaiListBean;
import com.jalnolio.app.bean.KanjiaDetailProBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.KanjiaDetailListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KanjiaDetailActivity extends BaseActivity {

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
    private KanjiaDetailListAdapter adapter;
    private String cart_id="";
    private String pintuan_id = "";
    private String bargainorder_id = "";
    private int ifcart;
    /**
     * Set only when an order-info response succeeds; until then the invite button ignores taps.
     */
    private KanjiaDetailProBean bean;
    /**
     * Header views, null until initRecycler inflates the header, which first happens inside the
     * first successful list response.
     */
    private ImageView product_icon;
    private TextView product_name;
    private TextView product_price;
    private TextView old_price;
    /**
     * Holds log entries across pages and is handed to the adapter, which is notified after each
     * change; a page-1 response replaces its contents and later pages append.
     */
    List<KanjiaDetaiListBean.ResultBean.BargainlogListBean> mList = new ArrayList<>();
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Page number sent with each list request: 1 at start, set back to 1 on refresh and
     * incremented on load-more.
     */
    int p = 1;
    /**
     * Passed as the last argument of list and info requests; true for requests sent before any
     * swipe, then set to false by refresh or load-more and never set back.
     */
    boolean loading = true;
    private TextView invite_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kanjia_detail);
        ButterKnife.bind(this);
        titleName.setText("砍价详情");
        // The value is sent unchanged with the list, info and share requests.
        bargainorder_id = getIntent().getStringExtra("bargainorder_id");
        callhttp();
    }

    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Bargain/get_log_list", RequestMethod.POST);
        request.add("bargainorder_id", bargainorder_id);
        request.add("page", p);
        request.add("page_size", 15);
        // What code 0 sends the response to the list branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private void callInfohttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Bargain/get_order_info", RequestMethod.POST);
        request.add("bargainorder_id", bargainorder_id);
        // What code 1 sends the response to the header branch; this is only called after
        // initRecycler has created the header views.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, loading);
    }

    // 处理请求结果的监听
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("砍价详情列表:", jsonObject.toString());
            Gson gson = new Gson();
            // Every branch parses the body only when its code field is 10000; any other code
            // toasts the message field.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        KanjiaDetaiListBean bean = gson.fromJson(jsonObject.toString(), KanjiaDetaiListBean.class);
                        // Page 1 replaces the list, so a refresh after p reached 3 with 15 rows
                        // per page clears all 45 rows before adding page 1's rows.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getResult().getBargainlog_list());
                            rcyview.completeRefresh();
                        } else {

                            // Empty pages add nothing, but completeLoadMore still runs so the
                            // load-more state ends.
                            if (bean.getResult().getBargainlog_list().size() > 0) {
                                mList.addAll(bean.getResult().getBargainlog_list());
                            }
                            rcyview.completeLoadMore();
                        }

                        // Builds the adapter and header on the first list response only; later
                        // responses refresh the existing adapter.
                        if (adapter == null) {
                            initRecycler();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Runs after every successful page, refreshes and load-more included, so
                        // the header is read again each time.
                        callInfohttp();
                    } else {
                        // Only the list branch passes p through endFailedLoad; the returned value
                        // replaces p.
                        p = AppTools.endFailedLoad(rcyview, p);
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // Kept in the field so the invite button can tell the info has arrived.
                        bean = gson.fromJson(jsonObject.toString(), KanjiaDetailProBean.class);
                        KanjiaDetailProBean.ResultBean.BargainorderInfoBean bargainorder_info = bean.getResult().getBargainorder_info();
                        // GlideRoundTransform is built with 5 and applied to the image; nodata_img
                        // is shown if loading fails.
                        Glide.with(KanjiaDetailActivity.this)
                                .load(bargainorder_info.getBargain_goods_image_url())
                                .error(R.mipmap.nodata_img)
                                .transform(new GlideRoundTransform(KanjiaDetailActivity.this, 5))
                                .into(product_icon);
                        product_name.setText(bargainorder_info.getBargain_goods_name());
                        // Both prices are joined to their labels exactly as the server returns
                        // them, with no number formatting.
                        product_price.setText("当前价格：￥" + bargainorder_info.getBargainorder_current_price());
                        old_price.setText("原价：￥" + bargainorder_info.getBargain_goods_price());
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {

                        JSONObject data = null;
                        try {
                            // getJSONObject throws if result is missing or not an object, and the
                            // catch below only prints the trace, so nothing is shared.
                            data = jsonObject.getJSONObject("result");

                            String shareUrl = data.optString("url");
                            String title = data.optString("bargain_name");
                            String msg = data.optString("bargain_goods_name");


                            String coverUrl = data.optString("bargain_goods_image_url");

                            UMShareUtils umShareUtils=new UMShareUtils();
                            // Passes url as the link, bargain_name as the title,
                            // bargain_goods_name as the message and null as the last argument;
                            // optString yields an empty string for a missing key.
                            umShareUtils.initShare(KanjiaDetailActivity.this, shareUrl,  title,  msg, null);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;

            }

        }

        @Override
        public void onFailed(int what, String errorcode, Object tag, Exception exception, int responsecode, long networkMillis) {

            // A failed info or share request leaves the page counter alone.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
            // Shows no toast if the exception carries no message.
            if (exception.getMessage() != null) {
                AppTools.toast(exception.getMessage());
            }
        }
    };

    /**
     * Called once, from the first successful list response. It sets up the layout and the refresh
     * and load-more callbacks, then inflates the header and adds it before the adapter is
     * attached.
     */
    private void initRecycler() {
        adapter = new KanjiaDetailListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callhttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // If this page comes back empty, p stays advanced, so the next load-more
                // asks for the page after it.
                p++;
                callhttp();
            }
        });

        View headview = LayoutInflater.from(this).inflate(R.layout.kanjia_headview, null);
        product_icon = headview.findViewById(R.id.product_icon);
        product_name = headview.findViewById(R.id.product_name);
        product_price = headview.findViewById(R.id.product_price);
        old_price = headview.findViewById(R.id.old_price);
        invite_btn = headview.findViewById(R.id.invite_btn);
        invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share request needs the order info to have loaded first.
                if (bean != null) {
                    callShareHttp(bargainorder_id);
                }
            }
        });
        adapter.addHeaderView(headview);
        rcyview.setAdapter(adapter);


    }

    private void callShareHttp(String bargain_order_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/member_bargain/bargain_share", RequestMethod.POST);
        request.add("bargainorder_id", bargain_order_id);
        // What code 2 routes to the share branch; unlike the other requests, it always passes
        // false as the last argument.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, false);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
