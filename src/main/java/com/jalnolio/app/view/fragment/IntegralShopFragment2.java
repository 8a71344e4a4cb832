/*
 * Shows a points shop: a two-column grid of products under a header that shows the user's points
 * and has buttons that open other activities. callHttp posts a list request tagged with what 0.
 * The shared objectListener parses a successful reply into IntegralShopBean, takes its list and,
 * through initView, builds a new adapter and header. Tapping an item either opens an order screen,
 * based on its category, or, for a logged-in user, opens a phone-number popup whose confirm button
 * posts an exchange tagged with what 1. A successful exchange dismisses the popup and calls
 * callHttp again, so the points and the list reload.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shoppingmall.activity.ConfirmOrderAct;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.MyOrderListAct;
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

/**
 * 个人中心-积分商城
 */
public class IntegralShopFragment2 extends Fragment {

    /**
     * ButterKnife fills the annotated views when onCreateView binds this fragment, and unbinding
     * in onDestroyView sets them back to null. That is why the reply handlers check swipeLayout
     * and recyclerview before using them.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /*空白图*/
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page number sent as p with each list request.
     */
    private int page = 1;
    private IntergralShopAdapter2 mAdapter;
    /**
     * True while a pull-to-refresh reload is in flight. The grid's touch listener returns this
     * value, so touches are consumed and the grid ignores scrolls and taps until a reply or a
     * failure resets it.
     */
    private boolean mIsRefreshing = false;
    Unbinder unbinder;
    /**
     * Holds the adapter's data and supplies the item ids used for exchanges. A successful list
     * reply replaces this reference with the parsed list, and initView then builds a new adapter
     * around that same reference.
     */
    private List<IntegralShopBean.DataBean.ListBean> list = new ArrayList<>();
    private List<IntegralShopBean.DataBean.CarouselBean> carousel = new ArrayList<>();
    /**
     * Last parsed list reply; its data supplies the points shown in the header.
     */
    private IntegralShopBean info;
    private LinearLayout ic_back;
    private FlyBanner home_flybanner;
    private TextView current_integral_txt,finish_btn;
    private ImageView hotimg1, hotimg2, tosign_btn;
    private AppDialog hintDialog;
    /**
     * The exchange popup most recently opened; its cancel button and a successful exchange reply
     * both dismiss it through this field.
     */
    private PopWindowUtil pop;
    private LinearLayout shipping_address_view, my_order_view;
    /**
     * Phone field of the latest popup. toPay reads it, so toPay only works after showPayPop has
     * built the popup content.
     */
    private EditText input_num_edit;
    private Unbinder bind;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_integral_mine_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        // Shows the spinner for the first load. The grid has no adapter until a successful list
        // reply reaches initView.
        swipeLayout.setRefreshing(true);
        initRefreshLayout();
        callHttp();
        return view;
    }

    private void initRefreshLayout() {
        // Returning true from onTouch consumes the event, so the RecyclerView gets no touches
        // while mIsRefreshing is true. Returning false lets normal scrolling and item clicks
        // through.
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the request so touches are blocked until onSucceed sets it back to
                // false on either code branch, or onFailed does.
                mIsRefreshing = true;
                // Empties the current list before reloading; a successful reply then replaces the
                // list reference with the parsed one.
                list.clear();
                callHttp();
            }
        });
    }


    /**
     * Posts the product list request with the stored token, the page and category 3, tagged with
     * what 0 so that objectListener's first branch handles the reply.
     */
    private void callHttp() {
        Request<JSONObject> request1 = NoHttp.createJsonObjectRequest("https://api.shop.example/product/index", RequestMethod.POST);
        request1.add("token", OldSharedInfo.getInstance().gettToken());
        request1.add("p", page);
        request1.add("category", 3);
        CallServer.getRequestInstance().add(getActivity(), 0, request1, objectListener, true, false);
    }

    /**
     * Builds a fresh adapter over the current list, inflates a new header, wires the header's
     * buttons and installs a two-column grid. It runs on every successful list reply, so each
     * reload replaces the adapter and header instead of reusing them. Item taps pass the clicked
     * position to exchange.
     */
    private void initView() {
        mAdapter = new IntergralShopAdapter2(list, getActivity());
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.integral_shop_mine_head_view, null);
        ic_back = (LinearLayout) headView.findViewById(R.id.ic_back);
        tosign_btn = (ImageView) headView.findViewById(R.id.tosign_img);
        shipping_address_view = (LinearLayout) headView.findViewById(R.id.shipping_address_view);
        my_order_view = (LinearLayout) headView.findViewById(R.id.my_order_view);
        current_integral_txt = (TextView) headView.findViewById(R.id.current_integral_txt);
        finish_btn = (TextView) headView.findViewById(R.id.finish_btn);
        mAdapter.addHeaderView(headView);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.setAdapter(mAdapter);
        tosign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), SignAct.class);
            }
        });
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人积分兑换记录
                Intent intent = new Intent();
                intent.putExtra("type",4);
                intent.putExtra("title","兑换记录");
                ActivityUtils.push(getActivity(), IntegeralRecordAct.class, intent);
            }
        });
        shipping_address_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), ConsigeeAddressListAct.class);
            }
        });
        my_order_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), MyOrderListAct.class);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                exchange(position);
            }
        });

    }



    /*兑换积分*/
    private void exchange(int position) {
        // Items with category 2 skip the login check and open ConfirmOrderAct with the product id.
        // Any other category needs MyApplication's isLand flag; without it a type 1 dialog offers
        // the login screen. Example: a category 1 item tapped while logged out shows that dialog,
        // and the position argument 0 is ignored by type 1.
        if (list.get(position).getCategory() == 2){

            Intent intent = new Intent();
            intent.putExtra("product_id",list.get(position).getId());
            ActivityUtils.push(getActivity(), ConfirmOrderAct.class,intent);
        }else {
            if (MyApplication.getInstance().isLand) {
                showPayPop(position);
            } else {
                initDialog(1, "尚未登录,请登录", "登录", 0);
            }
        }

    }


    /**
     * Shows a dialog whose confirm button acts by type. Type 1 opens Login2Act. Type 2 posts an
     * exchange for the list item at position, without a phone number, tagged with what 1. Any
     * other type only dismisses. Cancel only dismisses. The position is read when confirm is
     * clicked, so it indexes whichever list is current at that moment.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere, final int position) {
        // Each call creates a new AppDialog and overwrites hintDialog, and both buttons dismiss
        // through this field.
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
                    case 2:
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/product/exchange", RequestMethod.POST);
                        request.add("id", list.get(position).getId());
                        request.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
                        break;
                    default:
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
     * Shared callback for both request kinds: what 0 is the product list and what 1 is an
     * exchange. Every reply is logged first and then handled by its branch.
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
                    // Code 1 means success. Any other code shows the server's str message and only
                    // stops the refresh.
                    if (jsonObject.optInt("code") == 1) {
                        mIsRefreshing = false;
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        info = gson.fromJson(jsonObject.toString(), IntegralShopBean.class);
                        list = info.getData().getList();
                        // Stops here once the view has been destroyed and the bindings are null.
                        // info and list are still updated, but no adapter or header is built.
                        if (recyclerview == null) {
                            break;
                        }
                        // initView must run before the setText below, because it assigns
                        // current_integral_txt from the new header.
                        initView();
                        current_integral_txt.setText("" + info.getData().getIntegral());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        mIsRefreshing = false;
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                    break;
                case 1:
                    // After a successful exchange the list request is sent again. Its reply goes
                    // through case 0 and rebuilds the grid with the updated points.
                    if (jsonObject.optInt("code") == 1) {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception message as a toast; a failed list request also stops the
            // refresh spinner and mIsRefreshing.
            if (what == 0) {
                mIsRefreshing = false;
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
            }
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Opens a popup centred over swipeLayout with a phone field. Confirm accepts the input only
     * when the trimmed text is non-empty and the untrimmed text has exactly 11 characters, then
     * calls toPay with the same position. Example: ten digits give the format toast, and a single
     * space gives the empty-input toast. Cancel dismisses through the pop field, which points to
     * this popup unless another one was opened later.
     */
    private void showPayPop(final int position) {
        pop = new PopWindowUtil(getActivity());
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                TextView confirm_btn = (TextView) contentView.findViewById(R.id.confirm_btn);
                input_num_edit = (EditText) contentView.findViewById(R.id.input_num_edit);
                //设置EditText提示文字的大小
                SpannableString ss = new SpannableString("请输入您要充值的手机号码");//定义hint的值
                // The span covers the whole hint, so only the hint is drawn at 13dp; typed text
                // keeps the EditText's own size.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是dp
                ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                input_num_edit.setHint(new SpannedString(ss));
                contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
                confirm_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                            AppTools.toast("请输入您要充值手机号码");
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

    /*立即兑换*/
    private void toPay(int position) {
        // Same exchange endpoint as the type 2 dialog, plus the trimmed mobile number. Tagging
        // with what 1 routes the reply to the exchange branch.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/product/exchange", RequestMethod.POST);
        request.add("id", list.get(position).getId());
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("mobile", input_num_edit.getText().toString().trim());
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @BindView fields, and the null checks in objectListener guard
        // against exactly that.
        unbinder.unbind();
    }

}
