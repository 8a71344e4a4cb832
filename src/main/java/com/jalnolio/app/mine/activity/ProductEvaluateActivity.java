/*
 * Loads the goods of one order so each can be rated and commented on, then posts those item
 * reviews with three store ratings. onCreate reads order_id from the intent and posts it with
 * request code 0. The shared listener fills mList from the reply and only then builds the list
 * adapter. Each row writes its star rating and typed comment straight back into its own mList
 * entry. The finish button checks that every entry has a comment and posts the entries as a JSON
 * goods parameter with request code 1; on success the screen closes.
 */
package com.jalnolio.app.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PinJiaParamInfo;
import com.jalnolio.app.bean.PingJiaDetailBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductEvaluateActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rb_2)
    AppCompatRatingBar rb2;
    @BindView(R.id.rb_3)
    AppCompatRatingBar rb3;
    @BindView(R.id.rb_4)
    AppCompatRatingBar rb4;
    /**
     * start2 to start4 hold the three store rating bars and begin at 5, so a bar the user never
     * touches is sent as 5; start1 is only written by the row bars.
     */
    private int start1 = 5, start2 = 5, start3 = 5, start4 = 5;
    /**
     * Reassigned on every row bind, so it refers to the bar of whichever row was bound last, not
     * to one fixed row.
     */
    private RatingBar rb_1;
    private PingJiaDetailBean bean;
    private String order_id;
    /**
     * Shared by the adapter and the submit step; row widgets change score and comment on these
     * entries in place, and callLeftHttp reads them back from here.
     */
    List<PingJiaDetailBean.ResultBean.OrderGoodsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_evaluate);
        ButterKnife.bind(this);
        titleName.setText("评价");
        finishBtn.setText("提交");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setTextColor(getResources().getColor(R.color.red));

        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");

        // The adapter is not attached here; the list stays empty until the request-0 reply arrives
        // and calls initRecycler.
        callHttp();
        initEvent();
    }

    private void callHttp() {
        // Request code 0 sends the reply to case 0 of objectListener, which loads the goods list.
        Request<JSONObject> java = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "Memberevaluate/index", RequestMethod.POST);
        java.add("order_id", order_id);
        CallServer.getRequestInstance().add(this, 0, java, objectListener, true, true);
    }

    /**
     * Called after each successful load, and sets a fresh layout manager and adapter over mList
     * each time.
     */
    private void initRecycler() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The holder carries no fields, so onBindViewHolder looks up every child view
                // again on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(ProductEvaluateActivity.this).inflate(R.layout.pingjia_list_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                ImageView product_icon = holder.itemView.findViewById(R.id.product_icon);
                TextView product_name = holder.itemView.findViewById(R.id.product_name);
                TextView product_price = holder.itemView.findViewById(R.id.product_price);
                TextView product_count = holder.itemView.findViewById(R.id.product_count);
                EditText edit_content = holder.itemView.findViewById(R.id.edit_content);
                rb_1 = holder.itemView.findViewById(R.id.rb_1);

                product_name.setText(mList.get(position).getGoods_name());
                product_price.setText("￥" + mList.get(position).getGoods_price());
                product_count.setText("x" + mList.get(position).getGoods_num());

                Glide.with(ProductEvaluateActivity.this).load(mList.get(position).getGoods_image_url()).
                        transform(new GlideRoundTransform(ProductEvaluateActivity.this, 3)).error(R.mipmap.nodata_img).into(product_icon);

                // The listener is replaced before setRating runs. On a recycled row the earlier
                // listener would otherwise fire and write this row's score into the entry of the
                // row it showed before.
                rb_1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        // The cast truncates, so a half-star value such as 3.5 is stored as 3.
                        start1 = (int) v;
                        Log.e("======", "start1:" + start1);
                        mList.get(position).setScore(start1);
                    }
                });
                rb_1.setRating(mList.get(position).getScore());
                // The row's current watcher is kept as a view tag under R.id.edit_content, so a
                // recycled row can find it and detach it.
                TextWatcher oldWatcher = (TextWatcher) edit_content.getTag(R.id.edit_content);
                if (oldWatcher != null) {
                    edit_content.removeTextChangedListener(oldWatcher);
                }
                // setText runs after the old watcher is removed, so filling in this entry's
                // comment is not copied into the previous entry.
                edit_content.setText(mList.get(position).getComment());
                // A watcher is added on every bind after the row's earlier one is removed, so
                // one edit writes the comment into this entry only.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // position is captured at bind time, so the watcher writes to the entry
                        // that was shown when the row was bound.
                        mList.get(position).setComment(s.toString());
                    }
                };
                edit_content.addTextChangedListener(watcher);
                edit_content.setTag(R.id.edit_content, watcher);
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });

    }

    /**
     * One listener serves both requests, and the what code decides the branch: 0 loads the goods,
     * 1 is the submit result.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("评价", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // 10000 is the only code treated as success; for any other code the server
                    // message is toasted and mList stays as it was.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), PingJiaDetailBean.class);
                        // Clearing before addAll means a repeated load replaces the list instead
                        // of appending duplicates.
                        mList.clear();
                        mList.addAll(bean.getResult().getOrder_goods());
                        initRecycler();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        // After a successful submit the message is toasted and the activity closes
                        // at once.
                        finish();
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
            // A network or parse failure for either request only shows the exception message;
            // nothing is retried.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Builds a non-cancelable dialog, so only its positive button dismisses it, and that button
     * closes the activity.
     */
    public void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("评价成功");
        builder.setCancelable(false);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ProductEvaluateActivity.this.finish();
            }
        });

        AlertDialog dia = builder.create();
        dia.show();
    }

    /**
     * Ties rb2 to start2, rb3 to start3 and rb4 to start4, with the same int truncation as the row
     * bars.
     */
    private void initEvent() {
        rb2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                start2 = (int) v;
            }
        });
        rb3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                start3 = (int) v;
            }
        });
        rb4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                start4 = (int) v;
            }
        });

    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn:
                callLeftHttp();
                break;
        }
    }

    /**
     * Nothing is sent unless every entry has a comment. With three goods and the second one blank,
     * the first loop toasts that good's name and returns before any request is built.
     */
    private void callLeftHttp() {
        List<PinJiaParamInfo> paramList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (StringUtil.isEmpty(mList.get(i).getComment())) {
                String goods_name = mList.get(i).getGoods_name();
                AppTools.toast("请输入" + goods_name + "商品评价内容");
                return;
            }
        }
        // One parameter object per entry, in list order, carrying the comment, goods id and score
        // taken from the rows.
        for (int i = 0; i < mList.size(); i++) {
            PinJiaParamInfo paramInfo = new PinJiaParamInfo();
            paramInfo.setComment(mList.get(i).getComment());
            paramInfo.setGood_id(mList.get(i).getGoods_id());
            paramInfo.setScore(mList.get(i).getScore());
            paramList.add(paramInfo);
        }
        Log.e("=======", "paramList:" + new Gson().toJson(paramList));

        Request<JSONObject> java = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "Memberevaluate/save", RequestMethod.POST);
        // The goods list goes as one JSON string built by Gson, not as separate form fields.
        java.add("goods", new Gson().toJson(paramList));
        java.add("order_id", order_id);
        // rb3 feeds the delivery score, rb2 the description score and rb4 the service score.
        java.add("store_deliverycredit", start3);
        java.add("store_desccredit", start2);
        java.add("store_servicecredit", start4);

        // Request code 1 sends the reply to the submit branch of objectListener.
        CallServer.getRequestInstance().add(this, 1, java, objectListener, true, true);
    }
}
