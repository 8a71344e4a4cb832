/*
 * Shows the user's current points and the points rule, and lets the user exchange points. Two POST
 * requests carry the stored token: id 0 fetches the points and id 1 starts the exchange. Both
 * report to one listener that switches on the id. A successful exchange shows the server message
 * and then fetches the points again, so the new total appears. A reply whose code is not 1 only
 * shows its str message.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPointsBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentJifenFragment extends Fragment {
    //当前积分
    @BindView(R.id.current_jifen)
    TextView currentJifen;
    @BindView(R.id.rule_txt)
    TextView rule_txt;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    Unbinder unbinder;
    private MyPointsBean myPointsBean;
    private int p = 1;//第几页

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_jifen, container, false);
        unbinder = ButterKnife.bind(this, view);
        //联网
        callHttp();
        //进行点击事件的监听
        initView();

        return view;
    }

    /**
     * 联网
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sportsapp.example/user/integral", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Request id 0 marks a points query in onSucceed.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }

    /**
     * 给控件进行监听
     */
    private void initView() {
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sportsapp.example/user/integral_conversion", RequestMethod.POST);
                request.add("token",OldSharedInfo.getInstance().gettToken());
                // Request id 1 marks an exchange; after it succeeds, onSucceed reloads the points.
                CallServer.getRequestInstance().add(getActivity(),1,request,objectListener,true,true);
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
            Log.e("我的积分", jsonObject.toString());
            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 1) {
                switch (what){
                    case 0:
                        try {
                            // getJSONObject throws JSONException if data is missing or is not an
                            // object; the catch below only prints it.
                            JSONObject data=jsonObject.getJSONObject("data");
                            String integral=data.optString("integral");
                            String rule=data.optString("rule");
                            // The check skips the update once onDestroyView has unbound the views,
                            // because unbind sets these fields back to null.
                            if (currentJifen != null) {
                                currentJifen.setText(integral+"");
                                rule_txt.setText(rule+"");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        AppTools.toast(jsonObject.optString("str") + "");
                        //进行重新加载数据，刷新界面
                        if (currentJifen != null) {
                            // Reloads only while the views are still bound, so a reply that
                            // arrives after onDestroyView starts no new query.
                            callHttp();
                        }
                        break;
                }
            } else {
                AppTools.toast(jsonObject.optString("str") + "");
            }

        }

        // A network failure gives the user no message here.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
