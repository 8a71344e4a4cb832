/*
 * Lets the user file a complaint about one item, given by the intent's "id". It shows the
 * passed-in title and content, loads complaint categories into a selectable grid, and lets the
 * user pick pictures. Each picture is uploaded to object storage with temporary credentials, and
 * the complaint is then posted with the resulting picture URLs. All three server requests share
 * objectListener, which tells them apart by the "what" code: 0 fetches storage credentials, 1
 * submits the complaint and 2 loads the categories. The OSS client exists only after the
 * credential reply, and images and OSSImage are shared by the picture grid, the upload callbacks
 * and the submission.
 */
package com.jalnolio.app.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GetsignBean;
import com.jalnolio.app.bean.ReportCat;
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

public class ReportActivity extends BaseActivity {
    @BindView(R.id.tv_report_title)
    TextView tv_report_title;
    @BindView(R.id.tv_report_content)
    TextView tv_report_content;
    @BindView(R.id.img_recycler)
    RecyclerView imgRecycler;
    @BindView(R.id.img_recycler1)
    RecyclerView img_recycler1;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.select_classify_txt)
    EditText select_classify_txt;
    @BindView(R.id.title_num)
    TextView title_num;

    /**
     * Upper bound on picked pictures; the add tile asks the picker for this number minus the
     * pictures already held.
     */
    private static int max_pic_nums = 9;
    /**
     * Locally picked pictures in pick order; the picture grid shows one cell per entry plus a
     * trailing add tile.
     */
    private List<LocalMedia> images = new ArrayList<>();
    private List<LocalMedia> video_cover_url = new ArrayList<>();
    private List<LocalMedia> vidioList = new ArrayList<>();
    /**
     * CDN URLs of finished picture uploads, appended in completion order, so the order can differ
     * from images and removal goes by value.
     */
    private List<String> OSSImage = new ArrayList<>();
    /**
     * Only 0 in this code, which makes callHttpSub join the uploaded URLs into the images
     * parameter.
     */
    private int subType = 0;
    File file;
    /**
     * Null until initOSS runs from the credential reply; onActivityResult checks it before
     * starting any upload.
     */
    private OSSClient oss;
    /**
     * Filled by an upload callback only when select is 2.
     */
    private String vidioOssPath = "";
    /**
     * Filled by an upload callback only when select is 3.
     */
    private String video_Oss_cover_url = "";

    private Dialog dialog1;
    /**
     * The first SubOss call flips this to false, so the loading dialog is created once per
     * activity instance.
     */
    private boolean isLoading = true;
    /**
     * onActivityResult sets this to 1 before uploading, so the upload callbacks file each result
     * into OSSImage.
     */
    private int select = 0;// 0 nothing ,  1 img,2 vidio , 3 vidio_cover_url
   private String content;
   /**
    * Id of the highlighted category; it is set to the first category when the list loads and is
    * updated on each tap.
    */
   private  int type_id;
    /**
     * Empty until the category reply arrives. While it is empty, every button except back
     * re-requests the categories instead of acting.
     */
    private List<ReportCat.ContentBean.ListBean> list_type = new ArrayList<>();
    /**
     * Index into list_type of the highlighted category; it starts at 0, so the first category is
     * preselected.
     */
    private int position_select=0;
    /**
     * Id of the reported item from the intent extra "id", 0 when absent; it is sent as
     * resource_id.
     */
    int id ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Panning instead of resizing keeps the grids in place when the keyboard opens over the
        // reason field.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = this.getIntent();
        String title = intent.getStringExtra("title");
        id = intent.getIntExtra("id", 0);
        //设置textview的部分文字颜色
        SpannableString spanString = new SpannableString(title);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FD4891"));
        // The colored range runs from index 2 to length minus 3, so the title needs at least five
        // characters or setSpan rejects the range. For example, a 10-character title gets indexes
        // 2 to 6 colored, and its first two and last three characters stay plain.
        spanString.setSpan(span, 2, title.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_report_title.setText(spanString);
        content = intent.getStringExtra("content");
        tv_report_content.setText(content);

        titleName.setText("举报");
        // The text watcher and both adapters are set up before the requests go out, so a category
        // reply can rebuild a grid that already exists.
        initEvent();
        initRecycler();
        initRecycler1();
        // The credential request and the category request run asynchronously, and their replies
        // reach objectListener in whatever order they arrive.
        callHttpOss();
        callHttp();
        // The reason label and input start hidden and only appear when the last category is
        // tapped.
        setDescVisiable(false);
    }


    /**
     * Toggles the reason label and its input together, so they are never shown apart.
     */
    private void setDescVisiable(boolean isVisiable){
        tv_desc.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        select_classify_txt.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Sent with what code 2, so the reply fills list_type.
     */
    private void callHttp() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.sample-live.example" + Constants.comment_complain_type, RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 2, mRequest, objectListener, true, true);
    }

    /**
     * Sent with what code 0, so the reply goes to initOSS.
     */
    private void callHttpOss() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.sample-live.example/api/get/sts", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, objectListener, true, true);
    }

    /**
     * One listener serves all three requests; the what code given to CallServer picks the switch
     * branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();

            // the STS response carries temporary credentials, keep it out of the log
            if (what != 0) {
                Log.e("商品发布", jsonObject.toString());
            }
            Gson gson = new Gson();

            switch (what) {
                case 0:
                    try {
                        // Each branch acts only when result.success is true and otherwise toasts
                        // the server's msg. A missing result object raises JSONException, which is
                        // only printed.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            GetsignBean bean = gson.fromJson(jsonObject.toString(), GetsignBean.class);
                            // Builds the upload client from the temporary key id, secret and token
                            // in the reply.
                            initOSS(bean);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    try {
                        // On success the server message is shown and the activity closes; on
                        // failure it stays open so the user can resubmit.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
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
                            ReportCat bean = gson.fromJson(jsonObject.toString(), ReportCat.class);
                            list_type = bean.getContent().getList();
                            // get(0) expects the reply to hold at least one category; the first
                            // one becomes the default type.
                            type_id=list_type.get(0).getId();
                            // Recreating the adapter makes the grid show the freshly loaded list
                            // with position_select still highlighted.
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
            // A failure of any of the three requests only toasts the exception message; nothing is
            // retried here.
            AppTools.toast(exception.getMessage());

        }
    };

    private void initRecycler() {

        // Three-column grid of picture thumbnails, followed by the add tile.
        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        imgRecycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_pic, viewGroup, false);
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
                };
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                ImageView add = viewHolder.itemView.findViewById(R.id.add);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                ImageView delete = viewHolder.itemView.findViewById(R.id.delete);
                // The position just past the last picture is the add tile. With two pictures,
                // positions 0 and 1 show thumbnails and position 2 shows the add button.
                if (position == images.size()) {
                    //添加按钮
                    add.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                } else {
                    // Thumbnails load from the compressed file with corner radius 5 and fall back
                    // to nodata_img on error.
                    Glide.with(ReportActivity.this).load(images.get(position).getCompressPath()).transform(new GlideRoundTransform(ReportActivity.this, 5)).apply(new RequestOptions().error(R.mipmap.nodata_img)).into(image);
                    add.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                }
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker is limited to the remaining slots; with 4 pictures held it
                        // allows 5 more.
                        setPhoto(max_pic_nums - images.size());
                    }
                });
                //删除图片
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add tile has no picture behind it, so a click on its hidden delete
                        // icon changes nothing.
                        if (position != images.size()) {
                            // The OSS object key is the file name, so the name is taken from the
                            // picked image's compressed file to build the delete request.
                            File file = new File(images.get(position).getCompressPath());
                            // The storage delete is asynchronous, and the local lists below are
                            // updated without waiting for its result.
                            delectSubOss(file.getName());
                            // The matching CDN URL is removed by value, since OSSImage is filled
                            // in upload completion order.
                            OSSImage.remove("http://cdn.sample-live.example/" + file.getName());
                            images.remove(position);
                            // Every cell is rebound, so the shifted positions and the add tile are
                            // drawn again.
                            notifyDataSetChanged();
                        }
                        if (images.size() < max_pic_nums) {
                            add.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The extra cell is the add tile, which is counted even when the maximum number of
                // pictures is held.
                return images.size() + 1;
            }
        });

    }

    private void initRecycler1() {
        // Grid of complaint categories, three per row; it is built empty in onCreate and rebuilt
        // once the categories arrive.
        img_recycler1.setLayoutManager(new GridLayoutManager(this, 3));
        img_recycler1.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wenti_type_item, viewGroup, false);
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
                };
                return viewHolder;
            }

            @SuppressLint("ResourceType")
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                LinearLayout item_img = viewHolder.itemView.findViewById(R.id.item_img);
                LinearLayout ll_1 = viewHolder.itemView.findViewById(R.id.ll_1);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                TextView txt = viewHolder.itemView.findViewById(R.id.txt);
                txt.setText(list_type.get(position).getName());

                // The highlighted cell gets bg_tx, the fankui2 icon and white text; every other
                // cell gets bg_tx1, fankui1 and grey text.
                if (position_select == position) {
                    ll_1.setBackgroundResource(R.drawable.bg_tx);
                    image.setImageResource(R.mipmap.fankui2);
                    txt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    ll_1.setBackgroundResource(R.drawable.bg_tx1);
                    image.setImageResource(R.mipmap.fankui1);
                    txt.setTextColor(getResources().getColor(R.color.color_999999));
                }

                item_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        position_select = position;
                        // Only the last category in the list reveals the free-text reason field;
                        // tapping any other category hides it again.
                        if (position_select == list_type.size() - 1) {
                            setDescVisiable(true);
                        } else {
                            setDescVisiable(false);
                        }
                        // All cells are rebound so the previous highlight is cleared.
                        notifyDataSetChanged();
                        type_id=list_type.get(position_select).getId();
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
        select_classify_txt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Past 500 characters the user only gets a toast. The text is not cut and the
                // counter keeps its last value, so typing a 501st character leaves "500/500" on
                // screen.
                if (s.length() > 500) {
                    AppTools.toast("最多只能输入500字");
                } else {
                    title_num.setText(s.length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Handles the back button, the finish button and the publish button.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn ,R.id.puhlish_btn})
    public void onViewClicked(View view) {
        // Later steps index list_type, so until the categories load, any button but back only
        // re-requests them.
        if (view.getId() != R.id.ic_back && list_type.isEmpty()) {
            callHttp();
            return;
        }
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn:
                callHttpSub();
                break;
            case R.id.puhlish_btn:
                // Publishing under a category whose id is 0 requires a non-blank reason. The
                // finish button goes straight to callHttpSub without this check.
                if(list_type.get(position_select).getId()==0 && TextUtils.isEmpty(select_classify_txt.getText().toString().trim())) {
                    AppTools.toast("请输入举报的原因");
                }else{
                    callHttpSub();
                }

                break;
        }

    }

    private void setPhoto(final int maxSelectNum) {
        // A bottom sheet offers camera, gallery or cancel, and each choice dismisses the sheet
        // first.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        final LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // false opens the camera, and true below opens the gallery; both allow up to
                // maxSelectNum pictures.
                selectImg(false, maxSelectNum);
            }
        });

        final LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(true, maxSelectNum);
            }
        });

        final LinearLayout mCancel = view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void selectImg(boolean isGallery, int maxSelectNum) {
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(ReportActivity.this).openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(ReportActivity.this).openCamera(PictureMimeType.ofImage());
        }
        int selectP = PictureConfig.MULTIPLE;
        // This request code must match the check in onActivityResult, or picked pictures are
        // ignored.
        int CHOOSE_REQUEST = 188;
        // Compression is on, and the later code reads getCompressPath from every picked picture
        // for the thumbnail, the object key and the upload.
        selectionModel.selectionMode(selectP)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(maxSelectNum)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the picture picker is handled; any other activity result
        // is passed to super alone.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Without an upload client the whole pick is dropped, credentials are requested again,
            // and the user is asked to try later.
            if (oss == null) {
                callHttpOss();
                AppTools.toast("上传服务未就绪，请稍后重试");
                return;
            }
            select = 1;
            List<LocalMedia> image_data = PictureSelector.obtainMultipleResult(data);
            if (images.size() == 3) {
                AppTools.toast("最多选三张图片");
            }
            // Pictures join images before the uploads start, so each upload callback compares
            // OSSImage against the full list.
            images.addAll(image_data);
            if (image_data != null && image_data.size() > 0) {
                // Recreating the adapter shows the new thumbnails.
                initRecycler();
                for (int i = 0; i < image_data.size(); i++) {
                    // Each picture's object key is its compressed file's name, and that name is
                    // later used to delete the object and to rebuild its CDN URL.
                    file = new File(image_data.get(i).getCompressPath());
                    SubOss(file.getName(), image_data.get(i).getCompressPath());
                }
            } else {
                AppTools.toast("没有获取到照片");
            }
        }
    }

    private void SubOss(String filename, String FilePath) {
        // Only the first call builds the loading dialog, and later uploads reuse dialog1.
        if (isLoading) {
            isLoading = false;
            dialog1 = AppTools.createLoadingDialog(ReportActivity.this, "加载中....");
            dialog1.setCancelable(true);
            dialog1.setCanceledOnTouchOutside(false);
            if (isLoading && dialog1 != null) {
                dialog1.show();
            }
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("ttych", filename, FilePath);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                Log.d("RequestId", put.getObjectKey());
                // A picture URL is appended, and equal counts of URLs and pictures mean every
                // picked picture has finished uploading.
                if (select == 1) {//选择图片
                    OSSImage.add("http://cdn.sample-live.example/" + put.getObjectKey());
                    if (OSSImage.size() == images.size() && images.size() != 0) {
                        if (isLoading) {
                            dialog1.dismiss();
                        }
                    }
                } else if (select == 2) {//选择的视频
                    if (isLoading) {
                        dialog1.dismiss();
                    }
                    // The video URL replaces any earlier one rather than accumulating.
                    vidioOssPath = "http://cdn.sample-live.example/" + put.getObjectKey();
                } else if (select == 3) {//选择的视频封面
                    if (isLoading) {
                        dialog1.dismiss();
                    }
                    video_Oss_cover_url = "http://cdn.sample-live.example/" + put.getObjectKey();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Service errors log the code, request id, host id and raw message, while client
                // errors such as network failures only print a stack trace.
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

    //删除oss上的图片
    public void delectSubOss(String filename) {
        // 创建指定删除的Bucket和Object信息的请求。
        DeleteObjectRequest delete = new DeleteObjectRequest("ttych", filename);

        // 异步删除。
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                // Success is only logged; the caller has already removed the picture and its URL
                // locally.
                Log.d("asyncCopyAndDelObject", "success!");
            }

            // A failed delete is only logged, and the picture and its URL stay removed from the
            // local lists either way.
            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如客户端异常、网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Sends the complaint with what code 1, so a successful reply closes the activity.
     */
    private void callHttpSub() {
        // A picked picture goes with the complaint only once its upload has given its URL; until
        // then (still uploading, or failed and not deleted) the complaint waits.
        if (OSSImage.size() < images.size()) {
            AppTools.toast("图片尚未上传成功");
            return;
        }
        // The URLs are joined with commas and no trailing comma: URLs a and b give "a,b", one URL
        // gives just that URL, and no URLs give an empty string.
        String imageString = "";
        if (subType == 0) {
            for (int i = 0; i < OSSImage.size(); i++) {
                imageString += OSSImage.get(i);
                if ((OSSImage.size() - 1) != i) {
                    imageString += ",";
                }
            }
            Log.d("imageString", imageString);
        }
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.sample-live.example" + Constants.comment_complain, RequestMethod.POST);
        // The resource type is fixed at 2 for every complaint sent from this screen.
        mRequest.add("resource_type", 2);
        mRequest.add("resource_id", id);
        // The category id is taken from the highlighted cell, and the typed reason is sent only
        // when that id is 0.
        mRequest.add("complain_type",list_type.get(position_select).getId());
        if(list_type.get(position_select).getId()==0){
            mRequest.add("content",select_classify_txt.getText().toString().trim());
        }

        // With no uploaded pictures the images parameter is left out entirely.
        if (!TextUtils.isEmpty(imageString)) {
            mRequest.add("images", imageString);
        }
        // The device model is sent with every complaint.
        mRequest.add("phone_info", Device.getDeviceModel());

        CallServer.getRequestInstance().add(this, 1, mRequest, objectListener, true, true);
    }


    public void initOSS(GetsignBean bean) {
        String endpoint = "https://cdn.sample-live.example";
        // The temporary key id, secret and security token all come from the credential reply's
        // content.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getContent().getAccessKeyId(), bean.getContent().getAccessKeySecret(), bean.getContent().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        // At most five requests run at once, so a larger batch of picked pictures waits in the
        // client's queue.
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // Once this is assigned, picture picks in onActivityResult start uploading instead of
        // requesting credentials again.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

        // SDK logging is turned off after the client is built.
        OSSLog.disableLog();
    }

}
