/*
 * Shows a chosen flight with its seat price, collects passengers and a contact, and sends the
 * booking on to the payment screen. The flight bean arrives in the launch intent and fills the
 * header once, while every resume asks the server for an item id. Passengers come back from a
 * selection screen, and each change to that list recomputes the total from seatPrice. One shared
 * listener routes replies by request code: 0 stores the item id, 1 stores an order number and
 * starts status polling, and 2 handles each poll result, retrying every three seconds until
 * success, a 201 reply or 25 retries.
 */
package com.jalnolio.app.view.activity.airlinetickets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.jalnolio.app.bean.CheckAllAirLineListBean;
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
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.trainticket.TrainSelectPassengerActivity;
import com.jalnolio.app.view.activity.trainticket.TrainTickersOrderDetailActivity;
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

/**
 * 预订航班信息
 */

public class AirLineTicketReServerActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.train_number_yingzuo_price)
    TextView trainNumberYingzuoPrice;
    @BindView(R.id.cangwei_view)
    RelativeLayout cangwei_view;
    @BindView(R.id.train_reserve_type)
    TextView trainReserveType;
    @BindView(R.id.train_reserve_listview)
    MyListView trainReserveListview;
    @BindView(R.id.train_reserve_add_user)
    LinearLayout trainReserveAddUser;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.train_tickers_reserve_view)
    LinearLayout trainTickersReserveView;
    @BindView(R.id.train_reserve_price)
    TextView trainReservePrice;
    @BindView(R.id.book_agreement_btn)
    LinearLayout bookAgreementBtn;

    @BindView(R.id.price_detail)
    TextView price_detail;
    @BindView(R.id.ticket_type)
    TextView ticketType;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.bottom_view)
    RelativeLayout bottom_view;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.total_people_count)
    TextView totalPeopleCount;
    @BindView(R.id.oil_price)
    TextView oilPrice;
    @BindView(R.id.train_ticket_intro3)
    RelativeLayout trainTicketIntro3;
    @BindView(R.id.buy_intro_txt)
    TextView buyIntroTxt;
    @BindView(R.id.llview1)
    LinearLayout llview1;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;

    /**
     * Static, so the value is shared by every instance and outlives this activity; seatPrice and
     * date below behave the same way.
     */
    public static String seatName = "";
    //座位对应的价格
    public static String seatPrice = "";
    public static String date = "";
    //燃油费
    private String adultFuelTax;
    //机建费
    private String jijian_fee;
    //总价
    private double payPrice;
    //查询出票状态的重试次数
    private int count;

    private TrainPassengerInfo passengerInfo = null;
    //存放选中的乘客信息
    private List<TrainPassengerInfo.DataBean> trainInfos = new ArrayList<>();
    /**
     * Flight data from the launch intent; it stays null when the intent carries no seatData, a
     * case the recharge click checks before ordering.
     */
    private CheckAllAirLineListBean.DataBean dataBean;

    private Request<JSONObject> request;
    /**
     * pop holds the price-detail window and is the one dismissed when polling ends, a request
     * fails or the activity is destroyed; popWindowUtils holds the order result window.
     */
    PopWindowUtils pop, popWindowUtils;
    /**
     * Latest status-polling request; each poll replaces it, so a cancel reaches only the newest
     * one.
     */
    private Request<JSONObject> trainRequest;
    /**
     * Filled from the item-list reply after each resume; empty until that reply arrives.
     */
    String item_id_train = "";
    //当前点击位置的
    private int position;
    /**
     * Parsed status reply; it is set before the detail screen opens and is dereferenced by
     * showOrderPop.
     */
    private TainOrderInfo info;
    /**
     * Passengers of the latest successful status reply, cleared and refilled on each one, and
     * listed by the order pop.
     */
    List<TainOrderInfo.DataBean.PassengerBean> passengerBeanList = new ArrayList<>();

    /**
     * Order number from a code 1 reply; every status poll sends it.
     */
    private String orderno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_ticket_re_server);
        // Binding must follow setContentView, since the bound views are looked up in that layout,
        // and precede initView, which writes to them.
        ButterKnife.bind(this);
        // Replaced by the flight date in initView when the intent carries flight data.
        titleName.setText("车次详情");
        initView();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        //获取传递过来的值
        Intent intent = getIntent();
        // Without seatData nothing is read, so the header keeps its layout text and dataBean stays
        // null.
        if (intent.getSerializableExtra("seatData") != null) {
            dataBean = (CheckAllAirLineListBean.DataBean) intent.getSerializableExtra("seatData");
            // position indexes the seat list inside dataBean; the price pop reads that seat's par
            // price with it.
            position = getIntent().getIntExtra("position", 0);
            //座位对应的价格
            seatPrice = intent.getStringExtra("seatPrice");
            // The fuel tax comes from the bean, while the airport fee on the next line comes from
            // its own intent extra.
            adultFuelTax= dataBean.getAdultFuelTax();
            jijian_fee = intent.getStringExtra("jijian_fee");

            date = dataBean.getDate();  //日期
            titleName.setText(date);
            // initSetting reads dataBean, seatPrice and jijian_fee, so it must run after all three
            // are set.
            initSetting();
            ObjectSaveUtil.saveObject(this, dataBean);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the passenger picker, so item_id_train
        // is fetched again each time; the reply arrives at objectListener with code 0.
        getTrainPNumHttp();
    }

    /*
    * 获取商品信息（itemId）
    * */
    private void getTrainPNumHttp() {
        // The request carries no parameters.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/fuli/train_items_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void initSetting() {
        trainStartTime.setText(dataBean.getDepTime()); //起飞时间
        trainEndTime.setText(dataBean.getArriTime()); //降落时间
        trainStartCity.setText(dataBean.getOrgCityName()); //起飞城市
        trainEndCity.setText(dataBean.getDstCityName()); //降落城市
        // Airline name and code are joined with no space, then four spaces, the plane type and the
        // suffix 机型.
        trainBanciTxt.setText(dataBean.getFlightCompanyName() + dataBean.getFlightCompanyCode() + "    " + dataBean.getPlaneType() + "机型"); //航班
        trainNumberYingzuoPrice.setText("" + seatPrice);//座位对应的价格
        // If the jijian_fee extra is absent, Java string concatenation shows the text null here.
        oilPrice.setText("机建燃油￥" + jijian_fee);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // All request codes share this callback, so the switch on what decides which reply
            // this is.
            JSONObject jsonObject = response.get();
            Log.e("火车票乘客信息确认", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // optInt returns 0 when code is missing, which falls into the else branch and
                    // shows the server message.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // optString gives an empty string when itemId is missing, so the field
                            // is still overwritten.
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
                            orderno = data.optString("orderno");
                            // Polling starts only after orderno is stored, because
                            // callIsSuccessHttp sends it.
                            callIsSuccessHttp();
                        } catch (JSONException e) {

                        }
                    } else {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 200) {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        info = gson.fromJson(jsonObject.toString(), TainOrderInfo.class);
                        // Only a reply with at least one passenger opens the order detail screen;
                        // a 200 reply with an empty passenger list dismisses the pop and stays
                        // here.
                        if (info != null && info.getData().getPassenger().size() > 0) {
                            passengerBeanList.clear();
                            passengerBeanList.addAll(info.getData().getPassenger());
                            Intent reserver = new Intent(AirLineTicketReServerActivity.this, TrainTickersOrderDetailActivity.class);
                            reserver.putExtra("train_trip_info", dataBean); //航班信息
                            reserver.putExtra("passengerInfo", (Serializable) trainInfos); //乘客信息
                            reserver.putExtra("tainOrderInfo", info);//火车票订单信息
                            startActivity(reserver);
                            // finish removes this screen from the stack, so going back from the
                            // detail screen skips the booking form.
                            finish();
                        }
                    } else if (jsonObject.optInt("code") == 201) {
                        AppTools.toast(jsonObject.optString("message"));
                        if (pop != null) {
                            pop.dismiss();
                        }
                    } else {
                        // 每3秒重试一次，共25次
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // count is a field kept across polls and is checked before it
                                // grows, so a value of 24 still sends a 25th poll; with the 3000
                                // ms delay that is roughly 75 seconds before the booking is given
                                // up.
                                if (count == 25) {
                                    AppTools.toast("当前预定时间较长，请重新预定");
                                    if (pop != null) {
                                        pop.dismiss();
                                    }
                                    // Cancels only the request now held in trainRequest, the most
                                    // recent poll.
                                    trainRequest.cancel();

                                } else {
                                    count++;
                                    callIsSuccessHttp();
                                }
                            }
                        }, 3000);
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures of any request code end here, closing the price pop as well.
            AppTools.toast(exception.getMessage());
            if (pop != null) {
                pop.dismiss();
            }
        }
    };

    /**
     * One handler serves all seven bound click targets and branches on the view id.
     */
    @OnClick({R.id.ic_back, R.id.book_agreement_btn, R.id.train_reserve_add_user, R.id.price_detail,
            R.id.recharge,R.id.buy_intro_txt,R.id.cangwei_view})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.book_agreement_btn:
                intent = new Intent();
                // Each info page opens in WebViewMarkAct, which receives its address and title
                // through the url and title extras.
                intent.putExtra("url", "https://api.host.example/index/html5/id/9");
                intent.putExtra("title", "航空购票须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
            case R.id.buy_intro_txt:
                intent = new Intent();
                intent.putExtra("url", "https://api.host.example/index/html5/id/10");
                intent.putExtra("title", "火车票购买须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
            case R.id.cangwei_view:
                Intent intentC = new Intent();
                intentC.putExtra("url", "https://api.host.example/index/html5?id=15");
                intentC.putExtra("title", "舱位说明");
                ActivityUtils.push(this, WebViewMarkAct.class, intentC);
                break;

            case R.id.train_reserve_add_user:
                intent = new Intent(this, TrainSelectPassengerActivity.class);
                // Request code 100 ties the picker's reply to the matching case in
                // onActivityResult.
                intent.putExtra("type", 2);
                startActivityForResult(intent, 100);
                break;
            case R.id.price_detail:
                // The price pop multiplies every amount by head count, so it is refused while no
                // passenger is chosen.
                if (trainInfos.size() == 0) {
                    AppTools.toast("请选择乘客");
                } else {
                    showPriceDetailPop();
                }
                break;
            case R.id.recharge:
                // Checks run in order: passengers, flight data, contact name, contact phone; the
                // first failure shows its toast and nothing is sent.
                if (trainInfos.size() == 0) {
                    AppTools.toast("请添加乘客信息");

                } else if (dataBean == null) {
                    AppTools.toast("火车票信息有误");

                } else {
                    if (StringUtil.isEmpty(editName.getText().toString())) {
                        AppTools.toast("请输入联系人姓名");
                    } else if (StringUtil.isEmpty(editPhone.getText().toString())) {
                        AppTools.toast("请输入联系人电话");
                    } else {
                        //拼接乘客信息
                        StringBuilder passengers = new StringBuilder();
                        for (int i = 0; i < trainInfos.size(); i++) {
                            // Two passengers give name1,phone1,id1;name2,phone2,id2, with a
                            // semicolon between entries and none after the last.
                            passengers.append(trainInfos.get(i).getName() + "," + trainInfos.get(i).getPhone() + "," + trainInfos.get(i).getId_card());
                            if (i != trainInfos.size() - 1) {//如果不是最后一个
                                passengers.append(";");
                            }
                        }

                        // Contact data and head count are written into dataBean itself, so the
                        // bean handed to PayAct carries them.
                        dataBean.setContact_name(editName.getText().toString());
                        dataBean.setContact_tel(editPhone.getText().toString());
                        dataBean.setPassgerCount(trainInfos.size());
                        Intent orderIntent = new Intent();
                        orderIntent.putExtra("airlinePayInfo", dataBean); //航班信息
                        orderIntent.putExtra("position", position); //当前点击的位置
                        orderIntent.putExtra("passengers", passengers.toString());  //获取乘机人的信息
                        // payPrice is the total last computed when passengers were chosen or
                        // removed; it stays 0 until then.
                        orderIntent.putExtra("money", payPrice); //总款项
                        ActivityUtils.push(this, PayAct.class, orderIntent);
                    }

                }
                break;
        }
    }


    /**
     * 显示价格详情
     */
    private void showPriceDetailPop() {
        // A new window replaces any earlier one in pop, so later dismiss calls reach only the
        // latest.
        pop = new PopWindowUtils(this);
        pop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                popWindow.setFocusable(true);
                popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                TextView airline_ticket_price = contentView.findViewById(R.id.airline_ticket_price);
                TextView airline_bulid_price = contentView.findViewById(R.id.airline_bulid_price);
                TextView airline_oil_price = contentView.findViewById(R.id.airline_oil_price);

                //票价
                double parPrice =  Double.parseDouble(dataBean.getAirSeats().getAirSeat().get(position).getParPrice());
                //机建费
                double jijian = Double.parseDouble(dataBean.getAdultAirportTax());
                //燃油费
                double oil = Double.parseDouble(dataBean.getAdultFuelTax());
                // This local count shadows the retry counter. Each line multiplies a per-person
                // amount by head count, and the three parseDouble calls above throw on a null or
                // non-numeric value; two passengers at par price 500 show ￥1000.0, since a double
                // joined to a string keeps its .0.
                int count = trainInfos.size();
                airline_ticket_price.setText("￥" + count * parPrice);
                airline_bulid_price.setText("￥" + count * jijian);
                airline_oil_price.setText("￥" + count * oil);
            }
        }).setConView(R.layout.airline_price_detail_pop).showUp(bottom_view);
    }



    /*
     * 查询飞机票出票状态接口
     * */
    private void callIsSuccessHttp() {
        // Each poll builds a new request and stores it in trainRequest; its reply comes back to
        // objectListener as code 2.
        trainRequest = NoHttp.createJsonObjectRequest("https://api.host.example/order/transport_order_status_save", RequestMethod.POST);
        // The token comes from OldSharedInfo and goes with the order number.
        trainRequest.add("token", OldSharedInfo.getInstance().gettToken());
        trainRequest.add("orderno", orderno);
        CallServer.getRequestInstance().add(this, 2, trainRequest, objectListener, true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:   //选择乘客信息返回
                if (resultCode == Activity.RESULT_OK) {
                    // data is read only after the result code is RESULT_OK, and only a non-null
                    // passengerList changes anything.
                    if (data.getSerializableExtra("passengerList") != null) {
                        // The returned list replaces trainInfos outright rather than being merged
                        // with earlier choices.
                        trainInfos = (List<TrainPassengerInfo.DataBean>) data.getSerializableExtra("passengerList");
                        TrainNumberReserveListAdapter adapter = new TrainNumberReserveListAdapter(AirLineTicketReServerActivity.this);
                        // The callback's position parameter shadows the field of the same name, so
                        // here it indexes the passenger list, not the seat list.
                        adapter.setDeleteClickListener(new TrainNumberReserveListAdapter.OnItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                // Removing a passenger refreshes the list and recomputes payPrice,
                                // moneyAll and totalPeopleCount for the new head count.
                                trainInfos.remove(trainInfos.get(position));
                                adapter.notifyDataSetChanged();
                                int size = trainInfos.size();
                                payPrice = size * Double.parseDouble(seatPrice);
                                moneyAll.setText("￥" + payPrice);
                                totalPeopleCount.setText("预定总价(共" + size + "人)");
                            }
                        });
                        adapter.setList(trainInfos);
                        trainReserveListview.setAdapter(adapter);
                        int count = trainInfos.size();
                        double price = Double.parseDouble(seatPrice);
                        // The total is seat price times head count; seatPrice already holds the
                        // fare with the airport and fuel charges shown in the price pop.
                        payPrice = count * price;
                        // seatPrice 680 with 3 passengers gives payPrice 2040.0, shown as ￥2040.0.
                        moneyAll.setText("￥" + payPrice);
                        totalPeopleCount.setText("预定总价(共" + count + "人)");
                    }
                }
                break;
        }
    }


    /**
     * 订舱结果提示pop
     */
    private void showOrderPop() {
        // Reads info and passengerBeanList, so it needs a successful status reply to have filled
        // them first.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                // Focus is set on the popWindowUtils field rather than on the popWindow parameter
                // passed in.
                popWindowUtils.setFocusables(true);
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView order_price = contentView.findViewById(R.id.order_price);
                TextView pay_btn = contentView.findViewById(R.id.pay_btn);
                ImageView exit_btn = contentView.findViewById(R.id.exit_btn);
                exit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing opens the same detail screen with the same three extras as a
                        // successful status reply.
                        Intent reserver = new Intent(AirLineTicketReServerActivity.this, TrainTickersOrderDetailActivity.class);
                        reserver.putExtra("train_trip_info", dataBean); //航班信息
                        reserver.putExtra("passengerInfo", (Serializable) trainInfos); //乘客信息
                        reserver.putExtra("tainOrderInfo", info);//火车票订单信息
                        startActivity(reserver);
                        finish();
                    }
                });
                order_price.setText("￥" + info.getData().getTotal_pay_cash());
                TrainOrderPopAdapter popAdapter = new TrainOrderPopAdapter(AirLineTicketReServerActivity.this, passengerBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(AirLineTicketReServerActivity.this));
                // Refresh and load-more are off, so the list shows only the passengers already
                // held.
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PayAct starts here with an empty intent, unlike the recharge click,
                        // which passes flight data, passengers and the total.
                        Intent intent = new Intent();
                        ActivityUtils.push(AirLineTicketReServerActivity.this, PayAct.class, intent);
                    }
                });
            }
        }).setConView(R.layout.train_tickers_reserve_pop).showUp(bottom_view);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the price pop and cancels the latest status poll when the screen goes away.
        if (pop != null) {
            pop.dismiss();
        }
        if (trainRequest != null) {
            trainRequest.cancel();
        }
    }
}
