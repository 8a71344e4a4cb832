/*
 * Shows a paged list fetched by POST into a SuperRecyclerView, with pull to refresh, load more,
 * and a select mode in which chosen items are deleted one request at a time. Both request kinds
 * share objectListener and are told apart by what: 0 for a list page, 1 for a delete. The page
 * counter p and the shared mList tie them together. Page 1 replaces mList, later pages append to
 * it, and every successful delete resets p to 1 and reloads. onCreateView must call initRecycler
 * before onclick, because onclick registers on the adapter that initRecycler creates.
 */
package com.jalnolio.app.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductCollectBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.ProductCollectAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.SearchAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductCollectFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.select_all_view)
    LinearLayout select_all_view;
    @BindView(R.id.tv_clearing)
    TextView tv_clearing;
    @BindView(R.id.check_all)
    CheckBox check_all;
    @BindView(R.id.search_edit)
    TextView search_edit;
    @BindView(R.id.select_num)
    TextView select_num;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    private ProductCollectAdapter adapter;
    /**
     * Decides which way the next check_all click goes. It is flipped by each check_all click and
     * overwritten by every item click.
     */
    private boolean ischeck_all = false;
    /**
     * Page number sent with each list request. A reply while it is 1 replaces the list; a reply
     * while it is above 1 appends.
     */
    private int p = 1;
    private int tv_clearing1 = 0;
    /**
     * Starts true, so the first request passes true to CallServer. Refresh and load more set it
     * false, and nothing sets it back.
     */
    boolean loading = true;
    List<ProductCollectBean.ResultBean.FavoritesListBean> mList = new ArrayList<ProductCollectBean.ResultBean.FavoritesListBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_product_collect, container, false);
        unbinder=ButterKnife.bind(this,view);
        callHttp();
        // Must come before onclick, which calls adapter.setOnItemClickListener and would otherwise
        // find adapter still null.
        initRecycler();
        onclick();
        return view;
    }

    private void onclick() {
        tv_clearing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bianji is read before the label is set. The first click therefore only turns on
                // select mode, and only a later click, with the label already set, sends deletes
                // for the selected items.
                boolean bianji = tv_clearing.getText().equals("取消收藏");
                tv_clearing.setText("取消收藏");
                adapter.setBianji(1);
                select_all_view.setVisibility(View.VISIBLE);
                // The selected count text resets to zero on every click, including the click that
                // sends deletes.
                select_num.setText("已选（0）");
                // One delete request goes out per selected item, so three selected items give
                // three requests and three toasts; each reply reloads the list.
                if (bianji) {
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        if (adapter.mData.get(i).isSelect()) {
                            callHttp1(adapter.mData.get(i).getGoods_id());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), SearchAct.class);
            }
        });
        check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each item gets the opposite of ischeck_all and the box is set to match. With two
                // items and ischeck_all false, both become selected and the box is checked. With
                // an empty list the box is left as it was while the flag still flips.
                for (int i = 0; i < mList.size(); i++) {
                    if (ischeck_all) {
                        mList.get(i).setSelect(false);
                        check_all.setChecked(false);
                    } else {
                        mList.get(i).setSelect(true);
                        check_all.setChecked(true);
                    }
                }
                ischeck_all = !ischeck_all;
                adapter.addAll(mList);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new ProductCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The clicked item's selection decides the box: a selected item clears select-all,
                // and an unselected one sets it.
                if (adapter.mData.get(i).isSelect()) {
                    ischeck_all = false;
                    check_all.setChecked(false);
                }else {
                    ischeck_all = true;
                    check_all.setChecked(true);
                }
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.API_Product_Collect_List, RequestMethod.POST);
        // Each page holds 15 items, and p chooses which page is fetched.
        mRequest.add("page_size", 15);
        mRequest.add("page", p);
        // what 0 routes the reply to the list branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, objectListener, true, loading);
    }

    private void callHttp1(int goods_id) {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.API_Product_favorites_del, RequestMethod.POST);
        mRequest.add("goods_id", goods_id);
        // what 1 routes the reply to the delete branch; the current loading value is passed along
        // too.
        CallServer.getRequestInstance().add(getActivity(), 1, mRequest, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new ProductCollectAdapter(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);//下拉刷新
        rcyview.setLoadMoreEnabled(true);//上拉加载更多
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1, so the reply replaces mList instead of appending to
                // it.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request; a failed load steps it back.
                p++;
                loading = false;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品收藏", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // Only code 10000 counts as success; any other code shows the server's
                        // message and hands p to AppTools.endLoad.
                        if (jsonObject.optInt("code") == 10000) {
                            ProductCollectBean productCollectBean = gson.fromJson(jsonObject.toString(), ProductCollectBean.class);
                            // List and view updates are skipped entirely when rcyview is null.
                            if (rcyview != null) {
                                if (p == 1) {
                                    mList.clear();
                                    mList.addAll(productCollectBean.getResult().getFavorites_list());
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page adds nothing but still completes the
                                    // load-more state.
                                    if (productCollectBean.getResult().getFavorites_list().size() > 0) {
                                        mList.addAll(productCollectBean.getResult().getFavorites_list());
                                    }
                                    rcyview.completeLoadMore();
                                }

                                // Visibility follows mList after the merge, so a refresh that
                                // returns nothing swaps the list for the empty-data message.
                                if (mList.size() == 0) {
                                    rcyview.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                    nodataTxt.setText("暂时没有收藏的商品,快去收藏吧~");
                                } else {
                                    rcyview.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                            AppTools.endLoad(rcyview, p);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 1:
                    try {
                        AppTools.toast(jsonObject.optString("message"));
                        if (rcyview != null) {
                            // p is reset before the call, so the reply replaces mList rather than
                            // appending page 1 after pages already shown.
                            p = 1;
                            callHttp();
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only list requests adjust p on failure; a failed delete just shows the toast.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
