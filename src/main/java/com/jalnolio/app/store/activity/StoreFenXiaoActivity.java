/*
 * Shows the store's product distribution list with a "新增" title button that opens
 * AddFenxiaoProductActivity. initRecycler gives the adapter a shared list seeded with five empty
 * entries and wires up the refresh, edit and delete callbacks. callHttp requests page p of orders
 * with the session token. objectListener's code-0 branch then chooses between the list and the
 * empty view by mList's size and refreshes the adapter. Delete taps go through initDialog for
 * confirmation.
 */
package com.jalnolio.app.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.adapter.StoreFenXiaoAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreFenXiaoActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * The page number sent with each list request. The code-1 branch resets it to 1 before
     * reloading.
     */
    private int p = 1;
    /**
     * Passed as the last flag to CallServer.add on every list request.
     */
    boolean isLoading = true;

    private StoreFenXiaoAdapter adapter;
    /**
     * The same list instance the adapter draws from. The listener reads its size to choose the
     * empty view, so any change to it must be followed by notifyDataSetChanged.
     */
    private List<String> mList;
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_fen_xiao);
        ButterKnife.bind(this);

        titleName.setText("商品分销列表");
        finishBtn.setText("新增");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setTextColor(getResources().getColor(R.color.zhuti_org));

        initRecycler();
    }

    /**
     * 获取订单列表
     */
    private void callHttp() {
        // Without stored user info nothing is sent and the views stay unchanged.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberorder/order_list", RequestMethod.GET);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("p", p);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("店铺分销", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Success here is code 200, unlike the 10000 used by the store detail screen.
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);

                        // The choice depends on mList, not on the parsed response. With the five
                        // seeded entries the list stays visible and the empty view stays hidden.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // Restarts from the first page so that the reload replaces the list from
                        // its start.
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can return null; the exception's own description is shown then.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Must run before any response arrives, because the listener uses both mList and adapter.
     */
    private void initRecycler() {
        mList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
        //设置适配器
        adapter = new StoreFenXiaoAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Load-more is switched off, so only pull-to-refresh is active.
        rcyview.setLoadMoreEnabled(false);

        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh only ends the spinner; no request is sent.
                rcyview.completeRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter.setOnItemDeleteClickListener(new StoreFenXiaoAdapter.OnItemDeleteClickListener() {
            @Override
            public void onDeleteClick(int i) {
                // The tapped position i is not passed on; the dialog receives only type 1 and its
                // text.
                initDialog(1, "确定删除该商品吗", "删除");
            }
        });
        adapter.setOnItemEditClickListener(new StoreFenXiaoAdapter.OnItemEditClickListener() {
            @Override
            public void onEditClick(int i) {
                // Opens the same screen as the title button and passes no item data.
                ActivityUtils.push(StoreFenXiaoActivity.this, AddFenxiaoProductActivity.class);
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, AddFenxiaoProductActivity.class);
                break;
        }
    }

    /**
     * 提示弹窗
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        // Each call builds a new dialog and overwrites hintDialog. The confirm and cancel
        // listeners both dismiss the current instance.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        // Confirming first dismisses the dialog and then branches on the type given by the caller.
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        //删除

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
}
