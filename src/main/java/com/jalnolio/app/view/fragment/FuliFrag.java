/*
 * Shows a paged list of activity items from a POST endpoint in a SuperRecyclerView that supports
 * pull-to-refresh and load-more, topped by a header with a banner, a three-column grid of video
 * entries, a horizontal list of fuli items, and ticket and sign-in buttons. onCreateView queues
 * the first request and then builds the list and header, so adapter and guideAdapter exist for
 * objectListener to use. objectListener fills mList, carousel, videoList and fuliList and rebuilds
 * the banner and the horizontal list. The field p carries the page number between the loading
 * listener, the request and the response handler. Taps on banner or fuli items go to jumpEvent,
 * which routes by type and app_type and sends users who are not logged in to the login screen for
 * most app targets.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FuliBean;
import com.jalnolio.app.bean.HomeBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.shoppingmall.adapter.HomeFuliAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.GetOilCardAct;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.MyRewardAct;
import com.jalnolio.app.view.activity.OilCardPackageAct;
import com.jalnolio.app.view.activity.OilCardStraightAct;
import com.jalnolio.app.view.activity.PhoneChargeAct;
import com.jalnolio.app.view.activity.RegistAct;
import com.jalnolio.app.view.activity.SignAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.trainticket.TrainTicketSelectActivity;
import com.jalnolio.app.view.adapter.FuliAdapter;
import com.jalnolio.app.view.adapter.FuliHeadAdapter;
import com.jalnolio.app.view.customview.FlyBanner;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FuliFrag extends Fragment {
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;//网络状态布局
    Unbinder unbinder;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    /**
     * Page number sent with each request, starting at 1; onSucceed checks it to choose between
     * replacing mList and appending to it.
     */
    private int p = 1;
    /**
     * Passed as the last argument of CallServer's add; it is true only for the first request,
     * because refresh and load-more set it to false.
     */
    boolean loading = true;
    /**
     * Main list rows; onSucceed fills it and FuliAdapter receives it.
     */
    List<FuliBean.DataBean.ActivityBean> mList = new ArrayList<>();
    FuliAdapter adapter;

    private RecyclerView home_guide_recy;
    private FuliHeadAdapter guideAdapter;
    private ImageView shop_img, xinren_img, fuli_head_img;
    private FlyBanner home_flybanner;
    private LinearLayout fuli_zhuangxiang_view;
    private HomeFuliAdapter fuliAdapter;
    private RecyclerView fuli_recycler;
    /**
     * Header data lists; onSucceed replaces each one only when the response holds a non-empty
     * list, so an empty list keeps what was shown before.
     */
    private List<FuliBean.DataBean.BannerBean> carousel = new ArrayList<>();
    List<FuliBean.DataBean.VideoBean> videoList = new ArrayList<>();
    List<FuliBean.DataBean.Fuli> fuliList = new ArrayList<>();
    private FuliBean bean;
    /**
     * The fields from url to app_type hold the tapped item's values; jumpEvent writes them and
     * reads them in the same call.
     */
    String url;
    String title;
    int bannerId;
    int type;
    int app_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuli, container, false);
        unbinder = ButterKnife.bind(this, view);
        callHttp();
        initRecycler();
        return view;
    }

    private void callHttp() {
        // Each request asks for one page of 15 items, using the current value of p.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/fuli/index_list", RequestMethod.POST);
        request.add("page", p);
        request.add("page_size", 15);
        // The what code 0 routes the response to case 0 in objectListener.onSucceed.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new FuliAdapter(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity())); //(或GridLayoutManager,或StaggeredGridLayoutManager)
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting p to 1 makes onSucceed clear mList and call completeRefresh instead of
                // appending.
                loading = false;
                p = 1;
                //下拉刷新事件
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // The page is advanced before the response arrives; a failed or unsuccessful
                // response steps it back.
                p++;
                //上拉加载更多事件
                callHttp();
            }
        });
        // The header is inflated without a parent and added to the adapter, so it scrolls as the
        // first row of the list; its child views are kept in fields so the banner and fuli list
        // can be filled when data arrives.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.fuli_headview, null);
        home_guide_recy = (RecyclerView) head_view.findViewById(R.id.home_guide_recy);
        TextView train_ticket_btn = (TextView) head_view.findViewById(R.id.train_ticket_btn); //火车票
        TextView car_ticket_btn = (TextView) head_view.findViewById(R.id.car_ticket_btn); //汽车票
        TextView airline_ticket_btn = (TextView) head_view.findViewById(R.id.airline_ticket_btn); //机票
        shop_img = (ImageView) head_view.findViewById(R.id.shop_img); //商城
        ImageView sign_img = (ImageView) head_view.findViewById(R.id.sign_img); //签到
        xinren_img = (ImageView) head_view.findViewById(R.id.xinren_img);
        fuli_head_img = (ImageView) head_view.findViewById(R.id.fuli_head_img);
        home_flybanner = (FlyBanner) head_view.findViewById(R.id.home_flybanner);
        fuli_zhuangxiang_view = (LinearLayout) head_view.findViewById(R.id.fuli_zhuangxiang_view);
        fuli_recycler = (RecyclerView) head_view.findViewById(R.id.fuli_recycler);

        // Sign-in needs a logged-in user: when MyApplication's isLand flag is false, the login
        // screen opens instead.
        sign_img.setOnClickListener(new View.OnClickListener() { //签到
            @Override
            public void onClick(View v) {
                if(!MyApplication.getInstance().isLand){
                    ActivityUtils.push(getActivity(), Login2Act.class);
                }else{
                    ActivityUtils.push(getActivity(), SignAct.class);
                }

            }
        });

        // All three ticket buttons open TrainTicketSelectActivity and differ only in the
        // intentType extra: 0 for train, 1 for airline, 2 for car.
        train_ticket_btn.setOnClickListener(new View.OnClickListener() { //火车票
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intentType",0);
                ActivityUtils.push(getActivity(), TrainTicketSelectActivity.class, intent);

            }
        });

        airline_ticket_btn.setOnClickListener(new View.OnClickListener() { //机票
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intentType",1);
                ActivityUtils.push(getActivity(), TrainTicketSelectActivity.class, intent);
            }
        });

        car_ticket_btn.setOnClickListener(new View.OnClickListener() { //汽车票
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intentType",2);
                ActivityUtils.push(getActivity(), TrainTicketSelectActivity.class, intent);
            }
        });

        // The header content is set up before the header is attached, and the adapter is set on
        // the list last.
        initheadview();
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }

    private void initheadview() {
        LinearLayoutManager msg = new LinearLayoutManager(getActivity());
        // Video entries show in three columns; guideAdapter is given videoList, which onSucceed
        // refills before calling guideAdapter.notifyDataSetChanged.
        GridLayoutManager msg2 = new GridLayoutManager(getActivity(), 3);
        home_guide_recy.setLayoutManager(msg2);
        guideAdapter = new FuliHeadAdapter(videoList, getActivity());

        home_guide_recy.setAdapter(guideAdapter);
    }

    /**
     * Copies each fuli item into a HomeBean2 fuli bean so HomeFuliAdapter can show it, and builds
     * a new adapter on each call. The copy keeps order, so with three items the tap index i points
     * to fuliList.get(i).
     */
    private void initFuliRecycle() {
        List<HomeBean2.DataBean.FuliBean> homefuliList = new ArrayList<>();
        for (int i = 0; i < fuliList.size(); i++) {
            HomeBean2.DataBean.FuliBean msg = new HomeBean2.DataBean.FuliBean();
            msg.setImages(fuliList.get(i).getImages());
            msg.setApp_type(fuliList.get(i).getApp_type());
            msg.setDescription(fuliList.get(i).getDescription());
            msg.setId(fuliList.get(i).getId());
            msg.setTitle(fuliList.get(i).getTitle());
            msg.setType(fuliList.get(i).getType());
            msg.setUrl(fuliList.get(i).getUrl());
            homefuliList.add(msg);

        }
        LinearLayoutManager fuliManager = new LinearLayoutManager(getActivity());
        fuliManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fuli_recycler.setLayoutManager(fuliManager);
        fuliAdapter = new HomeFuliAdapter(homefuliList, getActivity());
        fuli_recycler.setAdapter(fuliAdapter);
        fuliAdapter.setOnItemClickListener(new HomeFuliAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // The index is used against fuliList; intentType 5 reads the same fields as 2.
                jumpEvent(5, i);
            }
        });
    }

    private void initBanner() {
        List<String> info = new ArrayList<>();
        // With no banner items the banner is left as it was, with no images set and no listener
        // attached.
        if (carousel.size() > 0) {
            // The loop variable shadows the carousel field and holds one banner at a time.
            for (FuliBean.DataBean.BannerBean carousel : carousel) {
                info.add(carousel.getImages());
            }
            home_flybanner.setImagesUrl(info, 0);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The image URLs were added in carousel order, so the banner position indexes
                    // carousel directly.
                    jumpEvent(1, position);
                }
            });
        }
    }

    /**
     * 点击跳转 intentType 1 轮播 2、5 福利列表
     */
    private void jumpEvent(int intentType, int position) {
        // Copies the tapped item's fields: intentType 1 reads carousel, and 2 and 5 read fuliList
        // in the same way.
        if (intentType == 1) {
            url = carousel.get(position).getUrl();
            type = carousel.get(position).getType();
            app_type = carousel.get(position).getApp_type();
            bannerId = carousel.get(position).getId();
            title = carousel.get(position).getTitle();
        } else if (intentType == 2) {
            url = fuliList.get(position).getUrl();
            type = fuliList.get(position).getType();
            app_type = fuliList.get(position).getApp_type();
            title = fuliList.get(position).getTitle();
            bannerId = fuliList.get(position).getId();
        } else if (intentType == 5) {
            url = fuliList.get(position).getUrl();
            type = fuliList.get(position).getType();
            app_type = fuliList.get(position).getApp_type();
            title = fuliList.get(position).getTitle();
            bannerId = fuliList.get(position).getId();
        }
        // type 1 opens url in WebViewMarkAct, using the item title as the page title.
        if (type == 1) { //外站链接
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        } else if (type == 2) { //app调转
            // app_type 1 matches but does nothing.
            if (app_type == 1) { //直播间

            } else if (app_type == 2) { //购物商城
                // For the shopping target, url holds the product id as text; it is parsed to an
                // int and sent as the "id" extra.
                if (!StringUtil.isEmpty(url)) { //具体id
                    Intent intent = new Intent();
                    intent.putExtra("id", Integer.parseInt(url));
                    ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                }
            } else if (app_type == 3) { //签到
                // The same login check applies to app_types 3, 4, 5, 7, 8, 9, 10 and 11: users who
                // are not logged in go to Login2Act, and others go to the target screen.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), SignAct.class);
                }
            } else if (app_type == 4) { //我的打赏
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), MyRewardAct.class);
                }
            } else if (app_type == 5) { //直充中心
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                }
            } else if (app_type == 6) { //注册

                // The check is reversed for registration: users who are not logged in open
                // RegistAct, and logged-in users only see a toast.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), RegistAct.class);
                } else {
                    AppTools.toast("您已登录");
                }
            } else if (app_type == 7) { //加油卡

                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), GetOilCardAct.class);
                }
            } else if (app_type == 8) { //领券中心

                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                }
            } else if (app_type == 9) { //话费充值

                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    // app_types 9 and 10 both open PhoneChargeAct.
                    ActivityUtils.push(getActivity(),PhoneChargeAct.class);
                }
            } else if (app_type == 10) { //流量充值

                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                }
            }else if (app_type == 11) { //普惠积分支付

                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(),IntegeralRecordAct.class);
                }
            }
        } else if (type == 3) { //活动
            Intent intent = new Intent();
            // type 3 builds a detail page URL from the item id, so an id of 42 gives the address
            // ending in banner_detali?id=42.
            intent.putExtra("url", "https://api.app.example/index/banner_detali?id=" + bannerId);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("福利",jsonObject.toString());
            Gson gson = new Gson();
            try {
                switch (what) {
                    case 0:
                        // A code of 200 means success; any other code shows the server message and
                        // hands p to AppTools.endFailedLoad.
                        if (jsonObject.optInt("code") == 200) {
                            // The whole response is parsed into FuliBean, and its data section
                            // supplies every list below.
                            bean = gson.fromJson(jsonObject.toString(), FuliBean.class);
                            // rcyview becomes null after onDestroyView unbinds the views, so a
                            // response that arrives later changes nothing here.
                            if (rcyview != null) {
                                // Page 1 replaces the rows and ends the refresh; later pages
                                // append and end load-more. For example, if pages 1 and 2 each
                                // return 15 items, mList goes from 15 to 30 rows.
                                if (p == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getData().getActivity());
                                    rcyview.completeRefresh();
                                } else {
                                    if (bean.getData().getActivity().size() > 0) {
                                        mList.addAll(bean.getData().getActivity());
                                    }
                                    rcyview.completeLoadMore();
                                }

                                // The banner, video and fuli lists are checked on every response,
                                // load-more pages included; a non-empty banner or fuli list
                                // rebuilds that part of the header.
                                if (bean.getData().getBanner().size() > 0) {
                                    carousel.clear();
                                    carousel.addAll(bean.getData().getBanner());
                                    initBanner();
                                }
                                if (bean.getData().getVideo().size() > 0) {
                                    videoList.clear();
                                    videoList.addAll(bean.getData().getVideo());
                                }
                                if(bean.getData().getFuli().size()>0){
                                    fuliList.clear();
                                    fuliList.addAll(bean.getData().getFuli());
                                    initFuliRecycle();
                                }
                                // Both adapters are notified because the main rows and the header
                                // grid may both have changed.
                                adapter.notifyDataSetChanged();
                                guideAdapter.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                            p = AppTools.endFailedLoad(rcyview, p);
                        }
                        break;
                    case 1:
                        // Case 1, on success, resets p to 1 and reloads the list from the first
                        // page before showing the message.
                        if (jsonObject.optInt("code") == 200) {
                            p = 1;
                            callHttp();
                            AppTools.toast(jsonObject.optString("message"));
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                        break;
                }
            } catch (Exception e) {
                Log.e("======", "福利页面服务器异常");
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // exception.getMessage() may be null, in which case the exception itself is shown.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            // The value returned from endFailedLoad replaces p, just as in the non-200 branch of
            // onSucceed.
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the rcyview null check in onSucceed
        // depends on.
        unbinder.unbind();
    }

}
