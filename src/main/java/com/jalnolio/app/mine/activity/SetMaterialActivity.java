/*
 * Shows and edits the signed-in member's profile: avatar, nickname, birthday, gender, phone and
 * WeChat binding, and identity-check state. Each onResume posts a profile request, and initData
 * copies the parsed reply into the views. The bind and identification handlers read info and
 * open_id from that reply and do nothing until it has arrived. Every request built here goes
 * through CallServer with this activity as listener, and its what value (0 profile, 1 save, 2
 * avatar upload, 3 bind result) picks the branch in onSucceed. An avatar change runs from a bottom
 * sheet to PictureSelector with request code 188, then through onActivityResult to the upload.
 */
package com.jalnolio.app.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.UserInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.SoftKeyboardUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.ToastUtils;
import com.jalnolio.app.view.activity.zhibou.setting.BindMobile2Act;
import com.jalnolio.app.view.customview.CircleView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SetMaterialActivity extends BaseActivity implements HttpListener<JSONObject> {

    @BindView(R.id.avatar)
    CircleView avatar;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.choose_man)
    CircleView chooseMan;
    @BindView(R.id.choose_woman)
    CircleView chooseWoman;
    @BindView(R.id.man)
    LinearLayout man;
    @BindView(R.id.woman)
    LinearLayout woman;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.wx_name)
    TextView wxName;
    boolean flag = true;//是否绑定微信
    /**
     * Also overwritten by the WeChat authorization callback, which maps the reported gender onto
     * these same codes.
     */
    int sex = 0;    //0保密   1是男  2是女
    Unbinder mUnbinder;
    /**
     * Sent as member_birthday by save; it holds the yyyyMMdd form of the picked date, and stays
     * empty until a date is picked on this screen.
     */
    String birthdayValue = "";
    /**
     * Result of the last picture selection; the avatar-upload branch of onSucceed reads its first
     * entry, so it must still hold the uploaded picture when that reply arrives.
     */
    private List<LocalMedia> images;
    File file;
    @BindView(R.id.identi_txt)
    TextView identi_txt;
    @BindView(R.id.wx_bind_txt)
    TextView wx_bind_txt;
    @BindView(R.id.phone_bind_txt)
    TextView phone_bind_txt;
    Date mDate;//选择的日期
    /**
     * Filled from the WeChat authorization result; unionid and openid are forwarded to the binding
     * screen.
     */
    private String plantform, unionid, openid;
    private String gender, head, wxUserName;
    /**
     * WeChat open id from the last profile reply; when empty, initData shows the bind prompt and
     * bindWx may start authorization.
     */
    private String open_id;
    /**
     * Last parsed profile reply; it stays null until the first code-10000 reply to request 0, and
     * the click handlers that need it return early while it is null.
     */
    private UserInfo info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_material);
        mUnbinder = ButterKnife.bind(this);
        initEvent();
    }


    /**
     * Refetching on every resume lets the screen show changes made in the bind, phone or
     * identification screens it opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callhttp();
    }
    private void callhttp() {
        // Without a token no request is made, and the views keep whatever they showed before.
        if (StringUtil.isEmpty(OldSharedInfo.getInstance().gettToken())) {
            AppTools.toast("您尚未登录，请先登录");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-host.example/Member/index", RequestMethod.POST);
            // what 0 routes the reply to the profile branch of onSucceed.
            CallServer.getRequestInstance().add(this, 0, request, this, true, true);
        }
    }

    @Override
    public void onStart(int what) {

    }
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        JSONObject jsonObject = response.get();
        Log.e("个人资料",jsonObject.toString());
        Gson gson = new Gson();
        switch (what) {
            case 0: {
                // 10000 is the success code in every branch; any other code shows the server's
                // message instead.
                if (jsonObject.optInt("code") == 10000) {

                    // The whole reply is parsed into info; a reply without member_info still
                    // replaces info but leaves the views unchanged.
                    info = gson.fromJson(jsonObject.toString(), UserInfo.class);

                      if (info.getResult().getMember_info() != null) {
                          initData();
                      }


                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }
            break;
            case 1: {
                if (jsonObject.optInt("code") == 10000) {
                    AppTools.toast(jsonObject.optString("message"));
                    // A successful save closes the screen.
                    ActivityUtils.pop(this);
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
                break;
            }
            case 2: {
                if (jsonObject.optInt("code") == 10000) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.circleCrop();
                    requestOptions.error(R.mipmap.default_user_icon);
                    // Shows the local compressed file that was just uploaded, not a server URL, so
                    // images must still hold that selection.
                    Glide.with(this).load(images.get(0).getCompressPath())
                            .apply(requestOptions)

                            .into(avatar);
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }

            }
            break;
            case 3: {
                if (jsonObject.optInt("code") == 10000) {
                    AppTools.toast("绑定成功");
                    // Reloads the profile so the new binding state shows.
                    callhttp();

                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }


            }
            default:
                break;
        }

    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // A failure of any request only shows the exception message; no onSucceed branch runs.
        AppTools.toast(exception.getMessage());
    }


    /**
     * Receives the WeChat authorization result started by bindWx.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(SetMaterialActivity.this, "微信登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action,
                               Map<String, String> data) {
            plantform = platform.toString();
            unionid = data.get("unionid");
            openid = data.get("openid");
            String access_token = data.get("access_token");
            String refresh_token = data.get("refresh_token");
            String expires_in = data.get("expires_in");
            wxUserName = data.get("screen_name");
            gender = data.get("gender");
            head = data.get("iconurl");
            // A gender that matches neither value, including a missing one, maps to 0.
            if ("男".equals(gender)) {
                sex = 1;
            } else if ("女".equals(gender)) {
                sex = 2;
            } else {
                sex = 0;
            }
                // The bind screen gets the WeChat identity plus the current member name, which
                // needs info to be loaded; bindWx starts authorization only when info is present.
                Intent intent = new Intent();
                intent.putExtra("unionid", unionid);
                intent.putExtra("openid", openid);
                intent.putExtra("nickname", wxUserName);
                intent.putExtra("headimgurl", head);
                intent.putExtra("member_name", info.getResult().getMember_info().getMember_name());
                ActivityUtils.push(SetMaterialActivity.this, BindUserActivity.class, intent);


        }


        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(SetMaterialActivity.this, "取消操作", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * Copies the profile reply into the views; onSucceed calls it only when member_info is
     * present.
     */
    private void initData() {
        UserInfo.ResultBean.MemberInfoBean memberInfoBean = info.getResult().getMember_info();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.error(R.mipmap.default_user_icon);
        // Memory and disk caching are both off, so the avatar is loaded from its URL again each
        // time the profile arrives.
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(memberInfoBean.getMember_avatar())
                .apply(requestOptions)
                .into(avatar);
        if (StringUtil.isEmpty(memberInfoBean.getMember_nickname())) {
            username.setText("");
        } else {
            username.setText(memberInfoBean.getMember_nickname());
        }

        open_id = memberInfoBean.getMember_wxopenid();
        // With no open id, WeChat counts as unbound: the bind prompt shows and bindWx will start
        // authorization.
        if (StringUtil.isEmpty(open_id)) {
            flag = false;
            wx_bind_txt.setVisibility(View.VISIBLE);
        } else {
            // With an open id but no wxinfo block, the prompt and name keep what they showed
            // before.
            if (memberInfoBean.getMember_wxinfo_info() != null){
                wx_bind_txt.setVisibility(View.GONE);
                wxName.setText(memberInfoBean.getMember_wxinfo_info().getNickname());
            }

        }
        // A mobilebind of "0" means no phone is bound; bindPhone uses the same check to open the
        // phone-binding screen.
        if (memberInfoBean.getMember_mobilebind().equals("0")) {
            phoneNumber.setText("");
            phone_bind_txt.setVisibility(View.VISIBLE);
        } else {
            phoneNumber.setText(memberInfoBean.getMember_mobile());
            phone_bind_txt.setVisibility(View.GONE);
        }
        if (memberInfoBean.getMember_birthday() != null) {
            // The stored birthday is a numeric timestamp string shown as yyyy-MM-dd, while save
            // sends the shorter yyyyMMdd form only after a new pick.
            birthday.setText(AppTools.timestampTotime(Long.parseLong(memberInfoBean.getMember_birthday()),"yyyy-MM-dd"));
        }
        // States 0, 1 and 2 get their own labels and any other non-empty state shows as verified;
        // identification branches on the same codes.
        if (!StringUtil.isEmpty(memberInfoBean.getMember_auth_state())){
            String auth = memberInfoBean.getMember_auth_state();
            if (auth.equals("0")){
                identi_txt.setText("未认证");
            }else if (auth.equals("1")){
                identi_txt.setText("审核中");
            }else if (auth.equals("2")){
                identi_txt.setText("审核失败，请重新提交");
            }else {
                identi_txt.setText("已认证");
            }
        }


    }
    /**
     * Starts the avatar change by offering camera or gallery.
     */
    public void changeAvatar(View view){
        setPhoto();
    }
    /**
     * Does nothing before the profile has loaded, or when WeChat is already bound.
     */
    public void bindWx(View view){
        if (info == null){
            return;
        }else {
            if (StringUtil.isEmpty(open_id)) {
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);//进入微信授权扫码页面
            }
        }

    }
    /**
     * The pick only updates the label and mDate and reaches the server when save runs; for
     * example, picking 5 March 1990 shows 1990-03-05 and save sends 19900305.
     */
    @SuppressLint("SimpleDateFormat")
    public void chooseDay(View view){
        SoftKeyboardUtil.hideSoftKeyboard(this);
        // The six flags stand for year, month, day, hour, minute and second, so only the date can
        // be picked.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mDate = date;
                SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
                birthday.setText(time.format(mDate));

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();
    }

    /**
     * Updates the stored code and the two check marks: 0 clears both, 1 marks man, and any other
     * value marks woman.
     */
    private void setSex(int sex) {
        this.sex = sex;
        if (sex == 0) {
            chooseWoman.setImageBitmap(null);
            chooseMan.setImageDrawable(null);
        } else if (sex == 1) {
            chooseMan.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_check_true));
            chooseWoman.setImageBitmap(null);
        } else {
            chooseWoman.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_check_true));
            chooseMan.setImageDrawable(null);
        }

    }

    /**
     * Each row dismisses the sheet before acting, so the picker opens with no sheet left behind.
     */
    private void setPhoto() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = (LinearLayout) view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                selectImg(false);
            }
        });
        LinearLayout mPhoto = (LinearLayout) view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                selectImg(true);
            }
        });
        LinearLayout mCancel = (LinearLayout) view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Opens the camera or the gallery for one image, cropped to a 1:1 square and compressed; 188
     * must match the case in onActivityResult.
     */
    private void selectImg(boolean isGallery) {
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
        }
        selectionModel
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored without a message; only RESULT_OK with an unknown request
        // code shows the no-photo toast.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        // Uploads the compressed copy, which is the same path onSucceed later
                        // displays.
                        file = new File(images.get(0).getCompressPath());
                        updateAvatahttp();
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                default:
                    AppTools.toast("没有获取到照片");
                    break;
            }
        }
    }

    /**
     * Saves only the nickname and birthday; gender, avatar and bindings are not part of this
     * request, and the qq and ww fields are always sent empty.
     */
    public void save(View view){
        if (mDate != null) {
            SimpleDateFormat time = new SimpleDateFormat("yyyyMMdd");
            birthdayValue = time.format(mDate);
        }
        // An empty nickname blocks the save and shows a prompt.
        if (TextUtils.isEmpty(username.getText().toString())) {
            ToastUtils.showShort("请输入姓名");
        }  else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-host.example/Member/edit_information", RequestMethod.POST);
            request.add("member_nickname", username.getText().toString());
            request.add("member_qq", "");
            request.add("member_ww", "");
            request.add("member_birthday", birthdayValue);
            CallServer.getRequestInstance().add(this, 1, request, this, true, true);
        }
    }
    /**
     * Opens the phone-binding screen only when the loaded profile has no bound phone.
     */
    public void bindPhone(View view){
        if (info == null){
            return;
        }else if (info.getResult().getMember_info().getMember_mobilebind().equals("0")){
            ActivityUtils.push(this, BindMobile2Act.class);
        }
    }
    /**
     * The chosen file is sent as the memberavatar field under what 2.
     */
    private void updateAvatahttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-host.example" + Constants.API_Edit_Memberavatar, RequestMethod.POST);
        request.add("memberavatar", file);
        CallServer.getRequestInstance().add(this, 2, request, this, true, true);
    }
    /**
     * States 0 and 2 open the identification screen, while 1 and any other state only show a
     * message.
     */
    public void identification(View view){
        if (info == null){
            return;
        }else {
            String auth = info.getResult().getMember_info().getMember_auth_state();
            if (auth.equals("0")){
                ActivityUtils.push(SetMaterialActivity.this,IdentificationActivity.class);
            }else if (auth.equals("1")){
                AppTools.toast("您的证件正在审核中");
            }else if (auth.equals("2")){
                ActivityUtils.push(SetMaterialActivity.this,IdentificationActivity.class);
            }else {
                AppTools.toast("您已认证过了");
            }

        }
    }
    /**
     * Tapping a gender row selects it through setSex; code 0 is never chosen from here.
     */
    private void initEvent() {
        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSex(1);
            }
        });

        woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSex(2);
            }
        });
    }
    /**
     * Clears the stored user and the saved open id, stores 1 under home, and returns to
     * MainActivity.
     */
    public void exit(View view){
        AppTools.toast("退出成功");
        OldSharedInfo.getInstance().setUserInfoBean(null);
        SPUtil.putAndApply(this, "home", 1);
        SPUtil.putAndApply(this,"open_id", "");
        ActivityUtils.push(this, MainActivity.class);
    }
    public void back(View view){
        finish();
    }

    /**
     * Unbinding releases the ButterKnife view references held by this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();

    }
}
