/*
 * Collects identity certification details: name, phone, ID number, a region from a three-level
 * picker and a detailed address, plus a photo upload when the type is 1. The type intent extra
 * defaults to 0 and decides whether the upload view is shown. onCreate loads the region lists
 * once, selctCity reads them, and the chosen region is stored in province, city and county and
 * shown in etArea. Tapping the upload image opens a bottom sheet that starts PictureSelector with
 * request code 188. onActivityResult keeps the compressed image in file and shows it cropped to a
 * circle, and the agreement checkbox toggles isAgreen between two states.
 */
package com.jalnolio.app.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.JsonBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.CityAndGradeDataUtil;
import com.jalnolio.app.view.activity.WebViewMarkAct;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyCertificationActivity extends BaseActivity {


    @BindView(R.id.select_icon)
    ImageView selectIcon;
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
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.upload_view)
    LinearLayout upload_view;
    @BindView(R.id.upload_img)
    ImageView upload_img;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_detail_adress)
    EditText etDetailAdress;
    /**
     * Parallel lists for the picker: cityList.get(i) holds the cities of provinceList.get(i), and
     * areaList.get(i).get(j) holds the areas of that city. This lets the picker's indexes address
     * all three lists consistently.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
    private int type;//0个人认证   1营业执照认证
    /**
     * Set from the compressed path of the picked image; it stays null until a picture comes back.
     */
    File file;
    /**
     * Starts at the field default of 0. selectAgreen flips it between 0 and 1 together with the
     * icon.
     */
    int isAgreen;//0同意   1不同意
    private String province;
    private String city;
    private String county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certification);
        ButterKnife.bind(this);
        titleName.setText("身份认证");
        // Any value other than 1 hides the upload view.
        type = getIntent().getIntExtra("type", 0);
        Log.e("=======", "type:" + type);
        if (type == 1) {
            upload_view.setVisibility(View.VISIBLE);
        } else {
            upload_view.setVisibility(View.GONE);
        }
        getCityData();
    }

    private void getCityData() {
        provinceList = CityAndGradeDataUtil.getProvinceList(this);//初始化省级数据集合
        cityList = CityAndGradeDataUtil.getCityList(this);//初始化市级数据集合
        areaList = CityAndGradeDataUtil.getAreaCityList(this);//初始化区级【县】数据集合
    }

    @OnClick({R.id.ic_back, R.id.select_icon, R.id.service_intro, R.id.upload_img, R.id.et_area, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.select_icon:
                selectAgreen();
                break;
            // Opens the agreement text in the web view screen, passed as url and title extras.
            case R.id.service_intro:
                Intent intentUs = new Intent();
                intentUs.putExtra("url", "https://api.shopapp.example/index/html5?id=1");
                intentUs.putExtra("title", "易选申请协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intentUs);
                break;
            case R.id.upload_img:
                // Runtime permission checks run above API 22. requestPermissions does not wait for
                // the user's answer, so setPhoto runs right away whatever the answer; both
                // requests use code 231.
                if (Build.VERSION.SDK_INT > 22) {
                    //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                    if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 231);
                    }
                    //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                    if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS}, 231);
                    }
                }
                setPhoto();
                break;
            case R.id.et_area:
                selctCity();
                break;
            case R.id.confirm_btn:
                finish();
                break;
        }
    }

    private void selctCity() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2)
                        + areaList.get(options1).get(option2).get(options3);
                province = provinceList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(option2);
                county = areaList.get(options1).get(option2).get(options3);
                etArea.setText(tx);
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // The three lists must already be loaded; getCityData in onCreate fills them.
        pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    /**
     * Bottom sheet with three choices: camera, gallery or cancel. Each choice dismisses the sheet
     * first.
     */
    private void setPhoto() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);

        LinearLayout mTakePhoto = (LinearLayout) view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                dialog.dismiss();
                selectImg(false);

            }

        });

        LinearLayout mPhoto = (LinearLayout) view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {


                dialog.dismiss();
                selectImg(true);

            }

        });

        LinearLayout mCancel = (LinearLayout) view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {


                dialog.dismiss();

            }

        });


        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * isGallery chooses the gallery over the camera. Both use the same settings (a single image,
     * 1:1 crop, compression), and the result returns to onActivityResult with code 188.
     */
    private void selectImg(boolean isGallery) {
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        }
        selectionModel.selectionMode(PictureConfig.SINGLE) //多选 or 单选
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compress(true)//是否压缩
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is examined, so a cancelled or failed pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (images != null && images.size() > 0) {
                        // Only the first item is used, matching the single selection mode.
                        file = new File(images.get(0).getCompressPath());
                        Log.e("======", "imgs: " + images.get(0).getCompressPath());
                        RequestOptions requestOptions = new RequestOptions();
                        // The circle crop changes only the preview; file still points at the
                        // compressed image.
                        requestOptions.circleCrop();
                        Glide.with(this).load(images.get(0).getCompressPath()).apply(requestOptions).into(upload_img);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                default:
                    // Any other request code with RESULT_OK reports that no photo was received.
                    AppTools.toast("没有获取到照片");
            }
        }
    }

    private void selectAgreen() {
        getResources().getDrawable(R.mipmap.icon_check_true).getConstantState();
        getResources().getDrawable(R.mipmap.icon_check_false).getConstantState();
        // Example: from the default 0, a tap shows the unchecked icon and stores 1; the next tap
        // shows the checked icon and stores 0.
        if (isAgreen == 0) {
            selectIcon.setImageResource(R.mipmap.icon_check_false);
            isAgreen = 1;
        } else if (isAgreen == 1) {
            selectIcon.setImageResource(R.mipmap.icon_check_true);
            isAgreen = 0;
        }
    }
}
