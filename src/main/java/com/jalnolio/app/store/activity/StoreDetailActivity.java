/*
 * Shows one store's profile, fetched by the store_id intent extra, and lets the user follow or
 * unfollow that store. onCreate binds the views and calls callHttp; the reply arrives in
 * objectListener as request code 0, is parsed into the bean field and drawn by setInfo. The follow
 * button reads the favourite flag of the parsed bean to choose careStoreHttp (code 1) or
 * cancelCareHttp (code 2). A successful result from either reruns callHttp, so the button and
 * counts are redrawn from fresh server data. The bean field is shared between the listener and the
 * click handler.
 */
package com.jalnolio.app.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyStoreInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.ImgUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreDetailActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.parent_view)
    LinearLayout parent_view;
    @BindView(R.id.head_icon_view)
    RelativeLayout headIconView;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_flg)
    ImageView storeFlg;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.care_num_txt)
    TextView careNumTxt;
    @BindView(R.id.edit_btn)
    TextView editBtn;
    @BindView(R.id.location_txt)
    TextView locationTxt;
    @BindView(R.id.longin_time)
    TextView longinTime;
    @BindView(R.id.start_time_txt)
    TextView startTimeTxt;
    @BindView(R.id.store_card_view)
    LinearLayout storeCardView;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.compan_zy_view)
    LinearLayout companZyView;
    @BindView(R.id.renzhen_txt)
    TextView renzhenTxt;

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent. The same
     * id is sent as store_id to the info and follow requests and as fav_id to the unfollow
     * request.
     */
    private String store_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_check_detail);
        ButterKnife.bind(this);
        titleName.setText("店铺详情");
        store_id=getIntent().getStringExtra("store_id");
        callHttp();
    }
    /**
     * Posts the session token under "key" together with store_id. Request code 0 routes the reply
     * to the store-info branch of objectListener.
     */
    private void callHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Store/store_info", RequestMethod.POST);
        request.add("key", OldSharedInfo.getInstance().gettToken());
        request.add("store_id",store_id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
    /**
     * Every value comes from result.store_info, so that object must be present in the parsed bean.
     */
    private void setInfo(MyStoreInfo bean){
        MyStoreInfo.ResultBean.StoreInfoBean store_info = bean.getResult().getStore_info();
        RequestOptions options = new RequestOptions();
        // The fallback icon is shown if the avatar fails to load. optionalTransform applies the
        // rounded transform only where Glide can apply it to the loaded resource type.
        options.error(R.mipmap.add_store_info_icon);
        options.optionalTransform(new GlideRoundTransform(this,10));
        Glide.with(this).load(store_info.getStore_avatar()).apply(options).into(storeIcon);
        storeName.setText(store_info.getStore_name());
        userName.setText(store_info.getSeller_name());
        // The deposit is appended only when it parses to a positive number. For example, collect
        // 12 with deposit "50.00" gives "12人关注 (保障金：50.0元)", because the double prints as 50.0. A
        // non-numeric deposit makes parseDouble throw NumberFormatException.
        if(!StringUtil.isEmpty(store_info.getStore_avaliable_deposit())){
            double d=Double.parseDouble(store_info.getStore_avaliable_deposit());
            if(d>0){
                careNumTxt.setText(store_info.getStore_collect()+"人关注 (保障金："+d+"元)");
            }else {
                careNumTxt.setText(store_info.getStore_collect()+"人关注");
            }
        }else {
            careNumTxt.setText(store_info.getStore_collect()+"人关注");
        }
        // The same flag decides in onViewClicked whether a tap sends the unfollow request or the
        // follow request.
        if (store_info.isIs_favorate()){
            editBtn.setText("已关注");
            editBtn.setTextColor(getResources().getColor(R.color.color_666666));
            editBtn.setBackground(getResources().getDrawable(R.drawable.rec_hui_bg_30));
        }else {
            editBtn.setText("关注");
            editBtn.setTextColor(getResources().getColor(R.color.white));
            editBtn.setBackground(getResources().getDrawable(R.drawable.btn_gradient_green_color_bg_30));
        }
        // Any value other than 0 shows the company badge and makes compan_zy_view visible. That
        // view is the only route to the licence-image click.
        if(store_info.getIs_company()==0){//为个人店铺
            storeFlg.setImageResource(R.mipmap.store_gr_flg);
            companZyView.setVisibility(View.GONE);
        }else {
            storeFlg.setImageResource(R.mipmap.store_qy_flg);
            companZyView.setVisibility(View.VISIBLE);
        }
        locationTxt.setText(bean.getResult().getStore_info().getArea_info());
        startTimeTxt.setText(bean.getResult().getStore_info().getStore_addtime());
        // An empty phone leaves the text view as it was, so whatever it showed before stays in
        // place.
        if(!StringUtil.isEmpty(bean.getResult().getStore_info().getStore_phone())){
            phoneTxt.setText(bean.getResult().getStore_info().getStore_phone());
        }

    }
    /**
     * Null until the first successful store-info response. The click handler reads it for the
     * card, licence and follow actions.
     */
    private MyStoreInfo bean;
    /**
     * One listener serves all three requests; the what code given to CallServer (0 info, 1 follow,
     * 2 unfollow) selects the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("店铺详情",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // 10000 is the success code for these endpoints. Any other code shows the
                    // server's message and leaves the screen as it is.
                    if (jsonObject.optInt("code") == 10000) {
                        bean=gson.fromJson(jsonObject.toString(), MyStoreInfo.class);
                        setInfo(bean);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("关注成功");
                        // The page is reloaded instead of flipping the button locally, so the
                        // favourite flag and follower count both come from the server.
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("取消成功");
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The same toast is shown for a failure of any of the three requests, and nothing is
            // retried.
            AppTools.toast("网络异常");
        }
    };

    @OnClick({R.id.ic_back, R.id.store_card_view,R.id.compan_zy_view,R.id.edit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.store_card_view:
                Intent intent=new Intent();
                // Hands the whole parsed store_info object to the card screen as the "storeInfo"
                // extra.
                intent.putExtra("storeInfo",bean.getResult().getStore_info());
                ActivityUtils.push(StoreDetailActivity.this,MyVisitingCardActivity.class,intent);
                break;
            case R.id.compan_zy_view:
                // The image viewer opens only when a licence image address exists. It is given a
                // one-item list, starts at index 0 and is anchored on parent_view.
                if(!StringUtil.isEmpty(bean.getResult().getStore_info().getBusiness_licence_number_electronic())){
                    List<String> imglist = new ArrayList<>();
                    imglist.clear();
                    imglist.add(bean.getResult().getStore_info().getBusiness_licence_number_electronic());
                    ImgUtil.showBigImg(this,imglist,parent_view,0);
                }
                break;
            case R.id.edit_btn:
                // Taps that arrive before the first store info has been parsed do nothing.
                if (bean != null) {
                    if (bean.getResult().getStore_info().isIs_favorate()) {
                        //取消关注
                        cancelCareHttp();
                    } else {
                        //未关注
                        careStoreHttp();
                    }
                }
                break;
        }
    }
    /**
     * Sends only store_id, with no token. Request code 1 makes a success reload the store info.
     */
    private void careStoreHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/memberfavoritesstore/favorites_add", RequestMethod.POST);
        request.add("store_id", store_id);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }
    private void cancelCareHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/memberfavoritesstore/favorites_del", RequestMethod.POST);
        // The store id is sent under the fav_id parameter. Request code 2 selects the "取消成功"
        // branch.
        request.add("fav_id", store_id);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }
}
