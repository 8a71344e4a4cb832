/*
 * Collects a member's real name, ID card number and three ID photos and submits them for identity
 * verification. Tapping a photo slot records which slot is meant (type and upLoadId), opens a
 * bottom sheet to choose camera or gallery, and PictureSelector hands back a cropped, compressed
 * image to onActivityResult, which uploads it at once. The upload response saves the returned file
 * path in that slot's field and shows it in the slot's ImageView. Confirm sends the form only when
 * the name, the number and all three paths are filled in. Both requests share objectListener, with
 * id 0 for submit and 1 for upload.
 */
package com.jalnolio.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentificationActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.user_name_edit)
    EditText userNameEdit;
    @BindView(R.id.idcard_edit)
    EditText idcardEdit;
    @BindView(R.id.idcard_front)
    ImageView idcardFront;
    @BindView(R.id.idcard_back)
    ImageView idcardBack;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.idcard_hand)
    ImageView idcard_hand;
    /**
     * The upload sends this value as the id parameter and also uses it as the field name of the
     * image file, one of member_idcard_image1 to member_idcard_image3.
     */
    String upLoadId = "";
    /**
     * Picks the slot that the next upload response fills: 1 front, 2 back, 3 hand-held.
     */
    int type = 1;
    /**
     * These three fields hold the server paths for the hand-held (1), front (2) and back (3)
     * photos; an empty value means that slot is not uploaded yet, which commithttp checks.
     */
    String member_idcard_image1 = "";
    String member_idcard_image2 = "";
    String member_idcard_image3 = "";
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("实名认证", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 10000 means the application was accepted, and the screen closes; any
                    // other code only shows the server message.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("提交申请成功");
                        IdentificationActivity.this.finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        JSONObject result = null;
                        String file_name;
                        String imgurl;
                        try {
                            // getJSONObject throws when result is missing; the exception is
                            // caught, so the slot stays empty.
                            result = jsonObject.getJSONObject("result");
                            file_name = result.optString("file_name");
                            imgurl = result.optString("file_path");
                            // type is read when the response arrives, not when the photo was
                            // picked: after a tap on the back slot, type is 2, so the path goes to
                            // member_idcard_image3 and shows in idcardBack.
                            if (type == 1) {
                                member_idcard_image2 = imgurl;
                                Glide.with(IdentificationActivity.this).load(imgurl).into(idcardFront);
                            } else if (type == 2) {
                                member_idcard_image3 = imgurl;
                                Glide.with(IdentificationActivity.this).load(imgurl).into(idcardBack);
                            } else {
                                member_idcard_image1 = imgurl;
                                Glide.with(IdentificationActivity.this).load(imgurl).into(idcard_hand);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
    /**
     * The last image file picked for upload.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification);
        ButterKnife.bind(this);
        titleName.setText("实名认证");

    }

    @OnClick({R.id.confirm, R.id.ic_back, R.id.idcard_front, R.id.idcard_back, R.id.idcard_hand})
    public void onViewClicked(View view) {
        // Each photo case sets type and upLoadId as a matching pair before opening the picker, for
        // example front uses 1 with member_idcard_image2.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.confirm:
                commithttp();
                break;
            case R.id.idcard_front:
                type = 1;
                upLoadId = "member_idcard_image2";
                setPhoto();
                break;
            case R.id.idcard_back:
                upLoadId = "member_idcard_image3";
                type = 2;
                setPhoto();
                break;
            case R.id.idcard_hand:
                upLoadId = "member_idcard_image1";
                type = 3;
                setPhoto();
                break;
        }
    }

    private void commithttp() {
        String member_truename = userNameEdit.getText().toString();
        String member_idcard = idcardEdit.getText().toString();
        // The checks run in order (name, number, front, back, hand-held), and the first empty one
        // shows its own message and returns without sending anything.
        if (StringUtil.isEmpty(member_truename)) {
            AppTools.toast("请输入真实姓名");
            return;
        } else if (StringUtil.isEmpty(member_idcard)) {
            AppTools.toast("请输入身份证号码");
            return;
        } else if (StringUtil.isEmpty(member_idcard_image2)) {
            AppTools.toast("请上传身份证正面照片");
            return;
        } else if (StringUtil.isEmpty(member_idcard_image3)) {
            AppTools.toast("请上传身份证反面照片");
            return;
        } else if (StringUtil.isEmpty(member_idcard_image1)) {
            AppTools.toast("请上传手持身份证照片");
            return;
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-shop.example/member_auth/index", RequestMethod.POST);
            request.add("member_truename", member_truename);//真实姓名
            request.add("member_idcard", member_idcard);//身份证号码
            request.add("member_idcard_image1", member_idcard_image1);//手持身份证照片
            request.add("member_idcard_image2", member_idcard_image2);//身份证正面照片
            request.add("member_idcard_image3", member_idcard_image3);//身份证反面照片
            // Id 0 routes the response to the submit case.
            CallServer.getRequestInstance().add(IdentificationActivity.this, 0, request, objectListener, true, true);
        }
    }

    private void setPhoto() {
        // Camera and gallery close the sheet before opening the picker, while cancel only closes
        // it and leaves type and upLoadId as the tap set them.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = (LinearLayout) view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // false opens the camera, true opens the gallery.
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

    private void selectImg(boolean isGallery) {
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(IdentificationActivity.this).openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(IdentificationActivity.this).openCamera(PictureMimeType.ofImage());
        }
        // Only one image is taken, cropped to 1:1 and compressed, and the result comes back to
        // onActivityResult under CHOOSE_REQUEST.
        selectionModel.selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled picker, are ignored without a
        // message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        // Only the first image is used, through its compressed path, which
                        // compress(true) asked for.
                        file = new File(images.get(0).getCompressPath());
                        uploadImg(file);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                default:
                    // Any other request code that returns RESULT_OK also shows the no-photo
                    // message.
                    AppTools.toast("没有获取到照片");
                    break;
            }

        }
    }

    private void uploadImg(File file) {
        Log.e("========", "upLoadId:" + upLoadId);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-shop.example/member_auth/image_upload", RequestMethod.POST);
        // With upLoadId "member_idcard_image3", the request sends id=member_idcard_image3 and the
        // file under a field of that same name.
        request.add("id", upLoadId);
        request.add(upLoadId, file);
        // Id 1 routes the response to the case that stores the path in the slot chosen by type.
        CallServer.getRequestInstance().add(IdentificationActivity.this, 1, request, objectListener, true, true);
    }

}
