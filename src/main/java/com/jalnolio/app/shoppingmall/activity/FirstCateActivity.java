/*
 * Shows a shop's goods organised by top-level category: the first request fetches the category
 * list, then each category's goods are fetched one page at a time. The category response fills
 * topList, builds one tab per category the first time, and requests the first category's goods.
 * The goods response replaces or extends mList depending on the page counter p. The first goods
 * response builds the two-column goods grid and its header, a five-column grid of the current
 * category's sub-categories. Choosing a tab resets p, refills mRightDatas and requests that
 * category's goods, so p, cat_id and the lists are shared between the listeners.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AdBeanInfo;
import com.jalnolio.app.bean.SearchResultBean;
import com.jalnolio.app.bean.ShopClassify2Bean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.shoppingmall.adapter.FirstCateAdapter;
import com.jalnolio.app.shoppingmall.adapter.FisrtCateGoodsadpter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FirstCateActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page number sent as "page"; at 1 the response replaces mList, and any higher value appends
     * to it.
     */
    private int p = 1;
    /**
     * Passed as the last argument of every goods request; it starts true, refresh and load-more
     * set it to false, and nothing here sets it back.
     */
    boolean loading = true;
    /**
     * The same list instance is handed to FisrtCateGoodsadpter, so it is changed in place and the
     * adapter is notified rather than replaced.
     */
    List<SearchResultBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    FisrtCateGoodsadpter adapter;
    private SuperRecyclerView topRecyclerView;
    /**
     * Tab position i corresponds to topList.get(i), because the tabs are added in this list's
     * order.
     */
    List<ShopClassify2Bean.ResultBean.ClassListBean> topList = new ArrayList<>();
    /**
     * Stays 1 until the first successful category response, so the tabs are added and the first
     * goods request is made only once.
     */
    int firstIn = 1;
    /**
     * Sub-categories of the current category; every FirstCateAdapter built in initRightRecycler
     * receives this same list object.
     */
    List<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> mRightDatas = new ArrayList<>();
    /**
     * Id of the current category as a string, sent as cate_id; it is empty until the first
     * category is known.
     */
    String cat_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_cate);
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.app_name) + "商城");
        callLeftHttp();
    }

    /**
     * Requests the category list under request code 0; the reply is handled in the case 0 branch.
     */
    private void callLeftHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mallapp.example" + "/Goodsclass/index", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Goods search under request code 1: only cate_id and page vary, the other filters are sent
     * empty, sorting is by goods_price and the page size is 15.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mallapp.example" + Constants.API_HOME_Search, RequestMethod.POST);
        request.add("cate_id", cat_id);
        request.add("keyword", "");
        request.add("b_id", "");
        request.add("price_from", "");
        request.add("price_to", "");
        request.add("sort_key", "goods_price");
        request.add("sort_order", "");
        request.add("gift", "");
        request.add("own_shop", "");
        request.add("area_id", "");
        request.add("xianshi", "");
        request.add("xianshi", "");
        request.add("page", p);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("一级分类", jsonObject.toString());
            Gson gson = new Gson();
            // The request code passed to CallServer picks the branch: 0 for categories, 1 for
            // goods.
            switch (what) {
                case 0:
                    // A code of 10000 is the only reply treated as success; any other code shows
                    // the server's message.
                    if (jsonObject.optInt("code") == 10000) {
                        ShopClassify2Bean bean = gson.fromJson(jsonObject.toString(), ShopClassify2Bean.class);
                        topList.clear();
                        // Copies every class_list entry into topList after clearing it, so
                        // repeated replies do not duplicate categories.
                        for (int i = 0; i < bean.getResult().getClass_list().size(); i++) {
                            ShopClassify2Bean.ResultBean.ClassListBean classListBean = bean.getResult().getClass_list().get(i);
                            topList.add(classListBean);
                        }
                        // The header is refilled when the first goods reply arrives or when a tab
                        // is selected.
                        mRightDatas.clear();
                        if (firstIn == 1) {
                            initTablayout();
                            firstIn = 0;
                            // With no categories no goods request is sent, so the goods adapter
                            // and header are never created.
                            if (topList.size() > 0) {
                                cat_id = topList.get(0).getId()+"";
                                callHttp();
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        SearchResultBean bean=gson.fromJson(jsonObject.toString(), SearchResultBean.class);
                        if(rcyview!=null)
                        {
                            // Page 1 covers the first load, a pull-to-refresh and a tab switch,
                            // and it replaces the list; later pages append and end the load-more
                            // state even when they are empty.
                            if(p==1){
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_list());
                                rcyview.completeRefresh();
                            }
                            else
                            {
                                if(bean.getResult().getGoods_list().size()>0)
                                {
                                    mList.addAll(bean.getResult().getGoods_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The adapter and the header grid are created on the first goods
                            // response only; a tab chosen before then has already filled
                            // mRightDatas. Later responses just notify the existing adapter.
                            if(adapter==null){
                                initRecycler();
                                if(select==1&&topList.size()>0){
                                    mRightDatas.clear();
                                    mRightDatas.addAll(topList.get(0).getChildren());
                                }
                                initRightRecycler();
                            }
                            // adapter is created in initRecycler by the branch above on the
                            // first response.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // A reply with a non-success code goes through endFailedLoad just like a
                        // network failure, and p is reassigned from its result.
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        AdBeanInfo adBean=gson.fromJson(jsonObject.toString(), AdBeanInfo.class);
                        if (adBean.getResult().getBanners().size()>0)
                        {

                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only goods requests move p; a failed category request only shows the toast.
            if (what == 1) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };
    /**
     * 1 until the user picks a tab; onTabSelected sets it to 0 so the first goods response keeps
     * the chosen tab's sub-categories.
     */
    int select =1;
    private void initRecycler() {
        // The adapter wraps mList itself, so the later notifyDataSetChanged calls pick up changes
        // made to that list.
        adapter=new FisrtCateGoodsadpter(this,mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p=1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onFailed steps it back.
                p++;
                loading = false;
                callHttp();
            }
        });
        //添加头布局
        View head_view = LayoutInflater.from(this).inflate(R.layout.firstcate_headview, null);
        topRecyclerView = head_view.findViewById(R.id.fenlei_recycler);
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
        //设置跨度
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1, and position getItemCount() + 1, span both columns; every
                // other position takes one column, so goods show two per row.
                return (position == 1 || position == 0 || position == adapter.getItemCount() + 1) ? gridLayoutManager.getSpanCount() :
                        1;
            }
        });
    }

    /**
     * 头部子分类列表
     */
    private void initRightRecycler() {
        Log.e("=======", "mRightDatas:"+mRightDatas.size());
        // A new adapter and layout manager are created on each call: once on the first goods reply
        // and again on every tab change after the header exists.
        FirstCateAdapter mRightAdapter = new FirstCateAdapter(this, mRightDatas);
        GridLayoutManager layoutManager=new GridLayoutManager(this,5);
        topRecyclerView.setLayoutManager(layoutManager);
        // The header grid only displays sub-categories, so its own pull-to-refresh and load-more
        // are turned off.
        topRecyclerView.setRefreshEnabled(false);
        topRecyclerView.setLoadMoreEnabled(false);
        topRecyclerView.setAdapter(mRightAdapter);

    }

    private void initTablayout() {
        // Tabs are added in topList order, so a tab's position can index topList directly in
        // onTabSelected.
        for (int i = 0; i < topList.size(); i++) {
            String title = topList.get(i).getValue();
            xtablayout.addTab(xtablayout.newTab().setText(title));
        }

        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // The first tab is selected before the listener is registered, so this selection does not
        // run onTabSelected; the first goods request is sent from the category reply instead.
        XTabLayout.Tab firstTab = xtablayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The position indexes topList, because initTablayout adds the tabs in that list's
                // order.
                int position = tab.getPosition();
                // p is reset here, so switching tabs always requests the first page of the new
                // category.
                select=0;
                p=1;
                if (topList.size() > 0) {
                    mRightDatas.clear();
                    mRightDatas.addAll(topList.get(position).getChildren());
                    // Before the first goods reply the header does not exist yet; mRightDatas
                    // stays filled and is shown when initRightRecycler runs from the goods reply.
                    if (topRecyclerView != null) initRightRecycler();
                    cat_id =topList.get(position).getId()+"";
                    callHttp();
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
