/*
 * Shows one contact passed in through the Intent and lets the user send a friend request for it.
 * onCreate reads the serialized item under the extra key "mList1", and initData fills the remark
 * text and a rounded avatar from it. Tapping account_safe_out calls callhttp, which posts the
 * item's friend_id and remark with tag 0. objectListener closes the screen after a reply with code
 * 10000; for any other code it only toasts the server message.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanPhoneListBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddFriendsTuoXiaoQuanActivity extends BaseActivity {
    Unbinder mUnbinder;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.avatar)
    ImageView avatar;
    private TagAdapter<String> tagAdapter;
    List<String> labelList = new ArrayList<>();
    /**
     * Item passed in by the launching screen. initData and callhttp both read it, so the extra
     * must be present and of this type.
     */
    private GuoXiaoQuanPhoneListBean.ResultBean.ListBean.ItemsBean mList1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_add_friend);
        mUnbinder = ButterKnife.bind(this);
        // Read before initData, which uses it straight away to fill the views.
        mList1 = (GuoXiaoQuanPhoneListBean.ResultBean.ListBean.ItemsBean) getIntent().getSerializableExtra("mList1");

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callhttp() {
        // POST to the add-friend endpoint with tag 0, which selects the first case in onSucceed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-shop.example/FruitcircleFriend/add_friend", RequestMethod.POST);
        // Both values come from the passed item; the remark sent is the same text shown in tv1.
        request.add("friend_id", mList1.getFriend_id());
        request.add("remark", mList1.getRemark());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // On success the message is toasted and the screen finishes, returning to the
                    // previous one. On any other code the screen stays open, so the user can tap
                    // again.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        GuoXiaoQuanPhoneListBean bean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanPhoneListBean.class);

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request leaves the screen open and only toasts the exception's message.
            AppTools.toast(exception.getMessage());
        }
    };

    private void initData() {
        tv1.setText(mList1.getRemark());
        // Glide loads the avatar address with the project's GlideRoundTransform and shows
        // nodata_img if loading fails.
        Glide.with(this).load(mList1.getAvatar()).transform(new GlideRoundTransform(this, 5)).apply(new RequestOptions()
                .error(R.mipmap.nodata_img)).into(avatar);

    }

    public void back(View view) {
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.account_safe_out})
    public void onViewClicked(View view) {
        // Only account_safe_out is bound here, and each tap sends a new add request.
        switch (view.getId()) {
            case R.id.account_safe_out:
                callhttp();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings once the activity is torn down.
        mUnbinder.unbind();
    }
}
