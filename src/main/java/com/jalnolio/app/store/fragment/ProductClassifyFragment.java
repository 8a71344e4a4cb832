/*
 * Lists items in a vertical recycler and offers add, edit and delete actions on them. On creation,
 * mList is filled with five locally built entries, and refresh and load-more are switched off, so
 * the rows shown come from that local data. The loading listener calls callhttp, which requests an
 * order-list endpoint one page at a time, and objectListener merges each result into the same
 * mList. The adapter and the response handler share mList, and the loading callbacks share page
 * and isLoading with the request. Both the add button and the edit action push
 * AddProClassifyActivity, and delete opens a confirmation dialog.
 */
package com.jalnolio.app.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.activity.AddProClassifyActivity;
import com.jalnolio.app.store.adapter.ProductClassifyAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品分类
 */
public class ProductClassifyFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.add_btn)
    Button addBtn;
    private AppDialog hintDialog;
    /**
     * Page sent as "p". It is reset to 1 on refresh and incremented on load-more, and the response
     * handler uses page == 1 to choose between replacing the list and appending to it.
     */
    private int page = 1;
    /**
     * Sent as "orderType"; nothing in this class changes it from 0.
     */
    private int status = 0;
    /**
     * Passed as the last argument to CallServer.add. It starts true, and both loading callbacks
     * set it to false before they request.
     */
    boolean isLoading = true;
    ProductClassifyAdapter adapter;
    /**
     * Backing list given to the adapter; the response handler clears it or appends to it and then
     * calls notifyDataSetChanged.
     */
    List<MyOrderBean.DataBean.ListsBean> mList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_classify, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    /**
     * Sends nothing when no user info is stored. Otherwise it builds a GET with the token, status
     * and page and queues it under what=0, the only case objectListener handles.
     */
    private void callhttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberorder/order_list", RequestMethod.GET);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("orderType", status);
            request.add("p", page);
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
        }
    }
    /**
     * Must run after ButterKnife.bind, because it configures the bound rcyview.
     */
    private void initRecycler() {

        // goodsList is created once, outside the loop, so all five entries receive the same list
        // object. That list gains two goods per iteration and holds 10 after the fifth.
        List<MyOrderBean.DataBean.ListsBean.GoodsListBean> goodsList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            MyOrderBean.DataBean.ListsBean listsBean = new MyOrderBean.DataBean.ListsBean();
            listsBean.setOrder_status(1);
            for (int j = 0; j < 2; j++) {
                MyOrderBean.DataBean.ListsBean.GoodsListBean glb = new MyOrderBean.DataBean.ListsBean.GoodsListBean();
                goodsList.add(glb);
            }
            listsBean.setGoods_list(goodsList);
            mList.add(listsBean);
        }
        adapter = new ProductClassifyAdapter(getActivity(), mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Refresh and load-more are switched off here, and callhttp is called only from the
        // listener below.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                page = 1;
                callhttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                page++;
                callhttp();
            }
        });

        // The position passed to onEdit and onDelete is not used. Edit opens the add screen with
        // no extras, and delete only asks for confirmation.
        adapter.setOnItemEditClickListener(new ProductClassifyAdapter.OnItemEditClickListener() {
            @Override
            public void onEdit(int position) {
                ActivityUtils.push(getActivity(), AddProClassifyActivity.class);
            }
        });
        adapter.setOnItemDeleteClickListener(new ProductClassifyAdapter.OnItemDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                initDialog(1,"确定删除该分类吗","确定");
            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        // A code of 200 is success. On page 1 the list is replaced and the refresh is completed.
        // On later pages, non-empty results are appended and load-more is completed; for example,
        // if page 3 returns zero lists, mList stays unchanged but load-more still ends.
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {

                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getData().getLists());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getData().getLists().size() > 0) {
                                mList.addAll(bean.getData().getLists());
                            }
                            rcyview.completeLoadMore();
                        }

                        // Chooses between the recycler and the empty-state panel from the total
                        // size after merging, not from the count on this page.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("您还没有相关的订单");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        // Any code other than 200 only shows the server's message, and leaves the
                        // list and the refresh or load-more state untouched.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
             // Falls back to exception.toString() when getMessage() is null, so the toast always
             // receives text.
             AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }


    };


    /**
     * Builds a new AppDialog on every call and replaces hintDialog. The type argument selects what
     * the confirm button does after it dismisses the dialog, ensuere is the confirm label, and
     * cancel only dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * The add button opens AddProClassifyActivity with no extras.
     */
    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        ActivityUtils.push(getActivity(),AddProClassifyActivity.class);
    }
}
