/*
 * Shows one button for claiming a one-off experience fund and keeps its look in step with the
 * server. Each time the fragment resumes it asks have_experience: a data value of "0" makes the
 * button a live "claim" button, and anything else greys it out as already claimed. Tapping the
 * button posts to experience; the reply then triggers the status check again and toasts the server
 * message. ButterKnife binds tobuy in onCreateView, and the binding is released in onDestroyView.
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
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class TiYanJinFragment extends Fragment {


    /**
     * Returned by ButterKnife.bind and kept so that onDestroyView can release the tobuy binding.
     */
    Unbinder unbinder;
    @BindView(R.id.tobuy)
    TextView tobuy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ti_yan_jin, container, false);
        // Binding must come before initEvent, because tobuy stays null until ButterKnife fills it.
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    private void initEvent() {
        tobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/user/experience", RequestMethod.POST);
                request2.add("token", OldSharedInfo.getInstance().gettToken());
                // Id 2 routes the claim reply to case 2, which re-runs the status check.
                CallServer.getRequestInstance().add(getActivity(), 2, request2, objectListener, true, true);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        callActHttp();
    }

    private void callActHttp() {
        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/user/have_experience", RequestMethod.POST);
        request2.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request2, objectListener, true, true);
    }

    /**
     * Handles both requests: id 0 for the claim status and id 2 for the claim itself.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("体验金", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        // Only the exact string "0" counts as unclaimed. optString returns "" for
                        // a missing "data", so that case and any other value, such as "1", disable
                        // the button.
                        if (jsonObject.optString("data").equals("0")) {
                            tobuy.setText("去领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.rec_yellow_bg));
                            tobuy.setTextColor(getResources().getColor(R.color.zhuti_org));
                            tobuy.setEnabled(true);
                        } else {
                            tobuy.setText("您已领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.btn_gre));
                            tobuy.setTextColor(getResources().getColor(R.color.white));
                            tobuy.setEnabled(false);
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;

                // The status is refreshed whatever the claim's code was, so the button follows the
                // server's state either way.
                case 2:
                    callActHttp();
                    AppTools.toast(jsonObject.optString("str"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the tobuy field set by ButterKnife in onCreateView.
        unbinder.unbind();
    }


}
