/*
 * Lists exchangeable items and the user's gold balance in a grid, lets the user pick one, posts an
 * exchange for its type, then reloads. Request id 0 loads the list and id 1 performs the exchange,
 * and both replies go through objectListener. The list, current_position and postion are shared
 * between the grid listener, the exchange button and the success handler. A successful exchange
 * shows a dialog with the item's interest, then clears the list and selection and fetches the list
 * again.
 */
package com.jalnolio.app.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyGoldBean;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.JiaXiQuanExchangeAdapter;
import com.jalnolio.app.view.viewholder.MyGold_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：加息券兑换
 *
 */

public class MyGoldFrag extends BasicFragment<MyGold_frag> {

    /**
     * Assigned in onActivityCreated before initView, because initView calls callHttp, which reads
     * the token from it.
     */
    private OldSharedInfo sharedInfo;
    /**
     * One-based copy of the selection taken when the exchange is sent, or -1 when none; the
     * success handler subtracts 1 to find the item.
     */
    private int postion = -1;
    private int p = 1;
    /**
     * The same list instance is given to the adapter, so it is only mutated in place (addAll,
     * clear) and never reassigned.
     */
    private List<MyGoldBean.DataBean.ListBean> myPointsBeanList = new ArrayList<>();
    private MyGoldBean bean;
    private JiaXiQuanExchangeAdapter mAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "兑换加息券", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        sharedInfo = OldSharedInfo.getInstance();
        // initView must come before intEvent because the item listener and exchange button use
        // mAdapter, which initView creates.
        initView();
        intEvent();

    }


    private void intEvent() {
        viewHolder.jifen_gridview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        viewHolder.jifen_gridview.getAnimation();
                        // Marks the tapped cell in the adapter and redraws the grid so the
                        // highlight moves to it.
                        mAdapter.setSelection(position);
                        mAdapter.notifyDataSetChanged();
                        current_position = position;

                    }
                });

        viewHolder.exchange_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current_position==-1){
                    AppTools.toast("请选择要兑换的加息券");
                }else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/user/gold_conversion", RequestMethod.POST);
                    request.add("token", sharedInfo.gettToken());
                    // Sends the selected item's type, not its index.
                    request.add("type", myPointsBeanList.get(current_position).getType());
                    // Saved before the request so the reply can name the item. Selecting index 2
                    // stores 3, and the success handler then reads index 3 − 1 = 2.
                    postion = current_position + 1;
                    CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
                }

            }
        });
    }

    private void initView() {
        mAdapter = new JiaXiQuanExchangeAdapter(getActivity(),myPointsBeanList);
        viewHolder.jifen_gridview.setAdapter(mAdapter);
        callHttp();
        // Built once and reused for every successful exchange; only its text view is updated
        // before each show.
        dialog = new Dialog(getContext(), R.style.selectorDialog);
        View dialogView = View.inflate(getContext(), R.layout.dialog_view2, null);
        dialog_gold_text = (TextView) dialogView.findViewById(R.id.dialog_gold_text);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

    }


    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/user/rx_interest_list", RequestMethod.POST);
        request.add("token", sharedInfo.gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }
    /**
     * Index into myPointsBeanList of the selected grid cell, or -1. It is reset when the list is
     * cleared after an exchange.
     */
    int current_position = -1;


    private Dialog dialog;

    private TextView dialog_gold_text;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("兑换加息券", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 1 means success; otherwise the server's str field is toasted.
                    if (jsonObject.optInt("code") == 1) {
                        bean = gson.fromJson(jsonObject.toString(), MyGoldBean.class);
                        viewHolder.my_gold.setText(bean.getData().getRx_gold());
                        // Appends the reply to the list. The exchange path clears the list before
                        // calling callHttp again, so a reload does not duplicate items.
                        if (bean.getData().getList().size() > 0){
                            myPointsBeanList.addAll(bean.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast("兑换成功");
                        if (postion != -1) {

                            // Must run before myPointsBeanList.clear() below, since it reads the
                            // exchanged item from the list.
                            dialog_gold_text.setText("+"+myPointsBeanList.get(postion - 1).getInterest() + "%加息券");
                        }
                        dialog.show();
                        // Resets the list, the adapter highlight and both indices to the
                        // no-selection state, then reloads so the balance and list reflect the
                        // exchange.
                        p = 1;
                        myPointsBeanList.clear();
                        current_position = -1;
                        mAdapter.setSelection(-1);
                        postion = -1;
                        callHttp();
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
