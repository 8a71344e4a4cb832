/*
 * Runs the flash-sale screen: a horizontal strip of twelve two-hour slots picks a start time, and
 * a paged vertical list shows the goods the server returns for that time. onCreate builds a date
 * prefix from today, sets up the list, sends the first request, then builds the strip and hooks
 * its clicks. Slot clicks, pull-to-refresh and load-more all change the shared page number p or
 * the date, then call callHttp. Its single listener replaces the list on page 1 and appends on
 * later pages.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.XianShiResultBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.XianShiAdapter1;
import com.jalnolio.app.shoppingmall.adapter.XianShiAdapter2;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class ActivityXianShiMiaoSha extends BaseActivity {
    private int year;
    private int month ;
    private int date ;
    private int hour ;
    /**
     * datatime is the full request date, made of the prefix, a padded hour and ":00:00"; it is
     * only set by a slot click, so the first request from onCreate passes it while still null.
     */
    private String datatime;
    private String datatime1;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    XianShiAdapter1 adapter;
    @BindView(R.id.pintuan_recycler)
    RecyclerView pintuan_recycler;
    @BindView(R.id.title_name)
    TextView titleName;
    List<XianShiResultBean.ResultBean.ListBean> xianshiList = new ArrayList<>();
    /**
     * p is the 1-based page sent to the server; refresh and slot clicks reset it to 1, and
     * load-more raises it.
     */
    private int p = 1;
    /**
     * loading is true until the first refresh or load-more sets it false, and every request passes
     * it as CallServer's last argument.
     */
    private boolean loading = true;
    private XianShiAdapter2 mXianShiAdapter2;
    /**
     * data1 holds the slot start hours 2, 4, ..., 24; the strip adapter and the click handler both
     * read it.
     */
    ArrayList<Integer> data1;
    @BindView(R.id.tv5)
    TextView tv5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianshi_miaosha);
        ButterKnife.bind(this);
        titleName.setText("限时秒杀");

        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);//获取小时
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        date = calendar.get(Calendar.DAY_OF_MONTH);

        hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Only the month gets a leading zero, not the day, so month 3 and day 5 give year + "-03-5
        // ", with a trailing space before the hour.
        if (month>=1&&month<10){
            datatime1 = year+"-0"+month+"-"+date+" ";
        }else {
            datatime1 = year+"-"+month+"-"+date+" ";
        }
        initRecycler();

        callHttp();

        // initPinTuanRecycle creates mXianShiAdapter2, which onClick uses, so the two calls must
        // stay in this order.
        initPinTuanRecycle();

        onClick();

    }

    private void onClick() {
        mXianShiAdapter2.setOnItemClickListener(new XianShiAdapter2.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                int size = data1.size();

                onScollToCenter(view, position, size);

                // A new slot starts again at page 1, so the success handler replaces the list
                // instead of appending to it.
                p = 1;


                //拼接时分秒

                if (data1.get(position)>=1&&data1.get(position)<10){
                    // Hours below 10 get a leading zero: slot 6 gives prefix + "06:00:00" and slot
                    // 12 gives prefix + "12:00:00".
                    datatime = datatime1+"0"+String.valueOf(data1.get(position))+":00:00";
                }else {
                    datatime = datatime1+String.valueOf(data1.get(position))+":00:00";
                }


                callHttp();
            }
        });
    }

    /**
     * With more than two slots, positions 2 to size-3 are centred on screen, positions 0 and 1
     * scroll the strip to its start, and the rest scroll to size-2; with 12 slots, taps on 10 or
     * 11 scroll to position 10.
     */
    private void onScollToCenter(View view, int position, int size) {
        if (size > 2) {
            if (position > 1 && position < size - 2) {
                moveToCenter(view);
            } else if (position >= 0 && position < 2) {
                pintuan_recycler.smoothScrollToPosition(0);
            } else {
                pintuan_recycler.smoothScrollToPosition(size - 2);
            }
        }

    }
    //将点击的item滚动到屏幕中间

    private void moveToCenter(View itemView) {
        int[] locationView = new int[2];
        itemView.getLocationOnScreen(locationView);
        int viewWidth = itemView.getWidth();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int centerX = dm.widthPixels / 2;
        // distance is the item's centre minus the screen centre: an item at left 600 with width
        // 200 on a 1080-pixel screen gives 600 - 540 + 100 = 160, so the strip scrolls 160 pixels
        // toward its end, and a negative value scrolls it back.
        int distance = locationView[0] - centerX + viewWidth / 2;
        pintuan_recycler.smoothScrollBy(distance, 0);
    }
    private int select = 0;



    private void initPinTuanRecycle() {

        data1 = new ArrayList<>();
        int a =0;
        for (int i=0;i<12;i++){
            a+=2;
            data1.add(a);

            // The last matching pair wins, so select is the slot whose start is the largest even
            // hour not above the current hour: hour 9 gives 3, hour 8 matches 6..8 then 8..10 and
            // also gives 3, and hours 0 and 1 match nothing and keep 0.
            if (i!=0&&(data1.get(i-1)<=hour&&hour<=data1.get(i))){
                select = i-1;
            }

        }


        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);

        pintuan_recycler.setLayoutManager(ms);
        mXianShiAdapter2 = new XianShiAdapter2(data1, this,select);
        pintuan_recycler.setAdapter(mXianShiAdapter2);

        // For a current slot past index 2, the strip jumps so that the slot two places before it
        // is brought into view.
        if (select>2){
            pintuan_recycler.scrollToPosition(select -2);
        }
    }

    @TargetApi(19)
    private void initRecycler() {
        adapter = new XianShiAdapter1(this, xianshiList);
        // With a span count of 1, every position takes the full width whichever branch the lookup
        // below returns.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;

                callHttp();

            }

            @Override
            public void onLoadMore() {
                p++;
                loading = false;

                callHttp();
            }
        });
        rcyview.setAdapter(adapter);


        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 1 || position == 0 || position == adapter.getItemCount() + 1)
                    return gridLayoutManager.getSpanCount();
                else
                    return 1;


            }
        });

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    private void callHttp() {
        //限时秒杀
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/GroupBuy/get_group_list",
                RequestMethod.POST);
        // The request sends the page, a fixed page size of 15 and the slot date; what 0 routes the
        // reply to case 0 of objectListener.
        request.add("page", p);
        request.add("page_size", 15);

        request.add("date", datatime);

        CallServer.getRequestInstance().add(ActivityXianShiMiaoSha.this, 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();

            Log.e("商品列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:

                    // Only code 10000 fills the list. Other codes toast the server message, stop
                    // the spinner and step a load-more's page back.
                    if (jsonObject.optInt("code") == 10000) {

                        XianShiResultBean bean = gson.fromJson(jsonObject.toString(), XianShiResultBean.class);

                        // The sale's remaining time comes from the result's end time through
                        // TimerUtils and is shown in tv5.
                        String time = TimerUtils.getDatePoor(bean.getResult().getEnd_time());

                        tv5.setText("本场还剩"+"  "+ time);

                        if (rcyview != null ){
                            // Page 1 replaces the list and ends the refresh spinner; later pages
                            // append only non-empty results and end the load-more spinner.
                            if (p == 1) {
                                xianshiList.clear();
                                xianshiList.addAll(bean.getResult().getList());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getResult().getList().size() > 0) {
                                    xianshiList.addAll(bean.getResult().getList());

                                }
                                rcyview.completeLoadMore();
                            }

                            adapter.notifyDataSetChanged();
                        }else {

                            AppTools.toast(jsonObject.optString("message"));

                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        p = AppTools.endFailedLoad(rcyview, p);
                    }

                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            p = AppTools.endFailedLoad(rcyview, p);
        }


    };

}
