/*
 * Shows the user's browsing history as a two-column product grid under a sticky calendar, loaded
 * page by page from a POST list endpoint. onCreate adds the grid and empty-state views to the
 * calendar's fragment container, sends the first request and registers for calendar callbacks.
 * Every response goes through objectListener. Request code 1 replaces mList on page 1 and extends
 * it on later pages. Request code 2 (clear all) resets to page 1 and fetches again. Choosing a day
 * sets date and reloads from page 1, while pull-to-refresh and load-more in the grid change page;
 * mList, page, date and loading are shared by all these callbacks.
 */
package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.LookHistoryInfo;
import com.jalnolio.app.bean.ShopBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.ShopAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.stickycalendar.StickyCalendar;
import com.jalnolio.app.view.stickycalendar.utils.SpecialCalendar;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 浏览足迹
 */
public class LookHistoryActivity extends BaseActivity implements StickyCalendar.IStickyCalendarListener {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    private StickyCalendar mCalendar;

    /**
     * ButterKnife does not bind these fields: they come from the separately inflated layout in
     * addExtraViews, so they stay null until that method runs.
     */
    SuperRecyclerView rcyview;
    TextView nodataTxt;
    ImageView kongbaiyeImg;
    LinearLayout llNoData;

    ShopAdapter adapter;
    /**
     * Holds the history across pages. A page 1 response replaces it, later pages append to it, and
     * initRecycler converts it into adapter items.
     */
    List<LookHistoryInfo.ResultBean.GoodsbrowseListBean> mList = new ArrayList<>();
    /**
     * Page index starting at 1 and sent with each request. Refresh, a day choice and a successful
     * clear reset it to 1, and load-more raises it.
     */
    int page = 1;
    int firstIn = 1;
    private LookHistoryInfo bean;
    /**
     * Passed as the last argument to CallServer for list requests. It is true for the first load
     * and set to false once the user refreshes or loads more.
     */
    boolean loading = true;

    /**
     * Static formatter used by the static initializer. SimpleDateFormat is lenient by default, so
     * month and day fields with a single digit still parse.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    //设置默认闪烁的日期
    static List<Long> list = new ArrayList<>();

    static {
        try {
            list.add(format.parse("2016-8-11").getTime());
            list.add(format.parse("2016-8-12").getTime());
            list.add(format.parse("2016-8-14").getTime());
            list.add(format.parse("2016-8-16").getTime());
            list.add(format.parse("2016-8-19").getTime());
            list.add(format.parse("2016-8-20").getTime());
            list.add(format.parse("2016-8-21").getTime());
            list.add(format.parse("2016-8-25").getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_history);
        ButterKnife.bind(this);
        titleName.setText("足迹");
        finishBtn.setText("清空");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setTextColor(getResources().getColor(R.color.zhuti_org));
        // The calendar must be assigned before addExtraViews, which asks it for the container id.
        mCalendar = (StickyCalendar) findViewById(R.id.calendar);
        firstIn = 1;
        // Runs before the first request so that rcyview and llNoData exist when the response
        // arrives.
        addExtraViews();
        callListHttp();

        mCalendar.setCalendarListener(this);
        // Schedules the first highlight of event dates. onPageSelected repeats it on every
        // calendar page change.
        upodateEventDates();
    }

    /**
     * Sends page, a fixed page size of 16 and the selected day. date stays null until a day is
     * chosen in the calendar. Request code 1 sends the response to the list branch of
     * objectListener.
     */
    private void callListHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shopapp.example/Membergoodsbrowse/browse_list", RequestMethod.POST);
        request.add("page", page);
        request.add("page_size", 16);
        request.add("date", date);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("浏览足迹", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 1:
                    // Code 10000 means success. Any other code shows the server message and ends
                    // the refresh or load-more animation for the current page.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), LookHistoryInfo.class);
                        if (rcyview != null) {
                            // Example: a first response with 16 items fills mList with 16. A page
                            // 2 response with 5 items brings it to 21. An empty later page leaves
                            // it unchanged but still stops the load-more spinner.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getGoodsbrowse_list());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getResult().getGoodsbrowse_list().size() > 0) {
                                    mList.addAll(bean.getResult().getGoodsbrowse_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // Rebuilds the adapter, layout manager and loading listener from all
                            // of mList after every successful page, which replaces the adapter
                            // field before notifyDataSetChanged below.
                            initRecycler();
                        }
                        // An empty list hides the grid and shows the no-data view; otherwise the
                        // grid is shown.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        AppTools.endLoad(rcyview, page);
                    }
                    break;
                // The clear succeeded, so the list reloads from page 1 and the grid shows what the
                // server now returns.
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("清空成功");
                        page = 1;
                        callListHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            // Only the list request adjusts paging on failure. A failed clear just shows the
            // toast.
            if (what == 1) {
                page = AppTools.endFailedLoad(rcyview, page);
            }
        }
    };

    /**
     * Converts each history entry into the product type ShopAdapter expects. Both the promotion
     * price and the display price take the entry's promotion price.
     */
    private void initRecycler() {
        List<ShopBean.ResultBean.HotProductsBean> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < mList.size(); i++) {
            ShopBean.ResultBean.HotProductsBean info = new ShopBean.ResultBean.HotProductsBean();
            info.setGoods_id(mList.get(i).getGoods_id() );
            info.setGoods_img_480(mList.get(i).getGoods_image_url());
            info.setGoods_name(mList.get(i).getGoods_name() );
            info.setGoods_marketprice(mList.get(i).getGoods_marketprice() );
            info.setGoods_promotion_price(mList.get(i).getGoods_promotion_price() );
            info.setGoods_price(mList.get(i).getGoods_promotion_price() );
            list.add(info);
        }
        adapter = new ShopAdapter(this, list);
        // Two columns, so a 16-item page fills 8 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads started by the user pass false for loading.
                loading = false;
                page = 1;
                callListHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // page goes up before the request; onFailed puts it back if the request fails.
                page++;
                callListHttp();
            }
        });
        rcyview.setAdapter(adapter);

    }


    /**
     * Clear and back share this handler. Clear posts with request code 2, so its result reaches
     * the clear branch of objectListener.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                //清空
                Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.shopapp.example/Membergoodsbrowse/browse_clearall", RequestMethod.POST);
                CallServer.getRequestInstance().add(this, 2, request2, objectListener, true, true);
                break;
            case R.id.ic_back:
                finish();
                break;
        }
    }

    /**
     * Inflates the layout holding the grid and the empty state, then adds it at full width and
     * height to the linear layout whose id the calendar returns from getFragId.
     */
    private void addExtraViews() {
        View head_view = LayoutInflater.from(this).inflate(R.layout.activity_look_history1, null);
        rcyview = (SuperRecyclerView) head_view.findViewById(R.id.recycler_view);
        nodataTxt = (TextView) head_view.findViewById(R.id.nodata_txt);
        kongbaiyeImg = (ImageView) head_view.findViewById(R.id.kongbaiye_img);
        llNoData = (LinearLayout) head_view.findViewById(R.id.ll_no_data);
        LinearLayout ll = (LinearLayout) findViewById(mCalendar.getFragId());
        ll.addView(head_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private String date;

    @Override
    public void onChooseDate(Date mdate) {
        System.out.println("日期:" + new SimpleDateFormat("yyyy-MM-dd").format(mdate) + " 被点击");
        // The chosen day is sent as a yyyy-MM-dd string. Paging restarts, so the success handler
        // replaces mList instead of appending.
        date = "" + new SimpleDateFormat("yyyy-MM-dd").format(mdate);
        page = 1;
        callListHttp();
    }

    @Override
    public void onPageSelected(SpecialCalendar.CalendarType type, final int position, Date mdate) {
        System.out.println(type.name() + "选择:" + position + " " + new SimpleDateFormat("yyyy-MM-dd").format(mdate));
        upodateEventDates();
    }

    //1秒后更新显示默认闪烁日期
    private void upodateEventDates() {
        mCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes the static list of highlighted day timestamps built in the static
                // initializer.
                mCalendar.updateEventDates(list);
            }
        }, 1000);
    }
}
