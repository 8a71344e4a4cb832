/*
 * Shows one video membership's details and its purchasable plans, then turns a chosen plan plus a
 * typed account into an order for the payment screen. onCreate reads the "id" extra and posts the
 * detail request (what 0), then builds two three-column grids over lists that the shared listener
 * later refills. Tapping a plan stores its index and opens an account popup. Confirming while
 * logged in posts a points request (what 2), and its response sets integral and calls toPay, which
 * packs a VideoOrderInfo and pushes PayAct. The what codes passed to CallServer must match the
 * listener's switch cases.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.VideoOrderInfo;
import com.jalnolio.app.bean.VideoVipDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.SuperTxtAdapter;
import com.jalnolio.app.view.adapter.VideoBuyAdapter;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoVipBuyAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.video_logo)
    ImageView videoLogo;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.video_content)
    TextView videoContent;
    @BindView(R.id.recharge_price)
    TextView rechargePrice;
    @BindView(R.id.video_bg)
    LinearLayout video_bg;

    @BindView(R.id.video_recycler)
    SuperRecyclerView rcyview;

    @BindView(R.id.video_name2)
    TextView videoName2;
    @BindView(R.id.parent_view)
    LinearLayout parent_view;

    @BindView(R.id.video_intro_recycler)
    SuperRecyclerView videoIntroRecycler;
    private VideoBuyAdapter adapter;
    private SuperTxtAdapter txtAdapter;

    private VideoVipDetailBean bean;
    /**
     * Read from the "id" intent extra, defaulting to 0 when absent, and sent as the "id" parameter
     * of the detail request.
     */
    private int id;
    /**
     * Plans shown by VideoBuyAdapter. The adapter holds this same instance, so it is cleared and
     * refilled in place and never reassigned.
     */
    List<VideoVipDetailBean.DataBean.SpecBean> mList = new ArrayList<>();
    /**
     * Label texts shown by SuperTxtAdapter, refilled in place the same way as mList.
     */
    List<String> specList = new ArrayList<>();
    /**
     * Reassigned each time the popup content is built, and read later by toPay once the points
     * response arrives.
     */
    private EditText input_num_edit;
    /**
     * Index into mList of the tapped plan. -1 means no plan has been chosen, and toPay then only
     * toasts.
     */
    private int currentPosition = -1;
    /**
     * Points from the what-2 response. It becomes 0 when that response's code is not 200.
     */
    private int integral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_vip_buy);
        ButterKnife.bind(this);
        titleName.setText("视频会员");
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
        }
        // The request is queued before either adapter exists, but the listener calls
        // notifyDataSetChanged on both adapter and txtAdapter, so both must be set by the time the
        // response is handled.
        callHttp();
        initVideoIntroRecycler();
        initRecycler();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/fuli/video_detail", RequestMethod.POST);
        request.add("id", id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Requires bean and its video to be non-null. Both name views get the same title. The price
     * view shows the first plan's money, so a first plan with money 30 shows "30"; it is left
     * untouched when mList is empty.
     */
    private void setData() {
        videoName.setText(bean.getData().getVideo().getTitle());
        videoName2.setText(bean.getData().getVideo().getTitle());
        if (mList.size() > 0) {
            rechargePrice.setText("" + mList.get(0).getMoney());
        }
        // video_bg is a LinearLayout rather than an ImageView, so the background image is loaded
        // into a SimpleTarget and applied with setBackground when it is ready.
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                video_bg.setBackground(resource);
            }
        };
        Glide.with(this).load(bean.getData().getVideo().getBackground()).transform(new GlideRoundTransform(this, 2)).into(simpleTarget);
        Glide.with(this).load(bean.getData().getVideo().getPic()).into(videoLogo);
        videoContent.setText(bean.getData().getVideo().getDesc());
    }

    private void initRecycler() {
        // The adapter wraps mList itself, so later clear/addAll calls show up after
        // notifyDataSetChanged.
        adapter = new VideoBuyAdapter(this, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        // A tap does not start payment. It only records the plan and asks for the account, and
        // payment is reached through the points request.
        adapter.setOnItemClickListener(new VideoBuyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentPosition = position;
                inputPhonePop();
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Creates a new PopWindowUtils on every plan tap and stores it in pop, so the cancel button
     * and toPay dismiss the most recent popup.
     */
    private void inputPhonePop() {
        pop = new PopWindowUtils(this);
        pop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindow.setFocusable(true);
                TextView confirm_btn = (TextView) contentView.findViewById(R.id.confirm_btn);
                // Kept in a field because toPay reads the account text after an asynchronous
                // request, outside this callback.
                input_num_edit = (EditText) contentView.findViewById(R.id.input_num_edit);
                contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
                confirm_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty account only toasts. No request is sent and the popup stays
                        // open.
                        if (StringUtil.isEmpty(input_num_edit.getText().toString())) {
                            AppTools.toast("请输入账号");
                        } else {
                            // Users who are not logged in are sent to Login2Act without the points
                            // request, and the popup is left open.
                            if (MyApplication.getInstance().isLand) {
                                // Fetch the user's points first; the payment screen opens once they arrive
                                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/integral", RequestMethod.POST);
                                request.add("token", OldSharedInfo.getInstance().gettToken());
                                // what 2 routes the response to the points branch of
                                // objectListener, which continues to toPay.
                                CallServer.getRequestInstance().add(VideoVipBuyAct.this, 2, request, objectListener, true, true);
                            } else {
                                ActivityUtils.push(VideoVipBuyAct.this, Login2Act.class);
                            }
                        }
                    }
                });
            }
        }).setConView(R.layout.input_phone_pop_view).showInCenter(parent_view);
    }

    /**
     * Most recently shown account popup; null until the first plan tap.
     */
    PopWindowUtils pop;

    /**
     * Shared by the detail request (what 0) and the points request (what 2). Any other what value
     * is ignored on success.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("会员详情", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code other than 200 only toasts the server message, and the lists keep
                    // their previous contents.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), VideoVipDetailBean.class);
                        // Skipped when the bound views are null, so the lists and adapters are
                        // only touched while views are attached.
                        if (rcyview != null) {
                            // Clearing before adding makes a repeated response replace the plans
                            // instead of appending to them.
                            mList.clear();
                            mList.addAll(bean.getData().getSpec());
                            if (bean != null) {
                                specList.clear();
                                specList.addAll(bean.getData().getVideo().getLabel_text());
                                setData();
                            }
                            adapter.notifyDataSetChanged();
                            txtAdapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 200) {
                        // A missing or failed points lookup does not block payment: integral falls
                        // back to 0 and toPay still runs.
                        integral = jsonObject.optInt("data");
                    } else {
                        integral = 0;
                    }
                    toPay();
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures only toast. A failed points request therefore never reaches toPay,
            // and the popup stays open.
            AppTools.toast("网络异常");
        }
    };

    /**
     * Does nothing when bean is null. It needs both currentPosition and input_num_edit, which the
     * plan tap and the popup have set by this point.
     */
    private void toPay() {
        if (bean != null) {
            VideoVipDetailBean.DataBean.VideoBean videoBean = bean.getData().getVideo();
            if (currentPosition == -1) {
                AppTools.toast("请选择套餐");
            } else {
                VideoVipDetailBean.DataBean.SpecBean specBean = mList.get(currentPosition);
                VideoOrderInfo videoOrderInfo = new VideoOrderInfo();
                videoOrderInfo.setUsername(input_num_edit.getText().toString());
                // Every order field is a string. For a plan with item_id 5, month 3, money 45 and
                // price 50, this yields item_id "5", num "3", price "45" and amount "50".
                videoOrderInfo.setItem_id("" + specBean.getItem_id());
                videoOrderInfo.setNum(specBean.getMonth() + "");
                videoOrderInfo.setTitle(videoBean.getTitle());
                videoOrderInfo.setPrice(specBean.getMoney() + "");
                videoOrderInfo.setAmount(specBean.getPrice() + "");
                // Type is fixed to "1" and coupon to "0". The points value comes from the what-2
                // response.
                videoOrderInfo.setType("1");
                videoOrderInfo.setCoupon_id(0 + "");
                videoOrderInfo.setIntegral(integral + "");
                // The popup is dismissed before leaving so it is not left showing over this
                // activity.
                if (pop != null) {
                    pop.dismiss();
                }
                Intent intent = new Intent();
                // Passed under the key "videoOrder", so putExtra requires VideoOrderInfo to be
                // Serializable or Parcelable.
                intent.putExtra("videoOrder", videoOrderInfo);
                ActivityUtils.push(this, PayAct.class, intent);
            }
        }
    }

    /**
     * A three-column grid of label text with refresh and load-more turned off, backed by specList.
     */
    private void initVideoIntroRecycler() {
        txtAdapter = new SuperTxtAdapter(this, specList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        videoIntroRecycler.setLayoutManager(gridLayoutManager);
        videoIntroRecycler.setRefreshEnabled(false);
        videoIntroRecycler.setLoadMoreEnabled(false);
        videoIntroRecycler.setRefreshProgressStyle(3);
        videoIntroRecycler.setLoadingMoreProgressStyle(2);
        videoIntroRecycler.setAdapter(txtAdapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
