/*
 * Shows a paged list of bill records fetched from the star record endpoint, filtered by a bill
 * type, an optional day and a page number kept in fields. Tab clicks, the date picker and
 * pull-to-refresh each set these fields and then call callHttp; the shared listener then puts the
 * returned page into the adapter's list and fills the monthly income and spending labels. Page 1
 * replaces the list and later pages are appended, so any change of filter must reset the page to 1
 * before requesting. The launching intent's "type" extra picks the first tab, which triggers the
 * first request.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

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

public class ActivityShouZhiMingXi extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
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
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private ZhangDanMingXiAdapter adapter;
    /**
     * Page number sent with each request; starts at 1, grows by one per load-more, and goes back
     * to 1 on refresh, tab change or date choice.
     */
    int p = 1;
    /**
     * Flag passed with each request to the request queue; it starts true and is set false by
     * pull-to-refresh, load-more and the success handler's reload, and nothing shown sets it back
     * to true.
     */
    boolean loading = true;
    private PopWindowUtil pop;
    private TextView banlance, today_income_txt, total_sell_txt, account_detail_txt, date_txt;
    private TextView zhichu_txt, shouru_txt;
    /**
     * Day string in yyyy-MM-dd form set by the system date dialog and shown in the header date
     * label; requests read time instead.
     */
    private String day = "";
    /**
     * Rows backing the adapter; this same instance is handed to the adapter, so it is changed in
     * place and then the adapter is notified, never reassigned.
     */
    List<ZhangDanShuJuBean.ContentBean.ListBean> mList = new ArrayList<>();
    /**
     * Bill filter sent as "type": 0 for all details, 1 for the star channel, 2 for this platform's
     * bills.
     */
    private int type;
    /**
     * Date filter in yyyy-MM-dd form; an empty value means the "date" parameter is left off the
     * request.
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouzhi_mingxi);
        ButterKnife.bind(this);
        titleName.setText("账单明细");
        initRecycler();
        // An extra of 1 opens the star channel tab (type 1); any other value, including a missing
        // extra read as 0, opens this platform's tab (type 2).
        int datatype = getIntent().getIntExtra("type", 0);
        if (datatype == 1) {  //明星通道账单
            onViewClicked(tv_all2);
        } else {//是本平台的账单明细
            onViewClicked(tv_all1);
        }
    }

    /**
     * Builds a POST with the current page, a fixed page size of 20, the type and, only when set,
     * the date, and queues it under what code 0 so the listener treats the reply as a list page.
     */
    private void callHttp() {
        Request<JSONObject> reques = NoHttp.createJsonObjectRequest("https://api.example/api/user/star/record", RequestMethod.POST);
        reques.add("page", p);
        reques.add("page_size", 20);
        if (!TextUtils.isEmpty(time)) {
            reques.add("date", time);
        }
        reques.add("type", type);//type   0 全部明细   1明星通道   2 壹+账单
        CallServer.getRequestInstance().add(this, 0, reques, objectListener, true, loading);
    }

    /**
     * Sets up the list with refresh and load-more, and inflates the account header layout, keeping
     * its text views in fields so other methods can update them later.
     */
    private void initRecycler() {
        adapter = new ZhangDanMingXiAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                // Refresh always asks for page 1, which the success handler treats as a full
                // replace of the rows.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; if that page comes back empty it is not
                // lowered, so after an empty page 3 the next load-more asks for page 4.
                p++;
                loading = false;
                callHttp();
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.my_account_headview, null);
        banlance = view.findViewById(R.id.banlance);
        TextView withdraw = view.findViewById(R.id.withdraw);
        today_income_txt = view.findViewById(R.id.today_income_txt);
        total_sell_txt = view.findViewById(R.id.total_sell_txt);
        account_detail_txt = view.findViewById(R.id.account_detail_txt);
        date_txt = view.findViewById(R.id.date_txt);
        zhichu_txt = view.findViewById(R.id.zhichu_txt);
        shouru_txt = view.findViewById(R.id.shouru_txt);
        LinearLayout account_detail_view = view.findViewById(R.id.account_detail_view);
        // The withdraw and account-detail entries in the header only open other screens and do not
        // change this screen's filters.
        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//提现
                ActivityUtils.push(ActivityShouZhiMingXi.this, WithdrawActivity.class);
            }
        });
        account_detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(ActivityShouZhiMingXi.this, MyAccountDetailActivity.class);
            }
        });
        rcyview.setAdapter(adapter);
    }


    /**
     * Handles the back button, the three filter tabs and the calendar button; each tab sets its
     * type, clears the date, resets the page to 1 and requests, then marks itself with the
     * highlight colour and background while the other two get the plain style.
     */
    @OnClick({R.id.calendar_btn, R.id.tv_all1, R.id.tv_all2, R.id.tv_all, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.tv_all://全部明细
                type = 0;
                p = 1;
                time = "";
                callHttp();
                tv_all.setTextColor(getResources().getColor(R.color.color_F03D73));
                tv_all1.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all2.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all.setBackgroundResource(R.drawable.stroke_radio3);
                tv_all1.setBackgroundResource(R.drawable.stroke_radio_3_1);
                tv_all2.setBackgroundResource(R.drawable.stroke_radio_3_1);
                break;
            case R.id.tv_all1://本平台账单明细
                type = 2;
                p = 1;
                time = "";
                callHttp();
                tv_all1.setTextColor(getResources().getColor(R.color.color_F03D73));
                tv_all.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all2.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all1.setBackgroundResource(R.drawable.stroke_radio3);
                tv_all.setBackgroundResource(R.drawable.stroke_radio_3_1);
                tv_all2.setBackgroundResource(R.drawable.stroke_radio_3_1);
                break;
            case R.id.tv_all2:// 明星通道账单明细
                tv_all2.setTextColor(getResources().getColor(R.color.color_F03D73));
                tv_all1.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_all2.setBackgroundResource(R.drawable.stroke_radio3);
                tv_all1.setBackgroundResource(R.drawable.stroke_radio_3_1);
                tv_all.setBackgroundResource(R.drawable.stroke_radio_3_1);
                type = 1;
                p = 1;
                time = "";
                callHttp();
                break;
            // A new time picker is built on every press, so the latest builder settings and
            // listener are used, and it is shown at once.
            case R.id.calendar_btn:
                initTimePicker();
                pvTime.show(view);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject obj = response.get();
            Log.e("今日收入", obj.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        if (obj.getJSONObject("result").getBoolean("success")) {
                            ZhangDanShuJuBean bean = gson.fromJson(obj.toString(), ZhangDanShuJuBean.class);
                            if (rcyview != null) {
                                // When the request was for page 1 the old rows are dropped first,
                                // so a new tab or date never mixes with earlier results; later
                                // pages are appended only when they carry rows, and the matching
                                // refresh or load-more spinner is stopped.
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
                            // The monthly totals come from the same reply as the rows, so they
                            // follow whatever type and date the last request used.
                            tv_yuezhichu.setText("本月收入：" + bean.getContent().getMonth_profi());
                            tv_yuezhichu1.setText("本月支出：" + bean.getContent().getMonth_spending());
                        } else {
                            AppTools.toast(obj.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A what code of 1 with code 200 in the reply reloads the list from page 1 with
                // the loading flag off; any other code shows the reply's message.
                case 1:
                    if (obj.optInt("code") == 200) {
                        p = 1;
                        loading = false;
                        callHttp();
                    } else {
                        AppTools.toast(obj.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            if (what == 0) {
                // For list requests the page number is replaced with the value returned by the
                // helper given the list view and the current page, so a failed load-more can
                // change which page is asked for next.
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };
    /**
     * Calendar captured when the activity object is created; the system date dialog opens on this
     * date each time.
     */
    Calendar mycalendar = Calendar.getInstance();
    int mYear;
    int mMonth;
    int mDay;

    /**
     * Opens the system date dialog preset to the captured year, zero-based month and day, with
     * Datelistener receiving the choice.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private void showTimeSelector() {
        mYear = mycalendar.get(Calendar.YEAR);
        mMonth = mycalendar.get(Calendar.MONTH);
        mDay = mycalendar.get(Calendar.DAY_OF_MONTH);//获取日
        DatePickerDialog dpd = new DatePickerDialog(this, Datelistener, mYear, mMonth, mDay);
        dpd.show();
    }

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int myyear, int monthOfYear, int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            // Both Calendar and DatePicker use zero-based months, so a picked month index of 2 is
            // set as is and formats as "03" in the yyyy-MM-dd string.
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            day = df.format(c.getTime());
            date_txt.setText(day);
            // This reload uses the current page, type and time fields as they are; it does not set
            // time or reset the page.
            callHttp();
        }
    };
    /**
     * Three parallel lists for the region picker: cityList is indexed by province position and
     * areaList by province then city position.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
    private String province, city, county;

    /**
     * Loads the province, city and area lists from the helper; this must run before selctCity,
     * whose picker and listener read these lists.
     */
    private void getCityData() {
        provinceList = CityAndGradeDataUtil.getProvinceList(this);
        cityList = CityAndGradeDataUtil.getCityList(this);
        areaList = CityAndGradeDataUtil.getAreaCityList(this);
    }

    /**
     * Shows a three-level picker over the region lists; the selected positions index straight into
     * the parallel lists, so the lists must line up level by level.
     */
    private void selctCity() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2)
                        + areaList.get(options1).get(option2).get(options3);
                // Stores the chosen names in separate fields, using the same indexes as the
                // combined text above.
                province = provinceList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(option2);
                county = areaList.get(options1).get(option2).get(options3);
                Toast.makeText(ActivityShouZhiMingXi.this, tx, Toast.LENGTH_LONG);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // The three lists are given together so the picker can show the matching cities and areas
        // for each province position.
        pvOptions.setPicker(provinceList, cityList, areaList);
        pvOptions.show();
    }

    public TimePickerView pvTime;

    private void initTimePicker() {
        // Builds a dialog-style picker showing only year, month and day wheels; confirming sets
        // time to the yyyy-MM-dd string and reloads from page 1, while the change and cancel
        // listeners only log.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(ActivityShouZhiMingXi.this, getTime(date), Toast.LENGTH_SHORT).show();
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
                .setType(new boolean[]{true, true, true, false, false, false})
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

        Dialog mDialog = pvTime.getDialog();
        // When the picker runs as a dialog, its container is stretched to full width with no side
        // margins and the window is pinned to the bottom with a slide animation and a light dim
        // behind it.
        if (mDialog != null) {
            /*底部弹出样式*/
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
     * Formats the picked date as yyyy-MM-dd using the device's default time zone, with a new
     * formatter made on each call.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
