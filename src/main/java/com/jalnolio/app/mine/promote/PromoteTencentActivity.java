/*
 * Shows a QR image with inviter details and lets the user share that image. onCreate loads the
 * image at the "url" intent extra into qrcodeImg through Glide. The title-bar share button
 * captures whatever qrcodeImg currently displays as a Bitmap and passes it to UMShareUtils.
 * callHttp and objectListener form a second path: the reply's data holds an image as
 * comma-prefixed Base64 text plus a user object, which replace the QR image and fill in the name
 * and avatar. The url field links onCreate to the click handler.
 */
package com.jalnolio.app.mine.promote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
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
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推广公众号
 */
public class PromoteTencentActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_icon)
    ImageView user_icon;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.share_view)
    RelativeLayout share_view;

    /**
     * QR image address taken from the launching Intent; sharing is refused while it is empty.
     */
    private String url;
    private String headimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_fenxiao);
        ButterKnife.bind(this);
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.share_icon_btn);
        titleName.setText("推广公众号");
        // getStringExtra returns null when the launching Intent has no "url" extra.
        url = getIntent().getStringExtra("url");
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new GlideRoundTransform(this, 5));
        Glide.with(this).load(url).apply(requestOptions).into(qrcodeImg);
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshow.example/Index/search_key_list", RequestMethod.GET);
        // The token kept by OldSharedInfo's single instance is sent with the request.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }


    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                // Sharing needs a url; without one it toasts 分享失败 ("share failed") and stops
                // before reading the image.
                if (StringUtil.isEmpty(url)) {
                    AppTools.toast("分享失败");
                    return;
                }
                // The drawing cache has to be on for getDrawingCache to return the view's rendered
                // image, and it is switched off again once the bitmap has been built from it.
                qrcodeImg.setDrawingCacheEnabled(true);
                //获得Bitmap
                Bitmap bitmap = Bitmap.createBitmap(qrcodeImg.getDrawingCache());
                //禁用显示的缓存图像，
                qrcodeImg.setDrawingCacheEnabled(false);
                UMShareUtils umShareUtils = new UMShareUtils();
                // Only the captured bitmap carries content; the three text arguments are empty
                // strings.
                umShareUtils.initShare(PromoteTencentActivity.this, "", "", "", bitmap);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("邀请分销商", jsonObject.toString());

            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Success here is code 200; any other code toasts the server message.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = null;
                        try {
                            data = jsonObject.getJSONObject("data");
                            String shareUrl = data.optString("img_src");
                            // img_src is expected to hold a prefix, a comma, then Base64 image
                            // data, as in a data URI; the second comma-separated piece is decoded
                            // to bytes, and decodeByteArray turns them into the bitmap that
                            // replaces the QR image.
                            byte[] decodedString = Base64.decode(shareUrl.split(",")[1], Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            qrcodeImg.setImageBitmap(bitmap);

                            // A missing "user" object throws JSONException, which is caught below
                            // after the QR image has already been replaced, so the name and avatar
                            // stay unchanged.
                            JSONObject user = data.getJSONObject("user");
                            String username = user.optString("nickname");
                            headimg = user.optString("headimg");
                            // Builds 您的好友 + nickname + 邀请您加入团队 ("your friend ... invites you to
                            // join the team").
                            user_name.setText("您的好友" + username + "邀请您加入团队");
                            RequestOptions requestOptions = new RequestOptions();
                            // circleCrop makes Glide show the avatar as a circle.
                            requestOptions.circleCrop();
                            Glide.with(PromoteTencentActivity.this)
                                    .load(headimg)
                                    .apply(requestOptions)
                                    .into(user_icon);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures only toast the exception message; the displayed image is kept.
            AppTools.toast(exception.getMessage());
        }
    };

}
