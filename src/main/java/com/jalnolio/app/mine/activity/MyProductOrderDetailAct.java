/*
 * Loads one shop order, chosen by the "id" extra, and fills the detail screen from the response.
 * That covers the status text and icon, receiver, shop, amounts, payment details and a goods list.
 * A successful load (request code 0) is parsed into info; setInfo then fills the views and caches
 * order_info, and initRecycler turns the goods into row beans for ShopOrderChildAdapter. The order
 * state decides which bottom bar is visible and which request the confirm dialog sends: state 10
 * sends a cancel and state 30 a receive, and either success reloads the detail. Click handlers
 * that read order_info depend on a successful load having run first.
 */
package com.jalnolio.app.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderDetailBean;
import com.jalnolio.app.bean.ProductOrderListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.adapter.ShopOrderChildAdapter;
import com.jalnolio.app.mine.tuikuan.activity.RefundSelectTypeActivity;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 个人中心-电商商品订单
 */

public class MyProductOrderDetailAct extends BaseActivity {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.order_intro)
    TextView orderIntro;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;

    @BindView(R.id.lg_icon)
    ImageView lgIcon;
    @BindView(R.id.logistics_content)
    TextView logisticsContent;
    @BindView(R.id.logistics_time)
    TextView logisticsTime;

    @BindView(R.id.shipping_contract_name)
    TextView shippingContractName;
    @BindView(R.id.shipping_contract_phone)
    TextView shippingContractPhone;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.shop_name)
    TextView shop_name;

    @BindView(R.id.recycler_view)
    SuperRecyclerView recycler_view;

    @BindView(R.id.bottom_view)
    LinearLayout bottom_view;
    @BindView(R.id.bottom_view1)
    LinearLayout bottom_view1;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.youhui_price)
    TextView youhuiPrice;

    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.wait_pay_money)
    TextView waitPayMoney;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.buy_cpupon)
    TextView buyCpupon;
    @BindView(R.id.kanjia_record)
    TextView kanjiaRecord;
    @BindView(R.id.posage_money)
    TextView posageMoney;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.logistics_view)
    RelativeLayout logisticsView;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    /**
     * Cached by setInfo from the latest successful detail load; it stays null until then.
     */
    private MyOrderDetailBean.ResultBean.OrderInfoBean order_info;
    /**
     * Order id from the "id" extra, 0 when the extra is missing; sent as order_id on every detail
     * load.
     */
    private int id;
    private MyOrderDetailBean info;
    private AppDialog hintDialog;
    private ShopOrderChildAdapter adapter;

    /**
     * Goods from the latest detail response. It is cleared and refilled only when the response has
     * at least one item, so an empty goods list keeps the previous items.
     */
    List<MyOrderDetailBean.ResultBean.OrderInfoBean.GoodsListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        titleName.setText("订单详情");
        id = getIntent().getIntExtra("id", 0);
        callHttp();
    }

    /**
     * Builds a fresh request on each call, so the reloads after cancel or receive share no request
     * state with the first load.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberorder/order_info", RequestMethod.POST);
        request.add("order_id", id);
        // Request code 0 is the detail load; the cancel (1) and receive (2) responses reload
        // the detail on success.
        CallServer.getRequestInstance().add(MyProductOrderDetailAct.this, 0, request, objectListener, true, true);
    }

    /**
     * Copies each goods item, field by field, into the row bean type that ShopOrderChildAdapter
     * takes. A new adapter is built on every call, so a reload replaces the old adapter instead of
     * updating it. order_info must already be set, because the adapter's type is the order state.
     */
    private void initRecycler() {
        List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> beansList = new ArrayList<>();
        for (int i = 0; i<list.size(); i++){
            ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean listBean = new ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean();
            listBean.setGoods_num(list.get(i).getGoods_num());
            listBean.setGoods_name(list.get(i).getGoods_name());
            listBean.setGoods_price(list.get(i).getGoods_price());
            listBean.setGoods_image_url(list.get(i).getImage_url());
            listBean.setOrder_id(list.get(i).getOrder_id());
            listBean.setGoods_id(list.get(i).getGoods_id());
            listBean.setRec_id(list.get(i).getRec_id());
            listBean.setRefund(list.get(i).getRefund());
            beansList.add(listBean);
        }

        adapter = new ShopOrderChildAdapter(this, beansList);

        int order_state = order_info.getOrder_state();
        // The adapter gets the raw state code (for example 10 or 30) and a fixed intent type of 1.
        adapter.setType(order_state);
        adapter.setIntentType(1);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setRefreshEnabled(false);
        recycler_view.setLoadMoreEnabled(false);
        // A row's after-sales click opens the refund type screen with this order's id and that
        // row's rec_id, both as strings. i indexes beansList, the list this adapter was built
        // from.
        adapter.setOnShouhouClickListener(new ShopOrderChildAdapter.OnItemShouhouClickListener() {
            @Override
            public void onShouhouClick(int i) {
                Intent intent = new Intent();
                intent.putExtra("order_id", "" + info.getResult().getOrder_info().getOrder_id());
                intent.putExtra("order_goods_id", "" + beansList.get(i).getRec_id());
                ActivityUtils.push(MyProductOrderDetailAct.this, RefundSelectTypeActivity.class, intent);
            }
        });
        recycler_view.setAdapter(adapter);
    }

    /**
     * Does nothing unless the response contains order info. Otherwise it caches that info in
     * order_info and sets every text field from it.
     */
    private void setInfo() {
        if (info.getResult().getOrder_info() != null) {
            order_info = info.getResult().getOrder_info();
            orderStatusTxt.setText(order_info.getState_desc());
            int status = order_info.getOrder_state();
            // State 10 shows a countdown to automatic cancellation. States 20, 30, 40 and 0 each
            // get a fixed message and icon. Any other code gets a generic text and keeps whatever
            // icon was shown before.
            if (status == 10) { //待付款
                // The order's cancel-day value goes to TimerUtils.getDatePoor, and its result is
                // placed inside the "time left before automatic cancel" sentence.
                orderIntro.setText("还剩" + TimerUtils.getDatePoor(order_info.getOrder_cancel_day()) + "订单将自动取消");
                orderStateIcon.setImageResource(R.mipmap.order_icon_pay);

            } else if (status == 20) { //待发货
                orderIntro.setText("您的订单正在处理，请您耐心等待");
                orderStateIcon.setImageResource(R.mipmap.order_icon_ship);
            } else if (status == 30) { //代收货
                orderIntro.setText("您的订单已发货，请您注意查收");
                orderStateIcon.setImageResource(R.mipmap.order_icon_receipt);
            } else if (status == 40) { //已收货
                orderIntro.setText("感谢您的购买，欢迎下次再来！");
                orderStateIcon.setImageResource(R.mipmap.order_icon_box);
            } else if (status == 0) { //已取消
                orderIntro.setText("您的订单已成功取消");
                orderStateIcon.setImageResource(R.mipmap.order_icon_cancel);
            } else {
                orderIntro.setText("订单状态");
            }

            if (order_info.getExtend_order_common() != null) {
                // Receiver name, phone and address are set only when both the common block and its
                // receiver info exist; otherwise the views keep their earlier text. The name comes
                // from the common block itself, while phone and address come from the receiver
                // info.
                if (order_info.getExtend_order_common().getReciver_info() != null) {
                    shippingContractName.setText(order_info.getExtend_order_common().getReciver_name().trim());
                    shippingContractPhone.setText(order_info.getExtend_order_common().getReciver_info().getPhone().trim());
                    shippingAddressTxt.setText("收货地址:" + order_info.getExtend_order_common().getReciver_info().getAddress());
                }
            }
            shop_name.setText(order_info.getStore_name() + " >");
            // Amounts are the server values joined after a currency sign with no formatting. The
            // order amount fills both the total and the to-pay fields.
            posageMoney.setText("￥" + order_info.getShipping_fee());
            totalMoney.setText("￥" + order_info.getOrder_amount());
            orderNum.setText("订单编号：" + order_info.getOrder_sn());
            orderCreateTime.setText("下单时间：" + order_info.getAdd_time());
            waitPayMoney.setText("￥" + order_info.getOrder_amount());
            payTime.setText("支付时间" + order_info.getPayment_time());
            pay_type.setText(order_info.getPayment_name());

            // Only state 30 shows bottom_view1 and only state 10 shows bottom_view, so at most one
            // of the two bars is visible.
            if (order_info.getOrder_state() == 30) {
                bottom_view1.setVisibility(View.VISIBLE);
            } else {
                bottom_view1.setVisibility(View.GONE);
            }

            if (order_info.getOrder_state() == 10) {
                bottom_view.setVisibility(View.VISIBLE);
            } else {
                bottom_view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Back pops this screen. cancel_order_btn opens the refund type screen, pay_btn opens payment,
     * and the two dialog buttons open the confirm dialog whose action follows the order state.
     */
    @OnClick({R.id.tv1_quxiao, R.id.tv1_queren, R.id.ic_back, R.id.cancel_order_btn, R.id.pay_btn, R.id.logistics_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.cancel_order_btn:
                Intent intent = new Intent();
                intent.putExtra("order_id", "" + info.getResult().getOrder_info().getOrder_id());
                // Takes rec_id from the first goods item of the order only.
                intent.putExtra("order_goods_id", "" + order_info.getExtend_order_goods().get(0).getRec_id());
                ActivityUtils.push(this, RefundSelectTypeActivity.class, intent);
                break;
            case R.id.pay_btn:
                if (info != null) {
                    Intent intent1 = new Intent();
                    // Passes the order's pay_sn as the only extra to PayAct.
                    intent1.putExtra("pay_sn", order_info.getPay_sn());
                    ActivityUtils.push(this, PayAct.class, intent1);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.logistics_view:
                if (order_info != null) {
                }
                break;
            case R.id.tv1_queren:
                initDialog(0, "确定该订单已收货吗", "确定");
                break;
            case R.id.tv1_quxiao:
                initDialog(0, "确定取消该订单吗", "确定");
                break;
        }
    }

    /**
     * Title and hint follow the current order state, and for states 10 and 30 they replace the
     * hint argument. For any other state the title is empty and the given hint is shown. The
     * confirm button's text is ensuere.
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        String title = "";
        // The state is read once when the dialog opens, and the confirm listener uses this
        // captured value, not a later one.
        int status = order_info.getOrder_state();
        if (status == 10) {
            title = "取消订单";
            hint = "确定取消该订单吗";
        } else if (status == 30) {
            title = "确认收货";
            hint = "确定该订单已收货吗？";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        // The listener is attached after show() and runs when the confirm button is pressed. Type
        // 0 is the only case it acts on.
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 0:
                        if (status == 10) {
                            // Request code 1 is the cancel call; on success the detail is
                            // reloaded.
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberorder/order_cancel",RequestMethod.POST);
                            request.add("order_id",order_info.getOrder_id());
                            // Request code 1 routes this response to the shared cancel/receive
                            // branch of objectListener.
                            CallServer.getRequestInstance().add(MyProductOrderDetailAct.this, 1, request, objectListener, true, true);
                        } else if (status == 30) {
                            // Request code 2 is the confirm-receipt call, likewise reloading the
                            // detail on success.
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberorder/order_receive",RequestMethod.POST);
                            request.add("order_id",order_info.getOrder_id());
                            // Request code 2 goes to the same branch as the cancel response.
                            CallServer.getRequestInstance().add(MyProductOrderDetailAct.this, 2, request, objectListener, true, true);
                        }
                        break;
                }
            }
        }, ensuere);
        // The cancel button only closes the dialog; no request is sent.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * One listener serves all three requests, and the what code tells them apart.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("订单详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success; any other code shows the server's message
                    // as a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        // Parses the full response again with Gson into a new info, replacing the
                        // previous one.
                        info = gson.fromJson(jsonObject.toString(), MyOrderDetailBean.class);
                        if (info != null && info.getResult().getOrder_info() != null) {
                            setInfo();
                            if (info.getResult().getOrder_info().getGoods_list().size()>0){
                                list.clear();
                                list.addAll(info.getResult().getOrder_info().getGoods_list());
                            }
                            // Runs after setInfo has set order_info, building a fresh adapter on
                            // each successful load.
                            initRecycler();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                // Cancel and receive share the same handling: success reloads the detail through
                // callHttp.
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure of any of the three requests only shows the exception's message; the
            // screen keeps its current content.
            AppTools.toast(exception.getMessage());

        }
    };
}
