package com.jalnolio.app.store.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 店铺信息: the seller's own store (avatar, name, owner, phone, address), loaded from the seller
 * endpoint that the store "mine" page uses; its "data" object has the store_info fields.
 */
public class ShopInfoEditActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.location_txt)
    TextView locationTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_edit);
        ButterKnife.bind(this);
        titleName.setText("店铺信息");
        // The store is loaded once per onCreate; nothing reloads it later.
        callhttp();
    }

    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/shop/seller", RequestMethod.GET);
        // The seller is identified only by the token kept in OldSharedInfo.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // 0 is the request's "what" code, passed back to the listener's callbacks.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("店铺信息", jsonObject.toString());
            // Both a code of 200 and a "data" object are needed; otherwise the server's "message"
            // is shown as a toast.
            if (jsonObject.optInt("code") == 200 && jsonObject.optJSONObject("data") != null) {
                // The "data" object is parsed directly as StoreInfoBean, with no ResultBean
                // wrapper around it.
                MyStoreInfo.ResultBean.StoreInfoBean info = new Gson().fromJson(
                        jsonObject.optJSONObject("data").toString(), MyStoreInfo.ResultBean.StoreInfoBean.class);
                RequestOptions options = new RequestOptions();
                // add_store_info_icon replaces an avatar that is missing or fails to load.
                options.error(R.mipmap.add_store_info_icon);
                // Corners are rounded with radius 10, twice the radius used in the home image
                // strips.
                options.optionalTransform(new GlideRoundTransform(ShopInfoEditActivity.this, 10));
                Glide.with(ShopInfoEditActivity.this).load(info.getStore_avatar()).apply(options).into(storeIcon);
                storeName.setText(info.getStore_name());
                // Only the owner line gets a label; the other fields show the raw values.
                userName.setText("店主： " + info.getSeller_name());
                phoneTxt.setText(info.getStore_phone());
                locationTxt.setText(info.getArea_info());
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every transport failure gets the same toast, whatever its code or exception.
            AppTools.toast("网络异常");
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
