/*
 * Screen for writing a circle post: free text plus either up to nine pictures or one video, chosen
 * by the intent's type extra, sent with the star id from the id extra. On start it requests
 * temporary STS credentials (what 0) and builds the OSS client from them. Each picked picture or
 * video is uploaded to the ttych bucket as soon as it is chosen, and its public URL is collected:
 * picture URLs in OSSImage with their local paths in OSSPath, the video URL in vidioOssPath.
 * Submitting posts the text and those URLs (what 1) and closes the screen on success; both replies
 * go through objectListener.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi;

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
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GetsignBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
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

public class ActivityFaTie extends BaseActivity {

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
    @BindView(R.id.iv_add_vidio)
    ImageView iv_add_vidio;
    @BindView(R.id.delete_vidio)
    ImageView delete_vidio;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Post kind read from the intent: 1 means a picture post; any other value, including the
     * default 0, means a video post.
     */
    private int type;
    /**
     * Picked pictures in grid order; the adapter shows one cell per entry plus a trailing add
     * cell.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Result of the last video pick; only its first entry is used.
     */
    private List<LocalMedia> vidioList = new ArrayList<>();
    /**
     * Public URLs of finished picture uploads, in completion order, paired by index with OSSPath;
     * callHttpSub joins them into the images field.
     */
    private List<String> OSSImage = new ArrayList<>();
    /** The local path each OSSImage URL was uploaded from, at the same index. */
    private List<String> OSSPath = new ArrayList<>();
    File file;
    /**
     * Never reassigned in this class, so callHttpSub always builds the image string.
     */
    private int subType = 0;
    /**
     * Public URL of the uploaded video, empty until SubOss succeeds or after the video is removed;
     * callHttpSub posts it as video_url.
     */
    private String vidioOssPath = "";
    private Dialog dialog1;
    private int star_id;
    /**
     * Cleared by the first SubOss call, so the loading dialog is created at most once.
     */
    private boolean isLoading = true;
    /**
     * Null until the STS reply reaches initOSS; onActivityResult refuses picks while it is null.
     */
    private OSSClient oss;
    /**
     * Set to 1 when pictures are picked and 2 when a video is picked; SubOss's success callback
     * branches on it.
     */
    private int select = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhogncai);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The star id defaults to 0 when the extra is absent.
        star_id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // Only one media kind is offered: the picture grid for type 1, the video button otherwise.
        if (type == 1) {
            imgRecycler.setVisibility(View.VISIBLE);
            iv_add_vidio.setVisibility(View.GONE);
        } else {
            iv_add_vidio.setVisibility(View.VISIBLE);
            imgRecycler.setVisibility(View.GONE);
        }
        titleName.setText("发帖");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("发布");
        finishBtn.setTextColor(getResources().getColor(R.color.color_F03D73));
        initEvent();
        initRecycler();
        // Credentials are fetched at start; no upload can begin until initOSS has built the client
        // from the reply.
        callHttpOss();
    }

    private void callHttpOss() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.livestream.example/api/get/sts", RequestMethod.POST);
        // Request code 0 routes the reply to the STS branch of objectListener, which builds the
        // OSS client.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Installs a fresh adapter on each call; onActivityResult calls it again after new pictures
     * are added, which rebinds every cell.
     */
    private void initRecycler() {
        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_pic, viewGroup, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
                ImageView add = (ImageView) viewHolder.itemView.findViewById(R.id.add);
                ImageView image = (ImageView) viewHolder.itemView.findViewById(R.id.image);
                ImageView delete = (ImageView) viewHolder.itemView.findViewById(R.id.delete);
                // The position equal to images.size() is the extra last cell, which shows only the
                // add button; with two pictures, cells 0 and 1 show thumbnails and cell 2 is the
                // add cell.
                if (i == images.size()) {
                    add.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                } else {
                    // Thumbnails load the compressed copy, the same path that was uploaded and
                    // that OSSPath records.
                    Glide.with(ActivityFaTie.this).load(images.get(i).getCompressPath()).transform(new GlideRoundTransform(ActivityFaTie.this, 5))
                            .apply(new RequestOptions().error(R.mipmap.nodata_img)).into(image);
                    add.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);

                }
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setPhoto(1);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guard for the add cell, whose position has no picture.
                        if (i != images.size()) {
                            // The picture's URL is found by its local path: a picture whose upload
                            // is running, failed or was skipped has none. The bucket key is taken
                            // to be the URL's last path segment.
                            int j = OSSPath.indexOf(images.get(i).getCompressPath());
                            if (j >= 0) {
                                File file = new File(OSSImage.get(j));
                                delectSubOss(file.getName());
                                OSSImage.remove(j);
                                OSSPath.remove(j);
                            }
                            // The picture leaves the grid whether or not it had a URL; an upload
                            // still running for it will then record no URL, because its onSuccess
                            // looks the path up in images.
                            images.remove(i);
                            // A full refresh rebinds every cell, so each click listener captures
                            // its new position after the removal.
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One more than the pictures, for the add cell.
                return images.size() + 1;
            }
        };

        imgRecycler.setAdapter(adapter);
    }

    private void initEvent() {
        select_classify_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 200 characters or more the counter is not updated and a toast is shown
                // instead; below that it reads, for example, 57/200.
                if (s.length() >= 200) {
                    AppTools.toast("最多只能输入200字");
                } else {
                    title_num.setText(s.length() + "/200");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.puhlish_btn, R.id.iv_photo, R.id.iv_add_vidio, R.id.delete_vidio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // The title-bar button and the bottom button submit the same way.
            case R.id.finish_btn:
                callHttpSub();
                break;
            case R.id.puhlish_btn:
                callHttpSub();
                break;
            case R.id.iv_photo:
                setPhoto(1);
                break;
            case R.id.iv_add_vidio:
                selectVideo();
                break;
            case R.id.delete_vidio:
                // Removing the video clears its URL and hides the delete button, so callHttpSub's
                // video check no longer applies and video_url is sent empty.
                vidioOssPath = "";
                iv_add_vidio.setImageResource(R.mipmap.sahgnchuantupian);
                delete_vidio.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a bottom sheet offering camera, gallery or cancel; each choice dismisses the sheet,
     * and photoType is passed through to selectImg.
     */
    private void setPhoto(int photoType) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // false opens the camera, true the gallery.
                selectImg(false, photoType);
            }
        });

        LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                selectImg(true, photoType);
            }
        });

        LinearLayout mCancel = view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    private void selectImg(boolean isGallery, int photoType) {
        PictureSelectionModel pictureSelectionModel;
        // The gallery shows images for a picture post and videos otherwise; the camera always
        // takes a picture.
        if (isGallery) {
            if (type == 1) {
                pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
            } else {
                pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofVideo());
            }
        } else {
            pictureSelectionModel = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        }
        // Defaults used when photoType is not 1; every caller in this class passes 1, giving
        // multi-select. Either way the result comes back with request code 188.
        int selectP = 2;
        int CHOOSE_REQUEST = 188;
        if (photoType == 1) {
            selectP = PictureConfig.MULTIPLE;
            CHOOSE_REQUEST = 188;
        }
        // Up to nine items per pick, compressed and uncropped; onActivityResult uploads each
        // item's compressed path.
        pictureSelectionModel.selectionMode(selectP)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(9)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery for a single video with request code 200, which onActivityResult handles
     * as the video branch.
     */
    private void selectVideo() {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofVideo());
        pictureSelectionModel.selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)
                .previewImage(false)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(1)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(200);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            // Without the OSS client no upload can start, so the pick is dropped, the credentials
            // are requested again and the user is asked to retry.
            if (oss == null) {
                callHttpOss();
                AppTools.toast("上传服务未就绪，请稍后重试");
                return;
            }
            if (requestCode == 188) {
                select = 1;
                List<LocalMedia> image_data = PictureSelector.obtainMultipleResult(data);
                // Only a list already holding exactly nine pictures is refused; otherwise the
                // whole pick is appended, for example five held plus four picked gives nine.
                if (images.size() == 9) {
                    AppTools.toast("最多选九张图片");
                } else {
                    images.addAll(image_data);
                    if (image_data != null && image_data.size() > 0) {
                        // A new adapter is installed so the grid shows the added pictures.
                        initRecycler();
                        // Only the new pictures' compressed paths are queued; earlier ones were
                        // given to an earlier ossUpload call with its own list.
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < image_data.size(); i++) {
                            urls.add(image_data.get(i).getCompressPath());
                        }
                        ossUpload(urls);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                }
            } else if (requestCode == 200) {
                select = 2;
                vidioList = PictureSelector.obtainMultipleResult(data);
                if (vidioList != null && vidioList.size() > 0) {
                    // asBitmap loads a still image of the video as the thumbnail on the add
                    // button.
                    Glide.with(ActivityFaTie.this).asBitmap().load(vidioList.get(0).getPath())
                            .transform(new GlideRoundTransform(this, 5))
                            .apply(new RequestOptions().error(R.mipmap.nodata_img))
                            .into(iv_add_vidio);
                    // The video picked before is no longer the post's until this one's upload succeeds.
                    vidioOssPath = "";
                    File file = new File(vidioList.get(0).getPath());
                    // The key is built as for pictures, from millisecond time plus the file name's
                    // suffix (none without a dot). Example: v.mp4 becomes alioss_1700000000000.mp4.
                    String name = file.getName();
                    SubOss("alioss_" + System.currentTimeMillis() + (name.contains(".") ? name.substring(name.lastIndexOf(".")) : ""), vidioList.get(0).getPath());
                    // The visible delete button marks a picked video; callHttpSub relies on it to
                    // require an uploaded URL.
                    delete_vidio.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Uploads the paths one at a time. The next upload starts once the previous one has ended.
     * Blank or missing paths are skipped.
     */
    private void ossUpload(final List<String> urls) {

        // Each call handles the head of urls, removes it only once that item is finished, then
        // recurses; an empty list ends the chain. Example: [a.jpg, "", b.jpg] uploads a.jpg, then
        // skips the blank entry, then uploads b.jpg.
        if (urls.size() > 0) {
            String url = urls.get(0);
            String fileSuffix = "";
            if (TextUtils.isEmpty(url)) {
                urls.remove(0);
                ossUpload(urls);
            } else {
                final File file = new File(url);
                if (file != null && file.exists()) {
                    if (file.isFile()) {
                        // The suffix runs from the last dot of the file name, so photo.jpg gives
                        // .jpg, and becomes the key's extension.
                        fileSuffix = file.getName().substring(file.getName().lastIndexOf("."));
                    }
                    // Key example: alioss_1700000000000.jpg; the public URL ends with this key,
                    // and the grid's delete passes it to delectSubOss.
                    String objectKey = "alioss_" + System.currentTimeMillis() + fileSuffix;

                    // Bucket ttych, uploaded from the local file path.
                    final PutObjectRequest put = new PutObjectRequest("ttych", objectKey, url);
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }
                    });
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            urls.remove(0);
                            // URLs are appended in completion order, with their local paths, and
                            // only while the picture is still picked: a picture deleted during its
                            // upload is not posted.
                            for (LocalMedia image : images) {
                                if (url.equals(image.getCompressPath())) {
                                    OSSImage.add("http://oss.livestream.example/" + put.getObjectKey());
                                    OSSPath.add(url);
                                    break;
                                }
                            }
                            // The next item starts only now, so the uploads in one queue run
                            // strictly one at a time.
                            ossUpload(urls);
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
                            // The picture gets no URL: the user is told, and the rest of the
                            // queue goes on.
                            AppTools.toast("图片上传失败");
                            urls.remove(0);
                            ossUpload(urls);
                        }
                    });
                } else {
                    // A path whose file does not exist is dropped without a message.
                    urls.remove(0);
                    ossUpload(urls);
                }
            }
        }
    }

    /**
     * 上传
     *
     * @param filename
     * @param filePath
     */
    private void SubOss(String filename, String filePath) {
        // The loading dialog is created only on the first call, which also clears isLoading.
        if (isLoading) {
            isLoading = false;
            dialog1 = AppTools.createLoadingDialog(this, "加载中....");
            dialog1.setCancelable(true);// 可以用“返回键”取消
            dialog1.setCanceledOnTouchOutside(false);
            if (isLoading && dialog1 != null) {
                dialog1.show();
            }
        }

        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("ttych", filename, filePath);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 请求成功，这里可以做请求成功后这个的操作
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                Log.d("RequestId", put.getObjectKey());

                // SubOss is called only from the video branch of onActivityResult, which sets
                // select to 2 just before.
                if (select == 1) {
                    OSSImage.add("http://oss.livestream.example/" + put.getObjectKey());
                    if (OSSImage.size() == images.size() && images.size() != 0) {
                        if (isLoading)
                            dialog1.dismiss();
                    }

                } else if (select == 2) {
                    if (isLoading)
                        dialog1.dismiss();
                    // Setting the URL lets callHttpSub send the post with this video.
                    vidioOssPath = "http://oss.livestream.example/" + put.getObjectKey();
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
                // The video gets no URL; the user is told.
                AppTools.toast("视频上传失败");
            }
        });
    }

    /**
     * 删除
     */
    public void delectSubOss(String filename) {
        // 创建删除请求
        DeleteObjectRequest delete = new DeleteObjectRequest("ttych", filename);
        // The result is only logged; on failure the object stays in the bucket and the user is not
        // told.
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
     * 提交
     */
    private void callHttpSub() {
        // The text is required for every post kind; whitespace alone counts as empty.
        if (TextUtils.isEmpty(select_classify_txt.getText().toString().trim())) {
            AppTools.toast("请输入这一刻的想法");
            return;
        }
        // A picked picture or video goes with the post only once its upload has given its URL;
        // until then (still uploading, or failed and not deleted) the post waits.
        if (type == 1 && OSSImage.size() < images.size()) {
            AppTools.toast("图片尚未上传成功");
            return;
        }
        if (type != 1 && delete_vidio.getVisibility() == View.VISIBLE && TextUtils.isEmpty(vidioOssPath)) {
            AppTools.toast("视频尚未上传成功");
            return;
        }
        String imageString = "";
        // Example: URLs u1, u2 and u3 join to u1,u2,u3 with no trailing comma; with no pictures
        // the string stays empty.
        if (subType == 0) {
            for (int i = 0; i < OSSImage.size(); i++) {
                imageString += OSSImage.get(i);
                if ((OSSImage.size() - 1) != i) {
                    imageString += ",";
                }
            }
            Log.d("imageString", imageString);
        }
        Request<JSONObject> request;
        request = NoHttp.createJsonObjectRequest("https://api.livestream.example/api/star/circle/play", RequestMethod.POST);
        request.add("star_id", star_id);
        request.add("describe", select_classify_txt.getText().toString().trim());
        // A picture post sends only images and a video post only video_url; a video post with no
        // video sends an empty video_url.
        if (type == 1) {
            request.add("images", imageString);
        } else {
            request.add("video_url", vidioOssPath);
        }
        request.add("phone_info", Device.getDeviceModel());
        // Request code 1 routes the reply to the submit branch of objectListener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * Shared by both requests; the what code, 0 for credentials and 1 for submit, chooses the
     * branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // the STS response (what == 0) carries temporary credentials
            if (what != 0) {
                Log.e("商品发布", jsonObject.toString());
            }
            Gson gson = new Gson();
            try {
                switch (what) {
                    case 0:
                        // Both branches expect a result object with success and msg; a missing key
                        // throws JSONException, which is only printed.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // The whole reply is mapped onto GetsignBean, whose content supplies
                            // the key id, secret and security token that initOSS reads.
                            GetsignBean getsignBean = gson.fromJson(jsonObject.toString(), GetsignBean.class);
                            initOSS(getsignBean);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                        break;
                    case 1:
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            // A successful post shows the server's message and closes the screen.
                            ActivityFaTie.this.finish();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request only shows the exception's message; the screen stays open.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Builds the OSS client from the STS credentials; all uploads and deletes on this screen go
     * through the client it stores in oss.
     */
    public void initOSS(GetsignBean bean) {
        // 用服务端下发的STS临时凭证构造凭证提供者
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                bean.getContent().getAccessKeyId(),
                bean.getContent().getAccessKeySecret(),
                bean.getContent().getSecurityToken()
        );

        /**创建配置类**/
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // The client uses the application context, and replaces any client built from an earlier
        // credentials reply.
        oss = new OSSClient(getApplicationContext(), "https://oss.livestream.example", credentialProvider, conf);
        // SDK logging is switched on each time a client is built here.
        OSSLog.enableLog();
    }
}
