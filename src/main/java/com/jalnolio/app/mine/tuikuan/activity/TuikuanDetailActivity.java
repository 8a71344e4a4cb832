package com.jalnolio.app.mine.tuikuan.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.jalnolio.app.mine.tuikuan.bean.TuiHuoDetailBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：退款详情. Loads the refund given by the "refund_id" extra (a string) and shows its number,
 * amount, reason, the buyer's note, the seller's state and the photos.
 */
public class TuikuanDetailActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.refund_sm)
    TextView refundSm;
    @BindView(R.id.seller_remark)
    TextView sellerRemark;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String refund_id;
    /**
     * Backs the photo row. It is filled in place so the adapter set in initRecycler keeps seeing
     * the same list.
     */
    List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan_detail);
        ButterKnife.bind(this);
        titleName.setText("退款详情");
        refund_id = getIntent().getStringExtra("refund_id");
        // The adapter must be set before callHttp, because the reply calls notifyDataSetChanged on
        // recyclerView.getAdapter().
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Memberrefund/get_refund_info", RequestMethod.POST);
        request.add("refund_id", refund_id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("退款详情", jsonObject.toString());
            if (jsonObject.optInt("code") == 10000) {
                TuiHuoDetailBean bean = new Gson().fromJson(jsonObject.toString(), TuiHuoDetailBean.class);
                // A refund's fields are read from refund_info. return_info in the same bean is not
                // used here.
                TuiHuoDetailBean.ResultBean.ReturnInfoBean refund_info = bean.getResult().getRefund_info();
                num.setText(refund_info.getRefund_sn());
                // The server's amount string is shown with 元 appended, e.g. "59.00" becomes
                // 59.00元.
                refundMoney.setText(refund_info.getRefund_amount() + "元");
                reason.setText(refund_info.getReason_info());
                refundSm.setText(refund_info.getBuyer_message());
                sellerRemark.setText(refund_info.getSeller_state());
                // The list is cleared first so a repeated reply replaces the photos instead of
                // adding to them. A missing pic_list leaves the row empty.
                picList.clear();
                if (bean.getResult().getPic_list() != null) {
                    picList.addAll(bean.getResult().getPic_list());
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The photos scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // RecyclerView.ViewHolder is abstract, so the trailing braces create an anonymous
                // subclass.
                return new RecyclerView.ViewHolder(
                        LayoutInflater.from(TuikuanDetailActivity.this).inflate(R.layout.tuikuan_list_child_item, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // The image view is looked up on every bind instead of being held in the holder.
                ImageView pic = viewHolder.itemView.findViewById(R.id.product_icon);
                // If a photo fails to load, nodata_img is shown in its place.
                Glide.with(TuikuanDetailActivity.this)
                        .load(picList.get(i))
                        .transform(new GlideRoundTransform(TuikuanDetailActivity.this, 3))
                        .error(R.mipmap.nodata_img)
                        .into(pic);
            }

            @Override
            public int getItemCount() {
                return picList.size();
            }
        });
    }
}
