/*
 * Builds the home screen: a ListView with a hand-inflated header (banner, notice line, totals) and
 * footer, filled from three POST requests that share one listener keyed by request id. Id 0 loads
 * the project list, totals and banner images. Id 1 loads the latest notice title, and id 2 says
 * whether to show an activity popup image. All three go out once in onActivityCreated.
 * Pull-to-refresh repeats only ids 0 and 1, gated by loadFinshed so a new refresh waits for the id
 * 0 outcome. Refresh is allowed only while the list sits at its very top, and the popup is skipped
 * when the day recorded by onPause matches the current day.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.AssetDetailsAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.XinxiPiLuAct;
import com.jalnolio.app.view.activity.XitongGonggaoAct;
import com.jalnolio.app.view.adapter.HomeAdapter;
import com.jalnolio.app.view.adapter.HomeHeadRecyAdapter;
import com.jalnolio.app.view.customview.AutoVerticalView;
import com.jalnolio.app.view.customview.FlyBanner;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.jalnolio.app.view.viewholder.Home_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the generic view holder Home_frag for swipeLayout, home_list and message_btn; all other
 * header and footer views are looked up by hand in initView.
 */
public class HomeFrag extends BasicFragment<Home_frag> {
    /**
     * Starts the spinner before any request goes out, then queues ids 2, 1 and 0. The listener
     * writes into header views that initView assigns, so initView must have run before any reply
     * is handled.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedInfo = OldSharedInfo.getInstance();
        getViewHolder().swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        getViewHolder().swipeLayout.setRefreshing(true);
        initRefreshLayout();
        callHomeActHttp();
        callHttp();
        callHttps();
        initView();
    }

    private OldSharedInfo sharedInfo;
    private HomeBean homeBean;
    private HuiFuBean huiFuBean;
    /**
     * Last computed at-top state; it keeps its previous value, false at start, whenever the list
     * has no children to measure.
     */
    private boolean enable;

    private void initRefreshLayout() {
        viewHolder.home_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: first visible position 0 with its top at 0 enables the swipe; position
                // 0 scrolled so its top is -12 disables it, so a downward drag scrolls the list
                // instead of refreshing.
                if (viewHolder.home_list != null && viewHolder.home_list.getChildCount() > 0) {
                    boolean firstItemVisible = viewHolder.home_list.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = viewHolder.home_list.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                viewHolder.swipeLayout.setEnabled(enable);
            }
        });
        getViewHolder().swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only a finished or failed list request (what 0) sets loadFinshed, so a pull
                // while the previous list request is still pending starts nothing new. The popup
                // request is never repeated on refresh.
                if (loadFinshed) {
                    callHttp();
                    callHttps();
                    // Cleared right after queuing; only the id 0 success and failure branches set
                    // it back to true.
                    loadFinshed = false;
                }
            }
        });
    }

    /**
     * Sends id 2 with the stored token; its reply decides in onSucceed whether showActPop runs.
     */
    private void callHomeActHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sample-lending.example/index/activityImage", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, false);
    }

    /**
     * The adapter holds this same list instance, so replies must clear and refill it in place,
     * then call notifyDataSetChanged, rather than assign a new list.
     */
    List<HomeBean.DataBean.ProjectBean> projectBeanList = new ArrayList<>();
    private HomeAdapter homeAdapter;
    /**
     * Filled by replies: title by id 1, and imgUrl, display and h5Url by id 2. initView writes
     * title into the notice line, which is null if no id 1 reply has been handled yet.
     */
    private String title, imgUrl, display, h5Url;
    private TextView sum_transaction_txt, sum_chengjiao_txt, gonggao_txt, about_us, home_item_apr, home_item_qixian, home_item_qitou, regist_now_btn;
    private LinearLayout home_gonggao_view, linear;
    private ImageView xinxipilu_img, xinshouyindao_img, about_my_fudelong, duochongbaozhang, anwenyunying;

    private AutoLinearLayout home_item_go;

    private void initView() {
        homeAdapter = new HomeAdapter(getContext(), projectBeanList);
        // Inflated with a null parent because the ListView attaches them itself as header and
        // footer views.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.home_headview, null);
        View foot_view = LayoutInflater.from(getContext()).inflate(R.layout.home_footview, null);
        homeAutoView = head_view.findViewById(R.id.home_auto_view);
        home_flybanner = head_view.findViewById(R.id.home_flybanner);
        home_item_apr = head_view.findViewById(R.id.home_item_apr);
        home_gonggao_view = head_view.findViewById(R.id.home_gonggao_view);
        home_item_qixian = head_view.findViewById(R.id.home_item_qixian);
        home_item_qitou = head_view.findViewById(R.id.home_item_qitou);
        gonggao_txt = head_view.findViewById(R.id.gonggao_txt);
        home_item_go = head_view.findViewById(R.id.home_item_go);
        regist_now_btn = head_view.findViewById(R.id.regist_now_btn);
        horizontalScrollView = head_view.findViewById(R.id.horizontalScrollView);
        sum_transaction_txt = head_view.findViewById(R.id.sum_transaction_txt);
        sum_chengjiao_txt = head_view.findViewById(R.id.sum_chengjiao_txt);
        xinxipilu_img = head_view.findViewById(R.id.xinxipilu_img);
        xinshouyindao_img = head_view.findViewById(R.id.xinshouyindao_img);
        about_my_fudelong = foot_view.findViewById(R.id.about_my_fudelong);

        about_us = foot_view.findViewById(R.id.about_us);

        duochongbaozhang= foot_view.findViewById(R.id.duochongbaozhang);
        anwenyunying= foot_view.findViewById(R.id.anwenyunying);
        linear=foot_view.findViewById(R.id.linear);
        // Needs about_us from the footer and xinshouyindao_img from the header already assigned
        // above, since it sets listeners on both.
        setHorizontalScrollView();
        gonggao_txt.setText(title);
        // carousel is empty until an id 0 reply fills it, in which case this binds nothing; the id
        // 0 reply calls initBanner again after refilling carousel.
        initBanner();
        // Header and footer are added before setAdapter; older ListView versions reject
        // addHeaderView once an adapter is set.
        viewHolder.home_list.addHeaderView(head_view);
        viewHolder.home_list.addFooterView(foot_view);
        viewHolder.home_list.setAdapter(homeAdapter);

        viewHolder.home_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count the header, so list index i sits at position i + 1. A
                // tap on the header gives index -1 and a tap on the footer an index past the end;
                // both throw inside the try and are ignored.
                if (projectBeanList.size() > 0) {
                    try {
                        Intent intent = new Intent();
                        // position 0 is the header view
                        intent.putExtra("id", projectBeanList.get(position - 1).getId());
                        ActivityUtils.push(getActivity(), AssetDetailsAct.class, intent);
                    } catch (Exception e) {

                    }
                }
            }
        });

        // The notice row and the message button both open the same notice screen with news_flag 2.
        home_gonggao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("news_flag", 2);
                ActivityUtils.push(getActivity(), XitongGonggaoAct.class, intent);
            }
        });
        viewHolder.message_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("news_flag", 2);
                ActivityUtils.push(getActivity(), XitongGonggaoAct.class, intent);
            }
        });

        // The label reflects login state only at this moment; the click handler reads isLand
        // again, so it acts on the current state even if the label is out of date.
        if (!MyApplication.getInstance().isLand) {
            regist_now_btn.setText("立即注册/登陆");
        } else {
            regist_now_btn.setText("立即出借");
        }
        regist_now_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    SPUtil.putAndApply(getContext(), "home", 2);
                    ActivityUtils.push(getActivity(), MainActivity.class);
                }
            }
        });
    }

    /**
     * Only wires two click handlers: the footer's about_us opens XinxiPiLuAct with a title, and
     * the header image xinshouyindao_img opens a fixed html5 page in WebViewMarkAct.
     */
    private void setHorizontalScrollView() {

        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent();
                intent2.putExtra("title", "了解示例平台");
                ActivityUtils.push(getActivity(), XinxiPiLuAct.class, intent2);
            }
        });
        xinshouyindao_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent();
                intent2.putExtra("url", "https://api.sample-lending.example/index/html5/id/3");
                intent2.putExtra("title", "运营数据");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent2);
            }
        });

    }

    /**
     * One listener serves all three requests. The what id passed to CallServer picks the branch,
     * so the ids 0, 1 and 2 used in callHttps, callHttp and callHomeActHttp must match the cases
     * here.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("首页", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Both branches set loadFinshed and stop the spinner, so a non-1 code still
                    // reopens pull-to-refresh; only the toast differs.
                    if (jsonObject.optInt("code") == 1) {
                        loadFinshed = true;
                        getViewHolder().swipeLayout.setRefreshing(false);
                        // getData() is dereferenced without checks below, so a code 1 reply must
                        // carry data with carousel and project lists.
                        homeBean = gson.fromJson(jsonObject.toString(), HomeBean.class);
                        sum_transaction_txt.setText("" + homeBean.getData().getTotal_intervest());
                        sum_chengjiao_txt.setText("" + homeBean.getData().getTotal_people());
                        // An empty carousel in the reply leaves the previous banner images in
                        // place, whereas the project list is always cleared, so an empty project
                        // list empties the list view.
                        if (homeBean.getData().getCarousel().size() > 0) {
                            carousel.clear();
                            carousel.addAll(homeBean.getData().getCarousel());
                            initBanner();
                        }
                        projectBeanList.clear();
                        if (homeBean.getData().getProject().size() > 0) {
                            projectBeanList.addAll(homeBean.getData().getProject());
                        }

                        homeAdapter.notifyDataSetChanged();

                    } else {
                        loadFinshed = true;
                        getViewHolder().swipeLayout.setRefreshing(false);
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    // A successful notice reply also stops the spinner, so it can stop before the
                    // id 0 list reply arrives; loadFinshed is not touched here.
                    if (jsonObject.optInt("code") == 1) {
                        getViewHolder().swipeLayout.setRefreshing(false);
                        try {
                            // getJSONObject throws JSONException when data is missing or not an
                            // object; the catch logs it and leaves the notice line unchanged.
                            JSONObject data = jsonObject.getJSONObject("data");
                            title = data.optString("title");
                            // An empty or missing title becomes the placeholder text, and the
                            // placeholder is kept in title too.
                            if (StringUtil.isEmpty(title)) {
                                title = "暂无公告";
                                gonggao_txt.setText(title);
                            } else {
                                gonggao_txt.setText(title);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    // A non-1 code shows the server's str message; a display value other than "1"
                    // shows nothing.
                    if (jsonObject.optInt("code") == 1) {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            imgUrl = data.optString("image");
                            // optString returns an empty string for an absent key, so display is
                            // never null here.
                            display = data.optString("display");
                            h5Url = data.optString("h5");
                            if (display.equals("1")) {
                                // Formats today as two-digit year, month and day joined by colons,
                                // the same pattern onPause uses, so the two strings are equal on
                                // the same calendar day.
                                SimpleDateFormat day = new SimpleDateFormat("yy:MM:dd");
                                String now_date2 = day.format(new Date());
                                // now_date1 is set only in onPause, so it is null on a fresh
                                // fragment and the popup shows. Once onPause has run on the same
                                // day, a later id 2 reply shows nothing.
                                if (!now_date2.equals(now_date1)) {
                                    showActPop();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        // A failed id 0 request still sets loadFinshed so a later pull can retry; a failed id 2
        // request is ignored.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (what == 0) {
                loadFinshed = true;
            }
            if (what == 0 || what == 1) {
                getViewHolder().swipeLayout.setRefreshing(false);
            }
        }
    };

    /**
     * Sends id 1, the latest notice, with no parameters.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sample-lending.example/Message/get_last", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, false);
    }

    /**
     * Starts false, so a pull before the first id 0 reply or failure does nothing.
     */
    private boolean loadFinshed = false;

    /**
     * Sends id 0, the home list, with level 1; its reply or failure is what reopens
     * pull-to-refresh.
     */
    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sample-lending.example/index/index_list", RequestMethod.POST);
        request.add("level", "1");
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    FlyBanner home_flybanner;
    List<HomeBean.DataBean.CarouselBean> picturesbeans;

    /**
     * Rebuilds the banner from carousel's image URLs on each call, restarts autoplay and registers
     * the click listener again; with an empty carousel it leaves the banner untouched.
     */
    private void initBanner() {
        List<String> info = new ArrayList<>();
        if (carousel.size() > 0) {
            for (HomeBean.DataBean.CarouselBean bean : carousel) {
                info.add(bean.getImage());
            }
            home_flybanner.setImagesUrl(info, 0);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Reads carousel at click time, and carousel is refilled in place, so the
                    // position maps onto the latest reply. An empty ext means the slide has no
                    // link and the tap does nothing.
                    String url = carousel.get(position).getExt();
                    if (!url.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("title", getString(R.string.app_name));
                        ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                    }
                }
            });
        }

    }

    private HorizontalScrollView horizontalScrollView;
    private ImageView heguiyunying_img, home_new_guide_img;
    private RelativeLayout anquanbaozhang_view, jifenshangchen_view, meiriqiandao_view, liaojiewomen_view;
    /**
     * Day string recorded in onPause and compared in the id 2 reply; null until the first onPause.
     */
    private String now_date1;
    /**
     * Kept as one list instance so the banner click listener sees each refill.
     */
    private List<HomeBean.DataBean.CarouselBean> carousel = new ArrayList<>();

    AutoVerticalView homeAutoView;

    /**
     * Builds the popup from home_popact_view and centers it over home_list. The content callback
     * binds the close button and loads imgUrl with Glide. Tapping the image closes the popup and
     * opens h5Url in WebViewMarkAct, but only when imgUrl is non-empty.
     */
    private void showActPop() {
        PopWindowUtil pop = new PopWindowUtil(getActivity());
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindowUtil) {
                ImageView home_act_img = contentView.findViewById(R.id.home_act_img);
                contentView.findViewById(R.id.guanbi_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
                Glide.with(getActivity()).load(imgUrl).into(home_act_img);
                home_act_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!imgUrl.equals("")) {
                            pop.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("url", h5Url);
                            intent.putExtra("title", getString(R.string.app_name));
                            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                        }
                    }
                });
            }
        }).setConView(R.layout.home_popact_view).showInCenter(viewHolder.home_list);
    }


    /**
     * Records today's day string on every pause, both in now_date1 and in preferences under
     * now_date; the id 2 reply compares against the field.
     */
    @Override
    public void onPause() {
        super.onPause();

        SimpleDateFormat day = new SimpleDateFormat("yy:MM:dd");
        now_date1 = day.format(new Date());
        SPUtil.putAndApply(getActivity(), "now_date", now_date1);
    }

    private HomeHeadRecyAdapter headAdapter;
    private List<HomeBean.DataBean.MenuBean> menuList = new ArrayList<>();
}
