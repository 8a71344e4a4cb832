/*
 * Feedback screen: the submit button requires non-empty text and a logged-in user, then appends
 * the text to a buffer, shows a success toast and closes the screen. onActivityCreated sets the
 * header, creates the buffer and registers the click handler, in that order. A JSON listener in
 * the same class reads a response code and either closes the screen or shows the server message.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StatusBarUtil;
import com.jalnolio.app.view.viewholder.YiJian_frag;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/***
 * 意见反馈
 */
public class YiJianFrag extends BasicFragment<YiJian_frag> {

    /**
     * Created in onActivityCreated; the submit handler appends the entered text to it.
     */
    private StringBuffer stringBuffer;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "意见反馈", null);
        // Created before initView so the buffer already exists when any click reaches the handler
        // registered there.
        stringBuffer = new StringBuffer();
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.white);
        initView();
    }


    private void initView() {
        viewHolder.yijian_tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only zero-length text, so input of only spaces passes.
                // This check runs before the login check, so a logged-out user with no text sees
                // the text prompt first.
                if (TextUtils.isEmpty(viewHolder.yijian_et_yijian.getText().toString())) {
                    AppTools.toast("请填写您的意见");
                } else if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
                    // Login is judged only by whether the shared singleton holds a user info bean.
                    AppTools.toast("您尚未登录，请先登录");
                } else {
                    stringBuffer.append(viewHolder.yijian_et_yijian.getText().toString());
                    AppTools.toast("反馈成功");
                    ActivityUtils.pop(getActivity());
                }
            }
        });
    }

    private HttpListener<JSONObject> objectListener=new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("意见反馈",jsonObject.toString());
            // optInt yields 0 when "code" is absent, so a response without a code takes the else
            // branch and shows the "message" field.
            if (jsonObject.optInt("code") == 200) {
                AppTools.toast("谢谢您的反馈");
                ActivityUtils.pop(getActivity());
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
