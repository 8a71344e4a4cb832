package com.jalnolio.app.shoppingmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ConfirmOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.SelectCouponAct;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.ConfirmOrderAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 确认订单. It receives cart_id and ifcart: a cart checkout (ifcart 1, cart_id "cartId|num,...")
 * or a direct buy (ifcart 0, cart_id "goodsId|num"), with bargain_id for a bargain won or
 * pintuan_id and pintuangroup_id ("0" starts a group) for a group buy. It shows the goods by store,
 * the delivery address (picked in ConsigeeAddressListAct), the stores' vouchers (taken in
 * SelectCouponAct) and the amount; submitting creates the order and opens PayAct with its pay_sn.
 * A points-mall product (product_id) is exchanged for the picked address instead.
 */
public class ConfirmOrderAct extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.address_view)
    LinearLayout addressView;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.coupon_view)
    LinearLayout couponView;
    @BindView(R.id.coupon_txt)
    TextView couponTxt;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * The request codes only need to differ, so onActivityResult can tell the address pick from
     * the voucher pick.
     */
    private static final int ADDRESS_CODE = 100;
    private static final int COUPON_CODE = 102;

    private String cart_id;
    private int ifcart;
    private String bargain_id;
    private String pintuan_id;
    private String pintuangroup_id;
    private String product_id;
    /**
     * An empty value means no address yet. setOrderInfo fills in the default only while it is
     * empty, and submitting is refused until it is set.
     */
    private String address_id = "";
    private ConfirmOrderBean info;
    /**
     * The adapter holds this same list, so it is cleared and refilled, never reassigned.
     */
    private List<ConfirmOrderBean.ResultBean.StoreCartListApiBean> mList = new ArrayList<>();
    private ConfirmOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        titleName.setText("确认订单");
        Intent intent = getIntent();
        cart_id = intent.getStringExtra("cart_id");
        // A missing ifcart counts as a direct buy (0).
        ifcart = intent.getIntExtra("ifcart", 0);
        bargain_id = intent.getStringExtra("bargain_id");
        pintuan_id = intent.getStringExtra("pintuan_id");
        pintuangroup_id = intent.getStringExtra("pintuangroup_id");
        product_id = intent.getStringExtra("product_id");

        adapter = new ConfirmOrderAdapter(this, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A points product never calls callHttp, so info stays null and the voucher view is
        // unused.
        if (product_id != null) {
            // A points product is paid with points: no goods lines, vouchers or amount to show.
            couponView.setVisibility(View.GONE);
            totalPrice.setVisibility(View.GONE);
            submitBtn.setText("确认兑换");
        } else {
            callHttp();
        }
    }

    /**
     * Loads the order to confirm (what 0). The address picked so far is sent, and the reply
     * carries the discount of a voucher taken in the meantime.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberbuy/buy_step1", RequestMethod.POST);
        request.add("cart_id", cart_id);
        request.add("ifcart", ifcart);
        request.add("address_id", address_id);
        request.add("bargain_id", bargain_id);
        request.add("pintuan_id", pintuan_id);
        request.add("pintuangroup_id", pintuangroup_id);
        // The what value 0 selects the load branch in objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Creates the order (what 1). Each store's remark goes as pay_message[store_id].
     */
    private void callSubmitHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberbuy/buy_step2", RequestMethod.POST);
        request.add("cart_id", cart_id);
        request.add("ifcart", ifcart);
        request.add("address_id", address_id);
        request.add("bargain_id", bargain_id);
        request.add("pintuan_id", pintuan_id);
        request.add("pintuangroup_id", pintuangroup_id);
        // A store with an empty remark sends no pay_message.
        for (ConfirmOrderBean.ResultBean.StoreCartListApiBean store : mList) {
            if (!StringUtil.isEmpty(store.getRemarks())) {
                // For example, store_id 12 with remark "x" sends pay_message[12]=x.
                request.add("pay_message[" + store.getStore_id() + "]", store.getRemarks());
            }
        }
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * Exchanges a points product for the picked address (what 2), as the points mall does.
     */
    private void callExchangeHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/product/exchange", RequestMethod.POST);
        request.add("id", product_id);
        // Only the exchange sends the token; the order calls do not.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("address_id", address_id);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("确认订单", jsonObject.toString());
            switch (what) {
                case 0:
                    // The order calls succeed on code 10000 and carry the text in message. The
                    // exchange instead uses code 1 and str.
                    if (jsonObject.optInt("code") == 10000) {
                        info = new Gson().fromJson(jsonObject.toString(), ConfirmOrderBean.class);
                        setOrderInfo();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        Intent intent = new Intent();
                        // A reply without result still opens PayAct, with an empty pay_sn.
                        intent.putExtra("pay_sn", result != null ? result.optString("pay_sn") : "");
                        ActivityUtils.push(ConfirmOrderAct.this, PayAct.class, intent);
                        // Finishing means Back from PayAct does not return to an order already
                        // created.
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    // The server's text is shown on success and on failure alike; only code 1
                    // closes the screen.
                    AppTools.toast(jsonObject.optString("str"));
                    if (jsonObject.optInt("code") == 1) {
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    private void setOrderInfo() {
        ConfirmOrderBean.ResultBean result = info.getResult();
        // A reply without result leaves the screen as it was.
        if (result == null) {
            return;
        }
        mList.clear();
        if (result.getStore_cart_list_api() != null) {
            mList.addAll(result.getStore_cart_list_api());
        }
        adapter.notifyDataSetChanged();
        // The member's default address is shown until one is picked.
        if (StringUtil.isEmpty(address_id) && result.getAddress_info() != null) {
            // Once set, address_id is no longer empty, so a later reload keeps the address the
            // user picked.
            address_id = result.getAddress_info().getAddress_id();
            setAddress(result.getAddress_info().getAddress_realname(), result.getAddress_info().getAddress_mob_phone(),
                    result.getAddress_info().getArea_info() + " " + result.getAddress_info().getAddress_detail());
        }
        // A discount from a voucher already taken is shown before the count of vouchers on offer.
        if (!StringUtil.isEmpty(result.getVoucher_price())) {
            couponTxt.setText("-￥" + result.getVoucher_price());
        } else if (result.getVoucher() != null && result.getVoucher().size() > 0) {
            // For example, two vouchers show "2张可领取".
            couponTxt.setText(result.getVoucher().size() + "张可领取");
        } else {
            couponTxt.setText("暂无可用优惠券");
        }
        totalPrice.setText("￥" + result.getOrder_amount());
    }

    private void setAddress(String name, String phone, String address) {
        userName.setText(name);
        userPhone.setText(phone);
        addressTxt.setText(address);
    }

    @OnClick({R.id.ic_back, R.id.address_view, R.id.coupon_view, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.address_view:
                Intent addressIntent = new Intent(this, ConsigeeAddressListAct.class);
                // The pick comes back in onActivityResult under ADDRESS_CODE.
                addressIntent.putExtra("is_order", true);
                startActivityForResult(addressIntent, ADDRESS_CODE);
                break;
            case R.id.coupon_view:
                // Without a loaded order or any vouchers, only a toast is shown.
                if (info != null && info.getResult() != null && info.getResult().getVoucher() != null
                        && info.getResult().getVoucher().size() > 0) {
                    StringBuilder storeName = new StringBuilder();
                    for (ConfirmOrderBean.ResultBean.StoreCartListApiBean store : mList) {
                        // Store names are joined by single spaces, for example "A B".
                        storeName.append(storeName.length() > 0 ? " " : "").append(store.getStore_name());
                    }
                    Intent couponIntent = new Intent(this, SelectCouponAct.class);
                    // putExtra needs a Serializable, so the parsed voucher list is passed whole.
                    couponIntent.putExtra("vouncher_info", (Serializable) info.getResult().getVoucher());
                    couponIntent.putExtra("store_name", storeName.toString());
                    startActivityForResult(couponIntent, COUPON_CODE);
                } else {
                    AppTools.toast("暂无可用优惠券");
                }
                break;
            case R.id.submit_btn:
                // The address is checked first, for the exchange and the order alike.
                if (StringUtil.isEmpty(address_id)) {
                    AppTools.toast("请选择收货地址");
                } else if (product_id != null) {
                    callExchangeHttp();
                } else if (info != null) {
                    callSubmitHttp();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDRESS_CODE:
                // A cancelled pick keeps the previous address.
                if (resultCode == RESULT_OK && data != null) {
                    address_id = data.getStringExtra("address_id");
                    setAddress(data.getStringExtra("user_name"), data.getStringExtra("user_phone"),
                            data.getStringExtra("county_address") + " " + data.getStringExtra("county_address_detail"));
                }
                break;
            case COUPON_CODE:
                // SelectCouponFrag answers type 1 once the voucher is taken; the order is loaded
                // again with its discount.
                if (data != null && data.getIntExtra("type", 0) == 1) {
                    callHttp();
                }
                break;
        }
    }
}
