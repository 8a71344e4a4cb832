/*
 * Shows one traffic-violation record passed in the launching intent, adds its service fee, late
 * fee and fine into a total, and posts the record to the order endpoint when the pay button is
 * pressed. onCreate reads the record and fills the views through setInfo, which also stores the
 * total that the response handler later forwards. The click handler checks that the record can be
 * handled. callConfirmHttp then sends the request if a user is stored, or opens the login screen
 * if not. objectListener handles the reply for request id 0: on code 200 it opens the payment
 * screen when the record has no files, or the document upload screen when it has files.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CarInquiryDeailBean;
import com.jalnolio.app.bean.WeiZhangOrderInfo;
import com.jalnolio.app.bean.WzConfirmOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MyTrafficVQApplyOrderAct extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.wz_car_num)
    TextView wzCarNum;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.wz_time)
    TextView wzTime;
    @BindView(R.id.wz_place)
    TextView wzPlace;
    @BindView(R.id.wz_act)
    TextView wzAct;
    @BindView(R.id.wz_zhinajin)
    TextView wzZhinajin;
    @BindView(R.id.wz_service)
    TextView wzService;
    @BindView(R.id.wz_koufen)
    TextView wzKoufen;
    @BindView(R.id.wz_total_money)
    TextView wzTotalMoney;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.recharge)
    TextView recharge;
    /**
     * Stays null when the intent carries no record; the recharge branch checks for this before any
     * request is built.
     */
    CarInquiryDeailBean.DataBean info;
    /**
     * Set only in setInfo and passed on as the price string to whichever screen follows a
     * successful reply.
     */
    private double total;
    /**
     * Last parsed confirm reply; its data supplies the order number for payment or is forwarded to
     * the upload screen.
     */
    private WzConfirmOrderBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_apply_order);
        ButterKnife.bind(this);
        titleName.setText("提交订单");
        // Without the extra, info stays null and the views keep their layout text, so pressing
        // recharge only shows an error toast.
        if (getIntent().getSerializableExtra("wzInfo") != null) {
            info = (CarInquiryDeailBean.DataBean) getIntent().getSerializableExtra("wzInfo");
            setInfo();
        }
    }

    private void callConfirmHttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            // Every parameter comes from info, so this method depends on the click handler having
            // already checked info for null.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop-app.example/order/wz_query_order", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("car_no", info.getCarNo());
            request.add("record_id", info.getRecordId());
            request.add("code", info.getCode());
            request.add("start_time", info.getTime());
            request.add("address", info.getAddress());
            request.add("behavior", info.getBehavior());
            request.add("branch", info.getDeductPoint());
            request.add("branch_type", info.getDeductPointType());
            // The id 0 passed here is the what value matched by the listener's switch; the two
            // must change together.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    @OnClick({R.id.ic_back, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.recharge:
                if (info != null) {
                    // A record that cannot be handled never reaches the network; the user only
                    // sees a toast.
                    if (info.isCanHandle()) {
                        callConfirmHttp();
                    } else {
                        AppTools.toast("该订单暂不支持支付，如有疑问，请咨询客服");
                    }
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
        }
    }

    private void setInfo() {
        wzTime.setText(info.getTime());
        wzCarNum.setText(info.getCarNo());
        // Appending an empty string turns a null address into the text "null" instead of passing
        // null to setText.
        shippingAddressTxt.setText(info.getAddress() + "");
        wzPlace.setText(info.getCityName() + info.getAddress());
        wzAct.setText(info.getBehavior());
        wzZhinajin.setText("￥" + info.getZhinajin());
        wzService.setText("￥" + info.getServiceFee());
        wzKoufen.setText("扣分：" + info.getDeductPoint() + "       罚款：￥" + info.getFine());
        // Each of the three fee strings must parse as a number: parseDouble throws on null or
        // non-numeric text, and this runs inside onCreate.
        double fuwufei = Double.parseDouble(info.getServiceFee());
        double zhinajin = Double.parseDouble(info.getZhinajin());
        double fakuan = Double.parseDouble(info.getFine());
        // For example, a service fee of "20", late fee "0" and fine "200" give 220.0, displayed as
        // "￥220.0" because the double keeps its decimal when concatenated.
        total = fuwufei + zhinajin + fakuan;
        wzTotalMoney.setText("合计: ￥" + total);
        moneyAll.setText("总计: ￥" + total);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // Logs the whole reply at error level, whatever its code.
            Log.e("查询违规车辆", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // optInt returns 0 when the code is missing, so such replies fall through to
                    // the message toast.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), WzConfirmOrderBean.class);
                        //有处理资料就跳转到上传资料页面
                        if (StringUtil.isEmpty(info.getFiles())) {
                            // With no files attached, the order goes straight to payment, carrying
                            // only the order number and the total.
                            WeiZhangOrderInfo weiZhangOrderInfo = new WeiZhangOrderInfo();
                            weiZhangOrderInfo.setPrice(total + "");
                            weiZhangOrderInfo.setOrderno(bean.getData().getOrderno());
                            Intent intent = new Intent();
                            intent.putExtra("weizhang_order", weiZhangOrderInfo);
                            ActivityUtils.push(MyTrafficVQApplyOrderAct.this, PayAct.class, intent);
                        } else {
                            // When the record has files, the upload screen gets the record, the
                            // order data and the price, so it has what it needs to continue the
                            // order.
                            Intent intent = new Intent();
                            intent.putExtra("wzInfo", info);
                            intent.putExtra("confirmOrderBean", bean.getData());
                            intent.putExtra("price", total + "");
                            ActivityUtils.push(MyTrafficVQApplyOrderAct.this, UploadDocumentsAct.class, intent);
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can return null for some exceptions, in which case the exception's own
            // text is shown instead.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };
}
