/*
 * Lists the vouchers handed over by the calling activity and claims the one the user taps.
 * onActivityCreated reads the serialized voucher list and store name from the intent. initView
 * then turns each voucher into a MyRewardBean row for MyRewardAdapter. A tap posts that voucher's
 * template id. On code 10000 the activity returns result 102 with type 1 and finishes; otherwise
 * the server message is toasted. Display and click handling share beanList, so its order must
 * match the rows.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyRewardBean;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.bean.PurchaseBean;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StatusBarUtil;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.adapter.MyRewardAdapter;
import com.jalnolio.app.view.viewholder.SelectCoupon_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectCouponFrag extends BasicFragment<SelectCoupon_frag> {
    private List<ProductDetailBean2.ResultBean.VoucherBean> beanList = new ArrayList<>();

    private MyRewardAdapter mAdapter;
    int page = 1;
    boolean isLoading = true;
    private String store_name = "";
    private int use_num;
    private PurchaseBean purchaseBean;


    private String id, price;
    private int class_type;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "选择优惠券", null);
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.white);
        // Without this extra, beanList and store_name keep their field defaults and the list has
        // no rows.
        if (getActivity().getIntent().getSerializableExtra("vouncher_info") != null) {
            beanList = (List<ProductDetailBean2.ResultBean.VoucherBean>) getActivity().getIntent().getSerializableExtra("vouncher_info");
            store_name = getActivity().getIntent().getStringExtra("store_name");
        }

        initView();

    }

    private void initView() {
        List<MyRewardBean.ResultBean.VoucherListBean> list = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            MyRewardBean.ResultBean.VoucherListBean bean = new MyRewardBean.ResultBean.VoucherListBean();
            // Every row gets voucher_state 1 and the same store name, and copies price, limit and
            // end date from its voucher.
            bean.setVoucher_state(1);
            bean.setVoucher_title("优惠券" + beanList.get(i).getVouchertemplate_price() + "元");
            bean.setVoucher_limit(beanList.get(i).getVouchertemplate_limit());
            // The end date arrives as a numeric string, so it is parsed to a long and formatted as
            // yyyy-MM-dd. A non-numeric value throws NumberFormatException here.
            bean.setVoucher_end_date_text(AppTools.timestampTotime(Long.parseLong(beanList.get(i).getVouchertemplate_enddate()), "yyyy-MM-dd"));
            bean.setVoucher_price(beanList.get(i).getVouchertemplate_price());
            bean.setStore_name(store_name);
            list.add(bean);
        }
        mAdapter = new MyRewardAdapter(getActivity(), list, 1);
        // Pull-to-refresh is turned off because the rows come only from the intent.
        viewHolder.select_coupon_list.setMode(PullToRefreshBase.Mode.DISABLED);
        viewHolder.select_coupon_list.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        viewHolder.select_coupon_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callHttps(position);
            }
        });
        // The empty view is attached only when there are no vouchers.
        if (beanList.size() <= 0) {
            viewHolder.select_coupon_list.setEmptyView(viewHolder.ll_no_data);
        }
    }

    private void callHttps(int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.repay-app.example/Membervoucher/voucher_point", RequestMethod.POST);
        // The click position is one ahead of the beanList index, so tapping position 1 claims
        // beanList.get(0). A position of 0 would give index -1 and throw.
        request.add("tid", beanList.get(position - 1).getVouchertemplate_id());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("选择优惠券", jsonObject.toString());
            Gson gson = new Gson();

            // Success here is code 10000, unlike the code 1 checks in the other fragments.
            if (jsonObject.optInt("code") == 10000) {
                AppTools.toast("领取成功");
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                // Result code 102 with the extra type set to 1 tells the calling activity that a
                // voucher was claimed, and the activity closes right after.
                getActivity().setResult(102, intent);
                getActivity().finish();


            } else {
                AppTools.toast(jsonObject.optString("message"));
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

}
