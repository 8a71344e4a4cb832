/*
 * Shows a ranking screen with a weekly and a monthly board, a banner carousel and a category
 * picker, all filled by POST requests whose replies come back through one shared listener keyed by
 * a request code. onCreateView builds an outer pull-to-refresh list whose header holds the banner,
 * the board tabs, the period label and a nested list, then requests the banner, the periods and
 * the categories. The period and category replies set dataTime and hit_category_id and each
 * trigger a list request; list replies fill pintuanList, which the nested list displays. The
 * fields type, p, py, dataTime and hit_category_id are shared by the tab clicks, the two popups
 * and the refresh callbacks, and every reload reads them at the moment it is called.
 */
package com.jalnolio.app.view.activity.zhibou.dabang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.DaBangBannerBean;
import com.jalnolio.app.bean.DaBangTypeBean;
import com.jalnolio.app.bean.DaBangWeekDataBean;
import com.jalnolio.app.bean.DaPangBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.jalnolio.app.view.activity.zhibou.model.message.ActivityMyMessage;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivitySearchGuanJianZi;
import com.jalnolio.app.view.customview.FlyBanner;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打榜
 */
@SuppressLint("ValidFragment")
public class FragmentDaPangHome extends Fragment {
    /**
     * Nested list inside the header of rcyview; it is found with findViewById in initRecycler, not
     * bound by ButterKnife, so it stays null until initRecycler has run.
     */
    private SuperRecyclerView rcyview_head;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private TextView time_select;
    TextView yue_txt, zhou_txt;
    private AppDialog hintDialog;
    /**
     * adapter shows pintuanList in the nested rcyview_head and is the one notified after list
     * replies; adapter1 drives the outer rcyview and carries the header view over pintuanList1.
     */
    private AdapterDaPang adapter, adapter1;
    private RecyclerView pop_recycler1;
    /**
     * Periods from the latest code-1 reply; it holds weeks or months depending on which request
     * answered last, and it backs the time picker.
     */
    private List<DaBangWeekDataBean.ContentBean.ListBean> popWeekDataList;
    private List<DaBangTypeBean.ContentBean> popXialaDataList;
    /**
     * Passed unchanged to both AdapterDaPang instances; stays 0 when the no-argument constructor
     * is used.
     */
    private int fromType;
    List<DaPangBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    List<DaPangBean.ContentBean.ListBean> pintuanList1 = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * p is the weekly page and py the monthly page, both starting at 1; type selects the board, 1
     * for weekly and any other value (2 in onViewClicked) for monthly.
     */
    private int p = 1, py = 1, type = 1;
    /**
     * Category sent with every list request; it stays 0 until the category reply (code 2) sets it
     * to the first category's id.
     */
    private int hit_category_id;
    /**
     * mtime_select is the row highlighted in the time picker, -1 for none, and is one value for
     * both boards; xialaPosition is the cell highlighted in the category grid.
     */
    private int mtime_select = -1, xialaPosition;
    private AdapterSelectTime adapter_pop;
    /**
     * Forwarded as the last argument of each list and period request; onRefresh sets it true and
     * onLoadMore sets it false.
     */
    private boolean loading;
    private PopWindowUtil pop, popXiaLa;
    private LinearLayout ll_zhou, ll_yuebang;
    LinearLayout ll_list_bg;
    private DaBangWeekDataBean mDaBangWeekDataBean;
    private DaBangTypeBean mDaBangTypeBean;
    private AdapterXiaLa mAdapterXiaLa;
    /**
     * dataTime is the period sent with list requests. dataTimeWeek and dataTimeMonth, with their
     * Txt labels, remember the last pick on each board so that switching tabs restores it instead
     * of the server's default period.
     */
    private String dataTime, dataTimeWeek, dataTimeMonth, dataTimeWeekTxt, dataTimeMonthTxt;
    /**
     * Banner entries from the latest non-empty code-3 reply, replaced as a whole each time.
     */
    private List<DaBangBannerBean.ContentBean.ListBean> carousel = new ArrayList<>();
    private DaBangBannerBean adBean;
    FlyBanner home_flybanner;
    @BindView(R.id.daifukuan_num)
    TextView daifukuan_num;

    public FragmentDaPangHome() {
    }

    /**
     * Non-default constructor, which is why the class carries the ValidFragment lint suppression.
     */
    public FragmentDaPangHome(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dapang_recycle, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initRecycler must run before initRecyclerHead: it inflates the header and finds
        // rcyview_head, which initRecyclerHead then configures.
        initRecycler();
        initRecyclerHead();
        // These requests run concurrently. Both the period reply and the category reply request
        // the weekly list, so whichever arrives second sends it with both dataTime and
        // hit_category_id set, while the first sends it with a null date or category 0.
        callBannerHttp();
        getWeekData();
        getType();
        return view;
    }

    /**
     * 设置待付款数量
     */
    public void setTotalNum() {
        // Reads the pending-payment count stored under "total_num", default 0. The badge shows
        // only when the count is nonzero and the user is logged in (isLand); counts above 99 are
        // capped, e.g. 150 shows "99+" while 7 shows "7".
        if (((int) SPUtil.get(MyApplication.getInstance(), "total_num", 0)) == 0) {
            daifukuan_num.setVisibility(View.GONE);
        } else {
            if (!MyApplication.getInstance().isLand) {
                daifukuan_num.setVisibility(View.GONE);
            } else {
                daifukuan_num.setVisibility(View.VISIBLE);
                int total_num = (int) SPUtil.get(MyApplication.getInstance(), "total_num", 0);
                if (total_num > 99) {
                    daifukuan_num.setText("99+");
                } else {
                    daifukuan_num.setText(total_num + "");
                }
            }
        }
    }

    /**
     * Collects each carousel entry's image URL in order and hands the list to the banner, then
     * starts auto-play with dots; an empty carousel leaves the banner untouched.
     */
    private void initBanner() {
        List<String> info = new ArrayList<>();
        if (carousel.size() > 0) {
            for (DaBangBannerBean.ContentBean.ListBean bean : carousel) {
                info.add(bean.getImage_url());
            }
            home_flybanner.setImagesUrl(info, 5);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }
    }


    /**
     * 获取打榜条目
     */
    private void getType() {
        // Category list; the reply is handled under code 2.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example" + Constants.api_hit_category_list, RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, loading);
    }

    /**
     * 获取周榜时间
     */
    private void getWeekData() {
        // Reply handled under code 1, which also chooses the default period and loads the weekly
        // or monthly list.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example" + Constants.api_get_weeks, RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, loading);
    }

    /**
     * 获取月榜月份
     */
    private void getMonthsData() {
        // Uses the same code 1 as the week request, so case 1 parses months into
        // DaBangWeekDataBean as well and decides between week and month by type when the reply
        // arrives.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example" + Constants.api_get_months, RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, loading);
    }

    /**
     * 周数据
     */
    private void callHttpWeek(String date) {
        // Page p of 20 entries for the given period and the current category; the reply is handled
        // under code 0.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example" + Constants.api_hit_week_list, RequestMethod.POST);
        request.add("page_size", 20);
        request.add("page", p);
        request.add("date", date);
        request.add("hit_category_id", hit_category_id);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    /**
     * 月数据
     */
    private void callHttpMonths(String date) {
        // Same as callHttpWeek but paged by py against the monthly endpoint.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example" + Constants.api_hit_month_list, RequestMethod.POST);
        request.add("page_size", 20);
        request.add("page", py);
        request.add("date", date);
        request.add("hit_category_id", hit_category_id);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }


    /**
     * 获取轮播图
     */
    private void callBannerHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example" + Constants.API_Ad_List, RequestMethod.POST);
        // Passes false rather than loading as the last argument.
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, false);
    }

    /**
     * Single listener for every request of this screen; what picks the branch: 0 ranking page, 1
     * periods, 2 categories, 3 banner. Each branch checks result.success and otherwise toasts
     * result.msg; a JSONException is only printed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://列表
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            DaPangBean bean = gson.fromJson(jsonObject.toString(), DaPangBean.class);
                            // unbind nulls the bound views in onDestroyView, so a list reply that
                            // arrives after the view is gone is dropped here without touching the
                            // adapter.
                            if (rcyview != null) {
                                if (type == 1) {//周榜
                                    // Page 1 replaces the list and ends pull-to-refresh; a later
                                    // page appends and ends load-more. E.g. after two weekly pages
                                    // of 20 the list holds 40; a refresh sets p back to 1, and
                                    // this branch clears it down to the new 20.
                                    if (p == 1) {
                                        pintuanList.clear();
                                        pintuanList.addAll(bean.getContent().getList());
                                        rcyview.completeRefresh();
                                    } else {
                                        if (bean.getContent().getList().size() > 0) {
                                            pintuanList.addAll(bean.getContent().getList());
                                        }
                                        rcyview.completeLoadMore();
                                    }
                                } else {//月榜
                                    if (py == 1) {
                                        pintuanList.clear();
                                        pintuanList.addAll(bean.getContent().getList());
                                        rcyview.completeRefresh();
                                    } else {
                                        if (bean.getContent().getList().size() > 0) {
                                            pintuanList.addAll(bean.getContent().getList());
                                        }
                                        rcyview.completeLoadMore();
                                    }
                                }
                                // Notifies the nested list's adapter, which owns pintuanList;
                                // adapter1 is not refreshed here.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            try {
                                AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1://获取周榜月榜时间
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            mDaBangWeekDataBean = gson.fromJson(jsonObject.toString(), DaBangWeekDataBean.class);
                            popWeekDataList = mDaBangWeekDataBean.getContent().getList();
                            String tex;
                            // Defaults to the first period's time; an empty list throws
                            // IndexOutOfBoundsException here, which the JSONException catch does
                            // not handle.
                            dataTime = popWeekDataList.get(0).getTime();
                            // type is read when the reply arrives; onViewClicked sets it right
                            // after queuing the period request, so the label and list follow the
                            // tab just chosen.
                            if (type == 1) {
                                tex = mDaBangWeekDataBean.getContent().getThis_week() + " ";//周榜
                            } else {
                                tex = mDaBangWeekDataBean.getContent().getThis_month() + " ";//月榜
                            }
                            if (type == 1) {//周榜
                                // A remembered pick for this board overrides the server default:
                                // after choosing a past week, switching to monthly and back, the
                                // weekly list reloads that past week with its saved label.
                                if (!TextUtils.isEmpty(dataTimeWeek)) {
                                    dataTime = dataTimeWeek;
                                    tex = dataTimeWeekTxt;
                                }
                                callHttpWeek(dataTime);
                            } else {//月榜
                                if (!TextUtils.isEmpty(dataTimeMonth)) {
                                    dataTime = dataTimeMonth;
                                    tex = dataTimeMonthTxt;
                                }
                                callHttpMonths(dataTime);
                            }
                            time_select.setText(tex);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://获取条目
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            mDaBangTypeBean = gson.fromJson(jsonObject.toString(), DaBangTypeBean.class);
                            // Defaults to the first category and shows its name; an empty content
                            // list throws at get(0) in the same way.
                            hit_category_id = mDaBangTypeBean.getContent().get(0).getId();
                            if (title_name != null) {
                                title_name.setText(mDaBangTypeBean.getContent().get(0).getName());
                            }
                            popXialaDataList = mDaBangTypeBean.getContent();
                            callHttpWeek(dataTime);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3://获取轮播图
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            adBean = gson.fromJson(jsonObject.toString(), DaBangBannerBean.class);
                            // An empty banner list keeps the previous carousel and skips
                            // initBanner.
                            if (adBean.getContent().getList().size() > 0) {
                                carousel.clear();
                                carousel.addAll(adBean.getContent().getList());
                                initBanner();
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception's message, or its toString when the message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }


    };

    /**
     * Sets up the outer refreshable list, inflates its header and wires the header's controls; it
     * also assigns the header views used by later code, so it must run first.
     */
    private void initRecycler() {
        adapter1 = new AdapterDaPang(getContext(), pintuanList1, fromType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the current board's page to 1; load-more increments it before the
                // request, so p going from 1 to 2 asks for entries 21 to 40.
                loading = true;
                if (type == 1) {
                    p = 1;
                    callHttpWeek(dataTime);
                } else {
                    py = 1;
                    callHttpMonths(dataTime);
                }
            }

            @Override
            public void onLoadMore() {
                loading = false;
                if (type == 1) {
                    p++;
                    callHttpWeek(dataTime);
                } else {
                    py++;
                    callHttpMonths(dataTime);
                }
            }
        });
        // Inflated without a parent because the adapter attaches it as a header afterwards.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.activity_dapang_recycle_head, null);
        home_flybanner = (FlyBanner) head_view.findViewById(R.id.home_flybanner);
        zhou_txt = (TextView) head_view.findViewById(R.id.zhou_txt);
        yue_txt = (TextView) head_view.findViewById(R.id.yue_txt);
        ll_zhou = (LinearLayout) head_view.findViewById(R.id.ll_zhou);
        ll_yuebang = (LinearLayout) head_view.findViewById(R.id.ll_yuebang);
        time_select = (TextView) head_view.findViewById(R.id.time_select);
        ll_list_bg = (LinearLayout) head_view.findViewById(R.id.ll_list_bg);
        rcyview_head = (SuperRecyclerView) head_view.findViewById(R.id.rcyview_head);
        TextView tv_guize = head_view.findViewById(R.id.tv_guize);
        // Opens the ranking rules page in the web view activity with a fixed title.
        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent agreement1 = new Intent();
                agreement1.putExtra("url", "https://api.app.example/dist/#/Protocol?id=3");
                agreement1.putExtra("title", "打榜规则");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, agreement1);
            }
        });
        // The header is inflated apart from the view ButterKnife bound, so @OnClick cannot reach
        // these controls; they forward to onViewClicked by hand, which switches on their ids.
        time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        ll_zhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        ll_yuebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        adapter1.addHeaderView(head_view);
        rcyview.setAdapter(adapter1);
    }


    /**
     * The nested list has its own refresh and load-more turned off; paging is driven from the
     * outer rcyview, whose callbacks refill pintuanList.
     */
    private void initRecyclerHead() {
        adapter = new AdapterDaPang(getContext(), pintuanList, fromType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview_head.setLayoutManager(layoutManager);
        rcyview_head.setRefreshEnabled(false);
        rcyview_head.setLoadMoreEnabled(false);
        adapter.setItemCancelClickListener(new AdapterDaPang.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                // Prompts login only for logged-out users; for logged-in users this tap does
                // nothing.
                if (!MyApplication.getInstance().isLand) {
                    initDialog(2, "您尚未登录,是否去登录", "去登录");
                }
            }
        });
        adapter.setOnItemClickListener1(new AdapterDaPang.OnItemClickListener1() {
            @Override
            public void onItemClick1(int position, View view) {
            }
        });
        rcyview_head.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the @BindView fields, which is why the reply handlers check rcyview and
        // title_name for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles both the ButterKnife-bound toolbar views and the header views forwarded from
     * initRecycler, each by its view id.
     */
    @OnClick({R.id.search_ll, R.id.rl_message, R.id.iv_gengduo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_select:
                showPayPop();
                break;
            case R.id.iv_gengduo:
                showPopXiaLa();
                break;
            case R.id.ll_zhou://周
                // Switching tabs resets that board's page and refetches its periods; the list
                // itself is requested by case 1 once the periods arrive, using any remembered pick
                // for the board.
                p = 1;
                getWeekData();
                type = 1;
                ll_yuebang.setBackgroundResource(R.mipmap.list_bg_normal);
                ll_zhou.setBackgroundResource(R.mipmap.list_bg_selected);
                zhou_txt.setTextColor(getContext().getResources().getColor(R.color.white));
                yue_txt.setTextColor(getContext().getResources().getColor(R.color.color_77718C));
                break;
            case R.id.ll_yuebang://月
                py = 1;
                getMonthsData();
                type = 2;
                zhou_txt.setTextColor(getContext().getResources().getColor(R.color.color_77718C));
                yue_txt.setTextColor(getContext().getResources().getColor(R.color.white));
                ll_zhou.setBackgroundResource(R.mipmap.list_bg_normal);
                ll_yuebang.setBackgroundResource(R.mipmap.list_bg_selected);
                break;
            case R.id.rl_message:
                Intent intent1 = new Intent();
                ActivityUtils.push(getActivity(), ActivityMyMessage.class, intent1);
                break;
            case R.id.search_ll:
                Intent intent = new Intent();
                ActivityUtils.push(getActivity(), ActivitySearchGuanJianZi.class, intent);
                break;
        }
    }


    /**
     * 弹出选择时间
     */
    private void showPayPop() {
        // A new popup is built on every open and initRecyclerPop rebuilds its list from
        // popWeekDataList, so it lists the weeks or months fetched last.
        pop = new PopWindowUtil(getActivity(), 0);
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                pop_recycler1 = (RecyclerView) contentView.findViewById(R.id.rcyview);
                TextView cancel_btn = (TextView) contentView.findViewById(R.id.cancel_btn);
                initRecyclerPop();
                popWindow.setFocusable(true);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_select_dapang_time)// 设置弹出窗口的布局
                .showInBottom(rcyview);
    }

    private void initRecyclerPop() {
        // mtime_select marks the previous pick; as it is one index for both boards, a row picked
        // on one board stays highlighted when the picker opens on the other.
        adapter_pop = new AdapterSelectTime(getActivity(), popWeekDataList, mtime_select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pop_recycler1.setLayoutManager(layoutManager);
        adapter_pop.setOnItemClickListener(new AdapterSelectTime.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mtime_select = position;
                // A pick updates dataTime, the label (number plus date) and the remembered pick of
                // the current board only. It then reloads that board from page 1.
                dataTime = popWeekDataList.get(position).getTime();
                String selectString = popWeekDataList.get(position).getNum() + " " + dataTime;
                time_select.setText(selectString);
                if (type == 1) {
                    p = 1;
                    callHttpWeek(dataTime);
                    dataTimeWeek = dataTime;
                    dataTimeWeekTxt = selectString;
                } else {
                    py = 1;
                    callHttpMonths(dataTime);
                    dataTimeMonth = dataTime;
                    dataTimeMonthTxt = selectString;
                }
                pop.dismiss();
            }
        });
        pop_recycler1.setAdapter(adapter_pop);
    }


    /**
     * 弹出选择类型
     */
    private void showPopXiaLa() {
        // Opens the category grid, four columns, anchored above the list; the grid is rebuilt from
        // popXialaDataList on each open.
        popXiaLa = new PopWindowUtil(getActivity(), 0);
        popXiaLa.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                RecyclerView pop_recycler_xiala = (RecyclerView) contentView.findViewById(R.id.rcyview);
                ImageView cancel_btn = (ImageView) contentView.findViewById(R.id.cancel_btn);
                mAdapterXiaLa = new AdapterXiaLa(getActivity(), popXialaDataList, xialaPosition);
                GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
                mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                pop_recycler_xiala.setLayoutManager(mGridLayoutManager);
                mAdapterXiaLa.setOnItemClickListener(new AdapterXiaLa.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A category pick keeps the current period and reloads the current board
                        // from page 1.
                        xialaPosition = position;
                        hit_category_id = popXialaDataList.get(position).getId();
                        // The name comes from mDaBangTypeBean's content, the same list
                        // popXialaDataList points to, so the index matches.
                        title_name.setText(mDaBangTypeBean.getContent().get(position).getName());
                        if (type == 1) {
                            p = 1;
                            callHttpWeek(dataTime);
                        } else {
                            py = 1;
                            callHttpMonths(dataTime);
                        }
                        popXiaLa.dismiss();
                    }
                });
                pop_recycler_xiala.setAdapter(mAdapterXiaLa);
                popWindow.setFocusable(true);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popXiaLa.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_dabang_xiala)// 设置弹出窗口的布局
                .showInTop(rcyview);
    }


    /**
     * 初始化通用对话框
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        // The type parameter shadows the board field; only value 2 has an action, which opens the
        // login screen after dismissing the dialog.
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 2://登录
                        ActivityUtils.push(getActivity(), LoginVerificationAct.class);
                        hintDialog.dismiss();
                        break;
                }
            }
        }, ensuere);
        // Cancel only dismisses, with the app's cancel label as its text.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
