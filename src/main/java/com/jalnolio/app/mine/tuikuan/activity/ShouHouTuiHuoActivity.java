/*
 * Builds the after-sale return form for one ordered item, with fields for the refund amount,
 * quantity and explanation and up to three photos. onCreate reads order_id and order_goods_id from
 * the launching Intent, asks the server for the form limits and sets up the photo grid. Every
 * request reports to one shared listener, which branches on the request id: 0 for a photo upload,
 * 1 for submitting the form and 2 for the form limits. Each picked picture is uploaded on its own.
 * A successful upload appends the display URL to files and the server file name to refund_picList,
 * and submitting sends refund_picList joined with semicolons.
 */
package com.jalnolio.app.mine.tuikuan.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.tuikuan.bean.TuiHuoCommitBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouHouTuiHuoActivity extends BaseActivity {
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tuikuan_price)
    EditText tuikuanPrice;
    @BindView(R.id.tuihuo_nm)
    EditText tuihuoNm;
    @BindView(R.id.tuihuo_shuom)
    EditText tuihuoShuom;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.save)
    Button save;
    /**
     * Both ids come from the launching Intent and are sent unchanged with the limits and submit
     * requests; a missing extra leaves them null.
     */
    private String order_goods_id;
    private String order_id;


    /**
     * Holds the picture addresses shown in the grid, in the order replies arrive. Its size sets
     * the cell count and how many more pictures can be picked.
     */
    List<String> files = new ArrayList<>();
    /**
     * Holds the server file names of the uploaded pictures, matching files by index. The submit
     * sends these names, not the URLs.
     */
    List<String> refund_picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_tuihuo);
        ButterKnife.bind(this);
        titleName.setText("新增退货");

        order_id = getIntent().getStringExtra("order_id");
        order_goods_id = getIntent().getStringExtra("order_goods_id");
        // The limits request is asynchronous, so the grid is set up before the reply arrives. The
        // reply only changes the input hints.
        callHttps();
        initRecycler();

    }

    private void callHttps() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "Member" + "refund/refund_form", RequestMethod.POST);
        request.add("order_goods_id", order_goods_id);
        request.add("order_id", order_id);
        // Request id 2 sends the reply to the branch that turns the limits into hints.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);

    }


    @OnClick({R.id.ic_back, R.id.save, R.id.content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.save:

                // The checks only test for empty fields. The values are not compared with the
                // hinted maximums, so the server's reply decides whether they are accepted.
                if (StringUtil.isEmpty(tuikuanPrice.getText().toString()) ){
                    AppTools.toast("请填写退款金额");
                    return;
                }else if (StringUtil.isEmpty(tuihuoNm.getText().toString())){
                    AppTools.toast("请填写退款数量");
                    return;
                }else if (StringUtil.isEmpty(tuihuoShuom.getText().toString())){
                    AppTools.toast("请填写退货说明");
                    return;
                }else {
                    // Joins the file names with ";" and leaves no trailing separator. For example,
                    // ["a.jpg","b.jpg"] becomes "a.jpg;b.jpg", a single name stays as it is, and
                    // no pictures gives an empty string.
                    StringBuffer str = new StringBuffer();
                    for (int i = 0; i < refund_picList.size(); i++) {
                        if (i == refund_picList.size() - 1) {
                            str.append(refund_picList.get(i));
                        } else
                            str.append(refund_picList.get(i) + ";");
                    }
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "Member" + "refund/refund_post", RequestMethod.POST);
                    request.add("order_id", order_id);
                    // Sends a fixed refund_type of 2 and an empty reason_id. Only the amount,
                    // explanation, count and pictures come from the user.
                    request.add("refund_type", 2);
                    request.add("order_goods_id", order_goods_id);
                    request.add("reason_id", "");
                    request.add("refund_amount", tuikuanPrice.getText().toString());
                    request.add("buyer_message", tuihuoShuom.getText().toString());
                    request.add("goods_num", tuihuoNm.getText().toString());
                    request.add("refund_pic_app", str.toString());
                    // Request id 1 sends the reply to the branch that opens the refund list on
                    // success.
                    CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

                }

                break;
        }
    }


    /**
     * Sets up a three-column grid. The first files.size() cells show pictures, and while there are
     * fewer than three, one more cell holds the add button.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_pic, viewGroup, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
                ImageView add = viewHolder.itemView.findViewById(R.id.add);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                ImageView delete = viewHolder.itemView.findViewById(R.id.delete);
                // Cells are recycled, so each branch sets all three visibilities. A picture cell
                // shows the image and its delete button, and the last cell shows only the add
                // button.
                if (position < files.size()) {
                    add.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    // Glide loads the server URL stored in files and shows the nodata_img
                    // placeholder if the load fails.
                    Glide.with(image)
                            .load(files.get(position))
                            .error(R.mipmap.nodata_img)
                            .into(image);
                } else {
                    add.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                }

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        files.remove(position);
                        // both lists are filled together, so keep the uploaded names in step
                        if (position < refund_picList.size()) {
                            refund_picList.remove(position);
                        }
                        // Rebinding every cell redraws the grid and attaches fresh listeners with
                        // the positions after the removal.
                        notifyDataSetChanged();
                    }
                });

                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker allows 3 minus the pictures already present; with one
                        // picture, at most two more can be chosen. Cropping is off and compression
                        // is on, and the results come back to onActivityResult under request code
                        // 18.
                        PictureSelector.create(ShouHouTuiHuoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .minSelectNum(1)
                                .maxSelectNum(3 - files.size())
                                .enableCrop(false)
                                .compress(true)
                                .forResult(18);
                    }
                });

            }

            @Override
            public int getItemCount() {
                // The count is the pictures plus the add cell, capped at 3. With 0 pictures it is
                // 1, with 2 it is 3, and with 3 it stays 3, leaving no add cell.
                int num = files.size() + 1;
                return num <= 3 ? files.size() + 1 : 3;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection is read before the request code is checked, and a missing or empty
        // selection returns early.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.size() < 1) {
            return;
        }
        // Each picked picture starts its own upload, and each successful reply appends its own
        // entry.
        for (LocalMedia localMedia : selectList) {
            switch (requestCode) {
                case 18:
                    File picture = new File(localMedia.getPath());
                    upLoadImg(picture);
                    break;
            }

        }
    }

    private void upLoadImg(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "Member" + "refund/upload_pic", RequestMethod.POST);
        // The picture file is attached to the request under the field refund_pic.
        request.add("refund_pic", file);

        // Request id 0 sends the reply to the branch that records the uploaded picture.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        // The annotation covers the use of Objects.requireNonNull below, because java.util.Objects
        // only exists from API 19.
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("新增退款", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {

                        try {
                            // getJSONObject throws if result is missing. That exception is caught
                            // and printed, and both lists stay unchanged. The two adds always
                            // happen together, which keeps the two lists' indexes aligned.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                            String file_name = jsonObject1.optString("file_name");
                            String pic = jsonObject1.optString("pic");
                            files.add(pic);
                            refund_picList.add(file_name);
                            // Refreshes the adapter set in initRecycler so the new picture
                            // appears; at three pictures the add cell disappears.
                            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        Intent intent = new Intent();
                        // After a successful submit, the refund list screen is opened with statue
                        // set to 1 on the Intent handed to ActivityUtils.push.
                        intent.putExtra("statue", 1);
                        ActivityUtils.push(ShouHouTuiHuoActivity.this, TuiKuanTuiHuoActivity.class, intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        // Parses the reply into TuiHuoCommitBean and shows the order amount and
                        // goods count as hints for the most that can be refunded. These values are
                        // only shown and are never checked against the input.
                        TuiHuoCommitBean tuiHuoCommitBean = gson.fromJson(jsonObject.toString(), TuiHuoCommitBean.class);
                        TuiHuoCommitBean.ResultBean resultBean = tuiHuoCommitBean.getResult();
                        tuikuanPrice.setHint("最多可退款金额" + resultBean.getOrder().getOrder_amount() + "元");
                        tuihuoNm.setHint("最多可退款数量" + resultBean.getGoods().getGoods_num() + "件");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure of any request, whatever its id, only shows the exception message as a
            // toast.
            AppTools.toast(exception.getMessage());

        }
    };


}
