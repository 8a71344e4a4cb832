/*
 * Lists activity categories of one kind, picked by the "type" extra: 1 and 2 each get their own
 * title and any other value gets a third. The list is a fixed three-row adapter with set text.
 * Each row's edit link and the add button both open AddActClassifyActivity carrying the same type,
 * and each row's close link shows a confirm dialog built by initDialog. callhttp posts the saved
 * token as request id 0, and objectListener handles the reply, toasting the server message when
 * the code is not 10000.
 */
package com.jalnolio.app.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ActClassifySecondActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Category kind, forwarded unchanged to AddActClassifyActivity. The intent default is 1, while
     * the field's own default of 0 stays when there is no intent and selects the last title.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_classify_second);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        if (type == 1) {
            titleName.setText("拼团活动");
        } else if (type == 2) {
            titleName.setText("砍价活动");
        } else {
            titleName.setText("天天特卖");
        }
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.shop.example/user/vip_list",
                RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // The request is sent with id 0, which comes back as what in objectListener and selects
        // its only handled case.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    private void initRecycler() {
        // Both pull gestures are off, so the list never asks for another page or a refresh.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row
                // is inflated against the parent without being attached to it.
                return new RecyclerView.ViewHolder(LayoutInflater.from(ActClassifySecondActivity.this).inflate(R.layout.store_product_classify_list_item, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // Views are looked up on every bind because the holder keeps no references to
                // them.
                TextView name = viewHolder.itemView.findViewById(R.id.name);
                TextView edit = viewHolder.itemView.findViewById(R.id.edit);
                TextView delete = viewHolder.itemView.findViewById(R.id.delete);
                name.setText("全民拼团");
                delete.setText("关闭");
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Passes the screen's type, nothing row-specific, so all three rows open
                        // the same form.
                        intent.putExtra("type", type);
                        ActivityUtils.push(ActClassifySecondActivity.this, AddActClassifyActivity.class, intent);
                    }
                });

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first argument picks the confirm branch, the second becomes the
                        // dialog's hint text and the third the confirm button's label.
                        initDialog(1, "确定关闭该分类吗", "确定");

                    }
                });
            }

            @Override
            public int getItemCount() {
                // Always three rows, whatever data exists.
                return 3;
            }
        });
    }

    /**
     * Holds the dialog last built by initDialog; both of its button listeners dismiss it through
     * this field.
     */
    private AppDialog hintDialog;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("vip列表", jsonObject.toString());
            Gson gson = new Gson();
            // Any what other than 0 is ignored.
            switch (what) {
                case 0:
                    // 10000 is the code treated as success; any other code, including a missing
                    // one that optInt reads as 0, shows the server's message.
                    if (jsonObject.optInt("code") == 10000) {

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can be null; the exception's own description is shown then.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    @OnClick({R.id.ic_back, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.add_btn:
                Intent intent = new Intent();
                intent.putExtra("type", type);
                ActivityUtils.push(this, AddActClassifyActivity.class, intent);
                break;
        }
    }

    /**
     * The type parameter shadows the field and picks the branch run after the confirm button
     * dismisses the dialog. The app name is the dialog title, title goes to the hint area and msg
     * labels the confirm button.
     */
    private void initDialog(final int type, CharSequence title, CharSequence msg) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(title);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:

                        break;
                    case 2:

                        break;
                }
            }
        }, msg);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
