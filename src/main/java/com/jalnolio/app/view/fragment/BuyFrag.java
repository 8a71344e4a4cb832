/*
 * Shows the order screen for one project and submits an investment with an optional coupon.
 * onActivityCreated reads name, apr, time, money and id from the host activity's intent, fills the
 * labels in initView, then posts money and day to fetch the coupons that can be used. Tapping a
 * coupon in the adapter stores it in checkBean and updates the shown payable amount. The go button
 * turns checkBean into redPackId, ratesCoupon or cashCoupon and posts the order. One listener
 * handles both replies and tells them apart by the what codes 0 and 2.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolio.app.bean.BuyListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.BuyListAdapter;
import com.jalnolio.app.view.viewholder.Buy_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BuyFrag extends BasicFragment<Buy_frag> {
    /**
     * These five strings come from the activity intent and are kept as text; money is parsed with
     * Double.parseDouble when a coupon is tapped or the order is sent, so a non-numeric value
     * throws at those points.
     */
    private String name;
    private String apr;
    private String time;
    private String money;
    private String id;
    private BuyListAdapter mAdapter;
    private BuyListBean bean;
    /**
     * Backing list shared with mAdapter; the coupon reply appends to it, and positions reported by
     * the adapter index into it.
     */
    private List<BuyListBean.DataBean.ListBean> beanList = new ArrayList<>();
    /**
     * The last coupon tapped; null until the first tap and never reset afterwards, so each order
     * uses the most recent choice.
     */
    private BuyListBean.DataBean.ListBean checkBean;
    /**
     * These order fields are rebuilt from checkBean on every go tap before being sent.
     */
    private double realAmount;
    private String redPackId;
    private double redPackAmt;
    private String cashCoupon;
    private String ratesCoupon;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getActivity().getIntent();
        name = intent.getStringExtra("name");
        apr = intent.getStringExtra("apr");
        time = intent.getStringExtra("time");
        money = intent.getStringExtra("money");
        id = intent.getStringExtra("id");

        // initView must run before callHttps so that mAdapter exists when the coupon reply fills
        // beanList and calls notifyDataSetChanged.
        initView();
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/order/coupon", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("money", money);
        request.add("day", time);
        // what code 0 sends the reply to the coupon-list branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private void initView() {

        mAdapter = new BuyListAdapter(getActivity(), beanList);
        viewHolder.buy_frag_list.setAdapter(mAdapter);
        viewHolder.buy_frag_apr.setText(apr + "%");
        viewHolder.buy_frag_name.setText(name);
        viewHolder.buy_frag_money.setText(money);
        viewHolder.buy_frag_time.setText(time + "天");
        viewHolder.buy_frag_zhifu.setText(money);


        mAdapter.setOnItemDeleteClickListener(new BuyListAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // The position indexes beanList, the same list the adapter was built with.
                checkBean = beanList.get(position);

                // The coupon amount is only used here for the displayed price.
                double m = Double.parseDouble(checkBean.getAmount());

                // Example: money 1000 and a coupon amount of 50 give m = 950; the (int) cast below
                // drops any fraction, so 949.5 shows as 949.
                m = Double.parseDouble(money) - m;

                // A type 2 coupon leaves the shown price at the full money.
                if (checkBean.getType() == 2) {
                    viewHolder.buy_frag_zhifu.setText(money);
                } else {
                    viewHolder.buy_frag_zhifu.setText((int) m + "");
                }

                // setI plus the refresh let the adapter mark the chosen row.
                mAdapter.setI(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        viewHolder.buy_frag_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });

        viewHolder.buy_frag_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realAmount = Double.parseDouble(money);
                redPackId = null;
                redPackAmt = 0;
                ratesCoupon = null;
                cashCoupon = null;

                if (checkBean != null) {
                    // Only type 1 lowers the paid amount. Types 2 and 3 only send their id. Fields
                    // set on an earlier tap are cleared above before the current coupon is applied.
                    if (checkBean.getType() == 1) {
                        redPackId = checkBean.getId();
                        redPackAmt = Double.parseDouble(checkBean.getAmount());
                        // Example: money 1000 and a red pack of 50 give realAmount 950, which is
                        // sent together with redPackAmt 50.
                        realAmount = Double.parseDouble(money) - redPackAmt;

                    } else if (checkBean.getType() == 2) {

                        ratesCoupon = checkBean.getId();
                    } else if (checkBean.getType() == 3) {
                        cashCoupon = checkBean.getId();

                    }

                }
                // trfamt always carries the full money; realAmount differs from it only for a type
                // 1 coupon, and ids that stay null are still added to the request.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/project/userinvestment", RequestMethod.POST);
                request.add("projectId", id);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                request.add("trfamt", money);  // 投资金额
                request.add("realAmount", realAmount); // 实际支付金额
                request.add("redPackId", redPackId);  // 红包id
                request.add("ratesCoupon", ratesCoupon); // 加息券
                request.add("cashCoupon", cashCoupon);// 代金券
                request.add("redPackAmt", redPackAmt);// 红包金额
                // what code 2 sends the reply to the order branch, which closes the screen on
                // success.
                CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
            }
        });

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("goumai", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // code 1 means success; any other code shows the server text from str.
                    if (jsonObject.optInt("code") == 1) {
                        bean = gson.fromJson(jsonObject.toString(), BuyListBean.class);
                        // An empty list shows the no-data view and leaves beanList unchanged.
                        if (bean.getData().getList().size() > 0) {
                            // The new coupons are appended, not swapped in, so the list keeps
                            // whatever it already held.
                            beanList.addAll(bean.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            viewHolder.ll_no_data.setVisibility(View.VISIBLE);
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }

                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast("投资成功");
                        ActivityUtils.pop(getActivity());

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };


}
