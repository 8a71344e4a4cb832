/*
 * Collects a feedback entry: a category picked from a grid loaded from the server, a description
 * of up to 500 characters with a live counter, and up to a few pictures uploaded to OSS. Creating
 * the screen fires two requests, STS credentials (what 0) and the category list (what 2).
 * objectListener routes every response by its what code: 0 builds the OSS client, 2 fills the
 * category grid, and 1 is the submit result. Each picked picture goes into images and is uploaded
 * asynchronously under its file name, and each finished upload appends a URL to OSSImage.
 * Submitting waits until OSSImage has caught up with images, and picking is refused until the
 * credentials have built oss.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FanKuiTypeBean;
import com.jalnolio.app.bean.GetsignBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.Device;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both grids use anonymous adapters that read this activity's fields directly, so changing images,
 * list_type or position_select and then notifying or rebuilding the adapter is what updates the
 * screen.
 */
public class ActivityYongHuFanKui extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.img_recycler)
    RecyclerView imgRecycler;
    @BindView(R.id.select_classify_txt)
    EditText select_classify_txt;
    @BindView(R.id.title_num)
    TextView title_num;
    /**
     * Picked pictures in pick order; the picture grid shows one cell per entry plus a trailing add
     * cell.
     */
    private List<LocalMedia> images = new ArrayList();
    private List<LocalMedia> video_cover_url = new ArrayList();
    private List<LocalMedia> vidioList = new ArrayList();
    /**
     * Stays null until the STS response arrives; onActivityResult refuses new pictures while it is
     * null.
     */
    private OSSClient oss;
    /**
     * Public URLs of finished uploads, in completion order rather than pick order; it is matched
     * against images only by count and, on delete, by file name.
     */
    private List<String> OSSImage = new ArrayList<>();
    /**
     * Only read in callHttpSub, where the value 0 makes the uploaded URLs get joined into the
     * submitted images field.
     */
    private int subType = 0;
    private String vidioOssPath = "", video_Oss_cover_url = "";
    /**
     * Starts true so the first upload creates the loading dialog; SubOss then sets it false, so
     * later uploads reuse the same dialog.
     */
    private boolean isLoading = true;
    private Dialog dialog1;
    /**
     * Tells the upload callback in SubOss where a finished URL goes: 1 appends to OSSImage, 2 and
     * 3 set single string fields; onActivityResult sets it to 1.
     */
    private int select = 0;
    /**
     * Category id sent on submit; it takes the first category's id when the list loads and changes
     * on each tap, and stays 0 if the list never loads.
     */
    private int type_id;
    /**
     * Index of the highlighted category cell; it starts at 0, matching the default type_id taken
     * from the first entry.
     */
    private int position_select = 0;
    @BindView(R.id.img_recycler1)
    RecyclerView img_recycler1;
    /**
     * Replaced wholesale by the server's list in the what 2 response.
     */
    private List<FanKuiTypeBean.ContentBean.ListBean> list_type = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yonghu_fankui);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleName.setText("问题反馈");
        initEvent();
        initRecycler();
        // At this point list_type is still empty, so the category grid binds no cells until the
        // what 2 response rebuilds it.
        initRecycler1();
        // Both requests go out together and may finish in any order; the what codes 0 and 2 let
        // objectListener tell them apart.
        callHttpOss();
        callHttp();
    }

    private void callHttp() {
        // Category list request, answered in objectListener under what 2.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example"+Constants.api_feedback_category, RequestMethod.POST);
        CallServer.getRequestInstance().add(ActivityYongHuFanKui.this, 2, request, objectListener, true, true);
    }

    private void callHttpOss() {
        // Requests temporary STS credentials; the what 0 response passes them to initOSS.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/get/sts", RequestMethod.POST);
        CallServer.getRequestInstance().add(ActivityYongHuFanKui.this, 0, request, objectListener, true, true);
    }

    private void initRecycler() {
        // Three-column grid where positions 0 to size-1 are pictures and position size is the add
        // cell; with two pictures there are three cells and the third is the add button.
        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imgRecycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_pic, viewGroup, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                ImageView add = viewHolder.itemView.findViewById(R.id.add);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                ImageView delete = viewHolder.itemView.findViewById(R.id.delete);
                // The extra last position has no picture, so it shows only the add icon and hides
                // the image and delete icons.
                if (i == images.size()) {
                    add.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                } else {
                    Glide.with(ActivityYongHuFanKui.this).load(images.get(i).getCompressPath())
                            .transform(new GlideRoundTransform(ActivityYongHuFanKui.this, 5))
                            .apply(new RequestOptions().error(R.mipmap.nodata_img)).into(image);
                    add.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                }
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The argument 1 passes through setPhoto to selectImg, where it keeps
                        // request code 188, the code onActivityResult expects.
                        setPhoto(1);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the OSSImage entry whose key matches this picture's file name,
                        // if its upload has already finished; the picture itself is always
                        // removed.
                        if (i != images.size()) {
                            // Objects are uploaded with the bare file name as their key.
                            String name = new File(images.get(i).getCompressPath()).getName();
                            // remove returns true only when this picture's upload already
                            // finished, so the OSS object is deleted only then; a picture still
                            // uploading is caught later by the hasImage check in the SubOss
                            // callback.
                            if (OSSImage.remove("http://oss.liveapp.example/" + name)) {
                                delectSubOss(name);
                            }
                            // Uses the position captured when this cell was bound, then rebinds
                            // every cell so the add cell and positions line up again.
                            images.remove(i);
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The +1 is the add cell, so an empty list still shows one cell for adding
                // pictures.
                return images.size()+1;
            }
        });
    }


    private void initRecycler1() {
        // One cell per category in a three-column grid; only the cell at position_select gets the
        // highlighted background, icon and white text.
        img_recycler1.setLayoutManager(new GridLayoutManager(this, 3));
        img_recycler1.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wenti_type_item, viewGroup, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @SuppressLint("ResourceType")
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                LinearLayout item_img = viewHolder.itemView.findViewById(R.id.item_img);
                LinearLayout ll_1 = viewHolder.itemView.findViewById(R.id.ll_1);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                TextView txt = viewHolder.itemView.findViewById(R.id.txt);
                txt.setText(list_type.get(i).getFeedback_category_name());
                // Every bind recomputes the highlight from position_select, so a single
                // notifyDataSetChanged moves it from the old cell to the new one.
                if (position_select == i){
                    ll_1.setBackgroundResource(R.drawable.bg_tx);
                    image.setImageResource(R.mipmap.fankui2);
                    txt.setTextColor(getResources().getColor(R.color.white));
                }else {
                    ll_1.setBackgroundResource(R.drawable.bg_tx1);
                    image.setImageResource(R.mipmap.fankui1);
                    txt.setTextColor(getResources().getColor(R.color.color_999999));
                }

                item_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the tapped index, rebinds all cells so the highlight moves, then
                        // reads that category's id for submission.
                        position_select = i;
                        notifyDataSetChanged();
                        type_id = list_type.get(position_select).getId();
                    }
                });
            }
            @Override
            public int getItemCount() {
                return list_type.size();
            }
        });
    }
    private void initEvent() {
        // Keeps the counter below the description box in step with the text length, shown as
        // length/500.
        select_classify_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Past 500 characters the counter stops updating and a toast appears on every
                // further change; this listener does not shorten the text.
                if (s.length() > 500) {
                    AppTools.toast("最多只能输入500字");
                } else {
                    title_num.setText(s.length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.puhlish_btn})
    public void onViewClicked(View view) {
        // Both the finish and publish buttons submit; only publish first checks that the trimmed
        // description is not empty.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.puhlish_btn:
                if (TextUtils.isEmpty(select_classify_txt.getText().toString().trim())){
                    AppTools.toast("请输入这一刻的想法");
                }else {
                    callHttpSub();//提交
                }
                break;
            case R.id.finish_btn:
                callHttpSub();//提交
                break;
        }
    }

    private void setPhoto(int i) {
        // Bottom sheet with camera, gallery and cancel rows; each row dismisses the sheet before
        // acting, and i is passed unchanged to selectImg.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(false, i);
            }
        });
        LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(true, i);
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

    //选择图片
    private void selectImg(boolean isGallery, int i) {
        // Opens the picture selector on the camera or the gallery, limited to three pictures per
        // pick with compression on, so each result carries a compressed path; the result comes
        // back through onActivityResult with request code 188.
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        }
        int selectP = 2;
        int CHOOSE_REQUEST = 188;
        // For i == 1 this sets the same values the variables already hold, so every caller ends up
        // with mode 2 and request code 188.
        if (i == 1) {
            selectP = 2;
            CHOOSE_REQUEST = 188;
        }
        selectionModel.selectionMode(selectP).imageSpanCount(3).previewImage(true)
                .isCamera(true).isZoomAnim(true).maxSelectNum(3)
                .sizeMultiplier(0.5f).enableCrop(false)
                .withAspectRatio(1, 1).compress(true).forResult(CHOOSE_REQUEST);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (oss == null) {
                AppTools.toast("上传服务未就绪，请稍后重试");
                return;
            }
            // Set before any upload starts so each callback files its URL into OSSImage.
            select = 1;
            List<LocalMedia> image_data = PictureSelector.obtainMultipleResult(data);
            if (images.size() == 3) {
                AppTools.toast("最多选三张图片");
            }
            // New picks are appended after the existing ones; for example, one earlier picture
            // plus two new ones gives three entries and starts two uploads.
            images.addAll(image_data);
            if (image_data != null && image_data.size() > 0) {
                // Sets a fresh adapter so the grid shows the new pictures at once, before their
                // uploads finish.
                initRecycler();
                for (int i = 0; i < image_data.size(); i++) {
                    file = new File(image_data.get(i).getCompressPath());
                    // The object key is only the file name, so two pictures whose compressed files
                    // share a name write to the same key.
                    SubOss(file.getName(), image_data.get(i).getCompressPath());
                }
            } else {
                AppTools.toast("没有获取到照片");
            }
        }
    }

    /**
     * Holds the file of the latest upload started by onActivityResult.
     */
    File file;

    /**
     * Compares bare file names of compressed paths, the same form used as upload keys, so the
     * upload callback can tell whether its picture was deleted while the upload was running.
     */
    private boolean hasImage(String name) {
        for (LocalMedia m : images) {
            if (new File(m.getCompressPath()).getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private void SubOss(String filename, String FilePath) {
        PutObjectRequest put;
        if (isLoading) {
            isLoading = false;
            // The dialog can be cancelled with back but not by tapping outside it.
            dialog1 = AppTools.createLoadingDialog(this, "加载中....");
            dialog1.setCancelable(true);
            dialog1.setCanceledOnTouchOutside(false);// 点击外部不可取消
            if (isLoading && dialog1 != null) {
                dialog1.show();
            }
        }
        // The key is the bare file name given by the caller; delectSubOss uses the same bucket and
        // key to remove it.
        put = new PutObjectRequest("ttych", filename, FilePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                Log.d("RequestId", put.getObjectKey());
                if (select == 1) {
                    // The picture was removed from the grid while uploading, so the new object is
                    // deleted and no URL is recorded.
                    if (!hasImage(put.getObjectKey())) {
                        delectSubOss(put.getObjectKey());
                        return;
                    }
                    OSSImage.add("http://oss.liveapp.example/" + put.getObjectKey());
                    // Equal counts mean every current picture has a URL; with two pictures, the
                    // second completion makes both sizes 2.
                    if (OSSImage.size() == images.size() && images.size() != 0) {
                        if (isLoading) {
                            dialog1.dismiss();
                        }
                    }
                } else if (select == 2) {
                    if (isLoading) {
                        dialog1.dismiss();
                    }
                    vidioOssPath = "http://oss.liveapp.example/" + put.getObjectKey();

                } else if (select == 3) {
                    if (isLoading) {
                        dialog1.dismiss();
                    }
                    video_Oss_cover_url = "http://oss.liveapp.example/" + put.getObjectKey();
                }

            }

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
                // The picture gets no URL; the user is told.
                AppTools.toast("图片上传失败");
            }
        });
    }

    //删除图片
    public void delectSubOss(String filename) {
        // Asynchronous and fire-and-forget: the outcome is only logged, and callers remove the
        // matching URL from OSSImage themselves.
        DeleteObjectRequest delete = new DeleteObjectRequest("ttych", filename);
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.d("asyncCopyAndDelObject", "success!");
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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
            }
        });
    }



    /**
     * Sends once every picked image has its URL: while one is still uploading, or failed and was
     * not deleted, the feedback waits.
     */
    private void callHttpSub() {
        // For example, three pictures with only two finished uploads stop here with a toast.
        if (OSSImage.size() < images.size()) {
            AppTools.toast("图片尚未上传成功");
            return;
        }
        String imageString = "";
        // URLs are joined with commas and no trailing comma, so [a, b] gives "a,b" and no pictures
        // gives an empty string.
        if (subType == 0) {
            for (int i = 0; i < OSSImage.size(); i++) {
                imageString = imageString + OSSImage.get(i);
                if (OSSImage.size() - 1 != i) {
                    imageString = imageString + ",";
                }
            }
            Log.d("imageString", imageString);
        }

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example"+Constants.api_feedback_submit, RequestMethod.POST);
        // Sent as 0 if the category list never loaded, since type_id keeps its default.
        request.add("feedback_category_id", type_id);//反馈种类ID
        request.add("describe", select_classify_txt.getText().toString().trim());//描述
        request.add("images", imageString);//图片路径
        request.add("phone_info", Device.getDeviceModel());//手机型号
        // The response comes back to objectListener as what 1, which closes the screen on success.
        CallServer.getRequestInstance().add(ActivityYongHuFanKui.this, 1, request, objectListener, true, true);
    }

    //Oss
    public void initOSS(GetsignBean list) {
        // Builds the client from the three STS fields of the what 0 response, with 15-second
        // connect and socket timeouts, at most five concurrent requests and two retries; uploads
        // and deletes work only after this runs.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(list.getContent().getAccessKeyId(),
                list.getContent().getAccessKeySecret(), list.getContent().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(getApplicationContext(), "https://oss.liveapp.example", credentialProvider, conf);
        OSSLog.enableLog();
    }

    /**
     * Shared by all three requests; each response carries result.success and result.msg, and the
     * what code picks the handling.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品发布", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            GetsignBean list = gson.fromJson(jsonObject.toString(), GetsignBean.class);
                            // Successful credentials build oss, which unlocks picture picking in
                            // onActivityResult.
                            initOSS(list);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            // The server's message is shown, and the screen closes only when the
                            // submit succeeded.
                            finish();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            FanKuiTypeBean bean = gson.fromJson(jsonObject.toString(), FanKuiTypeBean.class);
                            // Replaces the list, takes the first category's id as the default and
                            // sets a fresh adapter; position_select keeps its value, so the
                            // highlight lands on the same index.
                            list_type = bean.getContent().getList();
                            type_id = list_type.get(0).getId();//默认传过去
                            initRecycler1();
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
            // Any failed request, whatever its what code, just shows the exception message as a
            // toast.
            AppTools.toast(exception.getMessage());

        }

    };
}
