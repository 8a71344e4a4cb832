/*
 * Shows one oil card order and lets the user cancel it, delete it, pay for it or call support,
 * depending on its status. onCreate reads the order id and a display type from the intent, and
 * callHttp posts the detail request. The shared listener parses the reply into info, and setInfo
 * fills the views from it. Button clicks read info and open a confirm dialog or another screen.
 * Cancel and delete go back through the same listener, which then opens the order list. The
 * request code passed with each request picks which branch handles its reply.
 */
package com.jalnolio.app.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOilOrderDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 我的订单详情
 */

public class MyOilOrderDetailAct extends AppCompatActivity {
    /**
     * One listener serves every request here, keyed by the request code: 0 is the detail load, 1
     * is cancel and 3 is delete.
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
                    if (jsonObject.optInt("code") == 200) {
                        // The whole response body is mapped onto the bean, and the order fields
                        // are read from its data part.
                        info = gson.fromJson(jsonObject.toString(),MyOilOrderDetailBean.class);
                        // When data is null, the views keep their layout values and info stays
                        // non-null, but the click guards still reject it.
                        if (info.getData()!=null){
                            setInfo();
                        }
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // On code 200 the order list screen is opened, and the server message is
                    // toasted in either case.
                    if (jsonObject.optInt("code")==200){
                        ActivityUtils.push(MyOilOrderDetailAct.this, MyOilCardOrderListAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                case 3:
                    if (jsonObject.optInt("code")==200){
                        ActivityUtils.push(MyOilOrderDetailAct.this,MyOilCardOrderListAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
    /**
     * Stays null until a detail response with code 200 arrives, which is why every click that uses
     * it checks it first.
     */
    private MyOilOrderDetailBean info;
    private int id;
    /**
     * Taken from the intent, defaulting to 0 when absent; only the value 1 hides yunfei_view.
     */
    private int type;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.title_intro)
    TextView title_intro;
    @BindView(R.id.coupon_price)
    TextView coupon_price;
    @BindView(R.id.yunfei_view)
    LinearLayout yunfei_view;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.shipping_contract_name)
    TextView shippingContractName;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.oid_icon)
    ImageView oidIcon;
    @BindView(R.id.oid_name)
    TextView oidName;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.oil_price)
    TextView oilPrice;
    @BindView(R.id.oil_num)
    TextView oilNum;
    @BindView(R.id.product_jifen_count)
    TextView productJifenCount;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.product_icon)
    ImageView productIcon;
    @BindView(R.id.product_spec)
    TextView productSpec;
    @BindView(R.id.card_postage_price)
    TextView cardPostagePrice;
    @BindView(R.id.wait_pay_money)
    TextView waitPayMoney;
    @BindView(R.id.pay_btn)
    TextView pay_btn;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;
    @BindView(R.id.package_price)
    TextView packagePrice;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;

    private AppDialog hintDialog;
    private int statusType;

    /**
     * Sent with the cancel request; this is separate from the local status that initDialog reads
     * from info.
     */
    private int status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_order_detail);
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        packageDetailView.setVisibility(View.VISIBLE);
        Intent intent =getIntent();
        if (intent!=null){
            // If either extra is missing, the value falls back to 0.
            id =intent.getIntExtra("id",0);
            type =intent.getIntExtra("type",0);
        }
        callHttp();
    }

    private void callHttp() {
        // Without a stored user bean no request is sent, so the screen keeps its layout values.
        if (OldSharedInfo.getInstance().getUserInfoBean()!=null){
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilshop.example/user/receive_details", RequestMethod.POST);
            request.add("id",id);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            // Request code 0 sends this reply to the detail branch of objectListener.
            CallServer.getRequestInstance().add(MyOilOrderDetailAct.this, 0, request, objectListener, true, true);
        }else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    private void setInfo() {
        orderStatusTxt.setText(info.getData().getStatus_text());
        // The two names are joined with no separator between them.
        oidName.setText(info.getData().getOil_name() + info.getData().getName());
        oilNum.setText("油卡卡号：" + info.getData().getOil_no());
        productName.setText(info.getData().getContent());

        oilPrice.setText("￥" + info.getData().getAmount());
        waitPayMoney.setText("￥" + info.getData().getMoney());
        packagePrice.setText("￥" + info.getData().getPrice());
        title_intro.setText(info.getData().getTitle());
        // For example, type 1 hides yunfei_view, while 0 or 2 shows it.
        if (type ==1){
            yunfei_view.setVisibility(View.GONE);
        }else {
            yunfei_view.setVisibility(View.VISIBLE);
        }

        cardPostagePrice.setText("￥" + info.getData().getPostage());
        orderNumber.setText(info.getData().getOrderno());
        orderTime.setText(info.getData().getOrder_time());
        // This chain is partly overridden by the one below, which sets the button again for
        // statuses 0 to 4. For status 1 the final text is the later one.
        if (info.getData().getStatus()==0){
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        }else if (info.getData().getStatus()==1){
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("确认收货");
        }else {
            cancelOrderBtn.setVisibility(View.GONE);
        }

       // pay_btn becomes visible only for status 0. For a status outside 0 to 4, pay_btn keeps its
       // layout visibility.
       if (info.getData().getStatus() == 0){//待付款
           pay_btn.setVisibility(View.VISIBLE);
           cancelOrderBtn.setVisibility(View.VISIBLE);
           cancelOrderBtn.setText("取消订单");
       }else if (info.getData().getStatus() == 1){//待确认
           pay_btn.setVisibility(View.GONE);
           cancelOrderBtn.setVisibility(View.VISIBLE);
           cancelOrderBtn.setText("客服");
       }else if (info.getData().getStatus() == 2){//即将登账
           pay_btn.setVisibility(View.GONE);
           cancelOrderBtn.setVisibility(View.VISIBLE);
           cancelOrderBtn.setText("删除订单");
       }else if (info.getData().getStatus() == 3){//已登账
           pay_btn.setVisibility(View.GONE);
           cancelOrderBtn.setVisibility(View.VISIBLE);
           cancelOrderBtn.setText("删除订单");
       }else if (info.getData().getStatus() == 4){//已取消
           pay_btn.setVisibility(View.GONE);
           cancelOrderBtn.setVisibility(View.VISIBLE);
           cancelOrderBtn.setText("删除订单");
       }


        // Null, empty or "0" shows the no-coupon text. A value such as "5" shows "￥5".
        if (!StringUtil.isEmpty(info.getData().getCoupon())) {

            if (info.getData().getCoupon().equals("0")){
                coupon_price.setText("无");
            }else {
                coupon_price.setText("￥" + info.getData().getCoupon());
            }
        } else {
            coupon_price.setText("无");
        }

        packageDetailTxt.setText(info.getData().getContent());


    }

    @OnClick({R.id.ic_back, R.id.copy_btn ,R.id.package_detail_view,R.id.cancel_order_btn, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.copy_btn://复制

                //                        获取到clipboardManager
                ClipData myClip = ClipData.newPlainText("text", orderNumber.getText().toString());
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                myClipboard.setPrimaryClip(myClip);
                AppTools.toast("复制成功");
                break;

            case R.id.package_detail_view://普通卡订单详情
                // Until the detail loads, info is null and an error is shown instead.
                if (info != null && info.getData() != null) {
                    Intent intentT = new Intent();
                    // The order's oid is passed as the id, together with type 2, to the second
                    // detail screen.
                    intentT.putExtra("id", info.getData().getOid());
                    intentT.putExtra("type", 2);
                    ActivityUtils.push(MyOilOrderDetailAct.this, MyOilCardOrderDetail2Act.class, intentT);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.cancel_order_btn:
                if (info != null && info.getData() != null) {
                    // The hint passed here is replaced inside initDialog for statuses 0 to 4, so
                    // only the confirm button label comes through unchanged.
                    initDialog(1, "确定取消该订单吗", "确定");
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }


                break;
            case R.id.pay_btn:
                if (info!=null&&info.getData()!=null){
                    Intent intent=new Intent();
                    intent.putExtra("orderno",info.getData().getOrderno());
                    // Appending "" sends the price as a string extra.
                    intent.putExtra("price",info.getData().getPrice()+"");
                    ActivityUtils.push(MyOilOrderDetailAct.this,PayAct.class,intent);
                }else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
        }
    }

    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        // A new dialog is created on every click and replaces the previous one in the field.
        hintDialog = new AppDialog(MyOilOrderDetailAct.this, R.style.dialog_style);

        // The status is captured when the dialog opens, and the confirm listener later acts on
        // this value.
        final int status = info.getData().getStatus();
        String title="";

        // For any other status the title stays empty and the hint passed in is shown.
        if (status == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (status == 1) {
            title = "客服电话";
            hint = "是否要拨打客服电话？";
        } else if (status == 2) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (status == 3) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (status == 4) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }

        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();

        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // This type is the parameter, which hides the activity's type field; only the
                // value 1 triggers an action.
                switch (type) {
                    case 1:

                        if (status == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilshop.example/order/cancel_order", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            // This sends the activity's status field, not the local status
                            // snapshot above.
                            request.add("status", MyOilOrderDetailAct.this.status);
                            request.add("type", info.getData().getType());
                            request.add("id", info.getData().getId());//id
                            CallServer.getRequestInstance().add(MyOilOrderDetailAct.this, 1, request, objectListener, true, true);
                        }else if (status == 1) {
                            // The phone number is read from stored preferences with "" as the
                            // default. Missing or empty shows a toast instead of dialling.
                            String kefu_phone= (String) SPUtil.get(MyOilOrderDetailAct.this,"kefu_phone","");
                            if (!StringUtil.isEmpty(kefu_phone)){
                                AppTools.callTel(MyOilOrderDetailAct.this,kefu_phone);
                            }else {
                                AppTools.toast("暂无客服电话");
                            }
                        } else if (status == 2) {
                            // Statuses 2, 3 and 4 all lead to the same delete request.
                            deleteOrderHttp();
                        } else if (status == 3) {
                            deleteOrderHttp();
                        }else if (status == 4) {
                            deleteOrderHttp();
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
     * Reads info without a null check. It is reached only through the dialog, which
     * cancel_order_btn opens only after checking that info and its data are non-null.
     */
    private void deleteOrderHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilshop.example/order/delete_order", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("type", info.getData().getType());
        request.add("id", info.getData().getId());
        // Request code 3 sends the reply to the delete branch, which opens the order list on code
        // 200.
        CallServer.getRequestInstance().add(MyOilOrderDetailAct.this, 3, request, objectListener, true, true);
    }
}
