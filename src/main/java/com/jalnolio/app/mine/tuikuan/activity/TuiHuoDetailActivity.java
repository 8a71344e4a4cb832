/*
 * Shows the details of one return. onCreate reads return_id from the intent and posts it to
 * get_return_info. When the reply's code is 10000, it is parsed into TuiHuoDetailBean and setInfo
 * fills the text views and copies the picture URLs into picList. Only then is the horizontal
 * picture strip built. Tapping a picture passes the whole list, parent_view and that position to
 * ImgUtil.showBigImg. The back button finishes the screen.
 */
package com.jalnolio.app.mine.tuikuan.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderDetailBean;
import com.jalnolio.app.mine.adapter.ShopOrderChildAdapter;
import com.jalnolio.app.mine.tuikuan.bean.TuiHuoDetailBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.ImgUtil;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：退货详情
 */
public class TuiHuoDetailActivity extends BaseActivity {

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
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.wuliu_btn)
    TextView wuliuBtn;
    @BindView(R.id.order_btn)
    TextView orderBtn;
    @BindView(R.id.refund_sm)
    TextView refundSm;
    @BindView(R.id.seller_remark)
    TextView sellerRemark;
    @BindView(R.id.parent_view)
    LinearLayout parent_view;

    /**
     * Null when the intent has no return_id extra; it is sent as the only request parameter.
     */
    private String return_id;
    private MyOrderDetailBean.ResultBean.OrderInfoBean order_info;
    List<MyOrderDetailBean.ResultBean.OrderInfoBean.GoodsListBean> list = new ArrayList<>();
    private ShopOrderChildAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuihuo_detail);
        ButterKnife.bind(this);
        titleName.setText("退货详情");
        return_id = getIntent().getStringExtra("return_id");
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberreturn/get_return_info", RequestMethod.POST);
        request.add("return_id", return_id);
        // What code 0 is the only one onSucceed handles.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.wuliu_btn, R.id.order_btn})
    public void onViewClicked(View view) {
        // Only ic_back has a case here, so it is the only click that does anything.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    /**
     * Picture URLs from the detail reply; setInfo clears and refills it, and the adapter reads it
     * by position.
     */
    List<String> picList = new ArrayList<>();

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("退货详情", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://
                    if (jsonObject.optInt("code") == 10000) {
                        // The whole reply is parsed at once; on any other code only the server's
                        // message is shown.
                        TuiHuoDetailBean tuiHuoDetailBean = gson.fromJson(jsonObject.toString(), TuiHuoDetailBean.class);
                        setInfo(tuiHuoDetailBean);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    private void setInfo(TuiHuoDetailBean tuiHuoDetailBean) {
        // When result is null, no views are filled and no picture strip is built.
        if (tuiHuoDetailBean.getResult() != null) {
            TuiHuoDetailBean.ResultBean.ReturnInfoBean return_info = tuiHuoDetailBean.getResult().getReturn_info();
            // Concatenating with "" turns each value into text, including non-String ones; a null
            // value shows as the text "null".
            num.setText(return_info.getRefund_sn() + "");
            reason.setText(return_info.getReason_info() + "");
            refundMoney.setText(return_info.getRefund_amount() + "元");
            refundSm.setText(return_info.getBuyer_message() + "");
            // The seller remark view is filled from the seller state value.
            sellerRemark.setText(return_info.getSeller_state() + "");
            picList.clear();
            picList.addAll(tuiHuoDetailBean.getResult().getPic_list());
            // Called after picList is filled, so the new adapter sees the full list. Each call
            // sets a fresh layout manager and adapter.
            initRecycler();
        }
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return new RecyclerView.ViewHolder(
                        LayoutInflater.from(TuiHuoDetailActivity.this).inflate(R.layout.tuikuan_list_child_item, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                ImageView pic = viewHolder.itemView.findViewById(R.id.product_icon);
                // Loads each URL with a rounded transform, falling back to nodata_img when loading
                // fails.
                Glide.with(TuiHuoDetailActivity.this)
                        .load(picList.get(i))
                        .transform(new GlideRoundTransform(TuiHuoDetailActivity.this, 3))
                        .error(R.mipmap.nodata_img)
                        .into(pic);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time picks which picture in picList opens
                        // first.
                        ImgUtil.showBigImg(TuiHuoDetailActivity.this, picList, parent_view, i);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One cell per picture, so an empty list shows an empty strip.
                return picList.size();
            }
        });
    }
}
