/*
 * Shows one fuel card order and lets the user pay for, cancel or delete it, call support, or view
 * its recharge plan. onCreate reads the order id and display type from the intent, picks which
 * section is visible, and calls callHttp, which posts the id and login token with request code 0.
 * The shared objectListener parses that response into info, and setInfo fills the views and picks
 * the action button label from the order status. A tap on the action button opens a dialog whose
 * confirm branch depends on the same status: a cancel request (code 1) reloads the details, a
 * delete request (code 3) closes the screen, and status 1 dials a stored support number. info
 * stays null until a detail response succeeds, so the click handlers check it before reading order
 * data.
 */
package com.jalnolio.app.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.jalnolio.app.bean.MyOilOrderDetailBean;
import com.jalnolio.app.bean.PhoneRechargeListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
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

/**
 * Single screen for one order; everything it shows comes from the last successful detail response
 * held in info.
 */
public class MyOilCardOrderDetail2Act extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recharge_plan_view)
    LinearLayout rechargePlanView;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;


    @BindView(R.id.oil_type)
    TextView oilType;
    @BindView(R.id.oil_num)
    TextView oilNum;
    @BindView(R.id.oil_title)
    TextView oilTitle;
    @BindView(R.id.month_price)
    TextView monthPrice;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.order_content)
    TextView orderContent;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.yuechongzhi_price)
    TextView yuechongzhi_price;
    @BindView(R.id.llview)
    LinearLayout llview;
    @BindView(R.id.recharge_plan_txt)
    TextView rechargePlanTxt;

    /**
     * Rebuilt on each tap of the action button, so only the latest dialog is held.
     */
    private AppDialog hintDialog;
    PopWindowUtils popWindowUtils;
    /**
     * Parsed detail response; status, id, type, price and plan list are all read from its data
     * object.
     */
    private MyOilOrderDetailBean info;
    /**
     * Order id sent to the detail endpoint; 0 when the intent lacks the "id" extra.
     */
    private int id;
    private String url;
    /**
     * Only decides layout: 1 shows order_detail2_view, any other value shows the recharge plan
     * row.
     */
    private int type;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.order_detail2_view)
    LinearLayout order_detail2_view;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;

    /**
     * One listener serves all three requests and tells them apart by the request code passed to
     * CallServer.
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
            // Request code 0 is the detail fetch; cancel (code 1) and delete (code 3) share this
            // listener and show the server message.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // The whole response object, not just its data field, is mapped onto the
                        // bean, so getData() reads the nested object.
                        info = gson.fromJson(jsonObject.toString(), MyOilOrderDetailBean.class);
                        // A response with code 200 but no data leaves the views unchanged, while
                        // info is still replaced.
                        if (info.getData() != null) {
                            setInfo();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // A cancelled order is loaded again, so its status and buttons follow.
                    if (jsonObject.optInt("code") == 200) {
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                case 3:
                    // A deleted order is gone, so its detail closes.
                    if (jsonObject.optInt("code") == 200) {
                        finish();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Some exceptions carry no message, so the exception's own text is shown instead of
            // null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_order_detail2);
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        Intent intent = getIntent();
        // Without an intent, id and type keep their default 0, so the plan row visibility comes
        // from the layout.
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
            type = intent.getIntExtra("type", 0);
            if (type == 1) {
                rechargePlanView.setVisibility(View.GONE);
                order_detail2_view.setVisibility(View.VISIBLE);
            } else {
                rechargePlanView.setVisibility(View.VISIBLE);
                order_detail2_view.setVisibility(View.GONE);
            }
        }

        // Runs on every create, so a recreated activity fetches the order again.
        callHttp();
    }

    private void callHttp() {
        // Without a logged-in user no request is sent, and info stays null, so later taps show the
        // error toast.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/user/fuelcard_details", RequestMethod.POST);
            request.add("id", id);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    private void setInfo() {

        orderStatusTxt.setText(info.getData().getStatus_text());
        // Concatenating with an empty string makes a null name show as the text "null" instead of
        // throwing.
        oilType.setText("" + info.getData().getOil_name());
        // An empty oil card number means no card has been assigned yet, so a placeholder is shown.
        if (StringUtil.isEmpty(info.getData().getOil_no())) {
            oilNum.setText("油卡暂未分配");
        } else {
            oilNum.setText("" + info.getData().getOil_no());
        }
        oilTitle.setText(info.getData().getContent());
        orderContent.setText(info.getData().getContent());
        monthPrice.setText("￥" + info.getData().getYuan_jia());
        yuechongzhi_price.setText("￥" + info.getData().getAmount());


        orderNumber.setText(info.getData().getOrderno());
        orderTime.setText(info.getData().getOrder_time());

        // This first chain only matters for statuses outside 0 to 4, where it hides the button.
        // For 0 to 4 the next chain runs afterwards and sets the final label.
        if (info.getData().getStatus() == 0) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        } else if (info.getData().getStatus() == 1) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("确认收货");
        } else {
            cancelOrderBtn.setVisibility(View.GONE);
        }

        // Final label and pay visibility per status: status 0 shows pay and "取消订单", status 1 ends
        // as "客服" with pay hidden, and statuses 2 to 4 show "删除订单". Any other status leaves payBtn
        // as it was.
        if (info.getData().getStatus() == 0) {
            payBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        } else if (info.getData().getStatus() == 1) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("客服");
        } else if (info.getData().getStatus() == 2) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("删除订单");
        } else if (info.getData().getStatus() == 3) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("删除订单");
        } else if (info.getData().getStatus() == 4) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("删除订单");
        }


        // The coupon arrives as a string; exactly "0" shows "无", and any other value is shown as a
        // discount such as "- ￥5".
        if (info.getData().getCoupon().equals("0")) {
            couponCount.setText("无");
        } else {
            couponCount.setText("- ￥" + info.getData().getCoupon());
        }
        // The price shown here is the same value later passed to PayAct.
        payPrice.setText("￥" + info.getData().getPrice());

    }


    /**
     * Taps on the action button and the pay button check info first, because the detail request
     * may not have returned yet.
     */
    @OnClick({R.id.cancel_order_btn, R.id.copy_btn, R.id.pay_btn, R.id.ic_back, R.id.recharge_plan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.pay_btn://支付
                // Checks both info and its data, since an accepted response may carry no data
                // object.
                if (info != null && info.getData() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getData().getOrderno());
                    // The price is sent as a string, built by concatenation, under the key
                    // "price".
                    intent.putExtra("price", "" + info.getData().getPrice());
                    ActivityUtils.push(this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.cancel_order_btn:
                if (info != null && info.getData() != null) {
                    // The hint and button text passed here are only defaults; initDialog replaces
                    // the hint according to the order status.
                    initDialog(1, "确定取消该订单吗", "确定");
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.copy_btn:
                // Copies the displayed order number text, which is empty until setInfo has run.
                ClipData myClip = ClipData.newPlainText("text", orderNumber.getText().toString());
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                myClipboard.setPrimaryClip(myClip);
                AppTools.toast("复制成功");
                break;
            case R.id.recharge_plan_view://充值计划
                // Requires a non-empty plan list, because showPlanPop reads info's plan list
                // directly.
                if (info != null && info.getData() != null && info.getData().getPlan().size() > 0) {
                    showPlanPop();
                } else {
                    AppTools.toast("暂无充值计划");
                }

                break;
        }
    }


    /**
     * Builds a new popup on each tap, inflates pop_rchge_plan_view into it, and centers it over
     * llview.
     */
    private void showPlanPop() {
        popWindowUtils = new PopWindowUtils(MyOilCardOrderDetail2Act.this);
        // Runs once the popup content is inflated, so the views inside it can be looked up and
        // filled here.
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);

                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView title_tv = contentView.findViewById(R.id.title);
                title_tv.setText("充值计划");

                // PopRechargePlanAdapter takes phone recharge plan beans, so each fuel plan
                // entry's number, price and time are copied into one.
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList = new ArrayList<>();
                PhoneRechargeListBean.DataBean.PlanBean phoneBean;
                for (int i = 0; i < info.getData().getPlan().size(); i++) {
                    MyOilOrderDetailBean.DataBean.PlanBean oilBeans = info.getData().getPlan().get(i);
                    phoneBean = new PhoneRechargeListBean.DataBean.PlanBean();
                    phoneBean.setNo(oilBeans.getNo());
                    phoneBean.setPrice(oilBeans.getPrice());
                    phoneBean.setTime(oilBeans.getTime());
                    planBeanList.add(phoneBean);
                }

                PopRechargePlanAdapter popAdapter = new PopRechargePlanAdapter(MyOilCardOrderDetail2Act.this, planBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(MyOilCardOrderDetail2Act.this));
                // Refresh and load-more are turned off because the full plan list is already in
                // memory.
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();

                // The exit button closes the popup; outside touches also close it because it was
                // set outside-touchable.
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });


            }
        }).setConView(R.layout.pop_rchge_plan_view).showInCenter(llview);
    }


    /**
     * @param type     操作类型
     * @param hint     提示语
     * @param ensuere  确定按钮内容
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        // The dialog text follows the order status read here, so it matches the label setInfo
        // chose for the same status.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        // Read once when the dialog is built. The confirm listener captures this value, so a
        // reload while the dialog is open does not change what confirm does.
        int states = info.getData().getStatus();
        //按订单状态设置标题和内容
        String title = "";
        // Any status outside 0 to 4 leaves the title empty and keeps the hint passed in by the
        // caller.
        if (states == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (states == 1) {
            title = "客服电话";
            hint = "是否要拨打客服电话？";
        } else if (states == 2) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (states == 3) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (states == 4) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }

        hintDialog.setDialogTitle(title);//设置标题
        hintDialog.setDialogHint(hint);//设置内容
        // The dialog is shown before its buttons get their listeners and labels; both are set
        // right after on the same thread.
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // Only operation type 1 has a branch, and the onViewClicked handler passes only 1.
                switch (type) {
                    case 1:
                        if (states == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/order/cancel_order", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            // The status sent is always 0 here, since this branch runs only when
                            // states is 0.
                            request.add("status", states);
                            request.add("type", info.getData().getType());
                            request.add("id", info.getData().getId());
                            // This uses request code 1, so the listener reloads the details
                            // after a cancel.
                            CallServer.getRequestInstance().add(MyOilCardOrderDetail2Act.this, 1, request, objectListener, true, true);
                        } else if (states == 1) {
                            // The support number is read from stored preferences with an empty
                            // default, so a missing entry leads to the "no support number" toast.
                            String kefu_phone = (String) SPUtil.get(MyOilCardOrderDetail2Act.this, "kefu_phone", "");
                            if (!StringUtil.isEmpty(kefu_phone)) {
                                AppTools.callTel(MyOilCardOrderDetail2Act.this, kefu_phone);
                            } else {
                                AppTools.toast("暂无客服电话");
                            }
                        } else if (states == 2) {
                            deleteOrderHttp();
                        } else if (states == 3) {
                            deleteOrderHttp();
                        } else if (states == 4) {
                            deleteOrderHttp();
                        }
                        break;
                }
            }
        }, ensuere);//设置确认按钮

        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));//设置取消按钮

    }

    /**
     * Sends the order's own id and type taken from info, not the id extra from the intent, so it
     * needs a loaded info.
     */
    private void deleteOrderHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/order/delete_order", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("type", info.getData().getType());
        request.add("id", info.getData().getId());
        // This uses request code 3, so the listener closes the screen after deletion.
        CallServer.getRequestInstance().add(MyOilCardOrderDetail2Act.this, 3, request, objectListener, true, true);
    }

}
