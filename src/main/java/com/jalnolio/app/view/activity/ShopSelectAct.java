/*
 * Shows a two-column, page-by-page grid of shop products for one product class, with two
 * drop-downs: one to switch class and one to choose a sort order. Both server calls share
 * objectListener, which tells them apart by the `what` code: 0 is a product page and 1 is the
 * class list. The fields id, p and order build every product request, and the pull-to-refresh,
 * load-more and drop-down handlers reset them before calling callHttp again. Page 1 replaces mList
 * and later pages append to it. The adapter must exist before a product reply is handled, because
 * the success path calls adapter.notifyDataSetChanged.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductClassifyBean;
import com.jalnolio.app.bean.ShopSelectBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.adapter.ShopSelectAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopSelectAct extends AppCompatActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rb_shop_select)
    LinearLayout rbShopSelect;
    @BindView(R.id.rb_sort)
    LinearLayout rbSort;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.xiala_icon1)
    ImageView xialaIcon1;
    @BindView(R.id.xiala_icon2)
    ImageView xialaIcon2;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.sort_txt)
    TextView sort_txt;
    @BindView(R.id.product_select_name)
    TextView product_select_name;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Class id sent as class_id. It comes from the intent extra "id", defaults to 0 when that
     * extra is absent, and is replaced when a class is picked from the drop-down.
     */
    private int id;
    private String name;
    private ShopSelectAdapter adapter;
    private ShopSelectBean bean;
    private ProductClassifyBean pclassInfo;
    /**
     * Page number sent with each product request. A reply handled while it is 1 replaces the whole
     * list, and any higher value appends to it.
     */
    private int p = 1;
    /**
     * Passed as the last argument of the request-queue call. It is true for the first load and for
     * drop-down selections, and false for pull-to-refresh and load-more, which show their own
     * progress in the list.
     */
    boolean loading = true;
    /**
     * The same list object is handed to ShopSelectAdapter, so the reply handler clears and refills
     * it in place and then calls notifyDataSetChanged instead of assigning a new list.
     */
    List<ShopSelectBean.DataBean> mList = new ArrayList<>();
    /**
     * Class names in the same order as pclassInfo.getData(), so a row position in the class
     * drop-down is also an index into that data.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Sort code sent as "order": 0 for the default order, 1 for price high to low, 2 for price low
     * to high, matching the three rows of the sort drop-down.
     */
    private int order = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_select);
        ButterKnife.bind(this);

        titleName.setText("商城精选");
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            name = getIntent().getStringExtra("name");
            if (!StringUtil.isEmpty(name)) {
                product_select_name.setText(name);
            }
        }
        // Both requests are queued before initRecycler creates the adapter, and their replies come
        // back through objectListener.
        callFenleiHttp();
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Asks for 12 products per page, tagged with what = 0 so objectListener treats the reply
        // as a product page.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/shop/product", RequestMethod.POST);
        request.add("class_id", id);
        request.add("page", p);
        request.add("order", order);
        request.add("page_size", 12);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商城精选", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is parsed. Any other code goes to the else branch, which rolls
                    // back the page through AppTools.endFailedLoad and toasts the server's
                    // message.
                    if (jsonObject.optInt("code") == 200) {

                        bean = gson.fromJson(jsonObject.toString(), ShopSelectBean.class);
                        // rcyview is set to null when the view binding is cleared, so a reply that
                        // arrives after that skips the view update.
                        if (rcyview != null) {

                            // Any open drop-down is closed once a product page arrives, so the pop
                            // from which a class or sort was picked closes after its results load.
                            if (popWindowUtils != null) {
                                popWindowUtils.dismiss();
                            }
                            if (sortPop != null)
                                sortPop.dismiss();
                            // For example, a refresh gets 12 items and the list becomes those 12.
                            // A following load-more at p = 2 gets 12 more, and the list grows to
                            // 24.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getData());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getData().size() > 0)
                                    mList.addAll(bean.getData());
                                rcyview.completeLoadMore();

                            }
                            // An empty result on page 1 swaps the grid for the no-data layout.
                            if(mList.size() == 0)
                            {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            }
                            else
                            {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // The helper's return value becomes the new page number, and the helper
                        // also receives the recycler view so it can end its refresh or load-more
                        // state.
                        p = AppTools.endFailedLoad(rcyview, p);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // The class list fills stringList only when the reply has at least one entry.
                    // An empty reply leaves the previous names in place.
                    if (jsonObject.optInt("code") == 200) {
                        pclassInfo = gson.fromJson(jsonObject.toString(), ProductClassifyBean.class);
                        if (pclassInfo.getData().size() > 0) {
                            stringList.clear();
                            for (int i = 0; i < pclassInfo.getData().size(); i++) {
                                stringList.add(pclassInfo.getData().get(i).getName());
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failed request shows the same toast. Only the product request (what 0) also
            // rolls the page number back.
            AppTools.toast("网络异常");
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }

    };

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        adapter = new ShopSelectAdapter(this, mList);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting p to 1 makes the reply replace mList rather than append to it.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the current class and sort, and only the page number changes.
                loading = false;
                // p is raised before the reply and lowered again if the load-more fails.
                p += 1;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }


    @OnClick({R.id.ic_back, R.id.rb_shop_select, R.id.rb_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.rb_shop_select:

                // The tapped tab gets a white background and the other tab goes back to the app
                // background colour.
                rbShopSelect.setBackgroundColor(getResources().getColor(R.color.white));
                rbSort.setBackgroundColor(getResources().getColor(R.color.app_bg));
                // The sort drop-down is closed before the class drop-down opens, and the sort
                // branch does the reverse.
                if (sortPop != null) {
                    sortPop.dismiss();
                }
                // Until the class list has loaded with at least one name, tapping this tab only
                // shows a toast, and flag1 is left unchanged.
                if (stringList.size() == 0) {
                    AppTools.toast("暂无精选");
                    return;
                }
                // flag1 true means the next tap opens the drop-down and false means it closes it.
                // Each open builds a new PopWindowUtils.
                if (flag1) {
                    showShopPop();
                    flag1 = false;
                } else {
                    if (popWindowUtils != null) {
                        popWindowUtils.dismiss();
                    }
                    flag1 = true;
                }


                break;
            case R.id.rb_sort:

                if (popWindowUtils != null) {
                    popWindowUtils.dismiss();
                }

                rbShopSelect.setBackgroundColor(getResources().getColor(R.color.app_bg));
                rbSort.setBackgroundColor(getResources().getColor(R.color.white));
                if (flag2) {

                    showSortPop();
                    flag2 = false;
                } else {

                    if (sortPop != null) {
                        sortPop.dismiss();
                    }
                    flag2 = true;
                }

                break;
        }
    }


    /**
     * Toggle states for the class drop-down (flag1) and the sort drop-down (flag2). Both start as
     * true, meaning the first tap opens.
     */
    boolean flag1 = true, flag2 = true;
    PopWindowUtils popWindowUtils;

    private void showShopPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popWindowUtils.setFocusables(true);
                popWindowUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ListView listview = (ListView) contentView.findViewById(R.id.listview);

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ShopSelectAct.this, R.layout.item_text_view, stringList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
                        // The row position indexes pclassInfo.getData(), which has the same order
                        // as stringList. The new class then loads from page 1 with the full
                        // loading indicator.
                        id = pclassInfo.getData().get(position).getId();
                        product_select_name.setText(pclassInfo.getData().get(position).getName());
                        loading = true;
                        p = 1;
                        callHttp();


                    }
                });
            }
        }).setConView(R.layout.shop_select_pop_view).showDropDown(rbShopSelect);
    }


    private void callFenleiHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/shop/product_class", RequestMethod.POST);
        // Class-list request, tagged with what = 1. Its last argument is false, unlike the first
        // product request, which passes true.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    PopWindowUtils sortPop;

    private void showSortPop() {
        sortPop = new PopWindowUtils(this);
        sortPop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                sortPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                sortPop.setFocusables(true);
                sortPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ListView listview = (ListView) contentView.findViewById(R.id.listview);
                // The three labels are built fresh each time the pop opens, and their positions 0,
                // 1 and 2 map to order 0, 1 and 2 below.
                List<String> sortList = new ArrayList<>();
                sortList.add("默认排序");
                sortList.add("价格由高到低");
                sortList.add("价格由低到高");

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ShopSelectAct.this, R.layout.item_text_view, sortList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Any position other than 0 or 1, which here can only be 2, gives order 2.
                        if (position == 0) {
                            order = 0;
                            sort_txt.setText("默认排序");
                        } else if (position == 1) {
                            order = 1;
                            sort_txt.setText("价格由高到低");
                        } else {
                            order = 2;
                            sort_txt.setText("价格由低到高");
                        }
                        // A new sort starts again from page 1 so the reply replaces the list, with
                        // the full loading indicator shown.
                        loading = true;
                        p = 1;
                        callHttp();

                    }
                });
            }
        }).setConView(R.layout.shop_select_pop_view).showDropDown(rbSort);
    }

}
