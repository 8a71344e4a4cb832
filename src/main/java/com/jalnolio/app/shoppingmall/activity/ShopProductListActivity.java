/*
 * Shows a two-column grid of products fetched page by page from the product-list endpoint, with
 * pull-to-refresh and load-more. onCreate reads the title and type extras, sends the first request
 * for page 1 and sets up the grid. The refresh and load-more callbacks change the page counter p
 * and call callHttp again. Every reply lands in objectListener, which replaces mList on page 1 or
 * appends to it on later pages, then tells the adapter to redraw. The request, callback and
 * adapter paths all share p, loading and mList.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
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
import com.jalnolio.app.bean.ShopBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.ShopAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ShopProductListActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private ShopBean bean;
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1 and load-more
     * increments it before requesting.
     */
    private int p = 1;
    private int type;
    /**
     * Passed to CallServer as its last argument; it is true only for the first load from onCreate
     * and is set false by any refresh or load-more.
     */
    boolean loading = true;
    ShopAdapter adapter;
    /**
     * Backing list of the grid: handed to the adapter in initRecycler, then changed in place by
     * onSucceed before each notifyDataSetChanged.
     */
    List<ShopBean.ResultBean.HotProductsBean> mList = new ArrayList<>();
    List<ShopBean.ResultBean.RecentlyProductsBean> newList = new ArrayList<>();
    private String title = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_list);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",0);
        // A null or empty title extra falls back to the default heading.
        if (StringUtil.isEmpty(title)){
            titleName.setText("商品列表");
        }else {
            titleName.setText(title);
        }
        callHttp();

        initRecycler();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
    private void callHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/"+"Index/getProductList", RequestMethod.POST);
        request.add("page", p);
        // Pages hold 15 items each, so page 2 asks for items 16 to 30.
        request.add("page_size", 15);
        // Request id 0 is the value onSucceed switches on.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品列表",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 is parsed; any other code toasts the server message and
                    // passes p to AppTools.endFailedLoad, whose result becomes the new page.
                    if (jsonObject.optInt("code")==10000){
                        bean = gson.fromJson(jsonObject.toString(),ShopBean.class);
                    // rcyview becomes null once the view bindings are cleared, so a reply arriving
                    // after that updates nothing.
                    if (rcyview!=null){
                    // Page 1, from the first load or a refresh, replaces the whole list; later
                    // pages append, e.g. after load-more moves p to 3, its hot products follow the
                    // 30 already shown.
                    if (p==1){
                        mList.clear();
                        mList.addAll(bean.getResult().getHot_products());

                        rcyview.completeRefresh();
                    }else {
                        Log.e("====","type:"+type);
                            // An empty page appends nothing, but the load-more state is still
                            // completed below.
                            if (bean.getResult().getHot_products().size()>0){
                                mList.addAll(bean.getResult().getHot_products());
                            }
                        rcyview.completeLoadMore();
                    }
                        adapter.notifyDataSetChanged();
                    }

                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                        p = AppTools.endFailedLoad(rcyview, p);
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initRecycler() {
        adapter = new ShopAdapter(this, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);//是否启用下拉刷新功能
        rcyview.setLoadMoreEnabled(true);//是否启用加载更多功能
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // A zero change duration and disabled change animations keep notifyDataSetChanged from
        // cross-fading the cells; requireNonNull fails at once if the grid has no item animator,
        // and java.util.Objects needs API 19, which the annotation declares.
        Objects.requireNonNull(rcyview.getItemAnimator()).setChangeDuration(0);
        ((DefaultItemAnimator) rcyview.getItemAnimator()).setSupportsChangeAnimations(false);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page is moved forward before the request; a failed load-more steps it back.
                p++;
                loading = false;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }
}
