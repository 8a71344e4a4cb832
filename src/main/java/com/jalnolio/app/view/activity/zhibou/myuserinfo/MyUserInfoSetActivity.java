/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, sex, city, account
 * number and whether a WEIXIN account is bound. On create it shows the cached profile from
 * SharedInfo, then requests the province/city list and a fresh profile. Most requests go through
 * objectListener, which picks a handler by the what code. A successful sex, city or avatar update
 * triggers callhttp, whose response replaces mUserInfoNew, is stored in SharedInfo and is redrawn
 * by setData. The city picker only has entries once the list response has filled options1Items and
 * options2Items through getCityData.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview1.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview1.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview1.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CityListBean;
import com.jalnolio.app.bean.JsonBean;
import com.jalnolio.app.bean.MyPersonalInfo;
import com.jalnolio.app.bean.UserInfoNew;
import com.jalnolio.app.bean.UserSelectCityBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.Base64;
import com.jalnolio.app.utils.CityAndGradeDataUtil1;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.ChangePWDActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.adapter.AdapterSelectCity;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field marked with BindView is filled by ButterKnife.bind in onCreate, so none of those
 * views may be touched before that call.
 */
public class MyUserInfoSetActivity extends BaseActivity {

    @BindView(R.id.gerenqianming)
    TextView gerenqianming;
    @BindView(R.id.id_zhanghao)
    TextView id_zhanghao;
    @BindView(R.id.nincheng)
    TextView nincheng;
    @BindView(R.id.suozaidi)
    TextView suozaidi;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.my_headicon_view)
    LinearLayout myHeadiconView;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.bind_phone_view)
    AutoRelativeLayout bindPhoneView;
    @BindView(R.id.account_change_password)
    AutoLinearLayout accountChangePassword;
    @BindView(R.id.account_safe_out)
    TextView accountSafeOut;
    @BindView(R.id.my_set_view)
    LinearLayout mySetView;
    @BindView(R.id.weix_txt)
    TextView weix_txt;
    @BindView(R.id.bind_weixin_view)
    AutoLinearLayout bind_weixin_view;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    /**
     * Holds the sex sheet that is currently open, so the listeners inside it can close it.
     */
    private PopWindowUtil pop;
    /**
     * Holds the avatar last picked in onActivityResult; saveCallhttp reads it and sends it
     * Base64-encoded when it is not null.
     */
    File file;
    private String gender;
    private String imageUrl;
    private MyPersonalInfo.DataBean bean;
    private AdapterSelectCity adapter;
    private PopWindowUtil pop_city;
    List<UserSelectCityBean.ResultBean.ListBean.ItemsBean> mList1 = new ArrayList<>();
    /**
     * Filled by authListener.onComplete from the auth data map; getData sends openid.
     */
    private String unionid, openid, plantform;
    private String head;
    private RecyclerView pop_recycler1;


    /**
     * Order matters here: views must be bound before titleName and initView use them, and
     * mUserInfoNew must be read before setData so the cached profile shows at once while both
     * network calls are still running.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_info_set);
        ButterKnife.bind(this);
        titleName.setText("个人资料");
        initView();
        mUserInfoNew = SharedInfo.getInstance().getUserInfo();
        setData();
        cityList();
        callhttp();
    }

    /**
     * Posts with no parameters under what code 0; the reply is handled by objectListener's first
     * case, which redraws the screen.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/api/auth/user", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    /**
     * Only mUserInfoNew is null-checked here, so getContent() and getUser() must not be null; the
     * refresh handler checks getContent() before it calls this.
     */
    private void setData() {
        if (mUserInfoNew != null) {
            Glide.with(this)
                    .load(mUserInfoNew.getContent().getUser().getAvatar_img())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(userIcon);
            nincheng.setText(mUserInfoNew.getContent().getUser().getNickname());
            if (TextUtils.isEmpty(mUserInfoNew.getContent().getUser().getPersonal_sign())) {
                gerenqianming.setText("去填写");

            } else {
                gerenqianming.setText(mUserInfoNew.getContent().getUser().getPersonal_sign());
            }
            // Sex 0 shows the "please select" prompt, and any other value shows the server's
            // sex_text. For example, the "1" or "2" sent by updateUser comes back as text.
            if (mUserInfoNew.getContent().getUser().getSex() == 0) {
                xingbie.setText("请选择");
            } else if (mUserInfoNew.getContent().getUser().getSex() == 1) {
                xingbie.setText(mUserInfoNew.getContent().getUser().getSex_text());
            } else {
                xingbie.setText(mUserInfoNew.getContent().getUser().getSex_text());
            }
            // Appending an empty string turns the value into a String, so setText treats it as
            // text whatever type the getter returns.
            id_zhanghao.setText(mUserInfoNew.getContent().getUser().getUnique_number() + "");
            if (TextUtils.isEmpty(mUserInfoNew.getContent().getUser().getCity_name())) {
                suozaidi.setText("请选择");
            } else {
                suozaidi.setText(mUserInfoNew.getContent().getUser().getCity_name() + "");
            }


        }
    }

    /**
     * Fetches the profile again every time the screen comes to the foreground, including when a
     * pushed screen such as the signature or nickname editor closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callhttp();
    }

    /**
     * Called from onCreate to set up the WeChat binding label and its click handler.
     */
    private void initView() {
        if (getIntent() != null) {
            bean = (MyPersonalInfo.DataBean) getIntent().getSerializableExtra("info");
        }
        // If the key is unset, the default value is used, so an account with no stored open_id
        // counts as unbound.
        String open_id = (String) SPUtil.get(this, "open_id", "");
        if (StringUtil.isEmpty(open_id)) {
            weix_txt.setText("未绑定");
            // The click handler is only attached while the account is unbound; a row that was
            // already bound when the screen opened does not respond to clicks.
            bind_weixin_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMShareAPI.get(MyUserInfoSetActivity.this).getPlatformInfo(MyUserInfoSetActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            });

        } else {
            weix_txt.setText("已绑定");
        }
    }

    /**
     * Shared by callhttp, updateUser, updateCity, cityList, updateUserHeadImage and saveCallhttp;
     * each call tells the handler apart only by its what code.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("个人信息修改", jsonObject.toString());
            Gson gson = new Gson();
            // The what code picks the handler. 0 is the profile refresh, 2 is a sex or city
            // update, 3 is the avatar upload and 4 is the province/city list. saveCallhttp uses 1,
            // which has no handler here.
            switch (what) {
                case 0:
                    try {
                        // If success is false, the old profile stays on screen with no message. A
                        // missing "result" object throws JSONException, which is printed and
                        // ignored.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // The whole response is parsed into UserInfoNew and also stored in
                            // SharedInfo, so the next onCreate shows this profile before any
                            // network call.
                            mUserInfoNew = gson.fromJson(jsonObject.toString(), UserInfoNew.class);
                            SharedInfo.getInstance().setUserInfoBean(mUserInfoNew);
                            if (mUserInfoNew.getContent() != null) {
                                setData();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // After a successful update the profile is fetched again, so the screen shows the
                // server's sex_text and city_name instead of the local choice.
                case 2:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            callhttp();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The avatar preview is already shown from the local file; the refresh that
                // follows replaces it with the avatar URL the server returns.
                case 3:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            callhttp();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Fills the picker lists; before this arrives, showPickerView opens with empty
                // columns.
                case 4:

                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            cityBean = gson.fromJson(jsonObject.toString(), CityListBean.class);
                            getCityData(cityBean);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can return null, so the exception itself is shown in that case.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    /**
     * ButterKnife sends clicks from these ids here. Several of them, such as select_xingbie,
     * select_city and rl_qianming, are not bound as fields and are only known by id.
     */
    @OnClick({R.id.ic_back, R.id.select_xingbie, R.id.finish_btn, R.id.my_headicon_view, R.id.account_change_password, R.id.account_safe_out,
            R.id.my_set_view, R.id.select_city, R.id.rl_qianming, R.id.rl_xiugai_nick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(MyUserInfoSetActivity.this);
                break;
            case R.id.select_xingbie:
                showPayPop();
                break;
            case R.id.finish_btn:
                saveCallhttp();
                break;
            case R.id.my_headicon_view:
                setPhoto();
                break;
            case R.id.account_change_password: {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                ActivityUtils.push(this, ChangePWDActivity.class, intent);
                break;
            }
            case R.id.my_set_view: {
                ActivityUtils.push(this, ConsigeeAddressListAct.class);
                break;
            }
            case R.id.select_city: {
                showPickerView();
                break;
            }
            case R.id.rl_qianming: {
                // Does nothing until a profile with content has loaded.
                if (mUserInfoNew == null || mUserInfoNew.getContent() == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("personal_sign", mUserInfoNew.getContent().getUser().getPersonal_sign());
                ActivityUtils.push(this, MyUserInfoQianMing.class, intent);
                break;
            }
            // Same guard as the signature row, so a tap before any profile has loaded does
            // nothing.
            case R.id.rl_xiugai_nick: {
                if (mUserInfoNew == null || mUserInfoNew.getContent() == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("nincheng", mUserInfoNew.getContent().getUser().getNickname());
                ActivityUtils.push(this, MyUserInfoChangeAct.class, intent);
                break;
            }
        }
    }

    /**
     * A new PopWindowUtil is built on each tap and stored in pop. This lets the inner listeners
     * dismiss the sheet that is open now rather than an earlier one.
     */
    private void showPayPop() {
        pop = new PopWindowUtil(MyUserInfoSetActivity.this, 0);
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(final View contentView, final PopWindowUtil popWindow) {
                LinearLayout nan = contentView.findViewById(R.id.nan);
                LinearLayout nv = contentView.findViewById(R.id.nv);
                TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);
                popWindow.setFocusable(true);
                nan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends sex "1" for the nan option and "2" for the nv option; the reply is
                        // handled by the what-2 case.
                        updateUser("1");
                        pop.dismiss();
                    }
                });
                nv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateUser("2");
                        pop.dismiss();
                    }
                });
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_select_xingbie)
                .showInBottom(ll_view);
    }

    /**
     * Sends only the sex field under what code 2, the same code as updateCity, so both share one
     * handler.
     */
    private void updateUser(String i) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/api/update/user", RequestMethod.POST);
        request.add("sex", i);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * Set by the picker's select callback and read by updateCity; a value is 0 when the matching
     * list was empty.
     */
    private int province_code, city_code;

    private void updateCity() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/api/update/user", RequestMethod.POST);
        request.add("province_code", province_code);
        request.add("city_code", city_code);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    private void cityList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/api/province/city/list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, true);
    }

    /**
     * Adding a File makes NoHttp send it as an upload part under "avatar"; the reply is handled by
     * the what-3 case.
     */
    private void updateUserHeadImage(File avatar) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/api/user/upload/avatar", RequestMethod.POST);
        request.add("avatar", avatar);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    private void showPayPopCity() {
        pop_city = new PopWindowUtil(MyUserInfoSetActivity.this, 0);
        pop_city.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(final View contentView, final PopWindowUtil popWindow) {
                pop_recycler1 = contentView.findViewById(R.id.rcyview);
                TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);
                initRecycler();
                popWindow.setFocusable(true);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_select_city)
                .showInBottom(ll_view);
    }

    /**
     * Needs pop_recycler1, which the content callback in showPayPopCity assigns just before
     * calling this. The list scrolls horizontally.
     */
    private void initRecycler() {
        adapter = new AdapterSelectCity(this, mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyUserInfoSetActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pop_recycler1.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new AdapterSelectCity.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                pop.dismiss();
            }
        });
        pop_recycler1.setAdapter(adapter);
    }

    /**
     * The token comes from OldSharedInfo. headimg is added only after an avatar has been picked,
     * and it holds the file's contents encoded as Base64.
     */
    private void saveCallhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/Member/edit_information", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        if (file != null) {
            imageUrl = Base64.encodeBase64File(file);
            request.add("headimg", imageUrl);

        }
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * The take_photo row opens the camera through selectImg(false), and the photo row opens the
     * gallery through selectImg(true). The sheet closes before the selector starts.
     */
    private void setPhoto() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(false);
            }
        });
        LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(true);
            }
        });
        LinearLayout mCancel = view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    //从相册或相机选择头像
    private void selectImg(boolean b) {
        PictureSelectionModel pictureSelectionModel;
        if (b) {
            pictureSelectionModel = PictureSelector.create(MyUserInfoSetActivity.this).openGallery(PictureMimeType.ofImage());
        } else {
            pictureSelectionModel = PictureSelector.create(MyUserInfoSetActivity.this).openCamera(PictureMimeType.ofImage());
            //通过相机
        }
        // The crop is fixed to 1:1 and compress is on, so onActivityResult reads getCompressPath.
        // forResult(188) must match the request code checked there.
        pictureSelectionModel.selectionMode(1)
                .imageSpanCount(3)// 每行显示个数
                .maxSelectNum(3)// 最大图片选择数量
                .previewImage(true)
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片选择动画效果
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                //是否裁剪
                .withAspectRatio(1, 1)
                // 裁剪压缩
                .compress(true)
                .forResult(188);
    }

    /**
     * Only RESULT_OK is handled; a canceled pick does nothing. An OK result with any other request
     * code shows the "no photo" toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188: 选择头像图片的请求码
            if (requestCode == 188) {
                List<LocalMedia> imgs = PictureSelector.obtainMultipleResult(data);
                if (imgs != null && imgs.size() > 0) {
                    // Only the first selected image is used, even though up to three can be
                    // selected.
                    file = new File(imgs.get(0).getCompressPath());
                    Log.e("======", "imgs: " + imgs.get(0).getCompressPath());
                    Glide.with(this)
                            .load(imgs.get(0).getCompressPath())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(userIcon);
                    // The upload starts at once, and the circular preview is shown before the
                    // server confirms it.
                    updateUserHeadImage(file);
                } else {
                    AppTools.toast("没有获取到照片");
                }
            } else {
                AppTools.toast("没有获取到照片");
            }
        }
    }


    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            plantform = platform.toString();
            unionid = data.get("unionid");
            openid = data.get("openid");
            head = data.get("iconurl");
            Log.e("======", "unionid" + unionid);
            Log.e("======", "openid" + openid);
            getData();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(MyUserInfoSetActivity.this, "微信登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(MyUserInfoSetActivity.this, "取消操作", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Needs a user bean in OldSharedInfo. The bind request uses its own listener, so its what code
     * 0 does not reach objectListener's profile handler.
     */
    private void getData() {
        if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
            AppTools.toast("登录异常，请重新登录");
        } else {
            Request<JSONObject> request1 = NoHttp.createJsonObjectRequest("https://api.streamapp.example/user/weixin_bind", RequestMethod.POST);
            request1.add("open_id", openid);
            request1.add("token", OldSharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 0, request1, new HttpListener<JSONObject>() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<JSONObject> response) {
                    JSONObject jsonObject = response.get();
                    Log.e("微信授权绑定", jsonObject.toString());
                    // Only code 200 stores open_id in SPUtil and marks the row as bound, so the
                    // next initView takes the bound branch; the server message is shown whatever
                    // the code.
                    if (jsonObject.optInt("code") == 200) {
                        SPUtil.putAndApply(MyUserInfoSetActivity.this, "open_id", openid);
                        weix_txt.setText("已绑定");
                    }
                    AppTools.toast(jsonObject.optString("message"));
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                }
            }, true, true);
        }
    }

    /**
     * Stays null until SharedInfo holds a cached profile or the first refresh succeeds; the
     * signature and nickname rows check it first.
     */
    private UserInfoNew mUserInfoNew;
    /**
     * 省市两级联动数据
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Holds one list of city names per province, at the same index as options1Items, so a picker
     * index pair (p, c) means province p and its city c.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private CityListBean cityBean;

    /**
     * For example, options1 = 2 and options2 = 0 pick the third province and its first city. Their
     * names joined form the toast, and their codes go to updateCity.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MyUserInfoSetActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each lookup falls back to an empty string when a list is empty, so a pick made
                // before the list has loaded still builds a toast.
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String tx = opt1tx + opt2tx;
                province_code = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvince_code() : 0;
                // Like the province lookup above, this falls back to 0 when a list is empty: it
                // indexes the province's own city list at options2, so the picker's second column
                // must come from the same list that getCityData built options2Items from.
                city_code = options1Items.size() > 0
                        && options1Items.get(options1).getCityList().size() > options2 ?
                        options1Items.get(options1).getCityList().get(options2).getCity_code() : 0;
                // The codes are sent as soon as they are picked; the result comes back through the
                // what-2 case, which refreshes the profile.
                updateCity();
                Toast.makeText(MyUserInfoSetActivity.this, tx, Toast.LENGTH_SHORT).show();
            }
        }).setTitleText("选择地区")
                .setItemVisibleCount(3)
                .setContentTextSize(20)
                .setSelectOptions(2)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Both lists are built from the same bean list, which keeps options2Items lined up with
     * options1Items index by index.
     */
    private void getCityData(CityListBean bean) {
        options1Items = CityAndGradeDataUtil1.getProvinceList(this, bean.getContent().getList());
        options2Items = CityAndGradeDataUtil1.getCityList(this, bean.getContent().getList());
    }

}
