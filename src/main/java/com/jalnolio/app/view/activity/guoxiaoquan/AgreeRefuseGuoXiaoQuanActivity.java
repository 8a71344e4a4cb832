/*
 * Shows one friend entry passed in through the launching Intent (remark, a sex icon, nickname and
 * avatar) and lets the user answer it with one of two buttons. onCreate binds the views, reads the
 * serialized entry, copies its friend id and fills the views. A button click stores state 1 or 2,
 * then callHttp1 posts that state with the friend id. The shared listener closes the screen when
 * the reply code is 10000; otherwise it only shows the server message.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalnolio.app.bean.GuoXiaoQuanNewFriendsBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgreeRefuseGuoXiaoQuanActivity extends BaseActivity {
    List<String> labelList = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    Unbinder mUnbinder;
    @BindView(R.id.search_flow)
    TagFlowLayout search_flow;
    /**
     * The entry read from the Intent; its getters feed both friend_id and initData, so it must be
     * non-null before either runs.
     */
    private GuoXiaoQuanNewFriendsBean.ResultBean.ListBean mList1;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll1)
    LinearLayout ll1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_agree_refuse);
        mUnbinder = ButterKnife.bind(this);
        // The extra key "mList1" must carry this bean type. A missing extra leaves mList1 null and
        // the next line then throws.
        mList1=(GuoXiaoQuanNewFriendsBean.ResultBean.ListBean) getIntent().getSerializableExtra("mList1");
        friend_id=mList1.getFriend_id();
        initData();
    }

    /**
     * Set to 1 or 2 by onViewClicked right before callHttp1, which reads it when it builds the
     * request.
     */
    private int state;
    private String friend_id;

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callHttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tiantian.example/FruitcircleFriend/agree_refuse", RequestMethod.POST);
        request.add("state", state);
        request.add("friend_id",friend_id);
        // Request code 0 is the value objectListener's switch checks to recognise this reply.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /*
     网络请求回调
     */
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
                    // Only code 10000 finishes the activity. Any other code shows the message and
                    // keeps the screen open so the user can try again.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));

                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures only show the exception message; state and the screen are left as
            // they were.
            AppTools.toast(exception.getMessage());
        }
    };

    private void initData() {
        tv1.setText(mList1.getRemark());
        // Sex "1" and "2" choose the right-hand icon. Any other value leaves tv1 with no icon.
        if (mList1.getSex().equals("1")) {
            tv1.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.guoxiaonan), null);
        } else if (mList1.getSex().equals("2")) {
            tv1.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.guoxiaoquannv), null);
        }
        tv2.setText("昵称:" + mList1.getNickname());
        // The avatar is drawn with GlideRoundTransform(this, 5) and falls back to nodata_img if
        // loading fails.
        Glide.with(this).load
                (mList1.getAvatar()).transform(new GlideRoundTransform(this, 5)).apply(new RequestOptions().error(R.mipmap.nodata_img)).into(this.avatar);

    }


    @OnClick({R.id.tv_xunwen, R.id.tv_delect_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xunwen:
                // Both buttons share the same request and differ only in state: tv_xunwen sends 1,
                // tv_delect_friend sends 2.
                state=1;
                callHttp1();
                break;
            case R.id.tv_delect_friend:
                state=2;
                callHttp1();
                break;
        }
    }

    // 返回键
    public void back(View view) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        mUnbinder.unbind();
    }
}
