/*
 * Shows the detail page of one group-buy order. The order id from the launching intent is posted
 * to the order-info endpoint, and the parsed reply fills the status header, receiver, amounts, up
 * to three member avatars and a goods list. One listener handles the detail, cancel and receive
 * requests, and a successful cancel or receive starts a fresh detail load so the screen picks up
 * the server's new state. The parsed order is kept in fields that the click handlers and the
 * confirm dialog read later. Which bottom bar shows, and which request the dialog sends, both
 * follow the order's numeric state.
 */
package com.jalnolio.app.mine.mypingtuan.pintuandetail;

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

import com.bumptech.glide.Glide;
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
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * Views are bound by ButterKnife in onCreate, so none of the view fields below can be used before
 * bind runs.
 */
public class MyProductOrderDetailPinTuan extends BaseActivity {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.order_intro)
    TextView orderIntro;
    @BindView(R.id.product_img)
    ImageView product_img;
    @BindView(R.id.product_img1)
    ImageView product_img1;
    @BindView(R.id.product_img2)
    ImageView product_img2;
    @BindView(R.id.posage_money)
    TextView posageMoney;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.youhui_price)
    TextView youhuiPrice;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.shipping_contract_name)
    TextView shippingContractName;
    @BindView(R.id.shipping_contract_phone)
    TextView shippingContractPhone;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.logistics_view)
    RelativeLayout logisticsView;
    @BindView(R.id.logistics_content)
    TextView logisticsContent;
    @BindView(R.id.logistics_time)
    TextView logisticsTime;
    @BindView(R.id.bottom_view)
    LinearLayout bottom_view;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recycler_view;
    @BindView(R.id.bottom_view1)
    LinearLayout bottom_view1;
    @BindView(R.id.buy_cpupon)
    TextView buyCpupon;
    @BindView(R.id.lg_icon)
    ImageView lgIcon;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.kanjia_record)
    TextView kanjiaRecord;
    @BindView(R.id.wait_pay_money)
    TextView waitPayMoney;

    /**
     * Whole parsed reply of the last successful detail load; it stays null until then, which the
     * pay button checks before starting payment.
     */
    private MyOrderDetailBean info;
    /**
     * Goods of the loaded order, which initRecycler converts for the adapter; it is cleared and
     * refilled only when a reply carries at least one item.
     */
    List<MyOrderDetailBean.ResultBean.OrderInfoBean.GoodsListBean> list = new ArrayList<>();
    /**
     * Replaced by a new adapter on every detail load rather than reused.
     */
    private ShopOrderChildAdapter adapter;
    /**
     * Dialog from the latest initDialog call, kept so its button listeners can dismiss it.
     */
    private AppDialog hintDialog;
    /**
     * Order section of the reply, set by setInfo; initRecycler, the pay button and initDialog all
     * read it, so a detail load must have filled it first.
     */
    private MyOrderDetailBean.ResultBean.OrderInfoBean order_info;
    /**
     * Order id from the intent, 0 when the extra is absent; it is sent as order_id on every detail
     * load.
     */
    private int id;
    /**
     * Read only to be passed on to the group-buy detail screen.
     */
    private int pintuanorder_state;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_my_order_detail_pintuan);
        ButterKnife.bind(this);
        // API 23 and later call the overload with the extra true flag; older versions call the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        titleName.setText("订单详情");
        // Read here as an int extra, while the look-detail tap forwards it as a string extra.
        id = getIntent().getIntExtra("id", 0);
        pintuanorder_state = getIntent().getIntExtra("pintuanorder_state", 0);
        // Starts the detail load at once; the views keep their layout defaults until the reply
        // arrives.
        callHttp();
    }

    /**
     * Posts order_id to the detail endpoint with request code 0, so the reply reaches case 0 of
     * objectListener; the same call reloads the page after a cancel or receive succeeds.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/Memberorder/order_info",
                RequestMethod.POST);
        request.add("order_id", id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Copies count, name, price, image, ids and refund value from each detail goods item into the
     * list-item bean that ShopOrderChildAdapter takes, then attaches a new adapter with refresh
     * and load-more turned off. It reads order_info for the adapter type, so setInfo has to run
     * first.
     */
    private void initRecycler() {

        List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> beans_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean listBean = new ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean();
            listBean.setGoods_num(list.get(i).getGoods_num()); //商品购买数量
            listBean.setGoods_name(list.get(i).getGoods_name());//商品名称
            listBean.setGoods_price(list.get(i).getGoods_price());//商品实际成交价
            listBean.setGoods_image_url(list.get(i).getImage_url()); //商品图片路径
            listBean.setOrder_id(list.get(i).getOrder_id());
            listBean.setGoods_id(list.get(i).getGoods_id());
            listBean.setRec_id(list.get(i).getRec_id());
            listBean.setRefund(list.get(i).getRefund());
            beans_list.add(listBean);
        }
        adapter = new ShopOrderChildAdapter(MyProductOrderDetailPinTuan.this, beans_list);
        int orderState = order_info.getOrder_state();
        adapter.setType(orderState);
        adapter.setIntentType(1);
        recycler_view.setLayoutManager(new LinearLayoutManager(MyProductOrderDetailPinTuan.this));
        recycler_view.setRefreshEnabled(false);//关闭下拉刷新
        recycler_view.setLoadMoreEnabled(false);//关闭上拉加载更多
        // The after-sale tap uses the position to look up the item's rec_id in beans_list and
        // sends it with the order id, both as strings; an item with rec_id 57 in order 12 sends
        // "12" and "57" to the refund type screen.
        adapter.setOnShouhouClickListener(new ShopOrderChildAdapter.OnItemShouhouClickListener() {
            @Override
            public void onShouhouClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("order_id", info.getResult().getOrder_info().getOrder_id() + "");
                intent.putExtra("order_goods_id", beans_list.get(position).getRec_id() + "");
                ActivityUtils.push(MyProductOrderDetailPinTuan.this, RefundSelectTypeActivity.class, intent);
            }
        });
        recycler_view.setAdapter(adapter);
    }


    /**
     * Shared by all three requests; a reply counts as successful only when its code field is
     * 10000, and otherwise its message is shown as a toast.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("订单详情:", jsonObject.toString());
            Gson gson = new Gson();
            // Request code 0 is the detail load; the cancel (1) and receive (2) requests share
            // this listener and reload the detail when they succeed.
            switch (what) {
                case 0: //获取订单详情
                    if (jsonObject.optInt("code") == 10000) {
                        // Gson maps the whole JSON into the bean; setInfo runs before initRecycler
                        // because initRecycler reads the order_info that setInfo stores.
                        info = gson.fromJson(jsonObject.toString(), MyOrderDetailBean.class);
                        if (info != null) {
                            setInfo();
                            if (info.getResult().getOrder_info().getGoods_list().size() > 0) {
                                list.clear();
                                list.addAll(info.getResult().getOrder_info().getGoods_list());
                            }
                            // The recycler is rebuilt on each successful load, even when the reply
                            // had no goods and the list was left as it was.
                            initRecycler();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1: //取消订单
                case 2: //确认收货
                    if (jsonObject.optInt("code") == 10000) {
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure only shows the exception message as a toast; the screen keeps
            // whatever it last displayed.
            AppTools.toast(exception.getMessage());
        }

        @Override
        public void onStart(int what) {

        }
    };

    /**
     * State 10 awaits payment and shows a countdown that TimerUtils.getDatePoor builds from
     * order_cancel_day; 20, 30, 40 and 0 each get a fixed text and icon; any other value gets a
     * generic label and keeps the layout's icon.
     */
    private void setInfo() {
        if (info.getResult().getOrder_info() != null) {
            order_info = info.getResult().getOrder_info();
            orderStatusTxt.setText(order_info.getState_desc());
            int status = order_info.getOrder_state();
            if (status == 10) {
                orderIntro.setText("还剩" + TimerUtils.getDatePoor(order_info.getOrder_cancel_day()) + "订单将自动取消");
                orderStateIcon.setImageResource(R.mipmap.order_icon_pay);//待付款
            } else if (status == 20) {
                orderIntro.setText("您的订单正在处理，请您耐心等待");
                orderStateIcon.setImageResource(R.mipmap.order_icon_ship);//待发货
            } else if (status == 30) {
                orderIntro.setText("您的订单已发货，请您注意查收");
                orderStateIcon.setImageResource(R.mipmap.order_icon_receipt);//待收货
            } else if (status == 40) {
                orderIntro.setText("感谢您的购买，欢迎下次再来！");
                orderStateIcon.setImageResource(R.mipmap.order_icon_box);//已完成
            } else if (status == 0) {
                orderIntro.setText("您的订单已成功取消");
                orderStateIcon.setImageResource(R.mipmap.order_icon_cancel);//已取消
            } else {
                orderIntro.setText("订单状态");
            }
            // Receiver name, phone and address are filled only when both the common section and
            // its receiver info are present; otherwise the layout text stays.
            if (order_info.getExtend_order_common() != null) {
                if (order_info.getExtend_order_common().getReciver_info() != null) {
                    shippingContractName.setText(order_info.getExtend_order_common().getReciver_name().trim());
                    shippingContractPhone.setText(order_info.getExtend_order_common().getReciver_info().getPhone().trim());
                    shippingAddressTxt.setText("收货地址:" + order_info.getExtend_order_common().getReciver_info().getAddress());
                }
            }
            shop_name.setText(order_info.getStore_name() + " >");

            // Amounts are shown exactly as the server sent them, prefixed with the yuan sign; the
            // amount in the pay bar repeats the order total.
            posageMoney.setText("￥" + order_info.getShipping_fee());
            totalMoney.setText("￥" + order_info.getOrder_amount());
            orderNum.setText("订单编号：" + order_info.getOrder_sn());
            orderCreateTime.setText("下单时间：" + order_info.getAdd_time());
            waitPayMoney.setText("￥" + order_info.getOrder_amount());
            payTime.setText("支付时间" + order_info.getPayment_time());
            pay_type.setText(order_info.getPayment_name());
            // Only state 30 shows bottom_view1 and only state 10 shows the pay bar, so at most one
            // of the two bars is visible at a time.
            if (order_info.getOrder_state()==30) {
                bottom_view1.setVisibility(View.VISIBLE);
            }else {
                bottom_view1.setVisibility(View.GONE);
            }
            if (order_info.getOrder_state()==10) {
                bottom_view.setVisibility(View.VISIBLE);
            }else {
                bottom_view.setVisibility(View.GONE);
            }
        }

        // Loads the first three members' avatars into the three image slots with a rounded
        // transform of 5, and later members are not shown. With two members, product_img and
        // product_img1 are set and product_img2 keeps its layout image.
        for (int i = 0; i < order_info.getPintuanorder_list().size(); i++) {
            if (i == 0) {
                Glide.with(this)
                        .load(order_info.getPintuanorder_list().get(i).getPintuanorder_avatar())
                        .transform(new GlideRoundTransform(this, 5))
                        .into(product_img);
            } else if (i == 1) {
                Glide.with(this)
                        .load(order_info.getPintuanorder_list().get(i).getPintuanorder_avatar())
                        .transform(new GlideRoundTransform(this, 5))
                        .into(product_img1);
            } else if (i == 2) {
                Glide.with(this)
                        .load(order_info.getPintuanorder_list().get(i).getPintuanorder_avatar())
                        .transform(new GlideRoundTransform(this, 5))
                        .into(product_img2);
            }
        }
    }

    @OnClick({R.id.look_detail, R.id.ic_back, R.id.tv1_quxiao, R.id.tv1_queren, R.id.pay_btn, R.id.logistics_view, R.id.kanjia_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_detail:
                // Forwards the order id as a string and the group-buy state as an int to the
                // group-buy detail screen.
                Intent intent = new Intent();
                intent.putExtra("id", id + "");
                intent.putExtra("pintuanorder_state", pintuanorder_state);
                ActivityUtils.push(MyProductOrderDetailPinTuan.this, ActivityPinTuanDetail1.class, intent);
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.pay_btn:
                // Payment needs the pay_sn of a loaded order, so before any detail load succeeds a
                // toast is shown instead.
                if (info != null) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("pay_sn", order_info.getPay_sn());
                    ActivityUtils.push(this, PayAct.class, intent2);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.tv1_quxiao:
                // Opens the confirm dialog with type 0; initDialog picks the title, text and
                // request from the order state, not from these arguments.
                initDialog(0, "确定取消该订单吗", "确定");
                break;
            case R.id.logistics_view:
                if (order_info != null) {
                }
                break;
        }
    }

    //type: 0 取消订单
    private void initDialog(int type, CharSequence hint, CharSequence ensuere) {
        // Builds a new AppDialog on each call. State 10 makes it a cancel prompt and 30 a receive
        // prompt, each replacing the passed hint; any other state leaves the title empty and keeps
        // the passed hint, and confirming then sends no request.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        String title = "";
        hint.toString();
        // The state is read once here, so the confirm button acts on the state seen when the
        // dialog opened, even if a reload changes it in the meantime.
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
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts with request code 1 and receive with code 2, both to
                // objectListener, whose success path reloads the detail so the new state and bars
                // appear.
                hintDialog.dismiss();
                switch (type) {
                    case 0:
                        if (status == 10) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/Memberorder/order_cancel",
                                    RequestMethod.POST);
                            request.add("order_id", order_info.getOrder_id());
                            CallServer.getRequestInstance().add(MyProductOrderDetailPinTuan.this, 1, request, objectListener, true, true);
                        } else if (status == 30) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/Memberorder/order_receive",
                                    RequestMethod.POST);
                            request.add("order_id", order_info.getOrder_id());
                            CallServer.getRequestInstance().add(MyProductOrderDetailPinTuan.this, 2, request, objectListener, true, true);
                        }
                        break;
                }
            }
        }, ensuere);
        // The cancel button only closes the dialog and sends no request.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
