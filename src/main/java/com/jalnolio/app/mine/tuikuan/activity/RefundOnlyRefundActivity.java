package com.jalnolio.app.mine.tuikuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.tuikuan.bean.TuiHuoCommitBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 描述：整单退款. Opened from a paid order that is not shipped yet, with "order_id" only: the whole
 * order amount is refunded, no goods are sent back. The form asks the limits for the order (no
 * order_goods_id), shows the amount and posts a refund-only request (refund_type 1) for the order.
 */
public class RefundOnlyRefundActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tuikuan_price)
    TextView tuikuanPrice;
    @BindView(R.id.tuihuo_shuom)
    EditText tuihuoShuom;
    @BindView(R.id.save)
    Button save;

    private String order_id;
    /**
     * The order amount from the form request; null until it has arrived, and the request is not
     * posted before.
     */
    private String order_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_only);
        ButterKnife.bind(this);
        titleName.setText("申请退款");
        order_id = getIntent().getStringExtra("order_id");
        // The form request (what 0) fills order_amount. Until it succeeds, save refuses to post.
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberrefund/refund_form", RequestMethod.POST);
        request.add("order_id", order_id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.save:
                // order_amount stays null while the form request is pending and also after it
                // fails, so a failed load keeps blocking the post. This screen has no retry.
                if (order_amount == null) {
                    AppTools.toast("订单信息加载中，请稍候");
                } else if (StringUtil.isEmpty(tuihuoShuom.getText().toString())) {
                    AppTools.toast("请填写退款说明");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberrefund/refund_post", RequestMethod.POST);
                    request.add("order_id", order_id);//订单ID
                    request.add("refund_type", 1);  //退单类型：仅退款
                    request.add("order_goods_id", "");  //整单退款，不指定商品
                    // Reason, goods quantity and photos are sent empty for a whole-order refund.
                    request.add("reason_id", "");
                    request.add("refund_amount", order_amount);  //退款金额：订单金额
                    request.add("buyer_message", tuihuoShuom.getText().toString());  //退单说明
                    request.add("goods_num", "");
                    request.add("refund_pic_app", "");
                    // Posted as what 1 so onSucceed can tell this reply from the form reply (what
                    // 0).
                    CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                }
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("整单退款", jsonObject.toString());
            // what tells the two requests apart: 0 is the form and 1 is the refund post.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        TuiHuoCommitBean commitBean = new Gson().fromJson(jsonObject.toString(), TuiHuoCommitBean.class);
                        // The amount is kept as the server's string and sent back unchanged as
                        // refund_amount. The label only prefixes ￥, e.g. "59.00" shows as ￥59.00.
                        order_amount = commitBean.getResult().getOrder().getOrder_amount();
                        tuikuanPrice.setText("￥" + order_amount);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        // After a successful post the list screen opens and this form closes, so
                        // Back does not return to it.
                        Intent intent = new Intent();
                        intent.putExtra("statue", 1);
                        ActivityUtils.push(RefundOnlyRefundActivity.this, TuiKuanTuiHuoActivity.class, intent);
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}
