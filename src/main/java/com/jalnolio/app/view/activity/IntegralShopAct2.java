/*
 * Shows the points shop as a two-column grid under a header with a banner carousel, a sign-in
 * image and two hot-item images, all filled from one POST that sends the saved token, the page and
 * a fixed category. Each successful load replaces the item list with the response's list, rebuilds
 * the adapter and header through initView, loads the hot images and refills the banner. Swipe-down
 * clears the list and repeats the request, and mIsRefreshing blocks touches on the grid until the
 * response or failure arrives. Item and hot-image taps open the product detail screen with that
 * product's id.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.IntegralShopBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.IntergralShopAdapter2;
import com.jalnolio.app.view.customview.FlyBanner;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 *  积分商城页面
 */

public class IntegralShopAct2 extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    private Unbinder bind;
    /**
     * Starts at 1 and no code in this class changes it, so every request asks for page 1.
     */
    private int page = 1;
    private IntegralShopBean info;
    /**
     * After each successful load this holds the response's own list object instead of this initial
     * empty list; the adapter built in initView reads from it.
     */
    private List<IntegralShopBean.DataBean.ListBean> list = new ArrayList<>();
    private IntergralShopAdapter2 mAdapter;
    /**
     * These header views are looked up in initView from a freshly inflated header, so they are
     * null until the first successful load.
     */
    private FlyBanner home_flybanner;//头部轮播图
    private ImageView tosign_btn;//签到
    private ImageView hotimg1, hotimg2;//新品推荐
    /**
     * True from a swipe-down until the response or failure arrives; while true, the grid's touch
     * listener consumes every event.
     */
    private boolean mIsRefreshing = false;
    /**
     * Latest carousel entries; cleared and refilled only when a response has at least one, so an
     * empty carousel leaves the previous entries here and skips initBanner.
     */
    private List<IntegralShopBean.DataBean.CarouselBean> carousel = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop2);
        bind = ButterKnife.bind(this);
        actionbarTvTitle.setText("积分商城");
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //默认设置成加载状态
        swipeLayout.setRefreshing(true);
        initRefreshLayout();
        callHttp();

    }

    private void initRefreshLayout() {
        //刷新的时候禁止滑动
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the grid cannot scroll or be tapped while
                // a refresh is running.
                return mIsRefreshing;
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //这个方法在刷新的时候调用
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                list.clear();
                // mAdapter is null until the first successful load creates it.
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                callHttp();
            }
        });
    }


    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/product/index", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("p", page);
        // The category is always sent as 3.
        request.add("category", 3);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("积分商城:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        //隐藏圈圈
                        mIsRefreshing = false;
                        // The spinner and the touch block are cleared before parsing, just as in
                        // the error branch, so a reply of either kind lets the user interact
                        // again.
                        if (swipeLayout != null)
                            swipeLayout.setRefreshing(false);
                        info = gson.fromJson(jsonObject.toString(), IntegralShopBean.class);
                        // list now refers to the parsed response's list, so the clear() in
                        // onRefresh empties that object.
                        list = info.getData().getList();
                        //初始化view
                        initView();
                        // Both hot images are loaded only when there are at least two hot items;
                        // with one item neither image loads, though initView still gives hotimg1
                        // its click handler. A failed load shows the kongbaiye image.
                        if (info.getData().getHot().size() > 1) {
                            Glide.with(IntegralShopAct2.this).load(info.getData().getHot().get(0).getImage()).error(R.mipmap.kongbaiye).into(hotimg1);
                            Glide.with(IntegralShopAct2.this).load(info.getData().getHot().get(1).getImage()).error(R.mipmap.kongbaiye).into(hotimg2);
                        }
                        // initBanner runs only when the response has carousel entries.
                        if (info.getData().getCarousel().size() > 0) {
                            carousel.clear();
                            carousel.addAll(info.getData().getCarousel());
                            //初始化轮播图
                            initBanner();
                        }
                        // The adapter was just created in initView around the new list.
                        mAdapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        mIsRefreshing = false;
                        if (swipeLayout != null)
                            swipeLayout.setRefreshing(false);
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failure shows a toast and ends the refresh, so touches on the grid are allowed again.
            AppTools.toast(exception.getMessage());
            mIsRefreshing = false;
            if (swipeLayout != null)
                swipeLayout.setRefreshing(false);
        }
    };

    private void initView() {
        // Runs on every successful load, so each load builds a new adapter and header and sets the
        // grid's layout manager and adapter again.
        mAdapter = new IntergralShopAdapter2(list, this);
        View headView = LayoutInflater.from(this).inflate(R.layout.integral_shop_head_view, null);
        home_flybanner = headView.findViewById(R.id.integral_flybanner);
        tosign_btn = headView.findViewById(R.id.tosign_img);
        hotimg1 = headView.findViewById(R.id.hotimg1);
        hotimg2 = headView.findViewById(R.id.hotimg2);
        // The header sits above the items in a grid two columns wide.
        mAdapter.addHeaderView(headView);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setAdapter(mAdapter);
        tosign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(IntegralShopAct2.this, SignAct.class);
            }
        });
        // Setting this listener replaces the debouncing one bound by ButterKnife on the same view,
        // so after the first load the back tap comes here; both pop the activity.
        actionbarLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(IntegralShopAct2.this);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商城跳转商品详情
                Intent intent = new Intent();
                // Position indexes list directly, e.g. a tap at position 0 opens the product with
                // list.get(0)'s id under the product_id extra.
                intent.putExtra("product_id", list.get(position).getId());
                ActivityUtils.push(IntegralShopAct2.this, ProductDetailAct.class, intent);
            }
        });
        // Click handlers for the hot images read indexes 0 and 1; the second is set only when
        // there are at least two hot items.
        if (info.getData().getHot() != null && info.getData().getHot().size() > 0) {
            hotimg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //商城跳转商品详情
                    Intent intent = new Intent();
                    intent.putExtra("product_id", info.getData().getHot().get(0).getId());
                    ActivityUtils.push(IntegralShopAct2.this, ProductDetailAct.class, intent);
                }
            });

            if (info.getData().getHot().size() > 1) {
                hotimg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //商城跳转商品详情
                        Intent intent = new Intent();
                        intent.putExtra("product_id", info.getData().getHot().get(1).getId());
                        ActivityUtils.push(IntegralShopAct2.this, ProductDetailAct.class, intent);
                    }
                });
            }
        }

    }

    private void initBanner() {
        // Each carousel entry adds its image URL in order, so three entries give the banner three
        // URLs.
        List<String> urlList = new ArrayList<>();
        if (carousel.size() > 0) {
            Log.e("=====", "course.size2: " + carousel.size());
            for (IntegralShopBean.DataBean.CarouselBean s : carousel) {
                urlList.add(s.getImage());
            }
            Log.e("=======", "urlList: " + urlList);
            home_flybanner.setImagesUrl(urlList, 0);
            //设置广告图片url地址，开始轮播
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
        }
    }

    @OnClick(R.id.actionbar_ll_left)
    public void onViewClicked() {
        // Same back action as the listener set in initView; this one serves until the first
        // successful load replaces it.
        ActivityUtils.pop(IntegralShopAct2.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

}
