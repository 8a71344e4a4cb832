package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.bean.PromoteInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.promote.PromoteNumberActivity;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.view.viewholder.InviteFriend_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 邀请好友：我的邀请二维码，分享邀请链接，查看邀请记录
 */
public class InviteFriendFrag extends BasicFragment<InviteFriend_frag> {

    /**
     * 邀请链接，请求成功前为空
     */
    private String inviter_url;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewHolder.actionbar_tv_title.setText("邀请好友");
        initView();
        callHttp();
    }

    private void initView() {
        viewHolder.ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        viewHolder.invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is set only after a successful request. A tap before that, or after a
                // failure, shows an error instead of sharing an empty link.
                if (StringUtil.isEmpty(inviter_url)) {
                    AppTools.toast("分享失败");
                    return;
                }
                new UMShareUtils().share(getActivity(), inviter_url, "邀请好友", "");
            }
        });
        viewHolder.share_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请记录
                ActivityUtils.push(getActivity(), PromoteNumberActivity.class);
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/memberinviter/index", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("邀请好友", jsonObject.toString());
            // Only code 10000 takes the success path; any other code shows the server's message.
            if (jsonObject.optInt("code") == 10000) {
                // The whole response is parsed again into the bean; the link and the QR image come
                // from its result part.
                PromoteInfoBean info = new Gson().fromJson(jsonObject.toString(), PromoteInfoBean.class);
                inviter_url = info.getResult().getInviter_url();
                // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
                Glide.with(InviteFriendFrag.this).load(info.getResult().getRefer_qrcode_logo()).into(viewHolder.qrcode_img);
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
