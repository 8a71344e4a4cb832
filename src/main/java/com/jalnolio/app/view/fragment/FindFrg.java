/*
 * Runs a news screen with a pull-to-refresh list topped by a header that holds an image carousel,
 * a vertical text ticker and shortcut images. onCreateView posts a paged request, builds the list
 * and its header in initRecycler, then wires clicks in initEvent. All responses go to
 * objectListener: for request 0 it replaces or appends news in mList depending on page, refills
 * carousel and rebuilds the banner, then refreshes the adapter. Banner taps go through jumpEvent,
 * which opens a web page, an in-app screen or a banner detail page, sending logged-out users to
 * login for most screens. callHttp runs before initRecycler, so the listener depends on the
 * response being delivered after the adapter and header views exist.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FindBean;
import com.jalnolio.app.bean.TodayOildayBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.GetOilCardAct;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.MessageActivity;
import com.jalnolio.app.view.activity.MyMsgeAct;
import com.jalnolio.app.view.activity.MyRewardAct;
import com.jalnolio.app.view.activity.NearbyGasStationAct;
import com.jalnolio.app.view.activity.OilCardPackageAct;
import com.jalnolio.app.view.activity.OilCardStraightAct;
import com.jalnolio.app.view.activity.PhoneChargeAct;
import com.jalnolio.app.view.activity.RegistAct;
import com.jalnolio.app.view.activity.ShopActivity;
import com.jalnolio.app.view.activity.SignAct;
import com.jalnolio.app.view.activity.ViolationsInquiryActivity;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.adapter.NewsAdapter;
import com.jalnolio.app.view.customview.AutoVerticalView;
import com.jalnolio.app.view.customview.FlyBanner;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
* 发现
* */
public class FindFrg extends Fragment {
    public static int REQUEST_CODE_LOCATION = 100;
    private View view;
    Unbinder unbinder;
    /**
     * These six fields are set by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView, so they are only usable while the view exists.
     */
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.message_btn)
    ImageView message_btn;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.msg_icon)
    ImageView msg_icon;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Found by hand inside the header layout in initRecycler rather than bound, so unbind does not
     * clear them.
     */
    private ImageView near_petrol_station,foot_img,weizhangchaxun;
    private FlyBanner home_flybanner;
    private AutoVerticalView homeAutoView;//自动轮播
    private LinearLayout all_message_view;

    /**
     * One-based page number sent with every request; when it is 1 the response replaces the news
     * list, and any higher value appends to it.
     */
    private int page = 1;
    /**
     * Passed as the last argument to CallServer's add; it starts true for the first request and is
     * set false before any refresh or load-more request.
     */
    boolean isLoading = true;
    private NewsAdapter adapter;
    private FindBean bean;
    /**
     * The adapter is built on this same list object, so contents changed here show up after
     * notifyDataSetChanged.
     */
    List<FindBean.DataBean.NewsBean> mList = new ArrayList<>();

    /**
     * Filled only by the what == 1 branch of the listener, which turns each entry into one ticker
     * string in stringList.
     */
    List<TodayOildayBean.DataBean> oilpriceList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();
    /**
     * Holds the banner items from the latest response in server order; initBanner feeds their
     * images to the banner in that order, so a click position indexes straight into this list.
     */
    private List<FindBean.DataBean.BannerBean> carousel = new ArrayList<>();
    /**
     * Scratch copies of the clicked banner's fields, written by jumpEvent before it decides where
     * to go.
     */
    String url;
    int type,app_type,bannerId;
    String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_consult_frg, container, false);
        // Binding must come before callHttp and initRecycler, which use rcyview and the other
        // bound views.
        unbinder= ButterKnife.bind(this,view);
        // The request goes out before the adapter exists; its handler needs adapter, rcyview and
        // home_flybanner to be set by the time it runs.
        callHttp();
        initRecycler();//初始化recyclerview的设置
        initEvent();

        return view;
    }

    private void callHttp() {
        // POSTs the page number as a string and a fixed page size of 15.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/find/index", RequestMethod.POST);
        request.add("page", page + "");
        request.add("page_size", 15);
        // The what value 0 selects the news branch of objectListener; isLoading is forwarded
        // as-is.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        // Seeds an empty list with one null entry; the first successful page-1 response clears it
        // before adding news.
        if (mList.size() == 0) {
            mList.add(null);
        }
        adapter = new NewsAdapter(getActivity(), mList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(manager);
        rcyview.setRefreshEnabled(true);
        // Only pull-to-refresh is switched on here; load-more is turned off.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1, so the next success clears mList instead of
                // appending.
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // Moves to the next page so the response is appended to the current news.
                page = page + 1;
                callHttp();
            }
        });
        // The header is inflated with no parent and later attached through the adapter rather than
        // placed in the fragment layout.
        View headview = LayoutInflater.from(getContext()).inflate(R.layout.find_headview, null);
        //头部轮播文字区域
        homeAutoView=(AutoVerticalView) headview.findViewById(R.id.home_auto_view);
        //附近加油站布局
        near_petrol_station=(ImageView)headview.findViewById(R.id.near_petrol_station);
        //底部图片布局
        foot_img=(ImageView) headview.findViewById(R.id.foot_img);
        //违章查询按钮
        weizhangchaxun=(ImageView)headview.findViewById(R.id.weizhangchaxun);
        //全部消息按钮
        all_message_view=(LinearLayout)headview.findViewById(R.id.all_message_view);
        //轮播图
        home_flybanner=(FlyBanner)headview.findViewById(R.id.home_flybanner);

        // Both shortcut images come from app resources and are loaded through Glide with
        // GlideRoundTransform given the value 3.
        Bitmap mBitmap1 = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.faxian_tu1);
        Bitmap mBitmap4 = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.faxian_tu2);

        Glide.with(getActivity())
                .load(mBitmap1)
                .transform(new GlideRoundTransform(getActivity(), 3))

                .into(near_petrol_station);
        Glide.with(getActivity())
                .load(mBitmap4)
                .transform(new GlideRoundTransform(getActivity(), 3))

                .into(weizhangchaxun);
        // The header is added to the adapter before the adapter is set on the list.
        adapter.addHeaderView(headview);
        rcyview.setAdapter(adapter);

    }
    //底部广告只取第一条
    private void initFootView(){
        if (bean.getData().getBanner().size()>0){
            Glide.with(getActivity())
                    .load(bean.getData().getBanner().get(0).getImages())
                    .transform(new GlideRoundTransform(getActivity(), 3))
                    .error(R.mipmap.loadfaild_img)
                    .into(foot_img);
            foot_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bean.getData().getBanner().get(0).getUrl();
                    int type = bean.getData().getBanner().get(0).getType();
                    int app_type= bean.getData().getBanner().get(0).getApp_type();
                    int bannerId=bean.getData().getBanner().get(0).getId();
                    String title=bean.getData().getBanner().get(0).getTitle();
                    if (type==1){
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);

                    }else if (type==2){
                        if (app_type == 1) {
                            ActivityUtils.push(getActivity(), ShopActivity.class);

                        } else if (app_type == 2) {
                            if (!StringUtil.isEmpty(url)) {
                                Intent intent = new Intent();
                                intent.putExtra("id", Integer.parseInt(url));
                                ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                            }
                        } else if (app_type == 3) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), Login2Act.class);
                            } else {
                                ActivityUtils.push(getActivity(), SignAct.class);
                            }
                        } else if (app_type == 4) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), Login2Act.class);
                            } else {
                                ActivityUtils.push(getActivity(), MyRewardAct.class);
                            }

                        } else if (app_type == 5) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), Login2Act.class);
                            } else {
                                ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                            }

                        } else if (app_type == 6) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), RegistAct.class);
                            } else {
                                AppTools.toast("您已登录");
                            }

                        } else if (app_type == 7) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), Login2Act.class);
                            } else {
                                ActivityUtils.push(getActivity(), GetOilCardAct.class);
                            }

                        } else if (app_type == 8) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), Login2Act.class);
                            } else {
                                ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                            }
                        } else if (app_type == 9) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), Login2Act.class);
                            } else {
                                ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                            }
                        }else if (app_type == 10) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), Login2Act.class);
                            } else {
                                ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                            }
                        }else if (app_type == 11) {
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(getActivity(), Login2Act.class);
                            } else {
                                ActivityUtils.push(getActivity(), IntegeralRecordAct.class);
                            }
                        }

                    }  else if (type==3){
                        Intent intent = new Intent();
                        intent.putExtra("url", "https://api.host.example/index/banner_detali?id="+bannerId);

                        intent.putExtra("title", title);
                        ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                    }

                }
            });

        }

    }
    /**
     * One listener serves every request from this fragment and branches on the what value given to
     * CallServer.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            final JSONObject jsonObject = response.get();
            // Logs the whole response body under the tag 发现.
            Log.e("发现", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is handled as success; any other code shows the server's
                    // message field as a toast.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // The parsed response is kept in the bean field, so later reads use
                            // the most recent page's data.
                            bean= gson.fromJson(jsonObject.toString(), FindBean.class);
                            // Page 1 replaces the list: after a refresh following two pages of 15
                            // items, 30 entries become at most 15 again.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getData().getNews());
                                // Ends the pull-to-refresh indicator once the new first page is in
                                // place.
                                rcyview.completeRefresh();
                            } else {
                                // An empty news list on a later page adds nothing but still ends
                                // the load-more state below.
                                if (bean.getData().getNews().size() > 0) {
                                    mList.addAll(bean.getData().getNews());
                                }
                                if (rcyview != null) {
                                    rcyview.completeLoadMore();

                                }

                            }
                            // The banner is rebuilt only when the response carries banners; an
                            // empty banner list leaves the previous carousel on screen.
                            if (bean.getData().getBanner().size()>0){
                                carousel.clear();
                                carousel.addAll(bean.getData().getBanner());
                                initBanner();
                            }
                            // Redraws the whole list after either replace or append.
                            adapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Builds one ticker line per oil entry as name, value and 元/升 joined with no
                // separator, e.g. name 92# and value 6.5 give 92#6.5元/升.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            final TodayOildayBean bean = gson.fromJson(jsonObject.toString(), TodayOildayBean.class);
                            oilpriceList.clear();
                            oilpriceList.addAll(bean.getData());
                            for (int i = 0; i < oilpriceList.size(); i++) {
                                stringList.add(oilpriceList.get(i).getOil_name() + oilpriceList.get(i).getOil_value() + "元/升");
                            }
                            // Hands the collected strings to the vertical ticker in the header.
                            homeAutoView.setViews(stringList);
                        } catch (Exception e) {
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception's message, or its toString when the message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            // Passes the current page so the list can end whichever loading state it is in.
            AppTools.endLoad(rcyview, page);
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the header views and objectListener are not touched.
        unbinder.unbind();
    }

    /**
     * Must run after initRecycler, because it sets listeners on header views that initRecycler
     * finds.
     */
    private void initEvent(){

        msg_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(),MyMsgeAct.class);
            }
        });
        all_message_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the message list with class_id 1.
                intent.putExtra("class_id", 1);
                ActivityUtils.push(getActivity(), MessageActivity.class, intent);
            }
        });
        near_petrol_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(),NearbyGasStationAct.class);
            }
        });
        weizhangchaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The violation inquiry opens only when the app-wide isLand flag is true;
                // otherwise the login screen opens.
                if (MyApplication.getInstance().isLand){
                    ActivityUtils.push(getActivity(),ViolationsInquiryActivity.class);

                }else {
                    ActivityUtils.push(getActivity(),Login2Act.class);
                }


            }
        });
    }
    //显示轮播图
    private void initBanner(){
        // Image URLs are collected in carousel order, which keeps banner positions equal to
        // carousel indexes for jumpEvent.
        List<String> info=new ArrayList<>();
        if (carousel.size()>0){
            for (FindBean.DataBean.BannerBean bean:carousel){
                info.add(bean.getImages());
            }
            home_flybanner.setImagesUrl(info,0);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Source 1 makes jumpEvent read the clicked item from carousel.
                    jumpEvent(1,position);
                }
            });
        }

    }

    /**
     * Only i == 1 loads fields from carousel; for any other i the url, type, app_type, title and
     * bannerId fields keep their values from the previous call.
     */
    private void jumpEvent(int i,int position) {
        switch (i) {
            case 1:
               url = carousel.get(position).getUrl();
                type = carousel.get(position).getType();
                app_type= carousel.get(position).getApp_type();
                title=carousel.get(position).getTitle();
                bannerId=carousel.get(position).getId();
                break;
        }

        // Type 1 opens the banner's own url with its title in the web view screen.
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        } else if (type == 2) {
            if (app_type == 1) {
                ActivityUtils.push(getActivity(), ShopActivity.class);

            } else if (app_type == 2) {
                // For app_type 2 the url field holds a product id: a url of 15 opens the product
                // detail with id 15, and an empty url does nothing.
                if (!StringUtil.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", Integer.parseInt(url));
                    ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                }
            } else if (app_type == 3) {
                // From here on each case sends a logged-out user (isLand false) to the login
                // screen instead of the target screen.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), SignAct.class);
                }
            } else if (app_type == 4) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), MyRewardAct.class);
                }

            } else if (app_type == 5) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                }

            } else if (app_type == 6) {
                // app_type 6 works the other way round: a logged-out user goes to registration, a
                // logged-in one gets a 您已登录 toast.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), RegistAct.class);
                } else {
                    AppTools.toast("您已登录");
                }

            } else if (app_type == 7) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), GetOilCardAct.class);
                }

            } else if (app_type == 8) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                }
            } else if (app_type == 9) {
                // app_type 9 and 10 both lead to PhoneChargeAct for a logged-in user.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                }
            }else if (app_type == 10) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                }
            }else if (app_type == 11) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                } else {
                    ActivityUtils.push(getActivity(), IntegeralRecordAct.class);
                }
            }

        }  else if (type==3){
            Intent intent = new Intent();
            intent.putExtra("url","https://api.host.example/index/banner_detali?id="+bannerId);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        }
    }
}
