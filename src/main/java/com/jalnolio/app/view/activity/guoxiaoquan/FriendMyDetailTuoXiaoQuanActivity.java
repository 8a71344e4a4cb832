/*
 * Shows the signed-in user's own profile from user info stored on the device, not from the server.
 * onCreate reads the intent extras and calls initData, which reads name, nickname, sex and avatar
 * from OldSharedInfo and fills the views. Two rows open the badge screen and the add-label screen.
 * The class also holds detail and delete request methods whose responses are routed by request
 * code 0 or 1 through objectListener.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanPhoneListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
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

public class FriendMyDetailTuoXiaoQuanActivity extends BaseActivity {

    Unbinder mUnbinder;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Taken from the "friend_id" intent extra and sent by both request methods.
     */
    private String friend_id;
    private int type;

    private TagAdapter<String> tagAdapter;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    List<String> labelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_my_detail_friend);
        mUnbinder = ButterKnife.bind(this);
        friend_id = getIntent().getStringExtra("friend_id");
        type = getIntent().getIntExtra("type", 0);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * Posts the detail request with code 0, so its response is handled by case 0 of
     * objectListener.
     */
    private void callhttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/FruitcircleFriend/friend_detail", RequestMethod.POST);
        request.add("friend_id", friend_id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);


    }

    /**
     * Posts the delete request with code 1; a successful response closes the screen.
     */
    private void callhttp1() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/FruitcircleFriend/del_friend", RequestMethod.POST);
        request.add("friend_id", friend_id);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);


    }

    /**
     * Reads all four values from the same stored user info bean, which must already be loaded.
     * member_sex is a string: "1" shows male, "2" shows female, null shows unknown, and any other
     * value leaves tv3 as the layout set it.
     */
    private void initData() {
        String mavater= OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_avatar();
        String mname= OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_name();
        String nickname=OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_nickname();
        String member_sex=OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_sex();

        tv1.setText(mname);
        // A null nickname shows only the label, so the text "null" never appears.
        if(nickname==null){
            tv2.setText("昵称:");
        }else{
            tv2.setText("昵称:" + nickname);
        }
        if(member_sex!=null){
            if(member_sex.equals("1")){
                tv3.setText("性别：男");
                tv3.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.guoxiaonan),null);
            }else if(member_sex.equals("2")){
                tv3.setText("性别：女");
                tv3.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.guoxiaoquannv),null);
            }

        }else{
            tv3.setText("性别：未知");

        }



        // Turns off both the memory cache and the disk cache, so a new avatar stored at the same
        // URL is shown instead of a cached copy. Corners are rounded with radius 5, and nodata_img
        // is shown if the load fails.
        Glide.with(this).load(mavater).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new GlideRoundTransform(this, 5)).apply(new RequestOptions().error(R.mipmap.nodata_img)).into(avatar);
    }





    /**
     * Dispatches on the request code: 0 for the detail response, 1 for the delete response.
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
                    // 10000 means success; any other code shows the server's message as a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        // The parsed bean is kept only in this local variable, and no view is
                        // updated from it.
                        GuoXiaoQuanPhoneListBean bean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanPhoneListBean.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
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

            // A network failure shows only the exception message.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Closes the screen; the View parameter lets it serve as a click handler.
     */
    public void back(View view) {
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        mUnbinder.unbind();
    }

    /**
     * rl_new_friend opens ActivityMyXunZhang and rl_phone_list opens AddMyLabelActivity; neither
     * passes any extras.
     */
    @OnClick({R.id.rl_new_friend, R.id.rl_phone_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_new_friend:
                ActivityUtils.push(this, ActivityMyXunZhang.class);
                break;
            case R.id.rl_phone_list:
                ActivityUtils.push(this, AddMyLabelActivity.class);
                break;
        }
    }
}
