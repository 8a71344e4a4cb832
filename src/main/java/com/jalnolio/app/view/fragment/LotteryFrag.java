/*
 * Shows a lottery screen where each of three buttons posts the same draw request with the stored
 * token. On a success code it reveals a prize panel whose content depends on the prize type. The
 * BasicFragment view holder supplies every view, and onActivityCreated sets the header and then
 * wires the clicks. objectListener parses the reply with Gson into lotteryBean before choosing
 * which part of the panel to show, and tapping the panel hides it until the next successful draw.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.LotteryBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.viewholder.Lottery_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class LotteryFrag extends BasicFragment<Lottery_frag> {

    /**
     * Holds the last parsed draw result; it is replaced on each success and read only inside
     * onSucceed.
     */
    private LotteryBean lotteryBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "抽奖", null);
        initView();
    }

    private void initView() {
        // All three colored buttons call the same lottery method, so which one is tapped does not
        // change the request.
        getViewHolder().lottery_hong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lottery();
            }
        });
        getViewHolder().lottery_huang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lottery();
            }
        });
        getViewHolder().lottery_lan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lottery();
            }
        });
        getViewHolder().lotter_liwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding only the outer panel is enough, because each new success resets its
                // children before showing one of them.
                getViewHolder().lotter_liwu.setVisibility(View.GONE);
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The listener ignores what, since lottery sends a single request type, with id 0.
            JSONObject jsonObject = response.get();
            Log.e("抽奖", jsonObject.toString());
            Gson gson = new Gson();
            int code = jsonObject.optInt("code");
            if (code == 1) {
                // The same JSON is parsed a second time into the bean so the typed getters below
                // can be used.
                lotteryBean = gson.fromJson(jsonObject.toString(), LotteryBean.class);
                // 1: coins, 2: interest coupon, 3: red packet coupon
                int type = lotteryBean.getData().getType();

                // The panel is shown first and both children are hidden, then one child is turned
                // on by type. A type outside 1 to 3 leaves the panel visible but empty.
                getViewHolder().lotter_liwu.setVisibility(View.VISIBLE);
                getViewHolder().lotter_liwu_jinbi.setVisibility(View.GONE);
                getViewHolder().lotter_liwu_ll.setVisibility(View.GONE);


                if (type == 1) {
                    getViewHolder().lotter_liwu_jinbi.setVisibility(View.VISIBLE);
                    // For example, an amount of 5 gives "获得了5个" followed by the jinbi string
                    // resource.
                    getViewHolder().lotter_liwu_jinbi.setText("获得了" + lotteryBean.getData().getAmount() + "个" + getString(R.string.jinbi));
                } else if (type == 2) {
                    getViewHolder().lotter_liwu_ll.setVisibility(View.VISIBLE);
                    getViewHolder().lotter_liwu_name.setText("加息券");
                    // Types 2 and 3 share one layout and differ only in the label and the
                    // background drawable. For instance, type 2 gets the lansebeijing background
                    // and its amount followed by "￥".
                    getViewHolder().lotter_liwu_ll.setBackground(getResources().getDrawable(R.mipmap.lansebeijing));
                    getViewHolder().lotter_liwu_money.setText(lotteryBean.getData().getAmount() + "￥");
                } else if (type == 3) {
                    getViewHolder().lotter_liwu_ll.setVisibility(View.VISIBLE);
                    getViewHolder().lotter_liwu_name.setText("红包券");
                    getViewHolder().lotter_liwu_ll.setBackground(getResources().getDrawable(R.mipmap.jusebeijing));
                    getViewHolder().lotter_liwu_money.setText(lotteryBean.getData().getAmount() + "￥");

                }
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    private void lottery() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/lotte", RequestMethod.POST);
        // The token comes from OldSharedInfo at call time, so a value stored after login is picked
        // up without recreating the fragment.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

}
