/*
 * Shows a paged, searchable product list from which the user picks one item for the store.
 * onCreate binds views, sets up the search field and the list, then requests page 1. Refresh
 * resets page to 1 and load-more advances it; both call callHttp, whose listener replaces or
 * extends mList. mList is the same list the adapter displays, and the listener also toggles the
 * empty-state view. Each request carries the filter fields and keyword. Tapping an item stores its
 * goods_id, which the finish button checks.
 */
package com.jalnolio.app.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.jalnolio.app.bean.StoreAddProBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.adapter.StoreAddProductAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.editUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * （店铺）选择商品
 */
public class SelectProductActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.finish_btn)
    TextView finish_btn;

    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * Shares mList, so changes to mList appear after notifyDataSetChanged.
     */
    private StoreAddProductAdapter adapter;
    /**
     * Page requested next, starting at 1; page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    /**
     * Last argument to CallServer.add; true only for the first request and set to false by
     * refresh, load-more and request 1.
     */
    boolean loading = true;
    List<StoreAddProBean.DataBean.GoodsListBean> mList = new ArrayList<>();
    private StoreAddProBean bean;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_view)
    LinearLayout search_view;
    @BindView(R.id.cancel_btn)
    ImageView cancelBtn;
    @BindView(R.id.pro_list_botoom_view)
    LinearLayout pro_list_botoom_view;
    @BindView(R.id.confirm_btn)
    TextView confirm_btn;

    /**
     * Filter and sort values sent with every request; all start at 0.
     */
    int cat_id = 0;
    int brand_id = 0;
    int sortb = 0;
    int sort_asc = 0;
    /**
     * Search keyword sent as q; callHttp replaces an empty keyword with "0".
     */
    String content = "0";
    /**
     * Replaced by the brand list of each successful response.
     */
    List<StoreAddProBean.DataBean.BrandListBean> brandList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_list);
        ButterKnife.bind(this);
        title_name.setText("选择商品");
        finish_btn.setText("完成");
        finish_btn.setVisibility(View.VISIBLE);

        // The adapter and list must exist before callHttp, because its listener fills mList and
        // calls adapter.notifyDataSetChanged.
        initEdit();
        initRecycler();
        callHttp();

    }


    private void initEdit() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and stores the text in content, which the next
                // request sends. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editUtils.hintKbOne(SelectProductActivity.this);
                    content = v.getText().toString();
                    return true;
                }
                return false;
            }
        });
    }

    private void callHttp() {

        if (StringUtil.isEmpty(content)) {
            content = "0";
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.API_Shop_Add_Product, RequestMethod.GET);

        request.add("cat_id", cat_id);
        request.add("brand_id", brand_id);
        // The server key is sortc, but its value comes from the field sortb.
        request.add("sortc", sortb);
        request.add("sort_asc", sort_asc);
        request.add("q", content);
        request.add("p", page);
        request.add("token", OldSharedInfo.getInstance().gettToken());

        // Request id 0 routes the response to case 0 of the listener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("添加商品", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {

                case 0:
                    if (jsonObject.optInt("code") == 200) {

                        // The whole body is parsed, so data.brandList and data.goodsList come from
                        // this one object.
                        bean = gson.fromJson(jsonObject.toString(), StoreAddProBean.class);

                        // rcyview is null once the bindings are cleared, and then the response is
                        // ignored.
                        if (rcyview != null) {

                            brandList.clear();
                            brandList.addAll(bean.getData().getBrandList());

                            // Example: after a refresh, page 1 returns 10 items and mList holds
                            // those 10. A load-more then requests page 2, and its 10 items bring
                            // mList to 20.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getData().getGoodsList());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still ends the load-more
                                // indicator.
                                if (bean.getData().getGoodsList().size() > 0) {
                                    mList.addAll(bean.getData().getGoodsList());
                                }
                                rcyview.completeLoadMore();
                            }

                            // The empty-state view replaces the list only when no items have been
                            // loaded at all.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                                nodataTxt.setText("暂时没有可添加的商品");
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // On an error code mList is left as it was and the loading state for this
                        // page is ended.
                        AppTools.toast(jsonObject.optString("message"));
                        AppTools.endLoad(rcyview, page);
                    }
                    break;

                // Request 1 reloads page 1 after a success, without the loading flag.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast("上架成功");
                        page = 1;
                        loading = false;
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only the list request ends the refresh or load-more state on failure.
            if (what == 0) {
                AppTools.endLoad(rcyview, page);
            }
        }
    };

    private void initRecycler() {
        // Seeds eight unselected empty items so the list has rows before the first response; page
        // 1's result clears them.
        for (int i = 0; i < 8; i++) {
            StoreAddProBean.DataBean.GoodsListBean goodsListBean = new StoreAddProBean.DataBean.GoodsListBean();
            goodsListBean.setSelect(false);

            mList.add(goodsListBean);
        }
        adapter = new StoreAddProductAdapter(this, mList);

        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                page = 1;
                callHttp();

            }

            @Override
            public void onLoadMore() {
                loading = false;
                // The page is advanced before the request, so the listener sees page greater than
                // 1 and appends.
                page++;
                callHttp();
            }
        });

        adapter.setOnItemClickListener(new StoreAddProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // i indexes mList, so the id comes from the row tapped in the current list.
                goods_id = "" + mList.get(i).getGoods_id();
            }
        });

        rcyview.setAdapter(adapter);
    }

    boolean priceFlg = true;

    @OnClick({R.id.ic_back, R.id.cancel_btn, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.cancel_btn:
                // Clearing the field doesn't change content; the old keyword is still sent until a
                // new search action.
                if (!StringUtil.isEmpty(searchEdit.getText().toString())) {
                    searchEdit.setText("");
                }
                break;
            case R.id.finish_btn:
                // With no item tapped yet, goods_id is still empty and the user is prompted to
                // choose one.
                if (StringUtil.isEmpty(goods_id)) {
                    AppTools.toast("请先选择商品");
                }
                break;
        }
    }
    /**
     * Empty until an item is tapped; the finish button checks it.
     */
    private String goods_id = "";
}
