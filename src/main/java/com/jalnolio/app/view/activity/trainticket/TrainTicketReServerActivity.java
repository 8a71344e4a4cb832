/*
 * Shows one chosen train and seat, collects passengers and a contact, then creates a train order
 * and polls its status until it succeeds, fails or is given up. onCreate fills the header from the
 * intent's seat extras, and onResume fetches an item id that is later sent with the order.
 * Passengers come back from a picker started with request code 100. The reserve click posts the
 * order, and the reply's order number drives repeated status checks every three seconds. One
 * shared listener routes every reply by its request code: 0 item id, 1 order created, 2 status, 3
 * cancel. The fields item_id_train, orderno, count and pop carry state between these steps.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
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
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllTicketsBean;
import com.jalnolio.app.bean.TainOrderInfo;
import com.jalnolio.app.bean.TrainPassengerInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.MyListView;
import com.jalnolio.app.utils.ObjectSaveUtil;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.library.TimeUtils;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.TrainNumberReserveListAdapter;
import com.jalnolio.app.view.adapter.TrainOrderPopAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainTicketReServerActivity extends AppCompatActivity {

    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;

    /**
     * Set from the seatName extra in initView. It labels the seat type on screen and is appended
     * as the seat of every passenger in the order string. Being static, it keeps the value from
     * the last instance that set it.
     */
    static public String seatName = "";
    /**
     * Kept as text and parsed with Double.parseDouble whenever totals are computed, so a
     * non-numeric value throws NumberFormatException there.
     */
    static public String seatPrice = "";
    /**
     * Taken from the trip bean, then sent both to the schedule screen and in the order request.
     */
    static public String date = "";

    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.schedule_btn)
    RelativeLayout schedule_btn;
    @BindView(R.id.buy_intro_txt)
    TextView buyIntroTxt;
    @BindView(R.id.train_ticket_intro1)
    LinearLayout trainTicketIntro1;
    @BindView(R.id.train_ticket_intro2)
    TextView trainTicketIntro2;
    @BindView(R.id.train_reserve_type)
    TextView trainReserveType;
    @BindView(R.id.train_reserve_price)
    TextView trainReservePrice;
    @BindView(R.id.train_reserve_listview)
    MyListView trainReserveListview;
    @BindView(R.id.train_reserve_add_user)
    LinearLayout trainReserveAddUser;
    @BindView(R.id.buy_tickets_intro)
    TextView buyTicketsIntro;
    @BindView(R.id.train_ticket_intro3)
    RelativeLayout trainTicketIntro3;
    @BindView(R.id.book_agreement_btn)
    TextView book_agreement_btn;
    @BindView(R.id.total_people_count)
    TextView total_people_count;
    @BindView(R.id.edit_name)
    TextView edit_name;
    @BindView(R.id.edit_phone)
    TextView edit_phone;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.train_tickers_reserve_view)
    LinearLayout train_tickers_reserve_view;

    /**
     * Only set when the seatData extra is present. The schedule click and the reserve check guard
     * against it being null.
     */
    private CheckAllTicketsBean.DataBean dataBean;
    private TrainPassengerInfo passengerInfo = null;
    /**
     * Replaced as a whole by the list returned from the passenger picker. It is empty until then,
     * which blocks the reserve click.
     */
    private List<TrainPassengerInfo.DataBean> trainInfos = new ArrayList<>();
    /**
     * Filled from data.itemId in the code-0 reply and sent with the order. It stays empty if that
     * reply has not arrived or failed.
     */
    String item_id_train = "";
    /**
     * Holds the passengers returned in a successful status reply, which the order popup lists.
     */
    List<TainOrderInfo.DataBean.PassengerBean> passengerBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_ticket_re_server);
        ButterKnife.bind(this);
        titleName.setText("车次详情");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the front, including after the passenger picker,
        // so the item id is fetched again each time.
        getTrainPNumHttp();
    }

    private void getTrainPNumHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticket-service.example/fuli/train_items_list", RequestMethod.POST);
        // Request code 0 sends the reply to the item-id branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void initView() {
        trainTicketIntro1.setVisibility(View.GONE);
        trainTicketIntro2.setVisibility(View.GONE);
        trainTicketIntro3.setVisibility(View.VISIBLE);
        book_agreement_btn.setText("请阅读<火车票代订协议>");
        Intent intent = getIntent();
        // Without seatData, the header stays unfilled and dataBean stays null. date then keeps
        // whatever static value an earlier instance left.
        if (intent.getSerializableExtra("seatData") != null) {
            dataBean = (CheckAllTicketsBean.DataBean) intent.getSerializableExtra("seatData");
            position = getIntent().getIntExtra("position", 0);
            seatName = intent.getStringExtra("seatName");
            seatPrice = intent.getStringExtra("seatPrice");
            date = dataBean.getDate();
            // Replaces the fixed title set in onCreate with the trip date.
            titleName.setText(date);
            initSetting();
            ObjectSaveUtil.saveObject(this, dataBean);
        }
    }

    private void initSetting() {
        trainStartTime.setText(dataBean.getStartTime());
        trainEndTime.setText(dataBean.getEndTime());
        // runTime must be an integer string, otherwise parseInt throws before the remaining header
        // fields are set.
        trainExperenceTime.setText(TimeUtils.change(Integer.parseInt(dataBean.getRunTime())));
        trainStartCity.setText(dataBean.getCurrentStartStationName());
        trainEndCity.setText(dataBean.getCurrentEndStationName());
        trainBanciTxt.setText(dataBean.getTrainNumber());

        /**
         * 车次类型的选择
         */
        trainReserveType.setText(seatName);
        // Shows the seat price as given, prefixed with the currency sign, without formatting.
        trainReservePrice.setText("￥" + seatPrice);
    }

    @OnClick({R.id.train_reserve_add_user, R.id.schedule_btn, R.id.buy_intro_txt, R.id.recharge, R.id.book_agreement_btn, R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_reserve_add_user:
                Intent intent = new Intent(this, TrainSelectPassengerActivity.class);
                // Request code 100 is the one onActivityResult checks before reading the returned
                // passenger list.
                startActivityForResult(intent, 100);
                break;
            case R.id.schedule_btn:
                if (dataBean != null) {
                    Intent schedule = new Intent();
                    schedule.putExtra("train_number", dataBean.getTrainNumber());
                    schedule.putExtra("date", date);
                    ActivityUtils.push(this, TrainScheduleActivity.class, schedule);
                }
                break;
            case R.id.buy_intro_txt:
                Intent intent2 = new Intent();
                intent2.putExtra("url", "https://api.ticket-service.example/index/html5?id=12");
                intent2.putExtra("title", "购买须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent2);
                break;
            // Checks passengers, then the trip, then contact name, then phone. The first failure
            // shows a toast and returns without sending a request.
            case R.id.recharge:
                if (trainInfos.size() == 0) {
                    AppTools.toast("请添加乘客信息");
                    return;
                }
                if (dataBean == null) {
                    AppTools.toast("火车票信息异常");
                    return;
                }
                if (StringUtil.isEmpty(edit_name.getText().toString())) {
                    AppTools.toast("请输入联系人姓名");
                    return;
                }
                if (StringUtil.isEmpty(edit_phone.getText().toString())) {
                    AppTools.toast("请输入联系人电话");
                    return;
                }
                callReserveHttp();
                break;
            case R.id.book_agreement_btn:
                Intent intent3 = new Intent();
                intent3.putExtra("url", "https://api.ticket-service.example/index/html5/id/19");
                intent3.putExtra("title", "火车票代订协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intent3);
                break;
            case R.id.ic_back:
                finish();
                break;
        }
    }

    private void showLoadingPop() {
        // Kept in pop so that every reply branch, onFailed and onDestroy can dismiss the same
        // loading popup.
        pop = new PopWindowUtils(this);
        pop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindow.setFocusable(false);
            }
        }).setConView(R.layout.loading_pop).showInCenter(train_tickers_reserve_view);
    }

    private void callReserveHttp() {
        showLoadingPop();

        // Each passenger becomes name,phone,id_card,seatName, with ";" only between entries. Two
        // passengers give "n1,p1,c1,S;n2,p2,c2,S" with no trailing separator.
        StringBuilder passengers = new StringBuilder();
        for (int i = 0; i < trainInfos.size(); i++) {
            passengers.append(trainInfos.get(i).getName() + ","
                    + trainInfos.get(i).getPhone() + ","
                    + trainInfos.get(i).getId_card() + ","
                    + seatName);
            if (i != trainInfos.size() - 1) {
                passengers.append(";");
            }
        }
        Log.e("======", "passengers: " + trainInfos.size());
        request = NoHttp.createJsonObjectRequest("https://api.ticket-service.example/order/train_order_create", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("start_addr", dataBean.getCurrentStartStationName());
        request.add("end_addr", dataBean.getCurrentEndStationName());
        request.add("date", date);
        request.add("train_number", dataBean.getTrainNumber());
        request.add("start_time", dataBean.getStartTime());
        request.add("contact_name", edit_name.getText().toString());
        request.add("contact_tel", edit_phone.getText().toString());
        request.add("passagers", passengers.toString());
        request.add("item_id_train", item_id_train);
        // Request code 1 sends the reply to the order-created branch, which starts the status
        // polling.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    private void callCancelHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticket-service.example/order/transport_order_cancel", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Uses the order number from the last successful creation. Its reply goes to case 3.
        request.add("orderno", orderno);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    private int position;
    private TainOrderInfo info;
    PopWindowUtils pop;
    private String orderno = "";
    private Request<JSONObject> request;
    private Request<JSONObject> trainRequest;
    /**
     * Builds a new request on every poll and stores it in trainRequest, so the poll limit and
     * onDestroy cancel the most recent one.
     */
    private void callIsSuccessHttp() {
        trainRequest = NoHttp.createJsonObjectRequest("https://api.ticket-service.example/order/transport_order_status_save", RequestMethod.POST);
        trainRequest.add("token", OldSharedInfo.getInstance().gettToken());
        trainRequest.add("orderno", orderno);
        CallServer.getRequestInstance().add(this, 2, trainRequest, objectListener, true, false);
    }

    /**
     * Counts status retries for the current order. It is reset when an order number arrives, and
     * the delayed retry reads it.
     */
    private int count;
    /**
     * Handles every request of this screen, and the what code selects the branch. Replies for
     * codes 1 and 2 are the ones that dismiss the loading popup.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("火车票乘客信息确认", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 200 stores the item id. Any other code shows the server message,
                    // and item_id_train keeps its previous value.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            item_id_train = data.optString("itemId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The first status check is sent at once, without delay. Later checks
                            // are spaced by the retry handler.
                            orderno = data.optString("orderno");
                            count = 0;
                            callIsSuccessHttp();
                        } catch (JSONException e) {
                        }
                    } else {
                        // The creation failed, so no polling starts. The popup is closed and the
                        // server message is shown.
                        if (pop != null) {
                            pop.dismiss();
                        }
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    // Code 200 ends polling. The order detail screen opens with the trip, the
                    // local passenger list and the parsed order, and this screen finishes. If the
                    // reply lists no passengers, only the popup closes.
                    if (jsonObject.optInt("code") == 200) {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        info = gson.fromJson(jsonObject.toString(), TainOrderInfo.class);
                        if (info != null && info.getData().getPassenger().size() > 0) {
                            passengerBeanList.clear();
                            passengerBeanList.addAll(info.getData().getPassenger());
                            Intent reserver = new Intent(TrainTicketReServerActivity.this, TrainTickersOrderDetailActivity.class);
                            reserver.putExtra("train_trip_info", dataBean);
                            reserver.putExtra("passengerInfo", (Serializable)trainInfos);
                            reserver.putExtra("tainOrderInfo", info);
                            startActivity(reserver);
                            finish();
                        }
                    } else if (jsonObject.optInt("code") == 201) {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        // Poll the order status every 3 seconds; give up and cancel after 25 retries
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread three seconds after a status reply that
                                // was neither 200 nor 201. count is reset when an order is created,
                                // so retries add up across the polls of that order. At 25 it stops polling and,
                                // if an order number exists, asks the server to cancel the order.
                                // That is about 25 × 3 s = 75 s of waiting.
                                if (count >= 25) {
                                    trainRequest.cancel();
                                    if (!StringUtil.isEmpty(orderno)) {
                                        callCancelHttp();
                                    }
                                } else {
                                    count++;
                                    callIsSuccessHttp();
                                }
                            }
                        }, 3000);
                    }
                    break;
                case 3:
                    // Only a 200 reply to the cancel closes the popup and asks the user to book
                    // again. Other codes leave the popup shown.
                    if (jsonObject.optInt("code") == 200) {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        AppTools.toast("当前预定时间较长，请重新预定");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Applies to every request code, so a failed poll also stops further polling, because
            // no retry is scheduled from here.
            AppTools.toast(exception.getMessage());
            if (pop != null) {
                pop.dismiss();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    if (data.getSerializableExtra("passengerList") != null) {
                        // Each return from the picker replaces the list and builds a new adapter
                        // with its delete listener, so the totals always match the current list.
                        trainInfos = (List<TrainPassengerInfo.DataBean>) data.getSerializableExtra("passengerList");
                        final TrainNumberReserveListAdapter adapter = new TrainNumberReserveListAdapter(this);
                        adapter.setDeleteClickListener(new TrainNumberReserveListAdapter.OnItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                // This removes the entry from the same list the adapter shows, so
                                // the row disappears after notifyDataSetChanged. The total text is
                                // set again from the remaining passengers.
                                trainInfos.remove(trainInfos.get(position));
                                adapter.notifyDataSetChanged();
                                moneyAll.setText("￥" + (trainInfos.size() * Double.parseDouble(seatPrice)));
                                total_people_count.setText("预定总价(共" + trainInfos.size() + "人" + ")");
                            }
                        });
                        adapter.setList(trainInfos);
                        trainReserveListview.setAdapter(adapter);
                        // This local count shadows the poll counter field and only holds the
                        // passenger number. Three passengers at "120" show "￥360.0" and
                        // "预定总价(共3人)".
                        int count = trainInfos.size();
                        double price = Double.parseDouble(seatPrice);
                        moneyAll.setText("￥" + (count * price));
                        total_people_count.setText("预定总价(共" + count + "人" + ")");
                    }
                }
                break;
            default:
                break;
        }
    }

    PopWindowUtils popWindowUtils;

    /**
     * Builds a popup listing passengerBeanList with the order total from info, so info must
     * already hold a status reply. The exit button opens the order detail like a successful status
     * reply does. The pay button opens the payment screen with an empty intent.
     */
    private void showOrderPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setFocusables(true);
                SuperRecyclerView pop_recyview = (SuperRecyclerView) contentView.findViewById(R.id.pop_recyview);
                TextView order_price = (TextView) contentView.findViewById(R.id.order_price);
                TextView pay_btn = (TextView) contentView.findViewById(R.id.pay_btn);
                ImageView exit_btn = (ImageView) contentView.findViewById(R.id.exit_btn);
                exit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent reserver = new Intent(TrainTicketReServerActivity.this, TrainTickersOrderDetailActivity.class);
                        reserver.putExtra("train_trip_info", dataBean);
                        reserver.putExtra("passengerInfo", (Serializable)trainInfos);
                        reserver.putExtra("tainOrderInfo", info);
                        startActivity(reserver);
                        finish();
                    }
                });
                order_price.setText("￥" + info.getData().getTotal_pay_cash());
                TrainOrderPopAdapter popAdapter = new TrainOrderPopAdapter(TrainTicketReServerActivity.this, passengerBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(TrainTicketReServerActivity.this));
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        ActivityUtils.push(TrainTicketReServerActivity.this, PayAct.class, intent);
                    }
                });
            }
        }).setConView(R.layout.train_tickers_reserve_pop).showInCenter(train_tickers_reserve_view);
    }

    private void callDeleteHttp(int position) {
        // Without saved user info, it opens the login screen instead of sending the delete
        // request.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticket-service.example/user/del_contacts", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("id", trainInfos.get(position).getId());
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            ActivityUtils.push(TrainTicketReServerActivity.this, Login2Act.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading popup and cancels the latest status request, so no reply from it
        // reaches a destroyed screen.
        if (pop != null) {
            pop.dismiss();
        }
        if (trainRequest != null) {
            trainRequest.cancel();
        }
    }
}
