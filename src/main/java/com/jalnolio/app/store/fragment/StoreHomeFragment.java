/*
 * Shows one store's home screen: a header with the store's details above a two-column grid of its
 * recommended goods, all filled from a single store-info POST keyed by store_id. The store-info,
 * follow and unfollow requests share one listener, which tells them apart by the what codes 0, 1
 * and 2. A successful follow or unfollow reloads the store info so the header redraws. callHttp is
 * issued before initRecycler creates the header views and adapter that a store-info response
 * writes into, so that response has to arrive after onCreateView returns. Pull-to-refresh and a
 * store picked through onActivityResult both rerun the same store-info request.
 */
package com.jalnolio.app.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyStoreInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.activity.MyVisitingCardActivity;
import com.jalnolio.app.store.activity.StoreDetailActivity;
import com.jalnolio.app.store.adapter.MyStoreListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StatusBarUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreHomeFragment extends Fragment {

    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    /**
     * Header views live in a layout inflated separately from the root, so they are looked up in
     * initHeadView rather than bound with the fields above.
     */
    private ImageView store_icon;
    private TextView store_name;
    private TextView user_name;
    private TextView longin_time;
    private TextView edit_btn;
    private TextView renzhen_txt;
    /**
     * Holds the layout's own text of renzhen_txt, so setStoreInfo can restore it when the deposit
     * is empty or not positive.
     */
    private CharSequence renzhen_default_txt;
    private TextView product_num;
    private TextView sell_num;
    private TextView huitoulv_num;
    private TextView care_num;
    private TextView intro_txt;
    private TextView intro_txt2;
    private RelativeLayout head_icon_view;
    private TextView check_all_btn;
    private ImageView store_flg;
    private MyStoreListAdapter adapter;

    int p = 1;
    Unbinder unbinder;

    /**
     * Sent with every request; getStringExtra returns null when the extra is absent, which
     * replaces this empty default.
     */
    String store_id = "";
    /**
     * Passed as the last argument of the store-info call; it starts true and, after the first
     * pull-to-refresh, stays false for every later store-info call, including reloads after follow
     * or unfollow.
     */
    boolean loading = true;
    private MyStoreInfo bean;

    /**
     * The adapter is built over this list; each store-info success clears and refills it, then
     * calls notifyDataSetChanged.
     */
    List<MyStoreInfo.ResultBean.RecGoodsListBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_my_store_home, container, false);
        unbinder = ButterKnife.bind(this, root);
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.white);
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.icon_more_info);
        if (getActivity().getIntent() != null) {
            store_id = getActivity().getIntent().getStringExtra("store_id");
        }
        // The store-info request goes out before the grid and header exist; its result is handled
        // in objectListener under what 0.
        callHttp();
        initRecycler();
        return root;
    }

    private void callHttp() {
        // Sends the saved token as key plus store_id; what code 0 routes the response to the
        // store-info branch of objectListener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop-demo.example/Store/store_info", RequestMethod.POST);
        request.add("key", OldSharedInfo.getInstance().gettToken());
        request.add("store_id", store_id);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new MyStoreListAdapter(getActivity(), mList);
        // Two columns: each goods cell takes one span, while the rows picked out in the span
        // lookup below take both.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        // Only pull-to-refresh reloads data, and it reloads the whole page, so onLoadMore below
        // never fires.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh turns loading off for good and reruns the store-info request; the
                // spinner ends in the success branch or in onFailed.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }

        });
        View headview = LayoutInflater.from(getActivity()).inflate(R.layout.store_home_head_view, null);
        initHeadView(headview);
        // The header is added before setAdapter, so it is already present when the grid is first
        // laid out.
        adapter.addHeaderView(headview);
        rcyview.setAdapter(adapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 1 and adapter.getItemCount() + 1 take the full span count of 2; all
                // others take 1. Example: position 1 returns 2 and position 2 returns 1.
                return (position == 1 || position == 0 || position == adapter.getItemCount() + 1) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * Caches the header's views and wires the follow button and the avatar area; it must run
     * before setStoreInfo, which writes into these fields.
     */
    private void initHeadView(View headview) {
        store_icon = headview.findViewById(R.id.store_icon);
        store_name = headview.findViewById(R.id.store_name);
        user_name = headview.findViewById(R.id.user_name);
        longin_time = headview.findViewById(R.id.longin_time);
        edit_btn = headview.findViewById(R.id.edit_btn);
        renzhen_txt = headview.findViewById(R.id.renzhen_txt);
        // Read right after lookup, before any response can replace the text.
        renzhen_default_txt = renzhen_txt.getText();
        product_num = headview.findViewById(R.id.product_num);
        sell_num = headview.findViewById(R.id.sell_num);
        huitoulv_num = headview.findViewById(R.id.huitoulv_num);
        care_num = headview.findViewById(R.id.care_num);
        intro_txt = headview.findViewById(R.id.intro_txt);
        intro_txt2 = headview.findViewById(R.id.intro_txt2);
        check_all_btn = headview.findViewById(R.id.check_all_btn);
        store_flg = headview.findViewById(R.id.store_flg);
        head_icon_view = headview.findViewById(R.id.head_icon_view);
        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a store-info response has been parsed; the is_favorate
                // flag of the last loaded info picks unfollow (what 2) or follow (what 1).
                if (bean != null) {
                    if (bean.getResult().getStore_info().isIs_favorate()) {
                        cancelCareHttp();
                    } else {
                        careStoreHttp();
                    }

                }
            }
        });
        head_icon_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the same store_id this fragment loaded.
                Intent intent = new Intent();
                intent.putExtra("store_id", store_id);
                ActivityUtils.push(getActivity(), StoreDetailActivity.class, intent);
            }
        });
    }

    /**
     * Follow request with what code 1; its success triggers a reload of the store info.
     */
    private void careStoreHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop-demo.example/memberfavoritesstore/favorites_add", RequestMethod.POST);
        request.add("store_id", store_id);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    /**
     * Unfollow request with what code 2; the store_id is sent under the fav_id parameter.
     */
    private void cancelCareHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop-demo.example/memberfavoritesstore/favorites_del", RequestMethod.POST);
        request.add("fav_id", store_id);
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
    }

    /**
     * One listener for all three requests; the what argument given to CallServer picks the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            Log.e("我的店铺", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 10000 means success; any other code shows the server's message
                    // instead.
                    if (jsonObject.optInt("code") == 10000) {
                        // bean is replaced on every successful load, and the follow button and
                        // popup menu read this latest copy.
                        bean = gson.fromJson(jsonObject.toString(), MyStoreInfo.class);
                        if (bean.getResult() != null) {
                            setStoreInfo();
                        }
                        // rcyview is nulled by unbind in onDestroyView, so a response that lands
                        // after the view is gone skips the list update.
                        if (rcyview != null) {
                            mList.clear();
                            // The goods list is added only when the result and its list are present.
                            if (bean.getResult() != null && bean.getResult().getRec_goods_list() != null) {
                                mList.addAll(bean.getResult().getRec_goods_list());
                            }
                            // Ends the pull-to-refresh indicator once the list has been refilled.
                            rcyview.completeRefresh();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("关注成功");
                        // Reloading refreshes is_favorate and the follower count, so the button
                        // style and the next click both match the server.
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("取消成功");
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure shows the same toast; only what 0 ends the refresh indicator, since
            // refresh starts only the store-info request.
            AppTools.toast("网络异常");
            if (what == 0 && rcyview != null) {
                rcyview.completeRefresh();
            }
        }
    };

    private MyStoreInfo.ResultBean.StoreInfoBean store_info;

    /**
     * Fills the header from the latest bean; it is called only when the result is non-null and
     * reads store_info's fields directly.
     */
    private void setStoreInfo() {
        store_info = bean.getResult().getStore_info();
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.add_store_info_icon);
        // The avatar is drawn with a rounded transform of radius 10 and falls back to the
        // add-store icon when loading fails.
        options.optionalTransform(new GlideRoundTransform(getActivity(), 10));
        Glide.with(getActivity()).load(store_info.getStore_avatar()).apply(options).into(store_icon);
        store_name.setText(store_info.getStore_name());
        user_name.setText("店主： " + store_info.getSeller_name());
        // The deposit is a string. The verified label is set only when it parses to more than 0,
        // and otherwise the label returns to its layout text.
        if (!StringUtil.isEmpty(store_info.getStore_avaliable_deposit())
                && Double.parseDouble(store_info.getStore_avaliable_deposit()) > 0.00) {
            // Example: a deposit of "500.00" parses to 500.0 and is shown as 500.0 through
            // double-to-string concatenation; a non-numeric string makes parseDouble throw
            // NumberFormatException out of this method.
            renzhen_txt.setText("已认证  (保障金：" + Double.parseDouble(store_info.getStore_avaliable_deposit()) + "元)");
        } else {
            renzhen_txt.setText(renzhen_default_txt);
        }
        product_num.setText(store_info.getGoods_count() + " 商品");
        sell_num.setText(store_info.getOrdernum() + " 销量");
        // store_collect is shown with the follow label in the third stat slot.
        huitoulv_num.setText(store_info.getStore_collect() + "关注");
        // The button style follows the same is_favorate flag that the click listener reads to
        // choose follow or unfollow.
        if (store_info.isIs_favorate()) {
            edit_btn.setText("已关注");
            edit_btn.setTextColor(getResources().getColor(R.color.color_666666));
            edit_btn.setBackground(getResources().getDrawable(R.drawable.rec_hui_bg_30));
        } else {
            edit_btn.setText("关注");
            edit_btn.setTextColor(getResources().getColor(R.color.white));
            edit_btn.setBackground(getResources().getDrawable(R.drawable.btn_gradient_green_color_bg_30));
        }
        // An is_company value of 0 shows one flag image; any other value shows the other.
        if (store_info.getIs_company() == 0) {
            store_flg.setImageResource(R.mipmap.store_gr_flg);
        } else {
            store_flg.setImageResource(R.mipmap.store_qy_flg);
        }
        // Line count is only known after layout, so check it once the view has been drawn
        intro_txt.post(new Runnable() {
            @Override
            public void run() {
                if (intro_txt.getLineCount() >= 2) {
                    check_all_btn.setVisibility(View.VISIBLE);
                } else {
                    check_all_btn.setVisibility(View.GONE);
                }
            }
        });
        // The listener is set again on every reload, but the check field persists, so the expanded
        // or collapsed state survives a refresh.
        check_all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check) {
                    intro_txt.setVisibility(View.GONE);
                    intro_txt2.setVisibility(View.VISIBLE);
                    check_all_btn.setText("收起");
                    check = false;
                } else {
                    intro_txt.setVisibility(View.VISIBLE);
                    intro_txt2.setVisibility(View.GONE);
                    check_all_btn.setText("查看全部简介");
                    check = true;
                }
            }
        });
    }

    /**
     * True while the short intro_txt is shown, so the next tap expands to intro_txt2.
     */
    boolean check = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case STORE_CODE:
                try {
                    store_id = data.getStringExtra("shop_id");
                    callHttp();
                } catch (Exception e) {

                }
                break;
        }
    }

    public static final int STORE_CODE = 102;

    /**
     * Bound to the back and more buttons by the binding class; back closes the host activity.
     */
    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                getActivity().finish();
                break;
            case R.id.title_right_btn:
                showMeduchPop();
                break;
        }
    }

    PopWindowUtil menuPop;

    /**
     * Builds a new popup on every tap, anchored below titleRightBtn with content from
     * store_menu_view; the views inside are wired in the content callback.
     */
    private void showMeduchPop() {
        menuPop = new PopWindowUtil(getActivity());
        menuPop.setWidthSize(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                TextView chat_msg, store_card, share_btn, mall_btn;
                chat_msg = contentView.findViewById(R.id.chat_msg);
                store_card = contentView.findViewById(R.id.store_card);
                share_btn = contentView.findViewById(R.id.share_btn);
                mall_btn = contentView.findViewById(R.id.mall_btn);
                store_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean != null) {
                            // Runs only after store info has loaded; it stores 3 under the home
                            // key, then opens MainActivity and closes the menu.
                            SPUtil.putAndApply(getContext(), "home", 3);
                            ActivityUtils.push(getActivity(), MainActivity.class);
                            menuPop.dismiss();
                        } else {
                            AppTools.toast("数据异常");
                        }
                    }
                });

                share_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The menu closes first, and the card screen opens only when store info
                        // has loaded, receiving store_info as the storeInfo extra.
                        menuPop.dismiss();
                        if (bean != null) {
                            Intent intent = new Intent();
                            intent.putExtra("storeInfo", bean.getResult().getStore_info());
                            ActivityUtils.push(getActivity(), MyVisitingCardActivity.class, intent);
                        }
                    }
                });

                mall_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the card entry, this path needs no loaded data; it stores 1 under
                        // home before opening MainActivity.
                        SPUtil.putAndApply(getContext(), "home", 1);
                        ActivityUtils.push(getActivity(), MainActivity.class);
                        menuPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.store_menu_view)
                .showDropDown(titleRightBtn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is what the rcyview null checks in objectListener rely
        // on.
        unbinder.unbind();
    }
}
