/*
 * Shows a product search result grid, fetching one page at a time from a search endpoint and
 * letting the user re-sort it. onCreate reads the keyword, category id and brand id from the
 * launching intent. callHttp then posts them with the current sort key, sort order, price range
 * and page number p, and objectListener either replaces or appends that page in mList before
 * refreshing the grid adapter. Pull-to-refresh, the keyboard search action and each completed sort
 * choice reset p to 1, while load-more increments it. The fields are state shared by all these
 * listeners, so a filter change only reaches the server through the next callHttp.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.jalnolio.app.bean.SearchResultBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.shoppingmall.adapter.PopBrandAdapter;
import com.jalnolio.app.shoppingmall.adapter.ProductListAdapter;
import com.jalnolio.app.shoppingmall.adapter.ProductListAdapter2;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.editUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class SearchResultListActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.cancel_btn)
    ImageView cancelBtn;
    @BindView(R.id.synthetical_txt)
    TextView syntheticalTxt;
    @BindView(R.id.sales_txt)
    TextView salesTxt;
    @BindView(R.id.act_txt)
    TextView actTxt;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.price_icon)
    ImageView priceIcon;
    @BindView(R.id.price_view)
    LinearLayout priceView;
    @BindView(R.id.synthetical_view)
    LinearLayout synthetical_view;
    @BindView(R.id.sales_view)
    LinearLayout sales_view;
    @BindView(R.id.brand_txt)
    TextView brandTxt;
    @BindView(R.id.brand_icon)
    ImageView brandIcon;
    @BindView(R.id.brand_view)
    LinearLayout brandView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.top_filter_view)
    LinearLayout top_filter_view;
    @BindView(R.id.search_view)
    LinearLayout search_view;
    @BindView(R.id.synthetical_icon)
    ImageView syntheticalIcon;
    @BindView(R.id.sales_icon)
    ImageView salesIcon;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.pro_list_botoom_view)
    LinearLayout proListBotoomView;
    /**
     * Page number sent as "page". A value of 1 means the first page and tells onSucceed to replace
     * the list rather than append to it.
     */
    private int p = 1;
    /**
     * Passed as the last argument of CallServer's add. It starts true; pull-to-refresh and
     * load-more set it false, and only a sort choice sets it back to true. A keyboard search
     * therefore reuses whatever value was last set.
     */
    boolean loading = true;
    /**
     * Every item loaded so far across pages, in order. The adapter is handed this list after each
     * successful page.
     */
    List<SearchResultBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    String cate_id = "0";//分类ID
    String brand_id = "0";//品牌ID
    String sort_asc = "";//升序和降序
    double start_price = +0.0;//起始价格
    double end_price = 1.0E8;//结束价格
    String content = "";//搜索关键字
    String sort_key = "";
    /**
     * Last parsed response, replaced on every successful search.
     */
    private SearchResultBean bean;
    private ProductListAdapter adapter;
    private ProductListAdapter2 adapter2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, so a launch without one of these keys
        // replaces its "0" or empty default with null before the first request.
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
            cate_id = getIntent().getStringExtra("cate_id");
            brand_id = getIntent().getStringExtra("brand_id");
            searchEdit.setText(content);
        }
        // The first request is queued before initRecycler runs, but onSucceed relies on adapter2,
        // which only initRecycler creates.
        initEdit();
        callHttp();
        initRecycler();
    }
    private void initEdit() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //先隐藏键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editUtils.hintKbOne(SearchResultListActivity.this);
                    content = v.getText().toString();
                    // A new keyword restarts the search from page 1.
                    p = 1;
                    callHttp();
                    return true;
                }
                return false;
            }
        });
    }
    //========================================接口请求==================================
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>(){
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The whole response body is logged and parsed with Gson only after the code check
            // passes.
            JSONObject jsonObject = response.get();
            Log.e("商品列表",jsonObject.toString());
            Gson gson = new Gson();
            switch (what){
                // what is the request id given to CallServer, and callHttp always uses 0.
                case 0:
                    // Search success is signalled by code 10000. Any other code shows the server
                    // message, leaves the list unchanged and ends the refresh or load-more.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), SearchResultBean.class);
                        // unbind in the binding class sets rcyview to null, so the whole UI update
                        // is skipped when a reply arrives after that.
                        if (rcyview!=null){
                            // Page 1 replaces the list and later pages append. For example, with
                            // 30 items shown, load-more asks for page 3 and a reply of 15 items
                            // makes 45. An empty page adds nothing but still ends the load-more
                            // spinner, and p stays at 3.
                            if (p==1){
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_list());
                                rcyview.completeRefresh();
                            }else {
                                if (bean.getResult().getGoods_list().size()>0){
                                    mList.addAll(bean.getResult().getGoods_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The empty-state layout replaces the grid only when no item is loaded
                            // at all, so an empty later page keeps the existing grid visible.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter2.setmList(SearchResultListActivity.this, mList);
                            adapter2.notifyDataSetChanged();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // The value AppTools.endFailedLoad returns becomes the page number for the
                        // next request.
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")==200){

                    }else {
                        AppTools.toast(jsonObject.optString("message"));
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
    //========================================商品列表数据请求==================================
    private void callHttp(){
        // Rebuilds the full query from the current fields on every call, so a page request carries
        // the same filters as the first page unless a field changed in between.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.API_HOME_Search, RequestMethod.POST);
        request.add("cate_id",cate_id);
        request.add("keyword",content);
        request.add("b_id",brand_id);
        // Price bounds are sent as doubles, 0.0 and 1.0E8 by default.
        request.add("price_from",start_price);
        request.add("price_to",end_price);
        request.add("sort_key",sort_key);
        request.add("sort_order",sort_asc);
        request.add("gift","");
        request.add("own_shop","");
        request.add("area_id","");
        request.add("xianshi","");
        request.add("xianshi","");
        // Pages hold 15 items, so page p covers items 15*(p-1)+1 through 15*p. For example, page 3
        // covers items 31 to 45.
        request.add("page",p);
        request.add("page_size",15);
        CallServer.getRequestInstance().add(this,0, request, objectListener,true,loading);
    }
    /**
     * Objects.requireNonNull needs API level 19, which is what the lint suppression covers.
     */
    @SuppressLint("NewApi")
    private void initRecycler(){
        adapter2 = new ProductListAdapter2();
        // Two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        // A zero change duration stops the change animation when notifyDataSetChanged rebinds
        // items. requireNonNull throws if the view has no item animator.
        Objects.requireNonNull(rcyview.getItemAnimator()).setChangeDuration(0);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Loads started by a gesture set loading to false. It stays false for keyboard
                // searches until a sort choice resets it.
                loading = false;
                p=1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // p is advanced before the request, so onSucceed sees p greater than 1 and
                // appends.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter2);
    }
    @OnClick({R.id.ic_back, R.id.cancel_btn, R.id.synthetical_view, R.id.sales_view, R.id.act_txt, R.id.price_view, R.id.brand_view})
    public void onViewClicked(View view) {
        // Each of the three sort tabs tints its own label with zhuti_org and the other labels with
        // color_333333 before acting.
        switch (view.getId()) {
            case R.id.ic_back:
            finish();
                break;
            case R.id.cancel_btn:
                // Clearing the text does not start a new search. content keeps the previous
                // keyword until the next search action.
                if (!StringUtil.isEmpty(searchEdit.getText().toString())){
                    searchEdit.setText("");
                }
                break;
            case R.id.synthetical_view:
                syntheticalTxt.setTextColor(getResources().getColor(R.color.zhuti_org));
                salesTxt.setTextColor(getResources().getColor(R.color.color_333333));
                actTxt.setTextColor(getResources().getColor(R.color.color_333333));
                priceTxt.setTextColor(getResources().getColor(R.color.color_333333));
                brandTxt.setTextColor(getResources().getColor(R.color.color_333333));
                syntheticalIcon.setImageResource(R.mipmap.xiala_zhuti_icon);
                salesIcon.setImageResource(R.mipmap.jiantou_xia);
                showFiltePop(1);
                break;
            case R.id.sales_view:
                syntheticalTxt.setTextColor(getResources().getColor(R.color.color_333333));
                salesTxt.setTextColor(getResources().getColor(R.color.zhuti_org));
                actTxt.setTextColor(getResources().getColor(R.color.color_333333));
                priceTxt.setTextColor(getResources().getColor(R.color.color_333333));
                brandTxt.setTextColor(getResources().getColor(R.color.color_333333));
                syntheticalIcon.setImageResource(R.mipmap.jiantou_xia);
                salesIcon.setImageResource(R.mipmap.xiala_zhuti_icon);
                // sort_key is set before the popup opens, and a popup choice overwrites it. If the
                // popup closes without a choice, no request is sent, so this value only reaches
                // the server with a later request.
                sort_key = "goods_salenum";
                showFiltePop(2);
                break;
            case R.id.price_view:
                syntheticalTxt.setTextColor(getResources().getColor(R.color.color_333333));
                salesTxt.setTextColor(getResources().getColor(R.color.color_333333));
                actTxt.setTextColor(getResources().getColor(R.color.color_333333));
                priceTxt.setTextColor(getResources().getColor(R.color.zhuti_org));
                brandTxt.setTextColor(getResources().getColor(R.color.color_333333));
                syntheticalIcon.setImageResource(R.mipmap.jiantou_xia);
                salesIcon.setImageResource(R.mipmap.jiantou_xia);
                // The price tab requests page 1 at once, without a popup. It keeps whatever
                // sort_asc the last popup choice left.
                sort_key = "goods_click";
                p=1;
                loading = true;
                callHttp();
                break;
            case R.id.brand_view:
                break;
        }
    }
    boolean priceFlg =true;
    PopWindowUtils popWindowUtils;

    private void showFiltePop(int type){
        // A new popup is built on each tab click and stored in popWindowUtils, which the item
        // handler uses to dismiss it.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                popWindowUtils.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // The filter bar and search bar are set fully opaque whenever popup content is
                // built.
                search_view.setAlpha(1);
                top_filter_view.setAlpha(1);
                SuperRecyclerView pop_recyview = (SuperRecyclerView) contentView.findViewById(R.id.pop_recyview);
                List<String> stringList = new ArrayList<>();
                stringList.clear();
                // type 1 gives four general orderings and type 2 gives two sales orderings. Any
                // other type gives an empty list.
                if (type == 1){
                    stringList.add("综合排序");
                    stringList.add("人气最高");
                    stringList.add("价格由高到低");
                    stringList.add("价格由低到高");
                }else if (type ==2){
                    stringList.add("由高到低");
                    stringList.add("由低到高");
                }
                PopBrandAdapter popAdapter = new PopBrandAdapter(SearchResultListActivity.this, stringList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(SearchResultListActivity.this));
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.setOnItemClickListener(new PopBrandAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        String item = stringList.get(i);
                        // Each label maps to a sort_key and sort_asc pair. For example, the third
                        // type-1 label sets goods_price with desc; the tab then shows that label
                        // and page 1 is requested. The first type-1 label only clears sort_key and
                        // leaves sort_asc as the previous choice left it.
                        switch (item){
                            case "综合排序":
                                sort_key="";
                                break;
                            case "人气最高":
                                sort_key="goods_salenum";
                                sort_asc="desc";
                                break;
                            case "价格由高到低":
                                sort_key="goods_price";
                                sort_asc="desc";
                                break;
                            case "价格由低到高":
                                sort_key="goods_price";
                                sort_asc="asc";
                                break;
                            case "由高到低":
                                sort_key="goods_salenum";
                                sort_asc="desc";
                                break;
                            case "由低到高":
                                sort_key="goods_salenum";
                                sort_asc="asc";
                                break;
                        }
                        popWindowUtils.dismiss();
                        if (type == 1){
                            syntheticalTxt.setText(stringList.get(i));
                        }else if (type==2){
                            salesTxt.setText(stringList.get(i));
                        }
                        // A new sort order always restarts at page 1, so onSucceed replaces the
                        // list instead of appending to results in the old order.
                        p=1;
                        loading = true;
                        callHttp();
                    }
                });
                popAdapter.notifyDataSetChanged();
            }
        }).setConView(R.layout.pop_brand_list_view)
                .showDropDown(top_filter_view);
    }
}
