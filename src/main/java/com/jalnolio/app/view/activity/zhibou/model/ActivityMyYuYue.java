/*
 * Shows two paged lists from the same message-list endpoint, one per tab: the first uses request
 * type 1, page counter p, mList and rcyview, and the second uses type 2, pp, mList1 and rcyview1.
 * Both loaders post through CallServer to the single objectListener. The listener tells replies
 * apart by the what id 0 or 1, replaces the list on page 1 and appends on later pages, then shows
 * that list or the empty-state view. onCreate binds views, builds both lists, loads the region
 * tables and fetches only the first list's page 1; the second list loads when its tab is tapped.
 * Row taps open TCAudienceActivity with a pusher_id extra, and helper methods build a date dialog,
 * a bottom time picker and a three-level region picker whose choices are kept in fields.
 */
package com.jalnolio.app.view.activity.zhibou.model;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalnolio.app.bean.ZhiBouYuYueBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.store.activity.MyAccountDetailActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.CityAndGradeDataUtil;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivityAddZhiBou;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.WithdrawActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter.AdapterYuYueZhiBou;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter.AdapterYuYueZhiBou1;
import com.jalnolio.app.view.activity.zhibou.zhibou.TCAudienceActivity;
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

public class ActivityMyYuYue extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;

    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.recycler_view1)
    SuperRecyclerView rcyview1;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;


    boolean loading = true;
    /**
     * These header text views are assigned in both init methods; initRecycler1 runs second, so
     * after onCreate each field points at the view in the header it inflated.
     */
    private TextView banlance;
    private TextView today_income_txt;
    private TextView total_sell_txt;
    private TextView zhichu_txt;
    private TextView shouru_txt;
    private TextView account_detail_txt;
    private TextView date_txt;
    @BindView(R.id.tv_dengdai)
    TextView tv_dengdai;
    @BindView(R.id.tv_lishizhibou)
    TextView tv_lishizhibou;
    /**
     * Set to 1 or 2 by the tab labels, matching the type value that tab's loader sends.
     */
    private int type;
    private AdapterYuYueZhiBou adapter;
    private AdapterYuYueZhiBou1 adapter1;
    /**
     * Holds the last date picked in the date dialog as yyyy-MM-dd, and stays empty until a date is
     * set.
     */
    private String day = "";
    /**
     * province, city and county are filled only by the region picker in selctCity.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Backing lists for the two adapters; they are only cleared and appended in place, never
     * reassigned, and notifyDataSetChanged follows each change.
     */
    List<ZhiBouYuYueBean.ContentBean.ListBean> mList = new ArrayList<>();
    List<ZhiBouYuYueBean.ContentBean.ListBean> mList1 = new ArrayList<>();
    /**
     * pp pages the second list and p the first; both start at 1, the page the listener treats as a
     * full replace.
     */
    int pp = 1;
    int p = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yuyue);
        ButterKnife.bind(this);
        // Both lists are set up before any request is sent, so a reply never arrives before its
        // adapter and backing list exist.
        initRecycler();
        initRecycler1();

        // Region tables load here, and only the first list is fetched at start.
        getCityData();
        callhttp();
    }

    /**
     * Pull-to-refresh resets p to 1 and load-more raises it, and each then calls callhttp, so the
     * page sent equals p at call time.
     */
    private void initRecycler() {
        adapter = new AdapterYuYueZhiBou(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callhttp();
            }

            @Override
            public void onLoadMore() {
                p++;
                loading = false;
                callhttp();
            }
        });
        // The header is inflated without a parent, and its buttons get click handlers here;
        // initRecycler1 inflates the same layout again.
        View headview = LayoutInflater.from(this).inflate(R.layout.my_account_headview, null);
        banlance = (TextView) headview.findViewById(R.id.banlance);
        TextView withdraw = (TextView) headview.findViewById(R.id.withdraw);//提现按钮
        today_income_txt = (TextView) headview.findViewById(R.id.today_income_txt);
        total_sell_txt = (TextView) headview.findViewById(R.id.total_sell_txt);
        account_detail_txt = (TextView) headview.findViewById(R.id.account_detail_txt);//本周主播
        date_txt = (TextView) headview.findViewById(R.id.date_txt);
        ImageView view1 = (ImageView) headview.findViewById(R.id.calendar_btn);
        zhichu_txt = (TextView) headview.findViewById(R.id.zhichu_txt);
        shouru_txt = (TextView) headview.findViewById(R.id.shouru_txt);
        LinearLayout account_detail_view = (LinearLayout) headview.findViewById(R.id.account_detail_view);//支出，收入所在的viwe

        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(ActivityMyYuYue.this, WithdrawActivity.class);
            }
        });
        account_detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去资金明细界面
                ActivityUtils.push(ActivityMyYuYue.this, MyAccountDetailActivity.class);
            }
        });
        adapter.setOnItemClickListener(new AdapterYuYueZhiBou.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                // A non-zero live id is passed as text and zero becomes an empty string, for
                // example 42 gives "42" and 0 gives "".
                intent.putExtra("pusher_id", mList.get(i).getExpand().getLive_id() != 0 ? ("" + mList.get(i).getExpand().getLive_id()) : "");
                ActivityUtils.push(ActivityMyYuYue.this, TCAudienceActivity.class, intent);
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Mirrors initRecycler for the second list, driving pp and callhttp1 instead of p and
     * callhttp.
     */
    private void initRecycler1() {
        adapter1 = new AdapterYuYueZhiBou1(this, mList1);
        rcyview1.setLayoutManager(new LinearLayoutManager(this));
        rcyview1.setRefreshEnabled(true);
        rcyview1.setLoadMoreEnabled(true);
        rcyview1.setRefreshProgressStyle(2);
        rcyview1.setLoadingMoreProgressStyle(2);
        rcyview1.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                pp = 1;
                callhttp1();
            }

            @Override
            public void onLoadMore() {
                pp++;
                loading = false;
                callhttp1();
            }
        });
        View headview = LayoutInflater.from(this).inflate(R.layout.my_account_headview, null);
        banlance = (TextView) headview.findViewById(R.id.banlance);
        TextView withdraw = (TextView) headview.findViewById(R.id.withdraw);//提现按钮
        today_income_txt = (TextView) headview.findViewById(R.id.today_income_txt);
        total_sell_txt = (TextView) headview.findViewById(R.id.total_sell_txt);
        account_detail_txt = (TextView) headview.findViewById(R.id.account_detail_txt);//本周主播
        date_txt = (TextView) headview.findViewById(R.id.date_txt);
        ImageView view1 = (ImageView) headview.findViewById(R.id.calendar_btn);
        zhichu_txt = (TextView) headview.findViewById(R.id.zhichu_txt);
        shouru_txt = (TextView) headview.findViewById(R.id.shouru_txt);
        LinearLayout account_detail_view = (LinearLayout) headview.findViewById(R.id.account_detail_view);//支出，收入所在的viwe

        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(ActivityMyYuYue.this, WithdrawActivity.class);
            }
        });
        account_detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去资金明细界面
                ActivityUtils.push(ActivityMyYuYue.this, MyAccountDetailActivity.class);
            }
        });
        adapter1.setOnItemClickListener(new AdapterYuYueZhiBou1.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                // Same pusher_id rule as the first list, read from mList1.
                intent.putExtra("pusher_id", mList1.get(i).getExpand().getLive_id() != 0 ? ("" + mList1.get(i).getExpand().getLive_id()) : "");
                ActivityUtils.push(ActivityMyYuYue.this, TCAudienceActivity.class, intent);
            }
        });
        rcyview1.setAdapter(adapter1);
    }


    /**
     * Requests page p of type 1 with 30 rows per page; the what id 0 routes the reply to the first
     * list. For example, after two load-mores from a fresh start p is 3, so page 3 is requested.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshow.example/api/message/list", RequestMethod.POST);
        request.add("type", 1);
        request.add("page", p);
        request.add("page_size", 30);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    /**
     * Same request with type 2 and page pp; the what id 1 routes the reply to the second list.
     */
    private void callhttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshow.example/api/message/list", RequestMethod.POST);
        request.add("type", 2);
        request.add("page", pp);
        request.add("page_size", 30);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    /**
     * One listener serves both loaders; the what id, not the tab on screen, decides which list a
     * reply updates, so a late reply for a hidden tab still changes the visibility of the lists.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The raw body is logged before parsing, for both request ids.
            JSONObject jsonObject = response.get();
            Log.e("今日收入", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {
                case 0:
                    try {
                        // A missing result object or success key throws JSONException, which is
                        // caught below and only printed, so neither the list nor the refresh
                        // indicator is updated.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            ZhiBouYuYueBean bean = gson.fromJson(jsonObject.toString(), ZhiBouYuYueBean.class);
                            if (rcyview != null) {
                                // Page 1 means a refresh or first load, so the list is replaced;
                                // any later page is appended. onLoadMore raises p before calling,
                                // and onFailed lowers it again when the request fails.
                                if (p == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getContent().getList());
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page adds nothing but still ends the
                                    // load-more indicator.
                                    if (bean.getContent().getList().size() > 0) {
                                        mList.addAll(bean.getContent().getList());
                                    }
                                    rcyview.completeLoadMore();
                                }
                                // The empty view replaces both lists whenever this list is empty
                                // after the update, even if the other list holds rows.
                                if (mList.size() == 0) {
                                    rcyview.setVisibility(View.GONE);
                                    rcyview1.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rcyview.setVisibility(View.VISIBLE);
                                    rcyview1.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // When success is false, the server's message field is shown as a
                            // toast and the list is left as it was.
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            ZhiBouYuYueBean bean = gson.fromJson(jsonObject.toString(), ZhiBouYuYueBean.class);
                            if (rcyview1 != null) {
                                // The same rule as the first list applies, with pp deciding
                                // between replace and append.
                                if (pp == 1) {
                                    mList1.clear();
                                    mList1.addAll(bean.getContent().getList());
                                    rcyview1.completeRefresh();
                                } else {
                                    if (bean.getContent().getList().size() > 0) {
                                        mList1.addAll(bean.getContent().getList());
                                    }
                                    rcyview1.completeLoadMore();
                                }
                                // The empty-state check mirrors the first list, but a non-empty
                                // result shows rcyview1 and hides rcyview.
                                if (mList1.size() == 0) {
                                    rcyview.setVisibility(View.GONE);
                                    rcyview1.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rcyview.setVisibility(View.GONE);
                                    rcyview1.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                }
                                adapter1.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

            }

        }

        // Shows a network-error toast, then passes the failing list and its page counter to
        // AppTools.endFailedLoad and stores the returned value back into that counter; the what id
        // picks p or pp.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            } else if (what == 1) {
                pp = AppTools.endFailedLoad(rcyview1, pp);
            }
        }
    };


    /**
     * Set once when the activity object is created, so the date dialog opens on that day and does
     * not re-read the clock.
     */
    Calendar mycalendar = Calendar.getInstance();
    int mYear;
    int mMonth;
    int mDay;


    /**
     * Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so no offset is
     * applied before passing the month.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private void showTimeSelector() {
        mYear = mycalendar.get(Calendar.YEAR);
        mMonth = mycalendar.get(Calendar.MONTH);
        mDay = mycalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this, Datelistener, mYear, mMonth, mDay);
        dpd.show();
    }

    /**
     * Reads the chosen day back from the picker view, whose values match the callback arguments,
     * builds a Calendar for it and formats it as a zero-padded year-month-day string.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // 参数
        // view : 该事件关联的组件
        // myyear : 选中的年
        // monthOfYear : 选中的月
        // dayOfMonth : 选中的日
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {

            // 获得日历实例
            Calendar ca = Calendar.getInstance();
            // Calendar.set keeps the current time of day, but only the date part is formatted
            // below, so that time never shows.
            ca.set(view.getYear(), view.getMonth(), view.getDayOfMonth());
            // 日期格式化工具
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // 为TextView设置文本
            day = sdf.format(ca.getTime());

            // date_txt is the header view from initRecycler1, because that method assigned the
            // field last.
            date_txt.setText(day);
        }
    };


    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.ic_back, R.id.tv_lishizhibou, R.id.calendar_btn, R.id.tv_dengdai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            // calendar_btn opens ActivityAddZhiBou here rather than the date dialog.
            case R.id.calendar_btn:
                ActivityUtils.push(this, ActivityAddZhiBou.class);
                break;
            // Tapping a tab recolours both labels, shows only that tab's list and reloads that
            // tab's list from page 1.
            case R.id.tv_dengdai://等待直播
                type = 1;
                tv_dengdai.setTextColor(getResources().getColor(R.color.white));
                tv_lishizhibou.setTextColor(getResources().getColor(R.color.color_77718C));
                rcyview.setVisibility(View.VISIBLE);
                rcyview1.setVisibility(View.GONE);
                // Resetting p before callhttp makes the listener replace the first list instead of
                // appending to it.
                p = 1;
                callhttp();
                break;
            case R.id.tv_lishizhibou://历史直播
                type = 2;
                tv_dengdai.setTextColor(getResources().getColor(R.color.color_77718C));
                tv_lishizhibou.setTextColor(getResources().getColor(R.color.white));
                rcyview1.setVisibility(View.VISIBLE);
                rcyview.setVisibility(View.GONE);
                // Resetting pp makes the reply replace the second list, and the listener then
                // recomputes which list is visible.
                pp = 1;
                callhttp1();
                break;
        }
    }

    /**
     * Builds a picker showing only year, month and day columns, since the first three type flags
     * are the date fields and the time fields are off, in dialog mode with three visible rows,
     * double line spacing and fading edge rows. Confirming a choice toasts it through getTime.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Toast.makeText(ActivityMyYuYue.this, getTime(date), Toast.LENGTH_SHORT).show();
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
                .isDialog(true)// 默认设置false ，内部实现将DecorView 作为它的父控件
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(3) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog container is pinned to the bottom at full width with no side margins, and the
        // window slides in with the picker animation over a 0.3 dim; each step is skipped if the
        // library returns no dialog or window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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
     * HH is hour-of-day from 0 to 23, so the text uses a 24-hour clock; the millisecond value is
     * only logged.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private PopWindowUtil pop;
    /**
     * Assigned by initTimePicker, and null until that method runs.
     */
    public TimePickerView pvTime;

    /**
     * The three lists are parallel: options1 picks a province and its row in cityList and
     * areaList, option2 picks a city in that row, and options3 picks a county in that city's area
     * list. For example, choices 2, 0, 1 read provinceList[2], cityList[2][0] and
     * areaList[2][0][1].
     */
    private void selctCity() {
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

                Toast.makeText(ActivityMyYuYue.this, tx, Toast.LENGTH_LONG);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // The picker takes the same three lists the callback indexes, so they must stay in step.
        pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptions.show();
    }


    /**
     * These start empty and are replaced by getCityData, which onCreate calls before any region
     * picker can open.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();//获取全国地址封装到JsonBean列表+
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();//-市列表
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();//-地区/区县列表

    /**
     * Replaces all three lists with those from CityAndGradeDataUtil, so that province, city and
     * county positions line up for selctCity's index lookups.
     */
    private void getCityData() {
        provinceList = CityAndGradeDataUtil.getProvinceList(this);
        cityList = CityAndGradeDataUtil.getCityList(this);
        areaList = CityAndGradeDataUtil.getAreaCityList(this);
    }

}
