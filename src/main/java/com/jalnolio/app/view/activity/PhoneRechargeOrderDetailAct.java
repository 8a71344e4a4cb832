/*
 * Shows the details of one phone-recharge order, fetched by the order id in the launching intent,
 * and offers pay, cancel or call-service, copy-order-number and show-plan actions. onCreate binds
 * the views and calls callHttp, and the shared objectListener handles replies, using the request
 * code to tell the detail load (0) from a cancel (1). A detail reply with code 200 is parsed into
 * info and drawn by setInfo. The actions that read order data check info first, because info stays
 * null until that reply arrives.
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
import com.jalnolio.app.bean.PhoneRechargeListBean;
import com.jalnolio.app.bean.PhoneRechargeOrderDetail;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.PopRechargePlanAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PhoneRechargeOrderDetailAct extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plan_intro)
    TextView planIntro;
    @BindView(R.id.plan_view)
    LinearLayout planView;
    @BindView(R.id.pc_price)
    TextView pcPrice;
    @BindView(R.id.pc_phone)
    TextView pcPhone;
    @BindView(R.id.pc_content)
    TextView pcContent;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;
    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.pc_coupon)
    TextView pcCoupon;
    @BindView(R.id.pc_total_price)
    TextView pcTotalPrice;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Rebuilt on every showPlanPop call; the callbacks read this field rather than their popWindow
     * argument.
     */
    PopWindowUtils popWindowUtils;
    /**
     * Order id from the intent; a missing extra gives 0, which is still sent in the request.
     */
    private int id;
    private int status;
    private int type;
    /**
     * Null until a detail reply with code 200 is parsed; the click handlers test this before
     * reading order data.
     */
    private PhoneRechargeOrderDetail info;
    /**
     * Replaced with a fresh dialog on each initDialog call.
     */
    private AppDialog hintDialog;
    private int statusType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_rcge_order_detail);
        ButterKnife.bind(this);
        titleName.setText("订单详情");

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        // The request starts at once, so the views keep their layout defaults until the reply is
        // handled.
        callHttp();
    }

    private void callHttp() {
        // Without stored user info no request is sent; a login prompt is shown and the screen
        // stays unfilled.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/phone_details", RequestMethod.POST);
            request.add("id", id);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            // Request code 0 routes the reply to the detail branch of onSucceed.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    /**
     * Reads everything from info.getData(); onSucceed checks only info itself for null before
     * calling this.
     */
    private void setInfo() {
        orderStatusTxt.setText(info.getData().getStatus_text());
        title.setText(info.getData().getTitle());
        pcPrice.setText("￥" + info.getData().getYuan_jia());
        pcPhone.setText(info.getData().getPhone());
        pcContent.setText(info.getData().getContent());
        // The coupon is compared as a string: "0" shows as none, and any other value shows as a
        // deduction, e.g. "5" becomes "-￥5".
        if (info.getData().getCoupon().equals("0")) {
            pcCoupon.setText("无");
        } else {
            pcCoupon.setText("-￥" + info.getData().getCoupon());
        }

        pcTotalPrice.setText("￥" + info.getData().getPrice());
        orderTime.setText(info.getData().getOrder_time());
        orderNumber.setText(info.getData().getOrderno());

        // Status 0 shows only the pay button, status 1 shows only the other button relabelled for
        // customer service, and any other status hides both.
        if (info.getData().getStatus() == 0) {  //未支付
            payBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.GONE);
            cancelOrderBtn.setText("取消订单");
        } else if (info.getData().getStatus() == 1) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("客服");
        } else {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.GONE);
        }

    }

    /**
     * One listener serves both the detail load and the cancel request, so the what code chooses
     * the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("订单详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is parsed; any other code shows the server's message and
                    // leaves info as it was.
                    if (jsonObject.optInt("code") == 200) {
                        info = gson.fromJson(jsonObject.toString(), PhoneRechargeOrderDetail.class);
                        if (info != null) {
                            setInfo();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // After a successful cancel the order list is opened; the server message is shown
                // whether or not it succeeded.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        ActivityUtils.push(PhoneRechargeOrderDetailAct.this, MyOrderAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                // Code 3 gets the same handling as code 1.
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        ActivityUtils.push(PhoneRechargeOrderDetailAct.this, MyOrderAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's own text when it carries no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * One handler for five views, dispatched by view id.
     */
    @OnClick({R.id.cancel_order_btn, R.id.copy_btn, R.id.ic_back, R.id.pay_btn, R.id.plan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_btn:
                if (info != null) {
                    initDialog(1, "确定取消该订单吗", "确定");
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.copy_btn:
                // Copies whatever the order-number view shows, trimmed, so before the detail loads
                // it copies the layout's default text.
                AppTools.copy(this, orderNumber.getText().toString().trim());
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.pay_btn:
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getData().getOrderno());
                    // The price is passed on as a string by concatenating it with an empty string.
                    intent.putExtra("price", "" + info.getData().getPrice());
                    ActivityUtils.push(PhoneRechargeOrderDetailAct.this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }

                break;
            case R.id.plan_view:
                // The popup opens only when the loaded order has at least one plan entry.
                if (info != null && info.getData().getPlan().size() != 0) {
                    showPlanPop();
                }
                break;
        }
    }

    /**
     * The type argument chooses the confirm action, and only 1 is handled. For status 0 or 1 the
     * title and the passed hint are replaced by status-specific text; any other status keeps the
     * passed hint with an empty title.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        String title = "";
        // Captured once as final, so the confirm action acts on the status seen when the dialog
        // opened, even if info is reloaded later.
        final int states = info.getData().getStatus();
        if (states == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (states == 1) {
            title = "拨打客服";
            hint = "是否拨打客服电话？";
        }

        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before acting, so it closes even when the action below
                // returns early.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        if (states == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/order/cancel_order", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            // Sends the fixed type value 5 and the id from the loaded order data,
                            // not the id from the intent.
                            request.add("type", 5);
                            request.add("id", info.getData().getId());
                            // Request code 1 sends the cancel reply to the matching branch in
                            // onSucceed.
                            CallServer.getRequestInstance().add(PhoneRechargeOrderDetailAct.this, 1,
                                    request, objectListener, true, true);
                        } else if (states == 1) {
                            // The service number comes from shared preferences under kefu_phone,
                            // defaulting to empty; an empty value shows a notice and nothing is
                            // dialled.
                            String phone = (String) SPUtil.get(PhoneRechargeOrderDetailAct.this, "kefu_phone", "");
                            if (StringUtil.isEmpty(phone)) {
                                AppTools.toast("客服电话暂时拨打不了 请稍后拨打");
                                return;
                            }
                            AppTools.callTel(PhoneRechargeOrderDetailAct.this, phone);
                        }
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

    /**
     * A new popup is built each time, and its content is set up in the callback that receives the
     * inflated content view.
     */
    private void showPlanPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View view, PopWindowUtils popWindow) {

                popWindowUtils.setOutsideTouchable(true);
                SuperRecyclerView pop_recyview = view.findViewById(R.id.pop_recyview);
                ((TextView) view.findViewById(R.id.title)).setText("充值计划");

                // The adapter takes the list bean's plan type, so each detail plan entry is copied
                // field by field (number, price, time) into a new object of that type.
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList = new ArrayList<>();
                for (int i = 0; i < info.getData().getPlan().size(); i++) {
                    PhoneRechargeOrderDetail.DataBean.PlanBean oilBeans = info.getData().getPlan().get(i);
                    PhoneRechargeListBean.DataBean.PlanBean phoneBean = new PhoneRechargeListBean.DataBean.PlanBean();
                    phoneBean.setNo(oilBeans.getNo());
                    phoneBean.setPrice(oilBeans.getPrice());
                    phoneBean.setTime(oilBeans.getTime());
                    planBeanList.add(phoneBean);
                }
                PopRechargePlanAdapter popAdapter = new PopRechargePlanAdapter(PhoneRechargeOrderDetailAct.this, planBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(PhoneRechargeOrderDetailAct.this));
                // Refresh and load-more are switched off because the whole plan list is already in
                // memory.
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();
                // The exit button closes the popup through the field set above.
                view.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_rchge_plan_view).showInCenter(ll_view);
    }
}
