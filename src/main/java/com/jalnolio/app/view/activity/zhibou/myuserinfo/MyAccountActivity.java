/*
 * Shows a paged list of account records from a POST endpoint, filtered by a type tab (0, 1 or 2)
 * and an optional day picked in a bottom time picker. The fields type, p, time and loading hold
 * the query state. Tab clicks, pull-to-refresh, load-more and date selection change that state and
 * then call callHttp. Responses come back through objectListener, which replaces or extends mList,
 * notifies the adapter and updates the monthly totals. onCreate fires the first tab click before
 * initRecycler, so the first request is queued before the adapter is created.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview1.builder.TimePickerBuilder;
import com.bigkoo.pickerview1.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview1.listener.OnTimeSelectListener;
import com.bigkoo.pickerview1.view.TimePickerView;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.JsonBean;
import com.jalnolio.app.bean.ZhangDanShuJuBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.store.activity.MyAccountDetailActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.CityAndGradeDataUtil;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.adapter.ZhangDanMingXiAdapter;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.WithdrawActivity;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    /**
     * Record filter sent as the "type" parameter. It comes from the intent first and then from
     * whichever tab was clicked last.
     */
    private int type;
    /**
     * Page number, starting at 1. It is reset to 1 on refresh, tab change and date selection, and
     * incremented before each load-more request.
     */
    int p = 1;
    /**
     * Passed as the last argument to CallServer's add. It is true only until the first refresh,
     * load-more or success reload sets it false.
     */
    boolean loading = true;
    private String day = "";
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_all1)
    TextView tv_all1;
    @BindView(R.id.tv_all2)
    TextView tv_all2;
    @BindView(R.id.tv_yuezhichu)
    TextView tv_yuezhichu;
    @BindView(R.id.tv_yuezhichu1)
    TextView tv_yuezhichu1;
    /**
     * Filled in place by the response handler: cleared for page 1 and appended to for later pages.
     * The adapter built from it in initRecycler is notified after each change.
     */
    List<ZhangDanShuJuBean.ContentBean.ListBean> mList = new ArrayList<>();
    /**
     * Header views are found by hand in initRecycler, because they come from a separately inflated
     * layout rather than the bound content view.
     */
    private TextView banlance;
    private TextView today_income_txt;
    private TextView total_sell_txt;
    private TextView account_detail_txt;
    private TextView date_txt;
    private TextView zhichu_txt;
    private TextView shouru_txt;
    private PopWindowUtil pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account2);
        ButterKnife.bind(this);
        titleName.setText("账单明细");
        // Defaults to 0 when the extra is absent. ActivityYuEr always passes 0.
        type = getIntent().getIntExtra("type", 0);
        // Calling the click handler directly styles the matching tab and sends the first request.
        // Any type outside 0 to 2 leaves the tabs unstyled and sends nothing until the user acts.
        if (type == 0) {
            onViewClicked(tv_all);
        } else if (type == 1) {
            onViewClicked(tv_all1);
        } else if (type == 2) {
            onViewClicked(tv_all2);
        }
        // Runs after the first request has been queued, and assigns adapter, which the success
        // handler dereferences.
        initRecycler();
    }

    /**
     * Shared by the requests of this screen, with what selecting the branch. callHttp always uses
     * 0, so list pages land in case 0.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("今日收入", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // When result.success is false, the server's msg is toasted instead. A
                        // missing result object throws JSONException, which is caught and only
                        // printed.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            ZhangDanShuJuBean bean = gson.fromJson(jsonObject.toString(), ZhangDanShuJuBean.class);
                            if (rcyview != null) {
                                // Page 1 (first load, refresh, new tab or new date) replaces the
                                // list. Later pages append, so with 20 rows per page, page 3 takes
                                // mList from 40 to 60 items. An empty later page adds nothing and
                                // only ends the load-more spinner.
                                if (p == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getContent().getList());
                                    rcyview.completeRefresh();
                                } else {
                                    if (bean.getContent().getList().size() > 0) {
                                        mList.addAll(bean.getContent().getList());
                                    }
                                    rcyview.completeLoadMore();
                                }
                                if (mList.size() == 0) {
                                    rcyview.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    rcyview.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // The monthly totals are rewritten from every successful page
                            // response, including load-more pages.
                            tv_yuezhichu.setText("本月支出：" + bean.getContent().getMonth_spending());
                            tv_yuezhichu1.setText("本月充值：" + bean.getContent().getMonth_recharge());
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // A code of 200 restarts the list from page 1 with loading false. Any other code
                // toasts the server's message.
                case 1:
                    final int code1 = jsonObject.optInt("code");
                    if (code1 == 200) {
                        p = 1;
                        loading = false;
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            if (what == 0) {
                // Only list requests touch the page counter. p takes whatever
                // AppTools.endFailedLoad returns for this recycler and the current page.
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }

        @Override
        public void onStart(int what) {
        }
    };


    /**
     * Each call sends the current page, a fixed page_size of 20, the type, and the chosen day when
     * one is set. TextUtils.isEmpty treats the initial null of time as empty, so no date is sent
     * until a day is picked. Nothing in this class resets time, so a chosen day stays applied
     * across tab switches, refreshes and load-more.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/user/star/record", RequestMethod.POST);
        request.add("page", p);
        request.add("page_size", 20);
        if (!TextUtils.isEmpty(time))
            request.add("date", time);
        request.add("type", type);
        // Request code 0 ties the response to case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private ZhangDanMingXiAdapter adapter;

    private void initRecycler() {
        adapter = new ZhangDanMingXiAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Refresh sets p to 1 so the response replaces the list. Load-more increments p first, so
        // after the first page it asks for page 2.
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
        View headview = LayoutInflater.from(this).inflate(R.layout.my_account_headview, null);
        banlance = (TextView) headview.findViewById(R.id.banlance);
        TextView withdraw = (TextView) headview.findViewById(R.id.withdraw);
        today_income_txt = (TextView) headview.findViewById(R.id.today_income_txt);
        total_sell_txt = (TextView) headview.findViewById(R.id.total_sell_txt);
        account_detail_txt = (TextView) headview.findViewById(R.id.account_detail_txt);
        date_txt = (TextView) headview.findViewById(R.id.date_txt);
        zhichu_txt = (TextView) headview.findViewById(R.id.zhichu_txt);
        shouru_txt = (TextView) headview.findViewById(R.id.shouru_txt);
        LinearLayout account_detail_view = (LinearLayout) headview.findViewById(R.id.account_detail_view);

        // Opens the withdraw screen from the header.
        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(MyAccountActivity.this, WithdrawActivity.class);
            }
        });
        account_detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(MyAccountActivity.this, MyAccountDetailActivity.class);
            }
        });
        // The adapter is attached last, after the layout manager and loading listener are in
        // place.
        rcyview.setAdapter(adapter);
    }

    // 获得日历的一个实例
    Calendar mycalendar = Calendar.getInstance();
    int mYear, mMonth, mDay;
    public TimePickerView pvTime;
    private String time;

    @TargetApi(Build.VERSION_CODES.N)
    private void showTimeSelector() {
        // 获得年、月、日属性，第一个月为0
        mYear = mycalendar.get(Calendar.YEAR);
        mMonth = mycalendar.get(Calendar.MONTH);
        mDay = mycalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(this, Datelistener, mYear, mMonth, mDay);
        // 创建一个时间对话框 DatePickerDialog，参数为 DatePickerDialog.OnDateSetListener
        dpd.show();
        // 将对话框显示出来
    }

    // 选定日期后触发该事件
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int myyear, int monthOfYear, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth());
            // 利用 DatePicker 组件的 getYear()、getMonth() 和 getDayOfMonth()
            // 获得日历实例，经过格式化显示到 date_txt 中

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            day = sdf.format(calendar.getTime());
            date_txt.setText(day);
            callHttp();
        }
    };


    @OnClick({R.id.tv_all, R.id.tv_all1, R.id.tv_all2, R.id.ic_back, R.id.calendar_btn})
    public void onViewClicked(View view) {
        // Each tab case sets type, resets p to 1 and calls callHttp, then colours the chosen tab
        // with the highlight colour and stroke and the other two with the neutral ones. In the
        // tv_all2 case the restyling comes first, which changes nothing, since callHttp reads only
        // the fields.
        switch (view.getId()) {
            case R.id.calendar_btn:
                // A new picker is built on every click, so pvTime always holds the one from the
                // latest click.
                initTimePicker();
                pvTime.show(view);
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.tv_all:
                type = 0;
                p = 1;
                callHttp();
                tv_all.setTextColor(getResources().getColor(R.color.color_F03D73));
                tv_all1.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all2.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all.setBackgroundResource(R.drawable.stroke_radio3);
                tv_all1.setBackgroundResource(R.drawable.stroke_radio_3_1);
                tv_all2.setBackgroundResource(R.drawable.stroke_radio_3_1);
                break;

            case R.id.tv_all1:
                type = 1;
                p = 1;
                callHttp();
                tv_all1.setTextColor(getResources().getColor(R.color.color_F03D73));
                tv_all.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all2.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all1.setBackgroundResource(R.drawable.stroke_radio3);
                tv_all.setBackgroundResource(R.drawable.stroke_radio_3_1);
                tv_all2.setBackgroundResource(R.drawable.stroke_radio_3_1);
                break;
            case R.id.tv_all2:
                tv_all2.setTextColor(getResources().getColor(R.color.color_F03D73));
                tv_all1.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all2.setBackgroundResource(R.drawable.stroke_radio3);
                tv_all1.setBackgroundResource(R.drawable.stroke_radio_3_1);
                tv_all.setBackgroundResource(R.drawable.stroke_radio_3_1);
                type = 2;
                p = 1;
                callHttp();
                break;
            default:
                break;
        }
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出


        // On confirm, the chosen date is formatted to yyyy-MM-dd and stored in time, then the list
        // reloads from page 1 with that day. getTime runs twice here and yields the same string
        // both times.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Toast.makeText(MyAccountActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
                time = getTime(date);
                p = 1;
                callHttp();
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年、月、日
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog exists because the builder set isDialog(true). Its container is then
        // stretched to full width at the bottom, and the window gets a slide animation and a 0.3
        // dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * SimpleDateFormat uses the default locale and time zone, and its month is 1-based and
     * zero-padded, so Calendar month index 2, day 5 formats as "-03-05".
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void selctCity() {//条件选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2)
                        + areaList.get(options1).get(option2).get(options3);
                province = provinceList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(option2);
                county = areaList.get(options1).get(option2).get(options3);
                Toast.makeText(MyAccountActivity.this, tx, Toast.LENGTH_LONG);
            }
        })

                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
    private String province;
    private String city;
    private String county;


    private void getCityData() {
        provinceList = CityAndGradeDataUtil.getProvinceList(this);
        cityList = CityAndGradeDataUtil.getCityList(this);
        areaList = CityAndGradeDataUtil.getAreaCityList(this);
    }
}
