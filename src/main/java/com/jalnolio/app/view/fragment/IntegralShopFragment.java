/*
 * Shows a points shop: a grid of products under a header with a banner, and exchanges an item for
 * a phone top-up. Creating the view posts a listing request (what 0) with token, page and category
 * 3. The shared objectListener parses a success reply with Gson into IntegralShopBean, replaces
 * list, rebuilds the adapter and header, and fills the banner. A tapped item in category 2 opens
 * ConfirmOrderAct, while any other item needs the login flag and then a phone-number popup that
 * posts an exchange request (what 1). A successful exchange closes the popup and reloads the
 * listing.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.IntegralShopBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shoppingmall.activity.ConfirmOrderAct;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.SignAct;
import com.jalnolio.app.view.adapter.IntergralShopAdapter2;
import com.jalnolio.app.view.customview.FlyBanner;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IntegralShopFragment extends Fragment {
    @BindView(R.id.include_iv_btn)
    ImageView includeIvBtn;
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    /**
     * A new adapter is made on every successful listing reply, in initView.
     */
    private IntergralShopAdapter2 mAdapter;
    private FlyBanner home_flybanner;
    private EditText input_num_edit;
    /**
     * These header views are looked up again each time initView inflates a new header.
     */
    private ImageView tosign_btn, img1, img2, hotimg1, hotimg2;
    private IntegralShopBean info;

    /**
     * Sent as p with every listing request; nothing here changes it, so every request asks for
     * page 1.
     */
    private int page = 1;
    /**
     * Set to true when pull-to-refresh starts and false when the listing reply or failure arrives;
     * the list's touch listener returns it.
     */
    private boolean mIsRefreshing = false;
    /**
     * Positions from item clicks index into this list, which is cleared and refilled in place from
     * each listing reply.
     */
    private List<IntegralShopBean.DataBean.ListBean> list = new ArrayList<>();
    private List<IntegralShopBean.DataBean.CarouselBean> carousel = new ArrayList<>();
    private AppDialog hintDialog;
    /**
     * Kept so that the exchange success branch can dismiss the popup that is showing.
     */
    private PopWindowUtil pop;
    private Unbinder bind;

    public IntegralShopFragment() {
        // Required empty public constructor
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_integral_shop2, container, false);
        unbinder = ButterKnife.bind(this, view);
        actionbarTvTitle.setText("小莫商城");
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner starts before the first request and is stopped by its response, whatever
        // the code, or by its failure.
        swipeLayout.setRefreshing(true);
        initRefreshLayout();
        // The first listing request goes out before the back button is wired; its reply comes in
        // later on the listener.
        callHttp();
        initEvent();
        return view;
    }

    private void initRefreshLayout() {
        // Returning true consumes the touch, so the list ignores scrolls and taps while a
        // pull-to-refresh request is pending.
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                callHttp();
            }
        });
    }

    private void callHttp() {
        // The request code 0 passed with this request is the what value that objectListener
        // switches on for listing replies.
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.shop.example/product/index",
                RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("p", page);
        request.add("category", 3);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false
        );
    }

    /**
     * One listener serves both requests: what 0 is the product listing and what 1 is an exchange.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("积分商城:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 1 means success; any other code shows the reply's str message.
                    if (jsonObject.optInt("code") == 1) {
                        mIsRefreshing = false;
                        // The view fields are null after onDestroyView unbinds them, so a late
                        // reply only stops the spinner and breaks before touching any view.
                        if (swipeLayout != null) swipeLayout.setRefreshing(false);
                        if (recyclerview == null) break;
                        info = gson.fromJson(jsonObject.toString(), IntegralShopBean.class);
                        list.clear();
                        list.addAll(info.getData().getList());

                        // Rebuilding the adapter and header each time means the banner and the
                        // sign-in click belong to the new header.
                        initView();

                        if (list.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("暂无商品");
                            // A view can have only one parent, so llNoData is detached from its
                            // layout (or from the earlier adapter) before it becomes the new
                            // adapter's empty view.
                            if (llNoData.getParent() != null) ((ViewGroup) llNoData.getParent()).removeView(llNoData);
                            mAdapter.setEmptyView(llNoData);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        // The carousel is replaced and the banner filled only when the reply has
                        // at least one carousel entry.
                        if (info.getData().getCarousel().size() > 0) {
                            carousel.clear();

                            carousel.addAll(info.getData().getCarousel());
                            initBanner();
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        // Failure codes must also clear the flag and spinner, or list touches
                        // would stay blocked.
                        mIsRefreshing = false;
                        if (swipeLayout != null) swipeLayout.setRefreshing(false);
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        // Reloads the listing after a successful exchange; the spinner is not
                        // turned on for this reload.
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed listing request stops the refresh spinner and unblocks list touches.
            if (what == 0) {
                mIsRefreshing = false;
                if (swipeLayout != null) swipeLayout.setRefreshing(false);
            }
            // Some exceptions carry no message, so the exception's toString() is shown instead.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    private void initView() {
        mAdapter = new IntergralShopAdapter2(list, getActivity());
        // Inflated with a null parent because the adapter attaches it as a header.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.integral_shop_head_view, null);

        home_flybanner = (FlyBanner) headView.findViewById(R.id.integral_flybanner);
        tosign_btn = (ImageView) headView.findViewById(R.id.tosign_img);
        hotimg1 = (ImageView) headView.findViewById(R.id.hotimg1);
        hotimg2 = (ImageView) headView.findViewById(R.id.hotimg2);
        img1 = (ImageView) headView.findViewById(R.id.img1);
        img2 = (ImageView) headView.findViewById(R.id.img2);

        mAdapter.addHeaderView(headView);


        // Two columns; items fill the grid below the header added above.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.setAdapter(mAdapter);

        tosign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), SignAct.class);

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored while the list is empty.
                if (list.size() > 0) {
                    exchange(position);
                }
            }
        });
    }

    private void exchange(int position) {

        // Category 2 goes straight to order confirmation with the product id; every other category
        // takes the top-up path, which checks the login flag first.
        if (list.get(position).getCategory() == 2) {
            Intent intent = new Intent();
            intent.putExtra("product_id", list.get(position).getId());
            ActivityUtils.push(getActivity(), ConfirmOrderAct.class, intent);
        } else {
            if (MyApplication.getInstance().isLand) {
                showPayPop(position);
            } else {
                // Type 1 makes the dialog's confirm button open Login2Act.
                initDialog(1, "尚未登录,请登录", "登录", 0);
            }
        }


    }

    private void initEvent() {
        actionbarLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.pop(getActivity());
            }
        });
    }

    private void initBanner() {
        List<String> urlList = new ArrayList<>();
        // Each carousel entry adds one image URL, and the banner starts at index 0 and auto-plays.
        if (carousel.size() > 0) {
            for (IntegralShopBean.DataBean.CarouselBean bean : carousel) {
                urlList.add(bean.getImage());
            }

            home_flybanner.setImagesUrl(urlList, 0);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why the listener checks swipeLayout and recyclerview
        // for null.
        unbinder.unbind();
    }

    /**
     * The type picks the confirm action: 1 opens the login screen, and any other value only
     * dismisses the dialog.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere, int position) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        ActivityUtils.push(getActivity(), Login2Act.class);
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * 充值弹窗
     */
    private void showPayPop(final int position) {
        // Each call makes a new popup and replaces pop, so the exchange reply dismisses the latest
        // one.
        pop = new PopWindowUtil(getActivity());
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);

                TextView confirm_btn = (TextView) contentView.findViewById(R.id.confirm_btn);
                input_num_edit = (EditText) contentView.findViewById(R.id.input_num_edit);

                SpannableString ss = new SpannableString("请输入您要充值的手机号码");//定义hint的值
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
                // The span covers the whole hint, so the hint shows at 13sp without changing the
                // size of typed text.
                ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                input_num_edit.setHint(new SpannedString(ss));
                contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });

                confirm_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Emptiness is checked on the trimmed text, but the 11-character check
                        // uses the untrimmed text, while toPay sends the trimmed value.
                        if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                            AppTools.toast("请输入您要充值的手机号码");
                        } else if (input_num_edit.getText().toString().length() != 11) {
                            AppTools.toast("手机格式不正确");
                        } else {
                            toPay(position);
                        }
                    }
                });
            }
        }).setConView(R.layout.phone_charge_pop_view)
                .showInCenter(swipeLayout);

    }

    /**
     * Posts the exchange for the product at the given position, with request code 1 so the reply
     * lands in the listener's case 1.
     */
    private void toPay(int position) {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.shop.example/product/exchange",
                RequestMethod.POST);
        request.add("id", list.get(position).getId());
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Reads the popup's input field, so this runs only while the popup it came from exists.
        request.add("mobile", input_num_edit.getText().toString().trim());

        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true
        );

    }


}
