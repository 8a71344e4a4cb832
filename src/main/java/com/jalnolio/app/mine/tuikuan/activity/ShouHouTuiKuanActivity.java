/*
 * Lets the user fill in and send a refund request for one order item. On creation it posts the
 * order and item ids to refund_form and uses the reply to set hints on the amount and quantity
 * fields. A three-column grid shows the uploaded pictures plus an add cell. Each image picked from
 * the gallery is uploaded, and every successful upload appends the server's picture URL to files
 * and its file name to refund_picList, keeping the two lists aligned by index. Save checks the
 * amount and description, joins refund_picList with semicolons and posts the form. One listener
 * handles every reply, told apart by the what code: 2 for the form, 0 for uploads, 1 for
 * submission.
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

/**
 * 描述：新增退款
 */
public class ShouHouTuiKuanActivity extends BaseActivity {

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
    @BindView(R.id.tuikuan_price)
    EditText tuikuanPrice;
    @BindView(R.id.tuihuo_nm)
    EditText tuihuoNm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tuihuo_shuom)
    EditText tuihuoShuom;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.save)
    Button save;


    /**
     * Read from intent extras in onCreate and sent with both the form request and the submission;
     * each is null when its extra is absent.
     */
    private String order_goods_id, order_id;
    /**
     * Picture URLs shown in the grid, in the order their uploads succeeded; its size drives the
     * cell count and how many more images the picker allows.
     */
    List<String> files = new ArrayList<>();
    /**
     * Server file names, index-aligned with files; joined into refund_pic_app on save.
     */
    List<String> refund_picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_tuikuan);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout, and titleName is used on the next line.
        ButterKnife.bind(this);
        titleName.setText("新增退款");
        order_id = getIntent().getStringExtra("order_id");
        order_goods_id = getIntent().getStringExtra("order_goods_id");
        // The reply to this request only sets hints, so the grid is set up without waiting for it.
        callHttps();
        initRecycler();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberrefund/refund_form", RequestMethod.POST);
        request.add("order_goods_id", order_goods_id);
        request.add("order_id", order_id);
        // What code 2 routes the reply to the hint-setting branch of objectListener.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.save, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.save:
                // The amount is checked before the description, and only the first empty field is
                // reported; nothing is sent until both are filled.
                if (StringUtil.isEmpty(tuikuanPrice.getText().toString())) {
                    AppTools.toast("请填写退款金额");
                } else if (StringUtil.isEmpty(tuihuoShuom.getText().toString())) {
                    AppTools.toast("请填写退货说明");
                } else {
                    StringBuffer sb = new StringBuffer();
                    // Puts a semicolon between entries but not after the last, so ["a.jpg",
                    // "b.jpg"] becomes "a.jpg;b.jpg" and an empty list becomes an empty string.
                    for (int i = 0; i < refund_picList.size(); i++) {
                        if (i == refund_picList.size() - 1) {
                            sb.append(refund_picList.get(i));
                        } else {
                            sb.append(refund_picList.get(i) + ";");
                        }
                    }
                    Log.e("======", "图片地址：" + sb.toString());
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberrefund/refund_post", RequestMethod.POST);
                    request.add("order_id", order_id);//订单ID
                    request.add("refund_type", 1);  //退单类型
                    request.add("order_goods_id", order_goods_id);  //商品订单ID
                    request.add("reason_id", "");//退货退货原因ID
                    request.add("refund_amount", tuikuanPrice.getText().toString());  //退款金额
                    request.add("buyer_message", tuihuoShuom.getText().toString());  //退单说明
                    request.add("goods_num", "");  //退货商品数量
                    request.add("refund_pic_app", sb.toString());  //退单申请图片
                    // What code 1 routes the reply to the submission branch of objectListener.
                    CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                }
                break;
        }
    }


    private void initRecycler() {
        // Three columns fit the most cells getItemCount returns, so the grid stays on one row.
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
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                ImageView add = viewHolder.itemView.findViewById(R.id.add);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                ImageView delete = viewHolder.itemView.findViewById(R.id.delete);
                // Positions below files.size() show an uploaded picture with a delete icon, and
                // the position just past them is the add cell. With two pictures, positions 0 and
                // 1 show images and position 2 shows add.
                if (i < files.size()) {
                    add.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    Glide.with(image)
                            .load(files.get(i))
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
                        // Removes the entry at this position from both lists so they stay aligned;
                        // refund_picList is only trimmed when it has that index.
                        files.remove(i);
                        if (i < refund_picList.size()) {
                            refund_picList.remove(i);
                        }
                        // Rebinding every cell also sets new listeners, so each captured position
                        // matches the shortened list.
                        notifyDataSetChanged();
                    }
                });
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The allowance is three minus the pictures held, so with one picture up
                        // to two more may be chosen. The add cell only shows while fewer than
                        // three are held, so the maximum is at least one. Request code 18 is the
                        // one onActivityResult checks.
                        PictureSelector.create(ShouHouTuiKuanActivity.this)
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
                // One cell per picture plus one add cell, capped at three: 0 pictures give 1 cell,
                // 2 give 3, and 3 give 3 with no add cell.
                return files.size() + 1 <= 3 ? files.size() + 1 : 3;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check skips a null or empty result, as from a cancelled pick.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() >= 1) {
            // 图片选择结果回调
            for (LocalMedia media : selectList) {
                // Only request code 18 starts uploads, and each chosen file is sent as its own
                // request, so choosing two images sends two uploads.
                if (requestCode == 18) {
                    File file = new File(media.getPath());
                    upLoadImg(file);
                }
            }
        }
    }

    private void upLoadImg(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberrefund/upload_pic", RequestMethod.POST);
        request.add("refund_pic", file);
        // What code 0 routes each upload reply to the branch that appends to both lists.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Each branch reads result only when code equals 10000; any other code shows the
            // server's message as a toast.
            JSONObject jsonObject = response.get();
            Log.e("新增退款", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 2://
                    if (jsonObject.optInt("code") == 10000) {
                        // Parses the whole reply, then shows the order amount in the amount hint
                        // and the goods count in the quantity hint.
                        TuiHuoCommitBean commitBean = gson.fromJson(jsonObject.toString(), TuiHuoCommitBean.class);
                        tuikuanPrice.setHint("最多可退款金额" + commitBean.getResult().getOrder().getOrder_amount() + "元");
                        tuihuoNm.setHint("最多可退款数量" + commitBean.getResult().getGoods().getGoods_num() + "件");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                case 0://
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // If result is missing, getJSONException is thrown and caught here, so
                            // neither list changes. Otherwise both lists grow together, keeping a
                            // position in one matched to the other.
                            JSONObject result = jsonObject.getJSONObject("result");
                            String file_name = result.optString("file_name");
                            String pic = result.optString("pic");
                            files.add(pic);
                            refund_picList.add(file_name);
                            // The adapter is set in initRecycler during onCreate; requireNonNull
                            // throws if it is absent.
                            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://
                    if (jsonObject.optInt("code") == 10000) {
                        Intent intent = new Intent();
                        intent.putExtra("statue", 1);
                        // After a successful submission, moves to TuiKuanTuiHuoActivity with a
                        // statue extra of 1.
                        ActivityUtils.push(ShouHouTuiKuanActivity.this, TuiKuanTuiHuoActivity.class,intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any failed request, whatever its what code, shows the exception message.
            AppTools.toast(exception.getMessage());
        }
    };
}
