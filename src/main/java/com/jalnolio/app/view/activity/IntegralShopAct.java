/*
 * Shows the user's points balance and a paged list of shop items, loaded by a POST that carries
 * the saved token and page number, and sends an exchange request when an item row is tapped. Both
 * requests report to one listener, told apart by the what code: 0 for a list load, 1 for an
 * exchange. The page counter, the item list and the adapter are shared state. Pull-down resets to
 * page 1 and empties the list, pull-up advances the page and appends, and a successful exchange
 * empties the list and reloads the current page.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.IntegralShopBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.IntegralShopAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 *  积分商城页面
 */

public class IntegralShopAct extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;

    @BindView(R.id.current_integral_txt)
    TextView currentIntegralTxt;
    @BindView(R.id.get_integeral_btn)
    TextView get_integeral_btn;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private Unbinder bind;
    /**
     * 1-based page sent as "p"; pull-down sets it to 1, pull-up raises it, and a failed list load
     * lowers it again unless it is already 1.
     */
    private int page = 1;
    private IntegralShopBean info;
    /**
     * Items from every loaded page, in order; the same list is given to the adapter in initView
     * and is changed in place here before each notifyDataSetChanged.
     */
    private List<IntegralShopBean.DataBean.ListBean> list = new ArrayList<>();
    private IntegralShopAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop);
        bind = ButterKnife.bind(this);
        actionbarTvTitle.setText("积分商城");
        // initView must have created mAdapter before onSucceed handles a list response, because
        // that code calls mAdapter without a null check.
        callHttp();
        initView();

    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/product/index", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("p", page);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("积分商成:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 1 means success; any other code shows the server's "str" message and
                    // leaves the list unchanged.
                    if (jsonObject.optInt("code") == 1) {
                        info = gson.fromJson(jsonObject.toString(), IntegralShopBean.class);
                        // The balance gets the 分 suffix, e.g. an integral of 120 displays as 120分.
                        currentIntegralTxt.setText(info.getData().getIntegral() + "分");
                        list.addAll(info.getData().getList());
                        // The test is on the whole accumulated list, so an empty later page with
                        // earlier items still present changes nothing, and the empty view is set
                        // only when no items have loaded at all.
                        if (list.size()>0){
                            mAdapter.notifyDataSetChanged();
                        }
                        else {
                            plListview.setEmptyView(llNoData);
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    // The pull indicator is stopped whatever the code.
                    plListview.onRefreshComplete();
                    break;

                // On a successful exchange the list is emptied and the page in the page field is
                // fetched again, so after exchanging while on page 3 only page 3's items are shown
                // until the user pulls again.
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast(jsonObject.optString("str"));
                        list.clear();
                        callHttp();

                    } else {
                        AppTools.toast(jsonObject.optString("str"));

                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only a failed list load ends the pull indicator and rolls the page back; a failed
            // exchange only shows the toast.
            if (what == 0) {
                plListview.onRefreshComplete();
                if (page > 1) {
                    page--;
                }
            }
        }
    };

    private void initView() {
        mAdapter = new IntegralShopAdapter(this, list);

        plListview.setAdapter(mAdapter);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // The adapter is notified at once so it stays in step with the emptied list while
                // page 1 loads.
                list.clear();
                mAdapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is incremented before the request and is rolled back in onFailed if the
                // request fails.
                page++;
                callHttp();
            }
        });
        plListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //积分兑换
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.size()>0){
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/product/exchange", RequestMethod.POST);
                    request.add("token", OldSharedInfo.getInstance().gettToken());
                    // Position is shifted down by one before indexing list, so tapping position 1
                    // exchanges list.get(0); what code 1 makes onSucceed treat the reply as an
                    // exchange.
                    request.add("id", list.get(position-1).getId());
                    CallServer.getRequestInstance().add(IntegralShopAct.this, 1, request, objectListener, true, true);
                }
            }
        });

        get_integeral_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ActivityUtils.push(IntegralShopAct.this, SignAct.class);
            }
        });
    }
    @OnClick(R.id.actionbar_ll_left)
    public void onViewClicked() {
        ActivityUtils.pop(IntegralShopAct.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

}
