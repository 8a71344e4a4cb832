/*
 * Shows a daily sign-in screen: a month calendar grid, this week's seven sign-in slots, the streak
 * and repair counts, and a sign-in button. On creation it inflates the dialog views, sets a
 * Calendar to now, keeps that instant as the upper bound for month browsing, wires the listeners
 * and requests the current month's data. Both requests share one listener that branches on the
 * request code: 3 carries calendar data and 2 carries the sign-in result. A successful sign-in
 * requests the calendar again so the button and week icons update. The cal and monthData fields
 * are shared state that the arrow buttons change before each calendar request.
 */
package com.jalnolio.app.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RiLiRecyBean1;
import com.jalnolio.app.bean.SignBean;
import com.jalnolio.app.bean.SignListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.zhibou.dabang.AdapterRiLi1;
import com.jalnolio.app.view.viewholder.Sign_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class SignFrag extends BasicFragment<Sign_frag> {

    ArrayList<Integer> checkedList = new ArrayList<>();
    private Dialog dialog;
    private View dialogView;
    private View dialogGuize;
    private TextView dialog_know;//规则
    private AutoLinearLayout dialog_bg;
    private TextView dialog_jifen;//签到后添加的积分
    private TextView dialog_jinbi;//签到后添加的金币
    private OldSharedInfo sharedInfo;
    private AdapterRiLi1 mAdapterRiLi;
    /**
     * Replaced by the server's list on each successful calendar response, and the adapter is then
     * rebuilt around the new list.
     */
    List<RiLiRecyBean1.ContentBean.ThisMonthWeekBean> mRiLiList = new ArrayList<>();
    private RiLiRecyBean1 bean;
    private int signDay;
    private SignListBean signListBean;
    private SignBean signBean;
    /**
     * The month being shown; the arrow listeners move it by whole months, keeping the day of month
     * and time of day from creation.
     */
    private Calendar cal;
    /**
     * Creation instant in milliseconds, captured once and used as the limit for forward month
     * navigation.
     */
    private long dangQianTime;
    public static final String DATE_PATTERN_1 = "yyyy年MM";//显示时间格式
    /**
     * The month string sent as the "date" parameter, a four-digit year, a hyphen and a two-digit
     * month, while DATE_PATTERN_1 is used only for the on-screen title.
     */
    public static final String DATE_PATTERN_2 = "yyyy-MM";//网络请求时间格式
    /**
     * Sent as "date" by callHttpRiLi, so it must be rewritten whenever cal moves or the request
     * asks for the old month.
     */
    private String monthData;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        sharedInfo = OldSharedInfo.getInstance();

        dialog = new Dialog(getActivity(), R.style.selectorDialog);
        dialogView = View.inflate(getActivity(), R.layout.dialog_view, null);
        dialogGuize = View.inflate(getActivity(), R.layout.dialog_guize, null);
        dialog_know = dialogGuize.findViewById(R.id.dialog_know);
        dialog_bg =  dialogView.findViewById(R.id.dialog_bg);
        dialog_jifen = dialogView.findViewById(R.id.dialog_jifen);
        dialog_jinbi = dialogView.findViewById(R.id.dialog_jinbi);

        // cal and monthData are set before initView and callHttpRiLi, because initView writes the
        // title from cal and the first request reads monthData.
        cal = Calendar.getInstance();
        cal.setTime(new Date());
        monthData = formatDate(cal.getTime(), DATE_PATTERN_2);

        dangQianTime = cal.getTime().getTime();
        initView();
        callHttpRiLi();

    }

    /**
     * 日历列表Recycle
     */
    private void initRiliRecycle() {
        // Seven columns give one column per weekday; the adapter lays the server's cells out row
        // by row in list order.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);//创建布局管理
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewHolder.rili_recycler.setLayoutManager(layoutManager);
        //2.初始化适配器
        mAdapterRiLi = new AdapterRiLi1(getContext(), mRiLiList);
        //3.设置适配器
        viewHolder.rili_recycler.setAdapter(mAdapterRiLi);

    }

    /**
     * The what code is the integer passed to CallServer.add: 3 from callHttpRiLi and 2 from
     * onQianDao.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {
        }

        /**
         * 请求成功.
         *
         * @param response
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @SuppressLint("ResourceAsColor")
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("签到", jsonObject.toString());

            Gson gson = new Gson();
            switch (what) {
                case 3://请求签到日历数据
                    try {
                        // If result or success is missing, getJSONObject or getBoolean throws
                        // JSONException, which is caught below, and the screen is left unchanged.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // The whole response is kept in bean, which the sign-in button
                            // listener later reads to decide whether to send a request.
                            bean = gson.fromJson(jsonObject.toString(), RiLiRecyBean1.class);
                            mRiLiList = bean.getContent().getThis_month_week();
                            initRiliRecycle();
                            //连续签到天数
                            viewHolder.sign_sign_text.setText(bean.getContent().getUser().getContinuous_sign_in_days()+"");
                            //可以修复的签到天数
                            viewHolder.sign_day.setText(bean.getContent().getUser().getDefend_star()+"");
                            //立即签到
                            if (bean.getContent().getToday_sign_in()==0){
                                // A today_sign_in of 0 shows the lijiqiandao image; any other
                                // value shows lijiqiandao1, and the same field gates the button's
                                // listener.
                                viewHolder.iv_qiandao.setImageResource(R.mipmap.lijiqiandao);
                            }else {
                                viewHolder.iv_qiandao.setImageResource(R.mipmap.lijiqiandao1);
                            }
                            //签到
                            for (int i = 0; i < bean.getContent().getThis_week_sign().size(); i++) {
                                // Index i from 0 to 6 drives qiandao_iv1 to qiandao_iv7;
                                // is_sign_in of 1 shows yiqiandao and anything else jifen_icon.
                                // Entries past index 6 are skipped, and with fewer than seven
                                // entries the remaining icons keep their previous images.
                                if (i == 0) {
                                    if (bean.getContent().getThis_week_sign().get(0).getIs_sign_in()==1){
                                        viewHolder.qiandao_iv1.setImageResource(R.mipmap.yiqiandao);
                                    }else {
                                    viewHolder.qiandao_iv1.setImageResource(R.mipmap.jifen_icon);
                                    }
                                } else if (i == 1) {
                                    if (bean.getContent().getThis_week_sign().get(1).getIs_sign_in()==1){
                                        viewHolder.qiandao_iv2.setImageResource(R.mipmap.yiqiandao);
                                    }else {
                                        viewHolder.qiandao_iv2.setImageResource(R.mipmap.jifen_icon);
                                    }
                                } else if (i == 2) {
                                if (bean.getContent().getThis_week_sign().get(2).getIs_sign_in()==1){
                                    viewHolder.qiandao_iv3.setImageResource(R.mipmap.yiqiandao);
                                }else {
                                    viewHolder.qiandao_iv3.setImageResource(R.mipmap.jifen_icon);
                                }

                                } else if (i == 3) {
                                if (bean.getContent().getThis_week_sign().get(3).getIs_sign_in()==1){
                                    viewHolder.qiandao_iv4.setImageResource(R.mipmap.yiqiandao);
                                }else {
                                    viewHolder.qiandao_iv4.setImageResource(R.mipmap.jifen_icon);
                                }

                                } else if (i == 4) {
                                if (bean.getContent().getThis_week_sign().get(4).getIs_sign_in()==1){
                                    viewHolder.qiandao_iv5.setImageResource(R.mipmap.yiqiandao);
                                }else {
                                    viewHolder.qiandao_iv5.setImageResource(R.mipmap.jifen_icon);
                                }

                                } else if (i == 5) {
                                if (bean.getContent().getThis_week_sign().get(5).getIs_sign_in()==1){
                                    viewHolder.qiandao_iv6.setImageResource(R.mipmap.yiqiandao);
                                }else {
                                    viewHolder.qiandao_iv6.setImageResource(R.mipmap.jifen_icon);
                                }

                                } else if (i == 6) {
                                if (bean.getContent().getThis_week_sign().get(6).getIs_sign_in()==1){
                                    viewHolder.qiandao_iv7.setImageResource(R.mipmap.yiqiandao);
                                }else {
                                    viewHolder.qiandao_iv7.setImageResource(R.mipmap.jifen_icon);
                                }

                                }
                            }

                        } else {
                            // On an unsuccessful result the server's msg is shown and none of the
                            // views are changed.
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2://签到
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));

                            // Reloads the month in monthData, which is the month on screen and may
                            // be an earlier one if the user has browsed back.
                            callHttpRiLi();
                            // Both overlays are shown after a successful sign-in and stay up until
                            // iv_zhidao is tapped.
                            viewHolder.ll_3.setVisibility(View.VISIBLE);
                            viewHolder.ll_2.setVisibility(View.VISIBLE);

                        } else {
                            viewHolder.ll_3.setVisibility(View.VISIBLE);
                            // On a failed sign-in the same overlays are shown, but ll_3 gets the
                            // qiandao_bg2 background instead.
                            viewHolder.ll_3.setBackgroundResource(R.mipmap.qiandao_bg2);
                            viewHolder.ll_2.setVisibility(View.VISIBLE);
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Network failures produce no message and leave the screen as it was.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception,
                             int responseCode, long networkMillis) {
        }
    };

    private void callHttpRiLi() {
        // POST to the base address plus the sign-in info path, with only the month string as a
        // parameter.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.signapp.example" + Constants.api_sign_in_info, RequestMethod.POST);
        request.add("date", monthData);
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        dialog_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewHolder.sign_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        viewHolder.sign_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewHolder.tv_qiandaoguize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent agreement = new Intent();
                agreement.putExtra("url","https://api.signapp.example/dist/#/Protocol?id=10");
                agreement.putExtra("title","签到规则");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class,agreement);

            }
        });
        viewHolder.tv_mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "state_pay");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent);

            }
        });

        // The title starts at the current month and is rewritten by each arrow tap that is
        // accepted.
        viewHolder.tx_today.setText(formatDate(cal.getTime(), DATE_PATTERN_1));
        //下个月的签到信息，不能超过当前月
        viewHolder.iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Move forward one month, then undo the move if it passes the creation instant.
                // From the current month any forward step is later and is rejected. Created on the
                // 15th, going back and then forward lands exactly on dangQianTime, and because the
                // check is strict it is accepted. Created on the 31st, going back clamps to a
                // shorter month, so going forward lands before dangQianTime and is also accepted.
                cal.add(Calendar.MONTH, 1);
                if (dangQianTime < cal.getTime().getTime()) {
                    AppTools.toast("请选择之前日期");
                    cal.add(Calendar.MONTH, -1);
                } else {
                    monthData = formatDate(cal.getTime(), DATE_PATTERN_2);
                    viewHolder.tx_today.setText(formatDate(cal.getTime(), DATE_PATTERN_1));
                    callHttpRiLi();
                }
            }
        });
        //上月的签到信息
        viewHolder.iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back has no lower limit; each tap moves one month earlier and requests
                // that month.
                cal.add(Calendar.MONTH, -1);
                monthData = formatDate(cal.getTime(), DATE_PATTERN_2);
                viewHolder.tx_today.setText(formatDate(cal.getTime(), DATE_PATTERN_1));
                callHttpRiLi();
            }
        });

        // bean holds the last calendar response that succeeded, so when an earlier month is on
        // screen, today_sign_in comes from that month's response.
        viewHolder.iv_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the calendar has come (or when it failed) the server decides.
                if (bean == null || bean.getContent().getToday_sign_in()==0) {

                    onQianDao();
                }else {
                    AppTools.toast("您已签到");
                }

            }
        });
        // Hides the two overlays that the sign-in response shows.
        viewHolder.iv_zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ll_3.setVisibility(View.GONE);
                viewHolder.ll_2.setVisibility(View.GONE);
            }
        });
    }

    private void onQianDao() {
        // The sign-in request carries no parameters; code 2 routes its response to the sign-in
        // branch of the shared listener.
        Request<JSONObject> requestconLook = NoHttp.createJsonObjectRequest("https://api.signapp.example/api/sign/in", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 2, requestconLook, objectListener, true, true);
    }

    /**
     * Returns an empty string for a null date. Otherwise it formats with a new default date
     * formatter whose pattern is replaced by dataFormat, so the output follows the given pattern
     * in the default locale.
     */
    public static String formatDate(Date date, String dataFormat) {
        String str;
        if (date == null) {
            str = "";
        } else {
            SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance();
            df.applyPattern(dataFormat);
            str = df.format(date);
        }
        return str;
    }


}
