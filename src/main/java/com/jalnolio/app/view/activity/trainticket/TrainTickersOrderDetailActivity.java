/*
 * Shows one unpaid train-ticket order: onCreate binds the views, starts a 30-minute on-screen
 * countdown, then fills the trip header and passenger list from Serializable extras of the
 * launching Intent. The fields dataBean and tainOrderInfo are set only in initData and are read
 * later by the click handler, which pushes PayAct, pushes TrainScheduleActivity or asks to cancel.
 * Back, cancel and customer-service clicks go through initDialog, whose confirm button runs the
 * action chosen by a type code. The cancel action posts a request whose JSON reply is handled in
 * objectListener. onDestroy stops the countdown so it stops writing to the view.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllTicketsBean;
import com.jalnolio.app.bean.TainOrderInfo;
import com.jalnolio.app.bean.TrainPassengerInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.library.TimeUtils;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.TrainTickersOrderDetailListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainTickersOrderDetailActivity extends AppCompatActivity {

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
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.chupiao_baozhang_btn)
    TextView chupiaoBaozhangBtn;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.detail_btn)
    TextView detailBtn;
    @BindView(R.id.train_order_remain_t)
    TextView trainOrderRemainT;
    @BindView(R.id.train_order_remain_time)
    TextView trainOrderRemainTime;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_order_listview)
    ListView trainOrderListview;
    @BindView(R.id.kefu)
    TextView kefu;
    private TrainTickersOrderDetailListAdapter adapter;

    /**
     * Filled from the "passengerInfo" extra in initData, but the list view is built from the
     * passengers inside tainOrderInfo, not from this field.
     */
    private List<TrainPassengerInfo.DataBean> passengerInfo =null;

    /**
     * Trip data from the "train_trip_info" extra. It supplies the times, stations, train number
     * and run time shown, and the train number and date sent to TrainScheduleActivity. It stays
     * null when the order extra is absent, because it is only read inside that check.
     */
    CheckAllTicketsBean.DataBean dataBean ;
    /**
     * Order from the "tainOrderInfo" extra. It is null when that extra is absent, so the pay and
     * cancel paths check it before reading the order number or total.
     */
    private TainOrderInfo tainOrderInfo;
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_tickers_order_detail);
        // Binding must follow setContentView and come before startCountDownTime and initData,
        // since both write to bound views and would hit null fields otherwise.
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        // 1800 seconds is 30 minutes. The countdown starts before initData, so it runs even when
        // the Intent carries no order.
        startCountDownTime(1800);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Everything below needs the order extra. Without it the header and list keep their layout
        // defaults, and dataBean and tainOrderInfo stay null.
        if(intent.getSerializableExtra("tainOrderInfo")!=null) {
            dataBean = (CheckAllTicketsBean.DataBean) intent.getSerializableExtra("train_trip_info");
            passengerInfo = (List<TrainPassengerInfo.DataBean>) intent.getSerializableExtra("passengerInfo");
            tainOrderInfo = (TainOrderInfo) intent.getSerializableExtra("tainOrderInfo");


            price.setText(tainOrderInfo.getData().getTotal_pay_cash() + "");
            trainStartTime.setText(dataBean.getStartTime());
            trainEndTime.setText(dataBean.getEndTime());
            trainStartCity.setText(dataBean.getCurrentStartStationName());
            trainEndCity.setText(dataBean.getCurrentEndStationName());
            trainBanciTxt.setText(dataBean.getTrainNumber() + "");
            // The run time arrives as a string holding an integer. Integer.parseInt throws
            // NumberFormatException if it is not numeric, and TimeUtils.change formats the parsed
            // number for display.
            trainExperenceTime.setText(TimeUtils.change(Integer.parseInt(dataBean.getRunTime())));

            // The passengers are added to a new list before being given to the adapter, so the
            // adapter's list object is separate from the order's own list.
            List<TainOrderInfo.DataBean.PassengerBean> beanList = new ArrayList<>();
            beanList.addAll(tainOrderInfo.getData().getPassenger());
            adapter = new TrainTickersOrderDetailListAdapter(this);
            adapter.setList(beanList);
            trainOrderListview.setAdapter(adapter);
        }
    }

    /**
     * time is in seconds. The timer runs time * 1000 ms with a 1000 ms tick, so 1800 gives
     * 1,800,000 ms. Each tick shows whole seconds left: 1,799,500 ms becomes 1799. time * 1000 is
     * int arithmetic and overflows above 2,147,483 seconds. The timer is kept in countDownTimer so
     * onDestroy can cancel it.
     */
    private void startCountDownTime(int time) {
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                trainOrderRemainTime.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                trainOrderRemainTime.setText("倒计时结束，请您重新预定");
            }
        };
        countDownTimer.start();
    }

    /**
     * One handler for every clickable view bound by ButterKnife, chosen by view id.
     */
    @OnClick({R.id.cancel_order_btn,R.id.pay_btn,R.id.huochepiao_jiantou_hui, R.id.ic_back, R.id.chupiao_baozhang_btn, R.id.detail_btn,R.id.kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Back uses type 3, the same as cancel. Confirming it sends the cancel request, or
                // just closes when there is no order.
                initDialog(3,"您还有一笔订单尚未支付 是否要退出?","退出");
                break;
            case R.id.chupiao_baozhang_btn:

                break;
            case R.id.detail_btn:

                break;
            case R.id.cancel_order_btn:
                initDialog(3,"确定要取消订单吗","确定");
                break;
            case R.id.pay_btn:
                // The order number and the total, turned into a string, go to PayAct as extras.
                // With no order loaded, only a toast is shown.
                if(tainOrderInfo!=null) {
                    Intent intent = new Intent();
                    intent.putExtra("train_orderno", tainOrderInfo.getData().getOrderno());
                    intent.putExtra("trainPrice", "" + tainOrderInfo.getData().getTotal_pay_cash());
                    ActivityUtils.push(TrainTickersOrderDetailActivity.this, PayAct.class, intent);
                }else{
                    AppTools.toast("订单异常，请重试");
                }
                break;
            case R.id.kefu:
                initDialog(2,"是否要拨打客服电话","拨打");
                break;
            case R.id.huochepiao_jiantou_hui:
                // Only runs once trip data is loaded; otherwise the click is ignored.
                if(dataBean!=null){
                    Intent intent = new Intent();
                    intent.putExtra("train_number",dataBean.getTrainNumber());
                    intent.putExtra("date",dataBean.getDate());
                    ActivityUtils.push(this,TrainScheduleActivity.class,intent);
                }
                break;
        }
    }

    private AppDialog hintDialog;
    private CountDownTimer countDownTimer;

    /**
     * Builds a new AppDialog on every call and keeps it in hintDialog so both listeners can
     * dismiss it. type picks the confirm action: 1 finishes, 2 dials the stored customer-service
     * number, 3 cancels the order. Any other value only dismisses. ensuere is the confirm button
     * label, and cancel just dismisses.
     */
    private void initDialog(int type,CharSequence hint,CharSequence ensuere) {
        hintDialog = new AppDialog(this,R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type){
                    case 1:
                        finish();
                        break;
                    case 2:
                        // The number is read through SPUtil under "kefu_phone" with an empty
                        // default. An empty result shows a toast instead of starting a call.
                        String kefu_phone = (String) SPUtil.get(TrainTickersOrderDetailActivity.this,"kefu_phone","");
                        if(!StringUtil.isEmpty(kefu_phone)) {
                            AppTools.callTel(TrainTickersOrderDetailActivity.this, kefu_phone);
                        }else{
                            AppTools.toast("暂无客服电话");
                        }
                        break;
                    case 3:
                        // Without order info there is no order to cancel, so the screen just closes.
                        if(tainOrderInfo==null){
                            finish();
                            break;
                        }
                        // POST carrying the session token and the order number as parameters.
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticket-service.example/order/transport_order_cancel",RequestMethod.POST);
                        request.add("token", OldSharedInfo.getInstance().gettToken());
                        // The order number comes from tainOrderInfo, which initData set from the
                        // order extra.
                        request.add("orderno",tainOrderInfo.getData().getOrderno());

                        // The id 1 passed here is what objectListener.onSucceed switches on to
                        // recognise the cancel reply. The two booleans are options of
                        // CallServer.add.
                        CallServer.getRequestInstance().add(TrainTickersOrderDetailActivity.this, 1, request, objectListener, true, true);
                        break;
                }
            }
        },ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * Handles replies by request id, and only id 1, the cancel request, is handled. A JSON "code"
     * of 200 means success: show a toast and close the screen. Any other code shows the server's
     * "message" field. A failed request shows the exception message as a toast.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("确认订单",jsonObject.toString());
            Gson gson = new Gson();
            switch (what){
                case 1:
                    if(jsonObject.optInt("code")==200){
                        AppTools.toast("取消成功");
                        finish();
                    }else{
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

    /**
     * Cancelling the timer stops onTick and onFinish from updating views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
