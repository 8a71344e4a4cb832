/*
 * Shows a paged, filtered order list with pull-to-refresh and a per-row delete, like the other tab
 * pages, and also lets a caller switch the filter after creation through setType. Page loads use
 * request id 0 and deletes use id 1, and both replies arrive in the one objectListener, which
 * switches on that id. Page state p is shared: view creation, refresh, a successful delete and
 * setType set it to 1, load-more raises it, and a failed page load replaces it with what
 * AppTools.endFailedLoad returns. A confirmation dialog sits between the row's cancel tap and the
 * delete request.
 */
package com.jalnolio.app.mine.mypingtuan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPingTuan;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.adapter.MyPingTuanAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FragmentMyPingtuanState3 extends Fragment {
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private Unbinder unbinder;
    private MyPingTuanAdapter adapter;
    /**
     * Assigned a new dialog on each initDialog call; the click listeners read this field when they
     * dismiss.
     */
    private AppDialog hintDialog;

    List<MyPingTuan.ResultBean.OrderListBean> pintuanList = new ArrayList<>();
    private boolean loading;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://拼团失败
                    // Any other code just toasts the server's message and leaves p unchanged.
                    if (jsonObject.optInt("code") == 10000) {
                        MyPingTuan bean = gson.fromJson(jsonObject.toString(), MyPingTuan.class);
                        // Null once onDestroyView has unbound the views, so late replies,
                        // including those triggered by setType, are skipped.
                        if (rcyview != null) {
                            // Page 1 replaces the list and a later page is appended; delete and
                            // setType reload from page 1.
                            if (p == 1) {
                                pintuanList.clear();
                                pintuanList.addAll(bean.getResult().getOrder_list());
                                rcyview.completeRefresh();
                            } else {
                                // With p above 1, an empty page leaves the list as it is and only
                                // completes the load-more.
                                if (bean.getResult().getOrder_list().size() > 0) {
                                    pintuanList.addAll(bean.getResult().getOrder_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // Decided on the accumulated list: 15 rows from page 1 plus an empty
                            // page 2 still shows the list.
                            if (pintuanList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://删除
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        // Reloads from page 1 so the deleted order disappears and the list is
                        // replaced.
                        p = 1;
                        callHttp();
                    } else {
                        // A rejected delete leaves the rows on screen and p unchanged.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() may be null, so it is converted with String.valueOf.
            AppTools.toast(String.valueOf(exception.getMessage()));
            // p moves only for page loads; a failed delete has no page to step back.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    /**
     * 1-based page number, read by callHttp at send time.
     */
    private int p = 1;
    /**
     * Filter value from the constructor, replaceable later through setType.
     */
    private int pintuan_type;

    @SuppressLint("ValidFragment")
    public FragmentMyPingtuanState3(int type) {
        pintuan_type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_pingtuan_recycle, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        // Brings p back to the first page when the view is rebuilt on a surviving instance.
        p = 1;
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/memberorder/order_pintuan", RequestMethod.POST);
        request.add("page_size", 15);
        request.add("page", p);
        request.add("pintuan_type", pintuan_type);
        request.add("order_key", "");
        // Request id 0 routes the reply to case 0; the page size stays 15.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);

    }

    private void initRecycler() {
        adapter = new MyPingTuanAdapter(getContext(), pintuanList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; after a failed load, endFailedLoad's return
                // value becomes p.
                p++;
                loading = false;
                callHttp();
            }
        });
        // Row cancel taps open the confirmation dialog with the row position.
        adapter.setItemCancelClickListener(new MyPingTuanAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                initDialog(position, "确定删除该订单", "确定");
            }
        });
        rcyview.setAdapter(adapter);

    }

    private void callHttpCancle(int i) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/memberorder/del_pintuan", RequestMethod.POST);
        // Looks up the order id at send time, so i must still index pintuanList when the user
        // confirms; List.get throws IndexOutOfBoundsException otherwise.
        request.add("pintuanorder_id", pintuanList.get(i).getOrder_id());
        // Request id 1 marks the reply as a delete for case 1.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, loading);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initDialog(final int type, CharSequence dialog_hint, CharSequence dialog_yes) {

        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);

        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(dialog_hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                // The dialog closes before the delete is sent, whatever the reply.
                callHttpCancle(type);
            }
        }, dialog_yes);

        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel sends nothing.
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));


    }

    /**
     * Changes the filter and reloads right away from page 1, so the list is replaced with the
     * new type's first page. It needs the views
     * bound, because the reply writes to them when rcyview is not null.
     */
    public void setType(int mtype) {
        pintuan_type = mtype;
        p = 1;
        callHttp();

    }

}
