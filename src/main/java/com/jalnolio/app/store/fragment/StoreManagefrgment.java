/*
 * Shows a seller's product-management screen: a four-tab bar above a pull-to-refresh list that can
 * be paged. onCreateView binds the views with ButterKnife, then builds the tabs and the list, so
 * both setup steps rely on the binding having run first. callHttp sends a GET request built from
 * the token, the current status and the page number p. objectListener merges each successful page
 * into mList, switches between the list and the empty-state view, and refreshes the adapter. The
 * adapter, the request builder and the response handler all share mList, p and status.
 */
package com.jalnolio.app.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.adapter.StoreProductManageAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StatusBarUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreManagefrgment extends Fragment {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    Unbinder unbinder;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private View view;
    /**
     * Page number sent as "p", starting at 1; the response handler treats 1 as a fresh load that
     * replaces the list, and any other value as a page to append.
     */
    private int p = 1;
    /**
     * Sent to the server as "orderType" on each request.
     */
    private int status = 0;
    /**
     * Forwarded as the final flag of CallServer.add on each request.
     */
    boolean isLoading = true;
    /**
     * Given to the adapter when it is built; the response handler edits this list in place and
     * then calls notifyDataSetChanged so the adapter redraws.
     */
    List<MyOrderBean.DataBean.ListsBean> mList = new ArrayList<>();
    StoreProductManageAdapter adapter;
    private int intentType = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_manage, container, false);
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.white);
        // Binding must come before the setText call and the init methods, because the bound fields
        // are null until this call returns.
        unbinder = ButterKnife.bind(this, view);
        titleName.setText("商品管理");
        initTablayout();
        initRecycler();
        return view;
    }


    private void callHttp() {
        // Without user info no request is sent, so the list keeps whatever it already shows.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberorder/order_list", RequestMethod.GET);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("orderType", status);
            request.add("p", p);
            // Request code 0 is what routes the response to case 0 in objectListener.
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品管理", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is parsed; for any other code the server's message is shown as
                    // a toast and mList, the paging state and the views stay as they were.
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        // On page 1 the list is replaced, which also drops the five placeholder
                        // rows from initRecycler; for example, a first page of 3 items leaves
                        // mList at size 3. On a later page the rows are appended only when the
                        // page is non-empty. Each branch ends its own indicator: completeRefresh
                        // for page 1, completeLoadMore otherwise.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getData().getLists());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getData().getLists().size() > 0) {
                                mList.addAll(bean.getData().getLists());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The empty-state check runs after the merge, so a later page that comes
                        // back empty keeps the rows that were already loaded.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("暂无该类商品");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Some exceptions carry a null message, so toString is used to make sure the toast
            // always has text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    private void initRecycler() {

        // placeholder rows shown before any data is loaded
        for (int i = 0; i < 5; i++) {
            // These beans are created with the no-argument constructor, so every field holds its
            // default value until a page-1 response clears them.
            MyOrderBean.DataBean.ListsBean listsBean = new MyOrderBean.DataBean.ListsBean();
            mList.add(listsBean);
        }

        adapter = new StoreProductManageAdapter(getActivity(), mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager must be set before the adapter is attached for rows to be laid out.
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("出售中"));
        xtablayout.addTab(xtablayout.newTab().setText("仓库中"));
        xtablayout.addTab(xtablayout.newTab().setText("待审核"));
        xtablayout.addTab(xtablayout.newTab().setText("违规产品"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Makes the first tab the starting selection before the listener is attached, so that
        // listener does not fire for this first selection.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    private AppDialog hintDialog;

    /**
     * Builds a new dialog on every call and stores it in hintDialog, which both click listeners
     * dismiss. ensuere supplies both the title and the confirm-button label, and type selects the
     * branch taken on confirm.
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere, int position) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(ensuere.toString());
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        // The listener is registered after show(), so it is attached to a dialog that is already
        // visible.
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {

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
        // Releases the bound views; any bound field touched after this point refers to a view that
        // is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        // Closes the host activity rather than popping only this fragment.
        getActivity().finish();
    }
}
