/*
 * Builds a home-screen fragment: a pull-to-refresh list of shop items whose header holds a banner,
 * a text ticker, a horizontal list, a tab row and six entry points that each open
 * HomeStoreListActivity with a different status. onCreateView binds the views, starts location,
 * builds the list and its header, and then sends the first home request. Every network reply goes
 * to one listener that branches on the request code: 0 for home data, 1 for the next page, 2 for
 * the province request. The shop list mList is shared by the adapter and that listener, while p
 * and loading carry paging state between the refresh and load-more callbacks.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.tencent.bugly.Bugly;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean2;
import com.jalnolio.app.bean.ProductLoadMoreBean;
import com.jalnolio.app.bean.TodayOildayBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.activity.HomeStoreListActivity;
import com.jalnolio.app.shoppingmall.adapter.HomeFuliAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.LocationUtil;
import com.jalnolio.app.view.activity.MyMsgeAct;
import com.jalnolio.app.view.activity.SearchAct;
import com.jalnolio.app.view.adapter.HomeAdapter2;
import com.jalnolio.app.view.customview.AutoVerticalView;
import com.jalnolio.app.view.customview.FlyBanner;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Views marked with BindView are filled by ButterKnife in onCreateView and are set back to null by
 * unbinder.unbind() in onDestroyView, which is why the reply handlers check them before use.
 */
public class HomeFrag2 extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.message_btn)
    ImageView messageBtn;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.location_txt)
    TextView locationTxt;
    @BindView(R.id.search_edit)
    TextView searchEdit;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private XTabLayout xtablayout;
    private RecyclerView fuli_recycler, reward_recycler;
    private TextView sign_btn, province;
    private TextView bendifuwu, zhuanzuyewu, hangyezhaopin, paipailianme;
    private FlyBanner home_flybanner;
    private LinearLayout reward_ref_view, hot_ref_view;
    private HomeFuliAdapter fuliAdapter;
    private PopWindowUtil pop2;
    /**
     * Page number for the load-more request: reset to 1 by either refresh callback and incremented
     * before each load-more call, so the first load-more asks for page 2.
     */
    private int p = 1;
    /**
     * Passed as the last argument of each home and load-more request; it is true only for the
     * first request from onCreateView, because every refresh or load-more sets it to false first.
     */
    boolean loading = true;
    /**
     * Backing list of the main adapter: replaced on a home reply and appended to on a load-more
     * reply, then the adapter is notified.
     */
    List<HomeBean2.DataBean.ShopIndexBean> mList = new ArrayList<>();
    HomeAdapter2 adapter;
    List<HomeBean2.DataBean.MsgBean> msgBeanList = new ArrayList<>();
    private List<HomeBean2.DataBean.BannerBean> carousel = new ArrayList<>();
    List<HomeBean2.DataBean.FuliBean> fuliList = new ArrayList<>();
    List<TodayOildayBean.DataBean> oilpriceList = new ArrayList<>();
    private AutoVerticalView home_auto_view;
    List<String> stringList = new ArrayList<>();
    /**
     * Last parsed home reply, kept from the most recent successful request code 0.
     */
    private HomeBean2 bean;
    /**
     * Shared callback for all three request codes; the code given to CallServer decides which
     * branch of onSucceed handles the reply.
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
                    try {
                        // Only a code of 200 is treated as success; any other code shows the
                        // server's message text as a toast and leaves the lists unchanged.
                        if (jsonObject.optInt("code") == 200) {
                            swipeLayout.setRefreshing(false);
                            // Any exception from parsing or from a missing data section is caught
                            // below and only printed, so a malformed reply leaves the previous
                            // contents on screen.
                            bean = gson.fromJson(jsonObject.toString(), HomeBean2.class);
                            // rcyview is null once the view has been destroyed and unbound, so a
                            // late reply skips all list updates.
                            if (rcyview != null) {
                                // Banner and fuli lists are replaced only when the reply has
                                // entries, so an empty array keeps what was shown before; the shop
                                // list below is replaced even when empty.
                                if (bean.getData().getBanner().size() > 0) {
                                    carousel.clear();
                                    carousel.addAll(bean.getData().getBanner());
                                    initBanner();
                                }
                                if (bean.getData().getFuli().size() > 0) {
                                    fuliList.clear();
                                    fuliList.addAll(bean.getData().getFuli());
                                }
                                mList.clear();
                                mList.addAll(bean.getData().getShop_index());

                                // Both adapters hold references to mList and fuliList, so
                                // notifying them after the in-place clear and addAll is enough to
                                // redraw.
                                adapter.notifyDataSetChanged();
                                fuliAdapter.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Load-more replies use a different bean type, so each entry is copied field
                    // by field (id, title, price, cover, dis_price) into a ShopIndexBean before
                    // being appended after the existing items.
                    if (jsonObject.optInt("code") == 200) {
                        ProductLoadMoreBean moreBean = gson.fromJson(jsonObject.toString(), ProductLoadMoreBean.class);
                        List<HomeBean2.DataBean.ShopIndexBean> mList1 = new ArrayList<>();
                        // With an empty page nothing is appended, but completeLoadMore still runs
                        // so the footer spinner stops.
                        if (moreBean.getData().size() > 0) {
                            for (int i = 0; i < moreBean.getData().size(); i++) {
                                ProductLoadMoreBean.DataBean dataBean = moreBean.getData().get(i);
                                HomeBean2.DataBean.ShopIndexBean listBean = new HomeBean2.DataBean.ShopIndexBean();
                                listBean.setId(dataBean.getId());
                                listBean.setTitle(dataBean.getTitle());
                                listBean.setPrice(dataBean.getPrice());
                                listBean.setCover(dataBean.getCover());
                                listBean.setDis_price(dataBean.getDis_price());
                                mList1.add(listBean);
                            }
                            mList.addAll(mList1);
                        }
                        // Rebuilds the fuli adapter; each call of initFuliRecycle also appends
                        // three more entries to fuliList.
                        initFuliRecycle();
                        if (rcyview != null) {
                            rcyview.completeLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    // Province request: only a failure is reported; a successful reply is not read
                    // here.
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Network failures for any request code stop the swipe spinner, guarded because the
            // view may already be unbound.
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_frag2, container, false);
        // Binding must come first because every init method below uses bound views.
        unbinder = ButterKnife.bind(this, view);
        swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.zhuti_org),
                getActivity().getResources().getColor(R.color.design_default_color_primary_dark),
                getActivity().getResources().getColor(R.color.sign_sucess_color));
        initSwipLayout();

        // The location callback writes to province, a header view that initRecycler assigns later
        // in this method.
        startLocaion();
        // initRecycler inflates the header and assigns home_flybanner, fuli_recycler and
        // xtablayout, so it has to run before initBanner, initFuliRecycle and initTablayout.
        initRecycler();
        initBanner();
        initFuliRecycle();
        initHotRefRecycle();
        initTablayout();
        // Sent last so that adapter and fuliAdapter already exist when onSucceed calls
        // notifyDataSetChanged on them.
        callHttp();
        return view;
    }

    /***
     * 初始化下拉刷新
     */
    private void initSwipLayout() {
        // Keeps the outer SwipeRefreshLayout from catching a downward drag while the list is
        // scrolled away from its top.
        rcyview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top of the first visible child, which is the header while it is on screen; an
                // empty or missing list counts as 0. After scrolling 40 px down the header top is
                // -40, so pull-to-refresh is disabled until it returns to 0.
                int i = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();

                if (i >= 0)
                    swipeLayout.setEnabled(true);
                else
                    swipeLayout.setEnabled(false);
            }
        });
    }

    /**
     * 首页数据接口
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/index/index_list", RequestMethod.POST);
        // Request code 0 routes the reply to the home-data branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);

    }

    /**
     * 上拉加载接口
     */
    private void callLoadMoreHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/shop/haowu", RequestMethod.POST);
        // Sends the current page number, already incremented by onLoadMore.
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new HomeAdapter2(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's own refresh is turned off so that the surrounding SwipeRefreshLayout handles
        // the pull gesture.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe refresh resets the paging state and loads the page again; the reply
                // stops the spinner.
                loading = false;
                p = 1;
                callHttp();
            }
        });

        // Same reset as the swipe listener for the list's own refresh; onLoadMore advances p
        // before asking for the next page with request code 1.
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
                callLoadMoreHttp();
            }
        });

        // Inflated with a null parent, so layout params from the header's root are not applied
        // until the adapter adds it.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.home_headview5,
                null);
        initHeadView(head_view);
        // The header must be added before setAdapter, and HomeAdapter2 places it ahead of the
        // mList rows.
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }

    private void initHeadView(View head_view) {
        home_flybanner = head_view.findViewById(R.id.home_flybanner);
        paipailianme = head_view.findViewById(R.id.paipailianme);
        hangyezhaopin = head_view.findViewById(R.id.hangyezhaopin);
        zhuanzuyewu = head_view.findViewById(R.id.zhuanzuyewu);
        bendifuwu = head_view.findViewById(R.id.bendifuwu);
        province = head_view.findViewById(R.id.city);
        sign_btn = head_view.findViewById(R.id.sign_btn);
        fuli_recycler = head_view.findViewById(R.id.fuli_recycler);
        reward_recycler = head_view.findViewById(R.id.reward_recycler);
        reward_ref_view = head_view.findViewById(R.id.reward_ref_view);
        hot_ref_view = head_view.findViewById(R.id.hot_ref_view);
        xtablayout = head_view.findViewById(R.id.xtablayout);

        home_auto_view = head_view.findViewById(R.id.home_auto_view);
        // Fills the vertical ticker with six identical lines; stringList is only appended to, so
        // calling initHeadView again would add six more.
        for (int i = 0; i < 6; i++) {
            stringList.add("恭喜王先生获得100元赏金");
        }
        home_auto_view.setTxtColor(getActivity().getResources().getColor(R.color.color_FF6F6F));
        home_auto_view.setViews(stringList);

        // Click handlers are wired here because initEvent needs the header views assigned just
        // above.
        initEvent();

    }

    private void initHotRefRecycle() {


    }

    /**
     * 福利专区
     */
    private void initFuliRecycle() {
        // Horizontal layout manager so the fuli entries scroll sideways inside the header.
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        fuli_recycler.setLayoutManager(ms);
        // Each call appends three entries that carry only a fixed image address to fuliList, so
        // the list grows by three every time this method runs.
        for (int i = 0; i < 3; i++) {
            HomeBean2.DataBean.FuliBean fuliBean = new HomeBean2.DataBean.FuliBean();
            fuliBean.setImages("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018822933&di=c86e192c7fb362ca795c2c60c3c0f5c0&imgtype=0&src=http%3A%2F%2Fwww.5izsw.com%2F.%2Fattachs%2Fphoto%2F201805%2F20180530_F8CC052285B5B22FBC6279E98B60F6DD.jpg%3FPID7545");
            fuliList.add(fuliBean);
        }

        // A new adapter over the same fuliList is created on each call and replaces the previous
        // one on fuli_recycler.
        fuliAdapter = new HomeFuliAdapter(fuliList, getActivity());
        fuli_recycler.setAdapter(fuliAdapter);
        fuliAdapter.setOnItemClickListener(new HomeFuliAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
    }

    private LocationUtil locationUtil;
    private String pro;

    /***
     * 定位
     */
    private void startLocaion() {
        // The callback is registered after startLocate is called; results are delivered through it
        // with the provider's AMapLocation.
        locationUtil = new LocationUtil();
        locationUtil.startLocate(getActivity());
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lgt, AMapLocation aMapLocation) {
                pro = aMapLocation.getProvince();
                // Strips the first matching administrative suffix from the province name, checked
                // in this order, so "广东省" becomes "广东" and "北京市" becomes "北京". The named
                // autonomous regions are tested before the bare "自治区", so "广西壮族自治区" becomes "广西".
                // A name with none of these suffixes leaves location unchanged.
                if (pro.contains("省")) {
                    location = pro.replace("省", "");
                } else if (pro.contains("市")) {
                    location = pro.replace("市", "");
                } else if (pro.contains("回族自治区")) {
                    location = pro.replace("回族自治区", "");
                } else if (pro.contains("壮族自治区")) {
                    location = pro.replace("壮族自治区", "");
                } else if (pro.contains("维吾尔自治区")) {
                    location = pro.replace("维吾尔自治区", "");
                } else if (pro.contains("藏族自治区")) {
                    location = pro.replace("藏族自治区", "");
                } else if (pro.contains("自治区")) {
                    location = pro.replace("自治区", "");
                } else if (pro.contains("特别行政区")) {
                    location = pro.replace("特别行政区", "");
                }
                Log.e("=====", "location：" + location);
                // Shows the trimmed name in the header's city label, not in the top location_txt,
                // which only the city picker updates.
                province.setText(location);
            }
        });
    }


    /**
     * Province name without its suffix, filled by the location callback and sent as the province
     * parameter of the request with code 2; it starts empty.
     */
    private String location = "";

    /**
     * 今日油价
     */
    private void callCityHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/find/oil_city", RequestMethod.POST);
        request.add("province", location);
        // Request code 2 goes to the branch that only reports failures; the last argument is false
        // here, unlike the home and paging requests.
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, false);
    }

    /**
     * 轮播图
     */
    private void initBanner() {
        // The banner is always given these three fixed image addresses; the carousel list filled
        // from the home reply is not read here.
        List<String> info = new ArrayList<>();
        info.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018674373&di=50271ff13dea7406e6495d97996fb915&imgtype=0&src=http%3A%2F%2Fimg.cwq.com%2F201701%2F1484883222432501.jpeg");
        info.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018674373&di=50271ff13dea7406e6495d97996fb915&imgtype=0&src=http%3A%2F%2Fimg.cwq.com%2F201701%2F1484883222432501.jpeg");
        info.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018674373&di=50271ff13dea7406e6495d97996fb915&imgtype=0&src=http%3A%2F%2Fimg.cwq.com%2F201701%2F1484883222432501.jpeg");
        // The second argument is passed straight to FlyBanner together with the address list.
        home_flybanner.setImagesUrl(info,  15);
        home_flybanner.startAutoPlay();
        home_flybanner.setPointsIsVisible(true);
        home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * tablayout
     */
    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("品牌推荐"));
        xtablayout.addTab(xtablayout.newTab().setText("代理推荐"));
        xtablayout.addTab(xtablayout.newTab().setText("旺铺推荐"));
        xtablayout.addTab(xtablayout.newTab().setText("岗位推荐"));
        xtablayout.addTab(xtablayout.newTab().setText("代理推荐"));
        xtablayout.addTab(xtablayout.newTab().setText("代理推荐"));
        xtablayout.addTab(xtablayout.newTab().setText("代理推荐"));
        xtablayout.addTab(xtablayout.newTab().setText("代理推荐"));

        // Centre gravity together with scrollable mode lets the eight tabs scroll sideways. Tab 0 is
        // selected before the listener is attached, so that first selection does not reach it.
        xtablayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Tab positions 0 to 7 follow the addTab order above.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initEvent() {
        // Each of the six header entries opens HomeStoreListActivity with its own title and a
        // status from 1 to 6, which the target screen receives as intent extras.
        paipailianme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("status", 1);
                intent.putExtra("title", "品牌加盟");
                ActivityUtils.push(getActivity(), HomeStoreListActivity.class, intent);
            }
        });
        hangyezhaopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "行业招聘");
                intent.putExtra("status", 2);
                ActivityUtils.push(getActivity(), HomeStoreListActivity.class, intent);
            }
        });
        zhuanzuyewu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "转租业务");
                intent.putExtra("status", 3);
                ActivityUtils.push(getActivity(), HomeStoreListActivity.class, intent);
            }
        });
        bendifuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "本地服务");
                intent.putExtra("status", 4);
                ActivityUtils.push(getActivity(), HomeStoreListActivity.class, intent);
            }
        });
        reward_ref_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "悬赏推荐");
                intent.putExtra("status", 5);
                ActivityUtils.push(getActivity(), HomeStoreListActivity.class, intent);
            }
        });
        hot_ref_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "热门推荐");
                intent.putExtra("status", 6);
                ActivityUtils.push(getActivity(), HomeStoreListActivity.class, intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the ButterKnife fields, so later replies reach the null checks on
        // rcyview and swipeLayout instead of touching a destroyed view.
        unbinder.unbind();
    }

    /**
     * ButterKnife routes clicks on these three bound views here, and the switch picks the action
     * by view id.
     */
    @OnClick({R.id.message_btn, R.id.location_txt, R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_btn:
                ActivityUtils.push(getActivity(), MyMsgeAct.class);
                break;
            case R.id.location_txt:
                // Opens the city picker; a picked city only changes the text of location_txt.
                selectCity();
                break;
            case R.id.search_edit:
                ActivityUtils.push(getActivity(), SearchAct.class);
                break;
        }
    }

    /***
     * 选择城市
     */
    private void selectCity() {
        //自定义热门城市
        final List<HotCity> hotCities = new ArrayList<>();
        // Each hot city is given a display name, its province and a city code, in that order.
        hotCities.add(new HotCity("北京", "北京", "PEK"));
        hotCities.add(new HotCity("上海", "上海", "PVG"));
        hotCities.add(new HotCity("广州", "广东", "CAN"));
        hotCities.add(new HotCity("深圳", "广东", "SZX"));
        hotCities.add(new HotCity("杭州", "浙江", "HGH"));

        //自定义城市数据源
        final List<City> allCities = new ArrayList<>();
        // The full city list passed in is empty and the located city is null, so the picker can
        // only offer the five hot cities above.
        CityPicker.from(getActivity())
                .enableAnimation(Bugly.enable)
                .setAllCities(allCities)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {

                        // Only the label changes; location and the province request keep the value
                        // from the location callback.
                        locationTxt.setText(data.getName());
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getActivity(), "取消选择", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {
                        //定位回调，延时2秒后暂不处理
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 2000);
                    }
                })
                .show();
    }
}
