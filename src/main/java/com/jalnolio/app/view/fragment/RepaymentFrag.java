/*
 * Shows the borrower's repayment summary and links to related screens. Each onResume posts the
 * pending-funds request with tag 0 and wires the click listeners. The shared objectListener
 * switches on that tag. Tag 0 maps the reply into repaymentBean and fills the three summary fields
 * through initTop. Tag 1 toasts and re-runs the summary request, and tag 2 opens the returned URL
 * in WebViewHuiFuAct. onFailed does nothing, so a network error leaves the previous values on
 * screen.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolio.app.bean.RepaymentBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.FangKuanRecordActivity;
import com.jalnolio.app.view.activity.MyRepaymentAct;
import com.jalnolio.app.view.activity.RefundPlanActivity;
import com.jalnolio.app.view.activity.WebViewHuiFuAct;
import com.jalnolio.app.view.adapter.RepaymentAdapter;
import com.jalnolio.app.view.viewholder.Repayment_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RepaymentFrag extends BasicFragment<Repayment_frag> {
    private RepaymentAdapter mAdapter;
    private List<RepaymentBean.DataBean.ListBean> listBean = new ArrayList<>();
    private RepaymentBean.DataBean.ListBean bean;
    private RepaymentBean repaymentBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the summary is fetched again whenever the
        // user returns from a pushed screen such as the plan or record lists.
        callHttps();

        // setOnClickListener keeps one listener per view, so calling this again on each resume
        // replaces the handlers instead of stacking them.
        initView();


    }

    private void initView() {
        viewHolder.repay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        viewHolder.repay_plan_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityUtils.push(getActivity(),RefundPlanActivity.class);
            }

        });
        viewHolder.my_fangkuan_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(),FangKuanRecordActivity.class);
            }
        });
        viewHolder.my_borrow_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("borrow_type",0);
                ActivityUtils.push(getActivity(),MyRepaymentAct.class,intent);
            }
        });
        viewHolder.my_sign_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 2 makes objectListener route the reply to the branch that opens the returned
                // URL in a web view.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.repay-app.example/tender/signAgain", RequestMethod.POST);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
            }
        });
        viewHolder.kefu_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials whatever number the kefu_phone view currently shows, trimmed of
                // surrounding whitespace. ACTION_DIAL only fills in the dialer and does not place
                // the call itself.
                Uri data = Uri.parse("tel:"+viewHolder.kefu_phone.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    private void callHttps() {
        //待还款
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.repay-app.example/project/borrowerFunds", RequestMethod.POST);
        // The token comes from the stored login info. Tag 0 makes the listener parse this reply
        // into repaymentBean and refresh the top fields.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("payStatus", 1);
        request.add("p", 1);
        request.add("type", 4);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private void initTop() {
        // Needs repaymentBean and its data to be set, which only the tag-0 success branch does
        // before calling here. Appending an empty string turns each amount into text for setText.
        viewHolder.repay_yinghuan.setText(repaymentBean.getData().getNowRepay() + "");
        viewHolder.repay_zong.setText(repaymentBean.getData().getWaitRepay() + "");
        viewHolder.repay_jie.setText(repaymentBean.getData().getLoanAmount() + "");
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("还款", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Compares code as a string here, while the other branches use optInt.
                    // optString renders a numeric 1 as "1", so both a number and a string match.
                    if (jsonObject.optString("code").equals("1")) {
                        // The whole reply is mapped onto RepaymentBean, replacing any earlier
                        // result before initTop reads it.
                        repaymentBean = gson.fromJson(jsonObject.toString(), RepaymentBean.class);
                        initTop();

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {

                        AppTools.toast("还款成功");
                        // Re-sending the tag-0 request refreshes the summary amounts after a
                        // successful repayment.
                        callHttps();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }

                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        // The URL to open is read from the data field; optString yields an empty
                        // string when the field is absent.
                        String url = jsonObject.optString("data");
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("title", "签约累加");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, intent);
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
