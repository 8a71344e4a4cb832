/*
 * Loads one order's details from the server by the id in the launching Intent and lets the user
 * cancel it, call customer service, pay, or copy its order number. onCreate binds the views and
 * starts the detail request. The shared objectListener turns a code-200 reply into info, and
 * setInfo fills the views and picks which buttons show from the order status. The click handlers
 * read info, so cancel and pay act only once a detail reply has been parsed. Confirming the cancel
 * dialog sends a second request whose reply comes back through the same listener.
 */
package com.jalnolio.app.view.activity;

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
import com.jalnolio.app.bean.MyOrderTrafficQrDetailBean;
import com.jalnolio.app.bean.WzConfirmOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.activity.MyOrderAct;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyTrafficVQOrderDetailAct extends AppCompatActivity {

    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    /**
     * Parsed detail reply. It stays null until a code-200 detail reply arrives, so the click
     * handlers check it before use.
     */
    private MyOrderTrafficQrDetailBean info;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    private AppDialog hintDialog;
    /**
     * Order id from the Intent, or 0 when the extra is absent. The detail request sends it as is.
     */
    private int id;
    private int type;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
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
    @BindView(R.id.wz_koufen)
    TextView wzKoufen;
    @BindView(R.id.wz_zhinajin)
    TextView wzZhinajin;
    @BindView(R.id.wz_service)
    TextView wzService;
    @BindView(R.id.wz_total_money)
    TextView wzTotalMoney;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;
    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.pay_btn)
    TextView pay_btn;
    private int status;
    private int statusType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_qr_order_detail);
        // Binding must follow setContentView, because the views are looked up in the decor view
        // that the layout has just filled.
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        // The request starts at once; until its reply arrives the views keep their layout defaults
        // and info stays null.
        callHttp();
    }

    /**
     * Posts the order id and stored token as request code 0. When no user info is cached, it sends
     * nothing and only shows a please-log-in toast.
     */
    private void callHttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shopapp.example/user/wz_order_detail", RequestMethod.POST);
            request.add("id", id);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 0, request, objectListener,
                    true, true);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    /**
     * Both the detail request (code 0) and the cancel request (code 1) report here, and the what
     * argument picks the branch.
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
                    // Only code 200 is parsed. Any other code toasts the server's message and
                    // leaves info and the views as they were.
                    if (jsonObject.optInt("code") == 200) {
                        // Gson maps the whole reply object, code included, onto the bean; setInfo
                        // then reads everything through getData().
                        info = gson.fromJson(jsonObject.toString(), MyOrderTrafficQrDetailBean.class);
                        if (info != null) {
                            setInfo();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // A successful cancel opens the order list. The server message is toasted
                    // whether or not the code was 200.
                    if (jsonObject.optInt("code") == 200) {
                        ActivityUtils.push(MyTrafficVQOrderDetailAct.this, MyOrderAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        ActivityUtils.push(MyTrafficVQOrderDetailAct.this, MyOrderAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception message, or its toString when the message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Needs info.getData() to be non-null. start_time must be a numeric string, because
     * Long.parseLong throws on anything else; for example "1500000000000" is formatted as a date
     * and time.
     */
    private void setInfo() {
        orderStatusTxt.setText(info.getData().getStatus_text());
        wzTime.setText(AppTools.timestampTotime(Long.parseLong(info.getData().getStart_time()), "yyyy-MM-dd HH:mm:ss"));
        wzCarNum.setText(info.getData().getCar_no());
        // The same address fills both shippingAddressTxt and wzPlace; the empty-string
        // concatenation turns a null address into the text "null" here only.
        shippingAddressTxt.setText(info.getData().getAddress() + "");
        wzPlace.setText(info.getData().getAddress());
        wzAct.setText(info.getData().getBehavior());
        wzZhinajin.setText("￥" + info.getData().getZhinajin());
        wzService.setText("￥" + info.getData().getService_fee());
        wzKoufen.setText("扣分：" + info.getData().getBranch() + "       罚款：￥" + info.getData().getPrice());
        wzTotalMoney.setText("合计: ￥" + info.getData().getTotal());
        orderNumber.setText(info.getData().getOrderno());
        orderTime.setText(info.getData().getOrder_time());
        // Status 0 shows both pay and cancel. Status 1 hides pay and relabels the same button for
        // customer service. Any other value, such as 2, hides both.
        if (info.getData().getStatus() == 0) {//待支付
            pay_btn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        } else if (info.getData().getStatus() == 1) {
            pay_btn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("客服");
        } else {
            pay_btn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves the four bound clickable views and dispatches on the view id.
     */
    @OnClick({R.id.cancel_order_btn, R.id.ic_back, R.id.pay_btn, R.id.copy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_btn:
                if (info != null) {
                    // This button doubles as the customer-service button. initDialog chooses by
                    // the current status, so this hint is replaced for status 0 and 1.
                    initDialog(1, "确定取消该订单吗", "确定");
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.pay_btn:
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getData().getOrderno());
                    // The total is passed as a String by concatenating it with an empty string.
                    intent.putExtra("price", "" + info.getData().getTotal());
                    // With files present and wzdj_update still null, the user goes to document
                    // upload first. If wzdj_update is already set, or files is null, the user goes
                    // straight to PayAct.
                    if (info.getData().getFiles() != null && info.getData().getWzdj_update() == null) {//需要材料，还未补充的
                        // files_text is read for its size, so it must be non-null whenever this
                        // branch runs.
                        List<MyOrderTrafficQrDetailBean.DataBean.FilesTextBean> filelist = info.getData().getFiles_text();
                        List<WzConfirmOrderBean.DataBean.FilesBean> wzInfoList = new ArrayList<>();
                        WzConfirmOrderBean.DataBean confirmOrderBean = new WzConfirmOrderBean.DataBean();
                        confirmOrderBean.setOrderno(info.getData().getOrderno());
                        // Copies each key_name/key_val pair into a new FilesBean, keeping the
                        // server's order; an empty list gives an empty files list.
                        for (int i = 0; i < filelist.size(); i++) {
                            WzConfirmOrderBean.DataBean.FilesBean filesBean = new WzConfirmOrderBean.DataBean.FilesBean();
                            filesBean.setKey_name(filelist.get(i).getKey_name());
                            filesBean.setKey_val(filelist.get(i).getKey_val());
                            wzInfoList.add(filesBean);
                        }
                        confirmOrderBean.setFiles(wzInfoList);
                        intent.putExtra("confirmOrderBean", confirmOrderBean);
                        ActivityUtils.push(this, UploadDocumentsAct.class, intent);
                    } else {//可以去支付的
                        ActivityUtils.push(this, PayAct.class, intent);
                    }
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }

                break;
            case R.id.copy_btn:
                // Copies the displayed order number, trimmed; before the details load this is the
                // layout's placeholder text.
                AppTools.copy(this, orderNumber.getText().toString().trim());
                break;
        }
    }

    /**
     * Builds a new dialog on each call and replaces hintDialog. The title and hint come from the
     * current status: 0 means cancel and 1 means call support. For any other status the title
     * stays empty and the passed hint is kept. The type parameter shadows the field, and only 1 is
     * acted on.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        String hintString = hint.toString();
        String title = "";
        int states = info.getData().getStatus();
        if (states == 0) {//待支付
            title = "取消订单";
            hintString = "确定取消该订单吗？";
        } else if (states == 1) {
            title = "拨打客服";
            hintString = "是否拨打客服电话？";
        }

        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hintString);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1://取消订单
                        // states was captured when the dialog opened, so the action matches the
                        // text the user saw.
                        if (states == 0) {//待支付
                            Request<JSONObject> requestorderrrr = NoHttp.createJsonObjectRequest("https://api.shopapp.example/order/cancel_order", RequestMethod.POST);
                            requestorderrrr.add("token", OldSharedInfo.getInstance().gettToken());
                            // The request sends a fixed type 5 and the order id taken from the
                            // reply, not the id from the Intent.
                            requestorderrrr.add("type", 5);
                            requestorderrrr.add("id", info.getData().getId());
                            // Request code 1 routes the reply to the cancel branch of
                            // objectListener.
                            CallServer.getRequestInstance().add(MyTrafficVQOrderDetailAct.this, 1, requestorderrrr, objectListener,
                                    true, true);
                        } else if (states == 1) {//联系客服
                            // Reads the phone number from shared preferences with an empty
                            // default; an empty value shows a try-later toast instead of dialing.
                            String phone = (String) SPUtil.get(MyTrafficVQOrderDetailAct.this, "kefu_phone", "");
                            if (StringUtil.isEmpty(phone)) {
                                AppTools.toast("客服电话暂时拨打不了 请稍后拨打");
                            } else {
                                AppTools.callTel(MyTrafficVQOrderDetailAct.this, phone);
                            }
                        }
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only dismisses the dialog and sends nothing.
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
