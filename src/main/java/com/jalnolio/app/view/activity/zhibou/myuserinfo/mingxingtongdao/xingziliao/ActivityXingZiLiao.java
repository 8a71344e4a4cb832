/*
 * Shows and edits the signed-in user's profile: avatar, name, ID, sex, birthday and introduction,
 * plus links to change the password, log out, manage addresses and bind a WeChat account. onCreate
 * and onResume fetch the profile (request code 0), and onCreate also fetches temporary upload
 * credentials (code 2), which initOSS turns into the object-store client. A new avatar goes picker
 * → onActivityResult → SubOss upload → ossHandle → saveHeadImage. Every field edit posts to the
 * same update endpoint with code 3, and a successful update re-fetches the profile so the screen
 * shows the stored values. All replies for codes 0 to 3 go through objectListener, which switches
 * on the code.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.xingziliao;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview1.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview1.builder.TimePickerBuilder;
import com.bigkoo.pickerview1.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview1.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview1.listener.OnTimeSelectListener;
import com.bigkoo.pickerview1.view.OptionsPickerView;
import com.bigkoo.pickerview1.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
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
import com.jalnolio.app.bean.GetsignBean;
import com.jalnolio.app.bean.JsonBean;
import com.jalnolio.app.bean.MingXingTongDaoXingZiLiaoBean;
import com.jalnolio.app.bean.MyPersonalInfo;
import com.jalnolio.app.bean.UserSelectCityBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.CityAndGradeDataUtil;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.jalnolio.app.view.activity.ChangePWDActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.adapter.AdapterSelectCity;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields are bound by ButterKnife in onCreate, so they are null before that call.
 */
public class ActivityXingZiLiao extends BaseActivity {

    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.gerenqianming)
    TextView gerenqianming;
    @BindView(R.id.suozaidi)
    TextView suozaidi;
    @BindView(R.id.tv_shengri)
    TextView tv_shengri;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.account_change_password)
    AutoLinearLayout accountChangePassword;
    @BindView(R.id.account_safe_out)
    TextView accountSafeOut;
    @BindView(R.id.bind_phone_view)
    AutoRelativeLayout bindPhoneView;
    @BindView(R.id.bind_weixin_view)
    AutoLinearLayout bind_weixin_view;
    @BindView(R.id.my_headicon_view)
    LinearLayout myHeadiconView;
    @BindView(R.id.my_set_view)
    LinearLayout mySetView;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.weix_txt)
    TextView weix_txt;

    private Dialog dialog1;
    private String imageUrl;
    private PopWindowUtil pop;
    /**
     * Not read or written by any method shown here; the profile that is shown comes from info.
     */
    private MyPersonalInfo.DataBean bean;
    private PopWindowUtil pop_city;
    private RecyclerView pop_recycler1;
    private AdapterSelectCity adapter;
    /**
     * Backing list handed to AdapterSelectCity by initRecycler; nothing in this class adds to it,
     * so the city popup shows whatever the list already holds.
     */
    List<UserSelectCityBean.ResultBean.ListBean.ItemsBean> mList1 = new ArrayList<>();
    /**
     * Province, city and district lists for the region picker; getCityData replaces them, and
     * showPickerView indexes them by the selected positions.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean isLoading = true;
    /**
     * Built with the no-argument Handler constructor while the activity is created, so it runs on
     * that thread. SubOss posts message 0 here after an upload succeeds, which sends saveHeadImage
     * from this thread and not from inside the upload callback.
     */
    private Handler ossHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    saveHeadImage();
                    break;
            }
        }
    };
    @BindView(R.id.finish_btn)
    TextView finishBtn;

    /**
     * Gets temporary STS credentials for the object-store client. initOSS is the only place oss is
     * assigned, so a photo picked before this succeeds is refused and the request is sent again.
     */
    private void callHttpOss() {
        // Request code 2 routes the reply to the credential branch of objectListener, which calls
        // initOSS.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/api/get/sts", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);

    }

    /**
     * Request code 0 routes the reply to objectListener, which parses it into info and fills the
     * views through setData.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example" + Constants.api_star_show, RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    private OSSClient oss;

    /**
     * Builds the upload client from the access key, secret and security token in the credential
     * reply. The four settings below allow up to 15 s to connect, 15 s on the socket, 5 requests
     * at once and 2 retries. Each successful credential reply replaces the client, so later
     * uploads use the newest token.
     */
    public void initOSS(GetsignBean bean) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getContent().getAccessKeyId(),
                bean.getContent().getAccessKeySecret(), bean.getContent().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Uses the application context, so the client holds no reference to this activity.
        oss = new OSSClient(this.getApplicationContext(), "https://media.live-app.example", credentialProvider, conf);
        OSSLog.enableLog();
    }

    /**
     * The clicked view's id picks a branch of the switch. An id with no matching case does
     * nothing.
     */
    @OnClick({2131298695, 2131298769, 2131298796, 2131297449, 2131297252, 2131298684, 2131298039, 2131298072,
            2131296327, 2131296312})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_change_password:
                Intent intent = new Intent();
                // The type extra 2 is passed on to ChangePWDActivity, which reads it.
                intent.putExtra("type", 2);
                ActivityUtils.push(ActivityXingZiLiao.this, ChangePWDActivity.class, intent);
                break;

            // Logs out on the device only: the cached user is cleared, the "home" preference is
            // set to 1, and the stored open_id is emptied so that a later WeChat bind starts
            // fresh. Then MainActivity is opened. No request is sent here.
            case R.id.account_safe_out:
                AppTools.toast("退出成功");
                OldSharedInfo.getInstance().setUserInfoBean(null);
                SPUtil.putAndApply(ActivityXingZiLiao.this, "home", 1);
                SPUtil.putAndApply(ActivityXingZiLiao.this, "open_id", "");
                ActivityUtils.push(ActivityXingZiLiao.this, MainActivity.class);
                break;
            case R.id.ic_back:
                ActivityUtils.pop(ActivityXingZiLiao.this);
                break;
            // Opens the sex sheet. Its choices post 1 for male or 2 for female through saveSex.
            case R.id.select_xingbie:
                showPayPop();
                break;
            // This branch opens the introduction editor MyUserInfoJianJie, not the city popup.
            case R.id.select_city:
                ActivityUtils.push(ActivityXingZiLiao.this, MyUserInfoJianJie.class, new Intent());
                break;
            case R.id.my_headicon_view:
                setPhoto();
                break;
            case R.id.my_set_view:
                ActivityUtils.push(ActivityXingZiLiao.this, ConsigeeAddressListAct.class);
                break;
            case R.id.rl_name:
                ActivityUtils.push(ActivityXingZiLiao.this, MyUserInfoChangeName.class, new Intent());
                break;
            // A new picker is built on every tap, so no state is kept between openings.
            case R.id.rl_time:
                initTimePicker();
                pvTime.show(view);
                break;
        }
    }

    /*Time Picker 时间选择*/
    public TimePickerView pvTime;
    /**
     * Builds a bottom-sheet date picker. Picking a date shows it as a toast and sends it through
     * saveBirthday. A cancel or a scroll only writes to the log.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Toast.makeText(ActivityXingZiLiao.this, getTime(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");
                saveBirthday(date .getTime());
            }


        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {//取消按钮的点击事件
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                } )
                .setItemVisibleCount( 3)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // In dialog mode the picker's container is stretched to full width with no side margins
        // and pinned to the bottom. The window gets a slide animation and a 30% dim behind it.
        // Both null checks are needed because the dialog and its window can be absent.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    //保存生日
    private void saveBirthday( long time) {
        // Sends the birthday in seconds, which is the unit setData multiplies back by 1000. For
        // example, a picked time of 1,000,000,000,000 ms is sent as 1,000,000,000. Integer
        // division drops any leftover milliseconds.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example" + Constants.api_star_update, RequestMethod.POST);
        request.add("birthday", time / 1000);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    /**
     * Formats a date for the confirmation toast only, using the pattern yyyy-MM-dd HH:mm:ss. The
     * stored value is the raw millisecond time.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Replaces pop on every call. The click listeners below dismiss through the field pop, so they
     * close the popup built by this call.
     */
    private void showPayPop() {

        pop = new PopWindowUtil(this, 0);
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
                // pop_select_xingbie's two choices are LinearLayouts, as the other users of it read them
                LinearLayout nan = contentView.findViewById(R.id.nan);
                LinearLayout nv = contentView.findViewById(R.id.nv);
                TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);

                popWindow.setFocusable(true);
                nan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveSex(1);
                        pop.dismiss();
                    }
                });
                nv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveSex(2);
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
        })
                .setConView(R.layout.pop_select_xingbie)
                .showInBottom(ll_view);
    }

    /**
     * Builds the city popup and fills its list through initRecycler once the content view exists.
     * Its cancel button and the list's item clicks call dismiss on pop, the sex-popup field, not
     * on pop_city.
     */
    private void showPayPopCity() {

        pop_city = new PopWindowUtil(this, 0);
        pop_city.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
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
        })
                .setConView(R.layout.pop_select_city)
                .showInBottom(ll_view);
    }

    /**
     * Lays the cities out horizontally. A tap on an item only dismisses pop; the chosen city is
     * not saved.
     */
    private void initRecycler() {
        adapter = new AdapterSelectCity(ActivityXingZiLiao.this, mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityXingZiLiao.this);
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
     * Posts the uploaded image URL as avatar_img. If OSSHeadImage is still null, the update is
     * sent without that field. Request code 3 means a success triggers callhttp and the new avatar
     * comes back from the server.
     */
    private void saveHeadImage() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example" + Constants.api_star_update, RequestMethod.POST);
        if (OSSHeadImage != null) {
            request.add("avatar_img", OSSHeadImage);
        }
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    /**
     * Request code 3: on success the profile is fetched again, and setData maps 1 to 男 and any
     * other non-zero value to 女.
     */
    private void saveSex(int sex) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example" + Constants.api_star_update, RequestMethod.POST);
        request.add("sex", sex);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }


    private String gender;
    /*换头像*/

    private void setPhoto() {
        // Offers camera, gallery or cancel in a bottom sheet. Each choice closes the sheet before
        // the picker opens.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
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

    private void selectImg(boolean isGallery) {

        // false opens the camera and true opens the gallery. Both produce a single image, cropped
        // to a 1:1 square and compressed, returned under request code 188.
        PictureSelectionModel model = isGallery ? PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) : PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage());
        model.selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3) // 每行显示个数 int
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true) // 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(188);
    }

    /**
     * Public URL of the last uploaded avatar. It is set in the upload callback and read by
     * saveHeadImage.
     */
    private String OSSHeadImage;
    File file;

    /**
     * Handles only code 188 with RESULT_OK. If the upload client is not built yet, the picked
     * photo is dropped: credentials are requested again and the user is asked to retry. Otherwise
     * the compressed file is previewed at once with rounded corners and uploaded. A cancelled
     * picker does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                if (oss == null) {
                    callHttpOss();
                    AppTools.toast("上传服务未就绪，请稍后重试");
                    return;
                }
                List<LocalMedia> imgs = PictureSelector.obtainMultipleResult(data);
                // Only the first result is used, matching the single-selection mode set in
                // selectImg.
                if (imgs != null && imgs.size() > 0) {
                    file = new File(imgs.get(0).getCompressPath());
                    Log.e("======", "imgs: " + imgs.get(0).getCompressPath());
                    Glide.with(ActivityXingZiLiao.this).load(imgs.get(0).getCompressPath()).transform(new GlideRoundTransform(ActivityXingZiLiao.this, 50)).into(userIcon);

                    file = new File(imgs.get(0).getCompressPath());
                    SubOss(file.getName(), imgs.get(0).getCompressPath());

                } else {
                    AppTools.toast("没有获取到照片");
                }
            } else {
                AppTools.toast("没有获取到照片");
            }

        }

    }

    /**
     * Uploads the file to the media bucket, using its bare file name as the object key. Two files
     * with the same name therefore map to the same key.
     */
    private void SubOss(String filename, String FilePath) {
        PutObjectRequest put = new PutObjectRequest("media-bucket", filename, FilePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                Log.d("RequestId", put.getObjectKey());
                OSSHeadImage = "http://media.live-app.example/" + put.getObjectKey();
                ossHandle.sendEmptyMessage(0);
            }

            // On failure the picture already previewed in userIcon stays on screen, but no update
            // is sent, so the next profile fetch shows the old avatar again.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // The new avatar is not saved; the user is told.
                AppTools.toast("图片上传失败");
            }
        });

    }

    private String plantform, unionid, openid, head;


    /**
     * WeChat authorization callback. On success it keeps the platform, unionid, openid and icon
     * URL from the returned map and then calls getData, which sends only openid to the bind
     * endpoint.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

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
            Toast.makeText(ActivityXingZiLiao.this, "微信登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(ActivityXingZiLiao.this, "取消操作", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The profile fetch here is followed by another in onResume, so the first start sends two code
     * 0 requests. The credential request runs only here, so a failed one is retried only when a
     * photo is picked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xing_ziliao);
        ButterKnife.bind(this);
        // The save button is hidden on this screen; each field saves as soon as it is chosen.
        finishBtn.setVisibility(View.GONE);
        finishBtn.setText("保存");
        titleName.setText("星资料");
        callhttp();
        callHttpOss();
    }

    private MingXingTongDaoXingZiLiaoBean info;

    /**
     * Re-fetches on every return, so edits made in the name and introduction screens appear when
     * the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callhttp();
    }

    //=======================================资源请求===========================================================

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        // Dispatches on the request code: 0 profile fetch, 1 logout reply, 2 upload credentials, 3
        // field update. Codes 0, 2 and 3 require result.success. A missing result object throws a
        // JSONException, which is only printed.
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // STS 凭证响应含访问密钥，不写入日志
            if (what != 2) {
                Log.e("个人信息修改", "" + jsonObject.toString());
            }
            Gson gson = new Gson();
            switch (what) {
                case 0://个人信息获取
                    try {
                        // When success is false, the server's msg is shown and the views keep
                        // their current values.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            info = gson.fromJson(jsonObject.toString(), MingXingTongDaoXingZiLiaoBean.class);
                            setData(info.getContent());
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    // Unlike the other branches, this one reads a top-level code of 200 and a
                    // message. On success it also finishes this activity after opening
                    // MainActivity.
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast("退出成功");
                        OldSharedInfo.getInstance().setUserInfoBean(null);
                        SPUtil.putAndApply(ActivityXingZiLiao.this, "home", 1);
                        ActivityUtils.push(ActivityXingZiLiao.this, MainActivity.class);
                        ActivityXingZiLiao.this.finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2://获取OSS上传凭证
                    try {
                        // initOSS runs only here, so the upload client exists only after a
                        // successful credential reply.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            GetsignBean bean = gson.fromJson(jsonObject.toString(), GetsignBean.class);
                            initOSS(bean);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3: //上传数据
                    try {
                        // Re-fetches the profile before showing the server's message, so the
                        // screen ends up showing the saved values.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            callhttp();
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));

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
            // Shows the exception message, or its toString when the message is null, for all four
            // request codes.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Fills the views from the fetched profile. The avatar is cropped to a circle and the user ID
     * is shown as text. An empty name shows the prompt 去填写.
     */
    private void setData(MingXingTongDaoXingZiLiaoBean.ContentBean content) {
        Glide.with(this).load(content.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userIcon);   //显示圆形图片
        if (TextUtils.isEmpty(content.getName())) {
            gerenqianming.setText("去填写");
        } else {
            gerenqianming.setText(content.getName());
        }
        tv_id.setText(content.getUser_id() + "");

        // The sex value 0 means not yet chosen. Any value other than 0 or 1 is shown as 女.
        if (content.getSex() == 0) {
            xingbie.setText("请选择");
        } else if (content.getSex() == 1) {
            xingbie.setText("男");
        } else {
            xingbie.setText("女");
        }


        //时间戳转换时间字符串
        String time = null;
        try {
            // The birthday is stored in seconds, so it is multiplied by 1000 as a long before
            // formatting. A parse failure leaves the previous text in place.
            time = TimerUtils.longToString(content.getBirthday() *1000l, TimerUtils.DATE_TO_STRING_DETAIAL_PATTERN1);
            tv_shengri.setText(time);//这是时间字符串
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty introduction writes the prompt into suozaidi. A non-empty one goes into
        // jianjie.
        if (TextUtils.isEmpty(content.getIntroduce())) {
            suozaidi.setText("去填写");
        } else {
            jianjie.setText("" + content.getIntroduce());
        }

    }


    /*===========微信绑定===================*/
    private void getData() {

        // Binding needs a signed-in user and sends the open_id with the session token. On a reply
        // with code 200 the open_id is stored and the label changes to 已绑定. The server message is
        // shown in every reply, and network failures are ignored.
        if(OldSharedInfo.getInstance().getUserInfoBean()==null){
            AppTools.toast("登录异常，请重新登录");
        }else{
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/user/weixin_bind", RequestMethod.POST);
            request.add("open_id", openid);
            request.add("token",OldSharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<JSONObject> response) {
                    JSONObject jsonObject = response.get();
                    Log.e("微信授权绑定", "" + jsonObject.toString());
                    if (jsonObject.optInt("code") == 200) {
                        SPUtil.putAndApply(ActivityXingZiLiao.this, "open_id", openid);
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
     * Builds the region picker from the options lists, which must be filled by getCityData first.
     * The chosen names are joined and shown only as a toast.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // Each level falls back to an empty string when its list is empty. For example,
                // with province 0 chosen and no cities under it, only the province name is shown.
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                String tx = opt1tx + opt2tx + opt3tx;
                Toast.makeText(ActivityXingZiLiao.this, tx, Toast.LENGTH_SHORT).show();

            }
        })
                .setTitleText("选择地区")
                .setItemVisibleCount(3)
                .setContentTextSize(20)
                .setSelectOptions(2)
                .build();

        // Only two levels are given to the picker, so options3 is always 0 and the district text
        // comes from the first district of the chosen city.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Loads the three region levels through CityAndGradeDataUtil, replacing the initial empty
     * lists that showPickerView reads.
     */
    private void getCityData() {
        options1Items = CityAndGradeDataUtil.getProvinceList(this);
        options2Items = CityAndGradeDataUtil.getCityList(this);
        options3Items = CityAndGradeDataUtil.getAreaCityList(this);


    }

}
