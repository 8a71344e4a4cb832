/*
 * Shows a searchable, sortable, paged list of stores. onCreate reads the search text and category
 * from the launching intent and fires the first request. callHttp posts the current page, keyword,
 * category and sort fields. objectListener then fills mList: page 1 replaces the list and later
 * pages append to it, after which adapter2 is refreshed. Pull-to-refresh, load-more, the keyboard
 * search action, the price header and the picks in the sort popups all change the shared fields
 * (page, content, sort_key, sort_asc, loading) and then call callHttp again. Those fields are the
 * only state carried between requests.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.jalnolio.app.bean.StroreListInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.PopBrandAdapter;
import com.jalnolio.app.shoppingmall.adapter.ProductListAdapter;
import com.jalnolio.app.shoppingmall.adapter.StoreStreetAdapter;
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

/* * 店铺街  */
public class StoreStreetActivity extends BaseActivity {
    /**
     * Filled by StoreStreetActivity_ViewBinding when ButterKnife.bind runs in onCreate, and set
     * back to null by its unbind, so these are usable only between the two.
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.cancel_btn)
    ImageView cancelBtn;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.synthetical_txt)
    TextView syntheticalTxt;//综合
    @BindView(R.id.sales_txt)
    TextView salesTxt;//销量
    @BindView(R.id.act_txt)
    TextView actTxt;//活动
    @BindView(R.id.price_txt)
    TextView priceTxt;//价格
    @BindView(R.id.price_icon)
    ImageView priceIcon;//价格小图标
    @BindView(R.id.price_view)
    LinearLayout priceView;//价格
    @BindView(R.id.synthetical_view)
    LinearLayout synthetical_view;  //综合排序
    @BindView(R.id.sales_view)
    LinearLayout sales_view;  //销量排序
    @BindView(R.id.brand_txt)
    TextView brandTxt;//品牌
    @BindView(R.id.brand_icon)
    ImageView brandIcon;//品牌小图标
    @BindView(R.id.brand_view)
    LinearLayout brandView;//品牌
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;  //列表数据
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;//空白页
    @BindView(R.id.top_filter_view)
    LinearLayout top_filter_view;//顶部筛选
    @BindView(R.id.search_view)
    LinearLayout search_view;//顶部搜索
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.synthetical_icon)
    ImageView syntheticalIcon;//综合小图标
    @BindView(R.id.sales_icon)
    ImageView salesIcon;//销售小图标
    @BindView(R.id.store_fenlei)
    ImageView store_fenlei;//选择分类
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * 1-based page number sent with every request. A value of 1 tells the response handler to
     * replace mList rather than append to it.
     */
    private int page = 1;
    /**
     * Passed as the last argument to CallServer's add. The list's own refresh and load-more
     * gestures clear it, while sort changes set it back to true.
     */
    boolean loading = true;
    /**
     * Stores gathered across all pages loaded since the last page-1 response. It is handed to
     * adapter2 after each successful list response.
     */
    List<StroreListInfo.ResultBean.StoreListBean> mList = new ArrayList<>();

    private ProductListAdapter adapter;
    private StoreStreetAdapter adapter2;
    private StroreListInfo bean;
    /**
     * Sent as cate_id. onCreate overwrites this default with the intent extra.
     */
    String cat_id = "0";
    String sort_asc = "";//排序方式：升序asc，降序desc
    String content = "";
    /**
     * Sent as sort_key. The header clicks and popup picks set it, and the first overall-sort
     * option resets it to empty.
     */
    String sort_key = "";
    PopWindowUtils popWindowUtils;
    /**
     * Handles every response queued by callHttp, which always uses request code 0, so only case 0
     * touches the list.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            Log.e("店铺街", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success for the store list. Any other code shows
                    // the server message and hands the page back to AppTools.endFailedLoad.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), StroreListInfo.class);
                        // rcyview is null once the bindings have been cleared, so a response
                        // arriving after that skips all view and adapter updates.
                        if (rcyview != null) {
                            // Example: page 1 returns 15 stores and mList holds 15. A load-more
                            // for page 2 returns 7, giving 22. A refresh resets page to 1 and the
                            // list back to whatever that response holds.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getStore_list());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page leaves mList as it is but still ends the
                                // load-more spinner.
                                if (bean.getResult().getStore_list().size() > 0) {
                                    mList.addAll(bean.getResult().getStore_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The empty view is chosen from the accumulated list, not from this
                            // response alone, so an empty later page never hides stores already
                            // shown.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            // The adapter receives the same list instance each time and is told to
                            // redraw everything.
                            adapter2.setmList(StoreStreetActivity.this, mList);
                            adapter2.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        page = AppTools.endFailedLoad(rcyview, page);
                    }

                    break;
                case 1:
                    // For request code 1, success is code 200 and is otherwise silent.
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only a list request (code 0) adjusts the page after a network failure.
            if (what == 0) {
                page = AppTools.endFailedLoad(rcyview, page);
            }
        }
    };
    boolean priceFlg = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_street);
        ButterKnife.bind(this);

        title_name.setText("店铺街");

        // Each extra overwrites its field's default. If an extra is absent, getStringExtra leaves
        // that field null.
        if (getIntent() != null) {

            content = getIntent().getStringExtra("content");
            cat_id = getIntent().getStringExtra("cat_id");
            searchEdit.setText(content);
        }

        // initRecycler creates adapter2, which the success handler calls after the first request
        // completes.
        initEdit();
        callHttp();
        initRecycler();
    }

    /* * 点击键盘搜索键时按输入内容搜索  */
    private void initEdit() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a query. It hides the keyboard, takes the
                // typed text as the new keyword and restarts at page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editUtils.hintKbOne(StoreStreetActivity.this);
                    content = v.getText().toString();
                    page = 1;
                    callHttp();
                    return true;
                }
                return false;
            }
        });
    }

    /* * 获取数据  */
    private void callHttp() {

        // Every call sends the full current filter state, so the sort, keyword and category stay
        // in effect across refresh and paging. The user name and area are always sent empty.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Store/store_list", RequestMethod.POST);
        request.add("cate_id", cat_id);//分类id
        request.add("keyword", content);
        request.add("user_name", "");//登陆者名称
        request.add("area_info", "");//地区
        request.add("order", sort_asc);//排序方式：升序asc，降序desc
        request.add("sort_key", sort_key);
        request.add("page", page);
        // At 15 stores per page, page n asks for stores 15·(n−1)+1 through 15·n. For example, page
        // 3 covers stores 31 to 45.
        request.add("pagesize", 15);//每页显示条数

        // Request code 0 routes the response to case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    @SuppressLint("NewApi")
    private void initRecycler() {
        adapter2 = new StoreStreetAdapter();
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);

        // A change duration of zero stops RecyclerView's crossfade on changed rows when the whole
        // data set is refreshed. requireNonNull throws if the view has no item animator.
        Objects.requireNonNull(rcyview.getItemAnimator()).setChangeDuration(0);
        //为刷新头布局设置样式
        rcyview.setRefreshProgressStyle(2);
        //上拉加载更多样式
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Gesture-driven reloads pass loading=false and restart from the first page.
                loading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // Page advances before the request; a failed load-more is rolled back, so the
                // next attempt asks for the same page.
                page++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter2);
    }

    /*
     * 点击事件
     */
    @OnClick({R.id.ic_back, R.id.cancel_btn, R.id.synthetical_view, R.id.sales_view, R.id.act_txt, R.id.price_view, R.id.store_fenlei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.cancel_btn:
                // Clearing the box does not reload; the keyword sent stays the same until the next
                // search action.
                if (!StringUtil.isEmpty(searchEdit.getText().toString())) {
                    searchEdit.setText("");
                }
                break;
            case R.id.price_view://价格
                // The price header highlights itself, resets the other two arrows and reloads at
                // once, with no popup. sort_asc keeps whatever value was last chosen.
                syntheticalTxt.setTextColor(getResources().getColor(R.color.color_333333));
                salesTxt.setTextColor(getResources().getColor(R.color.color_333333));
                actTxt.setTextColor(getResources().getColor(R.color.color_333333));
                priceTxt.setTextColor(getResources().getColor(R.color.zhuti_org));
                brandTxt.setTextColor(getResources().getColor(R.color.color_333333));
                syntheticalIcon.setImageResource(R.mipmap.jiantou_xia);
                salesIcon.setImageResource(R.mipmap.jiantou_xia);

                sort_key = "store_credit";

                page = 1;
                loading = true;
                callHttp();
                break;
            case R.id.sales_view://销量
                // The sort key is set now, but the direction comes from the popup pick. No request
                // is sent until an option is chosen.
                syntheticalTxt.setTextColor(getResources().getColor(R.color.color_333333));
                salesTxt.setTextColor(getResources().getColor(R.color.zhuti_org));
                actTxt.setTextColor(getResources().getColor(R.color.color_333333));
                priceTxt.setTextColor(getResources().getColor(R.color.color_333333));
                brandTxt.setTextColor(getResources().getColor(R.color.color_333333));
                syntheticalIcon.setImageResource(R.mipmap.jiantou_xia);
                salesIcon.setImageResource(R.mipmap.xiala_zhuti_icon);

                sort_key = "store_sales";

                showFiltePop(2);
                break;
            case R.id.synthetical_view://综合
                // Highlights the overall-sort header and opens its popup. The popup's first option
                // then clears sort_key again.
                syntheticalTxt.setTextColor(getResources().getColor(R.color.zhuti_org));
                salesTxt.setTextColor(getResources().getColor(R.color.color_333333));
                actTxt.setTextColor(getResources().getColor(R.color.color_333333));
                priceTxt.setTextColor(getResources().getColor(R.color.color_333333));
                brandTxt.setTextColor(getResources().getColor(R.color.color_333333));
                syntheticalIcon.setImageResource(R.mipmap.xiala_zhuti_icon);
                salesIcon.setImageResource(R.mipmap.jiantou_xia);

                sort_key = "store_credit";
                showFiltePop(1);
                break;
            case R.id.store_fenlei:
                // Opens the category screen without passing any state or waiting for a result.
                ActivityUtils.push(this, StoreCateActivity.class);
                break;
        }
    }

    /*
    * 1综合，2销量
    * */
    private void showFiltePop(final int type) {
        // A new popup helper replaces the field on each call. The listener below always refers to
        // the current field value.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                popWindowUtils.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                search_view.setAlpha(1);
                top_filter_view.setAlpha(1);
                // The popup's content view holds its own list. Refresh and load-more are turned
                // off for it below.
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);

                final List<String> stringList = new ArrayList<>();
                stringList.clear();
                // The type picks the two option labels. Any type other than 1 or 2 gives an empty
                // popup.
                if (type == 1) {//综合
                    stringList.add("综合排序");
                    stringList.add("距离排序");
                } else if (type == 2) {//销量
                    stringList.add("由高到低");
                    stringList.add("由低到高");
                }

                PopBrandAdapter popAdapter = new PopBrandAdapter(StoreStreetActivity.this, stringList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(StoreStreetActivity.this));
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.setOnItemClickListener(new PopBrandAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // Options are matched by their label text, so the labels and these cases
                        // must stay identical. sort_asc is changed only by the two sales options,
                        // so it carries over to later overall or price sorts.
                        switch (stringList.get(i)) {
                            case "综合排序":
                                sort_key = "";
                                break;
                            case "距离排序":
                                break;
                            case "由高到低":
                                sort_key = "store_sales";
                                sort_asc = "desc";
                                break;
                            case "由低到高":
                                sort_key = "store_sales";
                                sort_asc = "asc";
                                break;
                        }
                        popWindowUtils.dismiss();

                        // The chosen label replaces the header text of the column that opened the
                        // popup.
                        if (type == 1)
                            syntheticalTxt.setText(stringList.get(i));
                        else if (type == 2)
                            salesTxt.setText(stringList.get(i));

                        // Every pick restarts from page 1 with loading=true, after the popup has
                        // been dismissed.
                        page = 1;
                        loading = true;
                        callHttp();
                    }
                });

                popAdapter.notifyDataSetChanged();
            }
        }).setConView(R.layout.pop_brand_list_view).showDropDown(top_filter_view);
    }
}
