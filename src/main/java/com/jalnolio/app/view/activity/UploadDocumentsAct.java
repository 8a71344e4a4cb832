package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WeiZhangOrderInfo;
import com.jalnolio.app.bean.WzConfirmOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.UploadDocuAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传资料: a violation order whose handling needs documents. The rows come from the order's
 * "files" (key_name / key_val): a key_name of "Z" asks for text, any other for a photo. Submitting
 * sends them with the order number; then the order goes to payment, as an order without documents
 * does from MyTrafficVQApplyOrderAct.
 */
public class UploadDocumentsAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.commit_btn)
    TextView commitBtn;

    private WzConfirmOrderBean.DataBean confirmOrderBean;
    private String price;
    List<WzConfirmOrderBean.DataBean.FilesBean> mList = new ArrayList<>();
    private UploadDocuAdapter adapter;
    /**
     * Photos picked so far, by key_name.
     */
    private Map<String, File> photos = new HashMap<>();
    /**
     * Text of "Z" rows as last seen when their views left the screen, by title.
     */
    private Map<String, String> rowTexts = new HashMap<>();
    /**
     * The row whose photo is being picked, and its image view.
     */
    private int pickPosition;
    private ImageView pickImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_documents);
        ButterKnife.bind(this);
        titleName.setText("上传资料");
        confirmOrderBean = (WzConfirmOrderBean.DataBean) getIntent().getSerializableExtra("confirmOrderBean");
        price = getIntent().getStringExtra("price");
        moneyAll.setText("总计: ￥" + price);
        if (confirmOrderBean != null && confirmOrderBean.getFiles() != null) {
            mList.addAll(confirmOrderBean.getFiles());
        }
        initRecycler();
    }

    private void initRecycler() {
        adapter = new UploadDocuAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                TextView title = view.findViewById(R.id.title);
                EditText edit = view.findViewById(R.id.name_edit);
                if (title != null && edit != null) {
                    rowTexts.put(title.getText().toString(), edit.getText().toString().trim());
                }
            }
        });
        adapter.setItemClickListener(new UploadDocuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ImageView img, String exName) {
                pickPosition = position;
                pickImg = img;
                PictureSelector.create(UploadDocumentsAct.this).openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        rcyview.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && images.size() > 0) {
                File file = new File(images.get(0).getCompressPath());
                photos.put(mList.get(pickPosition).getKey_name(), file);
                Glide.with(this).load(file).into(pickImg);
            } else {
                AppTools.toast("没有获取到照片");
            }
        }
    }

    @OnClick({R.id.ic_back, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.commit_btn:
                commit();
                break;
        }
    }

    /**
     * The text a "Z" row holds, found by its title among the rows on screen, or as last seen
     * when its row left the screen.
     */
    private String rowText(String keyVal) {
        for (int i = 0; i < rcyview.getChildCount(); i++) {
            View row = rcyview.getChildAt(i);
            TextView title = row.findViewById(R.id.title);
            EditText edit = row.findViewById(R.id.name_edit);
            if (title != null && edit != null && keyVal.equals(title.getText().toString())) {
                return edit.getText().toString().trim();
            }
        }
        String saved = rowTexts.get(keyVal);
        return saved != null ? saved : "";
    }

    private void commit() {
        if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
            ActivityUtils.push(this, Login2Act.class);
            return;
        }
        if (confirmOrderBean == null) {
            AppTools.toast("系统异常，请重新登陆尝试");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shopapp.example/order/wzdj_update", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("orderno", confirmOrderBean.getOrderno());
        // Rows are checked in order; the first one left empty is reported.
        for (WzConfirmOrderBean.DataBean.FilesBean item : mList) {
            if ("Z".equals(item.getKey_name())) {
                String text = rowText(item.getKey_val());
                if (StringUtil.isEmpty(text)) {
                    AppTools.toast("请填写" + item.getKey_val());
                    return;
                }
                request.add(item.getKey_name(), text);
            } else {
                File file = photos.get(item.getKey_name());
                if (file == null) {
                    AppTools.toast("请上传" + item.getKey_val());
                    return;
                }
                request.add(item.getKey_name(), file);
            }
        }
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                Log.e("上传资料", jsonObject.toString());
                if (jsonObject.optInt("code") == 200) {
                    WeiZhangOrderInfo weiZhangOrderInfo = new WeiZhangOrderInfo();
                    weiZhangOrderInfo.setPrice(price);
                    weiZhangOrderInfo.setOrderno(confirmOrderBean.getOrderno());
                    Intent intent = new Intent();
                    intent.putExtra("weizhang_order", weiZhangOrderInfo);
                    ActivityUtils.push(UploadDocumentsAct.this, PayAct.class, intent);
                    finish();
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast(exception.getMessage());
            }
        }, true, true);
    }
}
