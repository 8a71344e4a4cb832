/*
 * Shows the traffic-violation records of one car, whose id comes from the "carId" intent extra.
 * callHttp posts the stored member id, token and car id, or opens the login screen when no user
 * info is stored. objectListener parses a code-200 reply with Gson into bean and refills mList,
 * which initRecycler handed to the adapter. It then shows either the list or the empty
 * placeholder. Pull-to-refresh repeats the same request. The pay button reads a row index stored
 * in shared preferences under "selectPosition", resets it to -1 and forwards that row to the order
 * screen.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CarInquiryDeailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.adapter.CarQdetailListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarInquiryDetailAct extends AppCompatActivity {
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
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Member id read from the stored user info on each request.
     */
    private String uid;
    private CarQdetailListAdapter adapter;
    /**
     * The one list instance the adapter reads; it is refilled in place and never replaced.
     */
    List<CarInquiryDeailBean.DataBean> mList = new ArrayList<CarInquiryDeailBean.DataBean>();
    /**
     * True for the first request made from onCreate and false after any pull-to-refresh; it is
     * passed as the last argument of CallServer's add and is never set back to true.
     */
    boolean isLoading = true;
    /**
     * Stays 0 when the extra is missing, and the request is still sent with id 0.
     */
    private int carId;
    /**
     * Null until a code-200 reply parses; while null, the pay button does nothing and shows no
     * toast.
     */
    private CarInquiryDeailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_detail);
        ButterKnife.bind(this);
        titleName.setText("车辆查询");
        if (getIntent() != null) {
            // getIntExtra returns the default 0 for an absent key.
            carId = getIntent().getIntExtra("carId", 0);
        }
        // The request is sent before initRecycler creates the adapter, so onSucceed relies on the
        // reply arriving after onCreate has returned.
        callHttp();
        initRecycler();
    }

    private void callHttp() {
            // Without stored user info no uid or token exists, so the login screen is opened
            // instead of the request.
            if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/user/wz_lists", RequestMethod.POST);
                uid = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id();
                request.add("uid", uid);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                request.add("id", carId);
                // Request code 0 routes the reply to case 0 in objectListener.
                CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);

            } else {
                ActivityUtils.push(this, Login2Act.class);
            }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("查询违规车辆", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 counts as success; any other code toasts the server's message
                    // field.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            bean = gson.fromJson(jsonObject.toString(), CarInquiryDeailBean.class);
                            // The refresh spinner is stopped here on success; failures and non-200
                            // replies stop it in their own branches.
                            rcyview.completeRefresh();

                            // Clearing and refilling the same list keeps the adapter's reference
                            // valid, so only a notify is needed. The refilled rows are unselected,
                            // so a selection stored for an earlier list is dropped with them.
                            mList.clear();
                            SPUtil.putAndApply(CarInquiryDetailAct.this, "selectPosition", -1);
                            mList.addAll(bean.getData());
                            // An empty data array hides the list and shows the placeholder with a
                            // fixed message.
                            if (mList.size()==0){
                                rcyview.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                nodataTxt.setText("该车辆暂无违规信息");
                            }else {
                                rcyview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        rcyview.completeRefresh();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures stop the refresh spinner and toast the exception message.
            rcyview.completeRefresh();
            AppTools.toast(exception.getMessage());
        }
    };

    private void initRecycler() {
        adapter = new CarQdetailListAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        // Load-more is off, so the empty onLoadMore is never needed.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Later loads pass false instead of the initial true.
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                //返回
                finish();
                break;
            case R.id.pay_btn:
                //去支付
                int selectPosition = (int) SPUtil.get(this, "selectPosition", -1);
                if (bean!=null){
                    // bean is non-null here, but its data may still be empty.
                    if (mList.size()==0){
                        AppTools.toast("暂无订单支付");
                        return;
                    }
                    if(selectPosition==-1){
                        AppTools.toast("请选择违章记录");
                        return;
                    }
                    // The selection is cleared before leaving, so after returning the user must
                    // pick a row again.
                    SPUtil.putAndApply(this,"selectPosition",-1);
                    // The stored index is one chosen in the list now shown; each load resets it.
                    CarInquiryDeailBean.DataBean dataBean = mList.get(selectPosition);
                    Intent intent=new Intent();
                    // The chosen record travels as an intent extra, which requires DataBean to be
                    // Serializable or Parcelable.
                    intent.putExtra("wzInfo",dataBean);
                    ActivityUtils.push(this, MyTrafficVQApplyOrderAct.class,intent);
                }
                break;
        }
    }
}
