/*
 * Shows a store's share card: its avatar, name, seller and a QR code of its share link, all taken
 * from the StoreInfoBean passed in the "storeInfo" intent extra. onCreate fills these views right
 * after ButterKnife binds them, so the binding must come first. Tapping the title's right button
 * captures share_view as a bitmap and hands it to UMShareUtils. A JSON listener can also show a QR
 * image sent by the share endpoint as a Base64 string.
 */
package com.jalnolio.app.store.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyStoreInfo;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.utils.ZXingUtils;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 分享店铺
 */
public class MyVisitingCardActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.shop_icon)
    ImageView shopIcon;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shopkeeper_name)
    TextView shopkeeperName;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    /**
     * Root of the card; whatever it draws at tap time becomes the shared image.
     */
    @BindView(R.id.share_view)
    LinearLayout share_view;

    /**
     * 店铺数据
     */
    MyStoreInfo.ResultBean.StoreInfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since bind searches the window's views.
        setContentView(R.layout.activity_my_visiting_card);
        ButterKnife.bind(this);
        titleName.setText("分享店铺");
        titleRightBtn.setImageResource(R.mipmap.share_icon_btn);
        // The right title button gets the share icon and is made visible, because it triggers the
        // share.
        titleRightBtn.setVisibility(View.VISIBLE);

        // Without the extra, no store data is shown and the views keep their layout defaults.
        if (getIntent().getSerializableExtra("storeInfo") != null) {
            info = (MyStoreInfo.ResultBean.StoreInfoBean) getIntent().getSerializableExtra("storeInfo");
            // 加载头像
            RequestOptions requestOptions = new RequestOptions();
            // Shown in place of the avatar when it can't be loaded.
            requestOptions.error(R.mipmap.add_store_info_icon);
            // optionalTransform applies the rounding only to resource types it supports and skips
            // the others without failing.
            requestOptions.optionalTransform(new GlideRoundTransform(this, 10));
            Glide.with(this).load(info.getStore_avatar()).apply(requestOptions).into(shopIcon);

            shopName.setText(info.getStore_name());
            shopkeeperName.setText("店主： " + info.getSeller_name());

            //加载二维码
            if (!StringUtil.isEmpty(info.getShare_store())) {
                Bitmap codeBitmap = ZXingUtils.createQRCodeBitmap(info.getShare_store(), 200, 200);
                qrcodeImg.setImageBitmap(codeBitmap);
            }
        }
    }

    private void callhttp() {
        String url = "https://api.shop.example/shop/share";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
        // Request id 0, which selects case 0 in onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的名片", "" + jsonObject.toString());
            switch (what) {
                case 0:
                    // Success is read from the JSON body's code field, not from the HTTP status.
                    if (jsonObject.optInt("code") == 200) {
                        //api请求二维码
                        byte[] imgbyte = Base64.decode(jsonObject.optString("data").split(",")[1], Base64.DEFAULT);
                        // Returns null when the bytes aren't a decodable image, and
                        // setImageBitmap(null) then clears the QR view.
                        Bitmap b = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.length);
                        qrcodeImg.setImageBitmap(b);

                    } else {
                        // Any other code shows the server's message text.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage can be null for some exceptions; the exception itself is shown then.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                // With the drawing cache on, getDrawingCache returns the card as currently
                // rendered. The bitmap is created from it before the cache is switched off again.
                share_view.setDrawingCacheEnabled(true);
                Bitmap shareBitmap = Bitmap.createBitmap(share_view.getDrawingCache());
                share_view.setDrawingCacheEnabled(false);
                // 调用分享
                UMShareUtils umShareUtils = new UMShareUtils();
                // Only the snapshot bitmap carries content; the three text arguments are empty.
                umShareUtils.initShare(this, "", "", "", shareBitmap);
                break;
        }
    }
}
