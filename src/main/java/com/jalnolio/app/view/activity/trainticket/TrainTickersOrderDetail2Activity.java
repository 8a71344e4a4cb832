/*
 * Shows one train ticket order and lets the user pay, cancel, delete, refund or call support for
 * it. The order number comes from the launching intent and is posted with the stored login token.
 * A successful reply is parsed into the bean, and initData then fills the header fields and the
 * passenger list from it. Every network reply arrives at the single objectListener, which tells
 * them apart by the request code queued with it: 0 detail, 1 cancel, 2 delete, 3 refund. The
 * state/status pair in the reply chooses which buttons show and sets orderType, and orderType
 * later decides what a tap on the left button asks to do.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TainOrderInfo;
import com.jalnolio.app.bean.TrainOrderDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.TrainTickersOrderDetailListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainTickersOrderDetail2Activity extends AppCompatActivity {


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
    @BindView(R.id.kefu)
    TextView kefu;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.btn_view)
    RelativeLayout btn_view;
    @BindView(R.id.daojishi_view)
    RelativeLayout daojishi_view;
    @BindView(R.id.order_detail_intro)
    TextView order_detail_intro;
    @BindView(R.id.train_order_listview)
    ListView trainOrderListview;

    /**
     * Order number read from the intent extra; the detail, cancel and refund requests all send it,
     * so a missing extra reaches all three as null.
     */
    private String orderno;
    /**
     * Mode of cancelOrderBtn: 1 makes a tap offer cancelling and 2 offers deleting; any other
     * value, including the default 0, makes the tap do nothing.
     */
    int orderType;

    private AppDialog hintDialog;

    /**
     * Parsed detail reply; it stays null until request code 0 succeeds, which is why the pay and
     * schedule clicks check it before use.
     */
    private TrainOrderDetailBean bean;
    /**
     * Passenger entries of the latest detail reply; cleared and refilled on each successful load,
     * so a reload after a refund replaces the entries rather than appending to them.
     */
    List<TrainOrderDetailBean.DataBean.OrderSonBean> sonBeanList = new ArrayList<>();
    private TrainTickersOrderDetailListAdapter adapter;

    /**
     * Read from the intent (-1 when the extra is absent) and handed to the adapter unchanged.
     */
    private int intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_tickers_order_detail);
        ButterKnife.bind(this);

        titleName.setText("订单详情");
        // The countdown area is hidden here and nothing in this class shows it again.
        daojishi_view.setVisibility(View.GONE);
        order_detail_intro.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        orderno = intent.getStringExtra("orderno");

        intentType = intent.getIntExtra("intentType",-1);

        // Only this first load is started here; until its reply arrives the views keep their
        // layout defaults.
        callHttp();
    }

    /**
     * Queues the detail request under code 0. Without a stored user it shows a toast instead, and
     * the screen stays unfilled.
     */
    private void callHttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/user/transport_order_lists_detail", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("orderno", orderno);

            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            AppTools.toast("请先登录");
        }
    }

    /**
     * Needs bean to be set already, since it reads it without a null check; only the code 0
     * success path calls it. Each passenger is copied field by field into the entry type the
     * adapter takes, and then the state/status pair sets the buttons and the status label.
     */
    private void initData() {
        // Appending an empty string makes setText receive text whatever type the getter returns.
        price.setText(bean.getData().getTotal_pay_cash()+"");
        // The start timestamp is shown only as hours and minutes, for example 14:05.
        trainStartTime.setText(AppTools.timestampTotime(bean.getData().getStart_time(),"HH:mm"));
        trainStartCity.setText(bean.getData().getStart_addr());
        trainEndCity.setText(bean.getData().getEnd_addr());
        trainBanciTxt.setText(bean.getData().getTrain_number()+"");
        trainExperenceTime.setText("");

        order_detail_intro.setText("订单状态");

        // Built fresh on each call, so it holds only the passengers of the newest reply.
        List<TainOrderInfo.DataBean.PassengerBean> beanList=new ArrayList<>();
        for (int i = 0; i < sonBeanList.size(); i++) {
            TainOrderInfo.DataBean.PassengerBean passengerBean=new TainOrderInfo.DataBean.PassengerBean();
            passengerBean.setPur_price(sonBeanList.get(i).getPur_price());
            passengerBean.setPassenger_name(sonBeanList.get(i).getPassenger_name());
            passengerBean.setFace_price(sonBeanList.get(i).getFace_price());
            passengerBean.setIdcard_no(sonBeanList.get(i).getIdcard_no());
            passengerBean.setPassenger_tel(sonBeanList.get(i).getPassenger_tel());
            passengerBean.setPay_cash(sonBeanList.get(i).getPay_cash());
            passengerBean.setSeat_info(sonBeanList.get(i).getSeat_info());
            passengerBean.setSeat_type_text(sonBeanList.get(i).getSeat_type_text());
            passengerBean.setIs_refund(sonBeanList.get(i).getIs_refund());
            passengerBean.setStatus(sonBeanList.get(i).getStatus());
            beanList.add(passengerBean);
        }
        // A new adapter is made on every load and set on the list at the end of this method,
        // replacing any earlier one.
        adapter=new TrainTickersOrderDetailListAdapter(this);
        adapter.setList(beanList);
        adapter.setIntentType(intentType);

        // Worked cases: state 2 with status 0 shows both buttons and sets orderType 1 (cancel);
        // state 9 with status 0 sets orderType 2 (delete); state 1 with status 1 hides pay and
        // sets refund type 1 on the adapter.
        if (bean.getData().getState()==2&&bean.getData().getStatus()==0) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
            orderState.setText("待支付");
            orderType = 1;
        } else if (bean.getData().getState()==2&&bean.getData().getStatus()==1) {
            cancelOrderBtn.setVisibility(View.GONE);
            payBtn.setVisibility(View.GONE);
            orderState.setText("处理中");
        } else if (bean.getData().getState()==1&&bean.getData().getStatus()==1) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setText("订单已完成");
            orderState.setText("已完成");
            orderType = 0;
            // Only this branch gives the adapter a refund type; all other pairs leave the adapter
            // at its own default.
            adapter.setRefundType(1);
        } else if (bean.getData().getState()==9&&bean.getData().getStatus()==0) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setText("删除订单");
            orderState.setText("已取消");
            orderType = 2;
        } else if (bean.getData().getState()==1&&bean.getData().getStatus()==2) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setText("已退款");
            orderState.setText("已退款");
            orderType = 0;
        }else {
            cancelOrderBtn.setVisibility(View.GONE);
            payBtn.setVisibility(View.GONE);
        }

        // A tap on a passenger row's refund control comes back here with that row's position.
        adapter.setOnItemRefundClickListener(new TrainTickersOrderDetailListAdapter.OnItemRefundClickListener() {
            @Override
            public void onRefundClick(int position) {
                //退款
                refundHttp(position);
            }
        });
        trainOrderListview.setAdapter(adapter);



    }

    /**
     * Queues the refund under code 3. On success the reply handler reloads the detail, so the list
     * shows the new passenger state.
     */
    private void refundHttp(int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/order/train_order_refund", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("orderno", orderno);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);

    }


    /**
     * Every bound click lands here, and the view id picks the action.
     */
    @OnClick({R.id.cancel_order_btn, R.id.pay_btn, R.id.chupiao_baozhang_btn, R.id.ic_back,R.id.kefu,R.id.huochepiao_jiantou_hui,R.id.detail_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_btn:
                // orderType, set in initData, decides whether this one button confirms a cancel
                // (dialog type 3) or a delete (type 4).
                if (orderType == 1) {
                    initDialog(3, "确定要取消订单吗", "确定");
                } else if (orderType == 2) {//删除订单的
                    initDialog(4, "确定要删除订单吗", "删除");
                }
                break;
            case R.id.pay_btn:
                if(bean != null){
                    Intent intent = new Intent();
                    // The payment screen gets the order number and the total as a string.
                    intent.putExtra("train_orderno",orderno);
                    intent.putExtra("trainPrice",bean.getData().getTotal_pay_cash()+"");
                    ActivityUtils.push(this, PayAct.class,intent);
                }else{
                    AppTools.toast("订单异常，请重试");
                }

                break;
            case R.id.chupiao_baozhang_btn:
                break;
            case R.id.kefu:
                initDialog(2, "是否要拨打客服电话", "拨打");
                break;
            case R.id.huochepiao_jiantou_hui:
                if(bean != null){
                    // The schedule screen takes the train number and the departure day formatted
                    // as yyyy-MM-dd.
                    String date = AppTools.timestampTotime(bean.getData().getStart_time(),"yyyy-MM-dd");
                    Log.e("=======","date: " + date);
                    Intent schedule = new Intent();
                    schedule.putExtra("train_number",bean.getData().getTrain_number());
                    schedule.putExtra("date",date);
                    ActivityUtils.push(this, TrainScheduleActivity.class,schedule);
                }
                break;
            case R.id.ic_back:
                finish();
                break;
        }
    }

    /**
     * Shows a confirm dialog whose confirm action depends on type: 1 closes the screen, 2 dials
     * the stored support number, 3 queues a cancel under request code 1, and 4 deletes through
     * deleteOrderHttp. The cancel button only dismisses it.
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, before any of the actions runs.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        finish();
                        break;

                    case 2:
                        // The support number is read from shared preferences with an empty
                        // default, so if it was never saved the toast below shows instead.
                        String kefu_phone = (String) SPUtil.get(TrainTickersOrderDetail2Activity.this, "kefu_phone", "");
                        if (!StringUtil.isEmpty(kefu_phone)) {
                            AppTools.callTel(TrainTickersOrderDetail2Activity.this, kefu_phone);
                        } else {
                            AppTools.toast("暂无客服电话");
                        }
                        break;
                    case 3:
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/order/transport_order_cancel", RequestMethod.POST);
                        request.add("token", OldSharedInfo.getInstance().gettToken());
                        request.add("orderno", orderno);
                        CallServer.getRequestInstance().add(TrainTickersOrderDetail2Activity.this, 1, request, objectListener, true, true);
                        break;

                    case 4://删除订单
                        deleteOrderHttp();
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
     * Unlike cancel and refund, delete names the order by the bean's id plus a fixed type value,
     * so bean must already be loaded. The reply comes back under request code 2.
     */
    private void deleteOrderHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/order/delete_order", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("type", 7);
        request.add("id", bean.getData().getId());
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * One handler for all four requests; what is the code each request was queued with.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Each reply counts as a success only when its code field is 200; any other code just
            // shows the reply's message.
            JSONObject jsonObject = response.get();
            Log.e("火车票订单详情",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if ((jsonObject.optInt("code") == 200)) {
                        // The reply is turned back into text and parsed into the bean, and its
                        // passengers are copied out before initData reads them.
                        bean = gson.fromJson(jsonObject.toString(), TrainOrderDetailBean.class);
                        sonBeanList.clear();
                        sonBeanList.addAll(bean.getData().getOrder_son());
                        initData();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        // Cancel (1) and delete (2) close the screen on success, while refund (3)
                        // reloads the detail instead.
                        finish();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                case 2:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        finish();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        callHttp();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request of any kind only shows the exception message and changes no state.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
