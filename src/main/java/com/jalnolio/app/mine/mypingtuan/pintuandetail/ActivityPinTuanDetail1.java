/*
 * Shows one group-buy order as a header (product, prices, join count, countdown, action buttons)
 * above a two-column grid of paged product listings. onCreate reads the order id and state from
 * the intent, builds the grid and header in initRecycler, then sends the list request and the
 * detail request. Every request goes through CallServer with a what code (0 list, 1 detail, 2
 * cancel, 3 add to cart), and the single objectListener switches on that code to fill the grid,
 * fill the header or toast the server message. The page counter p and the loading flag are shared
 * by the refresh and load-more callbacks, the list request and the reply handler.
 * pintuanorder_state chooses which header parts show and what the two action buttons do.
 */
package com.jalnolio.app.mine.mypingtuan.pintuandetail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PintuanDetail;
import com.jalnolio.app.bean.ShopBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.activity.MyPingTuanActivity;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.shoppingmall.activity.ProductDetailActPinTuan;
import com.jalnolio.app.shoppingmall.adapter.ShopAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.timer_util.MikyouCountDownTimer;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 拼团详情
 */
public class ActivityPinTuanDetail1 extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page number sent with each list request; refresh resets it to 1 and load more raises it, and
     * the reply handler reads it to choose between replacing and appending the grid items.
     */
    private int p = 1;
    /**
     * Holds the most recent successful list reply, parsed by Gson.
     */
    private ShopBean bean;
    private ImageView img1;
    private TextView product_title;
    private TextView pt_num;
    private TextView product_price;
    private TextView product_price_old;
    private TextView total_money;
    private LinearLayout ll1;
    private ImageView product_img;
    private TextView tv2;
    private TextView tobuy_btn;
    private TextView tv3;
    private LinearLayout ll2;
    /**
     * Starts true, so the first list and detail requests pass true as CallServer's last argument;
     * the refresh and load-more handlers set it false, so every request sent after either of them
     * passes false.
     */
    boolean loading = true;
    /**
     * Rows shown in the grid; the adapter was built with this instance, and the code only clears
     * and appends it, never reassigns it.
     */
    List<ShopBean.ResultBean.HotProductsBean> newList = new ArrayList<>();
    ShopAdapter adapter;
    private LinearLayout ll3;
    TextView limit_txt;
    /**
     * Replaced with a new timer on each successful detail reply.
     */
    private MikyouCountDownTimer timer;
    private String timeType;
    /**
     * End of the group in seconds, since initCountDown compares it with the current time divided
     * by 1000.
     */
    private long act_end_time;
    TextView chognxinkaituan;
    TextView tv_genduo;
    /**
     * Stays null until a detail reply with code 10000 arrives; the header click handlers check it
     * before reading the pintuan id.
     */
    private PintuanDetail pintuanDetailBean;
    /**
     * The intent's "id" extra, sent as pintuanorder_id in the detail and cancel requests, as
     * goods_id in the cart request, and passed on as "id" when reopening the group.
     */
    private String id;
    private AppDialog hintDialog;
    private RelativeLayout product_view;
    private ImageView iv2;
    /**
     * Defaults to 0 when the extra is missing; only 0, 1 and 2 change the header layout and the
     * button actions.
     */
    private int pintuanorder_state;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_list);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");//某产品的ID
        pintuanorder_state = getIntent().getIntExtra("pintuanorder_state", 0);//拼团状态
        titleName.setText("拼团详情");
        // Runs before the two requests because the reply handler writes into the header views and
        // the adapter created here.
        initRecycler();
        callHttp();//商品列表数据
        callHttp1();//某拼团产品 主产品详情
    }

    /**
     * 商品列表接口数据
     */
    private void callHttp() {
        //首页产品列表
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Index/getProductList",
                RequestMethod.POST);
        request.add("page", p);
        // Each page asks for 15 items; p supplies the page number.
        request.add("page_size", 15);
        // 添加到请求队列
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    /**
     * 某拼团产品 主产品详情
     */
    private void callHttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/memberorder/pintuan_detail",
                RequestMethod.POST);
        request.add("pintuanorder_id", id);
        // Uses what code 1 and passes the loading flag as it stands when the call is made.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, loading);
    }

    /**
     * 取消拼团
     */
    private void callHttpCancle() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/memberorder/quxiao_pintuan",
                RequestMethod.POST);
        request.add("pintuanorder_id", id);
        // Sent only from the confirm button of the dialog built in initDialog; its reply is
        // handled by the code 2 branch.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, loading);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initRecycler() {
        adapter = new ShopAdapter(this, newList);
        // Two columns, so items with span size 1 sit two per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);//设置下拉刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//设置上拉加载更多样式
        // requireNonNull throws if the grid has no item animator; the next statement casts that
        // animator to DefaultItemAnimator to turn off change animations.
        Objects.requireNonNull(rcyview.getItemAnimator()).setChangeDuration(0);

        //关闭 item 变化动画
        ((DefaultItemAnimator) rcyview.getItemAnimator()).setSupportsChangeAnimations(false);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                // Resetting to 1 makes the reply handler clear the grid before adding the first
                // page.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; a failed request steps it back.
                p++;
                loading = false;
                callHttp();
            }
        });
        /*****************header*****************/
        View head_view = LayoutInflater.from(this).inflate(R.layout.ping_tuan_detail_head, null);
        // The header is inflated with no parent and its views are looked up from it, since they
        // are not in the activity layout that ButterKnife binds.
        limit_txt = head_view.findViewById(R.id.limit_txt);
        tv_genduo = head_view.findViewById(R.id.tv_genduo);
        chognxinkaituan = head_view.findViewById(R.id.chognxinkaituan);
        product_view = head_view.findViewById(R.id.product_view);
        iv2 = head_view.findViewById(R.id.iv2);
        product_view.setOnClickListener(this);
        tv_genduo.setOnClickListener(this);
        img1 = head_view.findViewById(R.id.img1);
        product_title = head_view.findViewById(R.id.product_title);
        pt_num = head_view.findViewById(R.id.pt_num);

        product_price = head_view.findViewById(R.id.product_price);
        product_price_old = head_view.findViewById(R.id.product_price_old);
        total_money = head_view.findViewById(R.id.total_money);
        ll1 = head_view.findViewById(R.id.ll1);
        product_img = head_view.findViewById(R.id.product_img);
        tv2 = head_view.findViewById(R.id.tv2);
        tobuy_btn = head_view.findViewById(R.id.tobuy_btn);
        ll3 = head_view.findViewById(R.id.ll3);
        ll2 = head_view.findViewById(R.id.ll2);
        tv3 = head_view.findViewById(R.id.tv3);
        // pintuanDetailBean is set only by a successful detail reply. A tap before that reply
        // arrives does nothing.
        tobuy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pintuanDetailBean == null) return;
                Intent intent = new Intent();
                intent.putExtra("id", "" + pintuanDetailBean.getResult().getPintuan_id());
                ActivityUtils.push(ActivityPinTuanDetail1.this, ProductDetailActPinTuan.class, intent);
            }
        });
        chognxinkaituan.setOnClickListener(this);
        // Sets the header per state: 1 hides ll1 and offers cancel and invite, 0 hides the product
        // and two rows and offers reopen, 2 does the same but offers add to cart and shows the
        // success image and text; any other state leaves the inflated layout unchanged.
        if (pintuanorder_state == 1) {
            ll1.setVisibility(View.GONE);
            chognxinkaituan.setText("取消拼团");
            tv_genduo.setText("邀请好友参团");
        } else if (pintuanorder_state == 0) {
            chognxinkaituan.setText("重新开团");
            product_view.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            tv_genduo.setText("更多拼团商品");
        } else if (pintuanorder_state == 2) {
            chognxinkaituan.setText("加入购物车");
            product_view.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            tv_genduo.setText("更多拼团商品");
            iv2.setImageResource(R.mipmap.succed);
            tv3.setText("恭喜您拼团成功");
        }
        // The header goes into the adapter before the adapter is attached to the grid.
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);

        //头部和末尾占满一行，其余每项占一格
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 1 and getItemCount()+1 span both columns and every other position
                // takes one cell; for example with getItemCount() of 10, position 11 spans the
                // full row.
                return (position == 1 || position == 0 || position == adapter.getItemCount() + 1) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }


    private void initCountDown() {
        // Current time in seconds, so the gap below is in seconds too.
        long start_time = System.currentTimeMillis() / 1000;
        long mGapTime = act_end_time - start_time;
        Log.e("=====", "mGapTime: " + mGapTime);
        // More than 86400 seconds left picks a days format; for example a gap of 90000 gives
        // "dd:HH:mm", while 3600 gives "HH:mm:ss".
        if (mGapTime > (24 * 3600)) {
            timeType = "dd:HH:mm";
        } else {
            timeType = "HH:mm:ss";
        }
        // The gap is multiplied by 1000 to give milliseconds, so a 7200 second gap becomes
        // 7200000, and the timer writes into limit_txt with the given background drawable.
        timer = TimerUtils.getTimer(0, this, mGapTime * 1000, timeType, R.drawable.timer_shape_zhuti1, limit_txt);
        timer
                .setTimerPadding(10, 10, 10, 10)
                .setTimerTextColor(getResources().getColor(R.color.black))
                .setTimerTextSize(30)
                .setTimerGapColor(getResources().getColor(R.color.black))
                .getmDateTv();
    }


    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        // ButterKnife binds only ic_back to this method, and that click closes the screen.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Serves the three header views registered in initRecycler; the state read here is the
        // same one that set their labels.
        switch (view.getId()) {
            case R.id.chognxinkaituan:
                // State 1 asks for confirmation first, and the cancel request goes out only from
                // the dialog's confirm button.
                if (pintuanorder_state == 1) {
                    initDialog("是否取消拼团", "确定");
                } else if (pintuanorder_state == 0) {//重新开团
                    Intent intent = new Intent();
                    intent.putExtra("id", "" + id);//某拼团的 拼团ID
                    ActivityUtils.push(this, ProductDetailAct.class, intent);
                } else if (pintuanorder_state == 2) {//加入购物车
                    callAddCartHttp();
                }
                break;
            case R.id.product_view:
                // A tap before the detail reply arrives does nothing.
                if (pintuanDetailBean == null) break;
                Intent intent = new Intent();
                intent.putExtra("id", "" + pintuanDetailBean.getResult().getPintuan_id());
                ActivityUtils.push(this, ProductDetailActPinTuan.class, intent);
                break;
            case R.id.tv_genduo:
                // In state 1 the invite button has no action.
                if (pintuanorder_state == 1) {//邀请好友参团
                } else if (pintuanorder_state == 0) {//更多拼团
                    ActivityUtils.push(this, MyPingTuanActivity.class);
                } else if (pintuanorder_state == 2) {//更多拼团
                    ActivityUtils.push(this, MyPingTuanActivity.class);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 加入购物车
     */
    private void callAddCartHttp() {
        // With a non-null token the cart request is sent; otherwise the login screen opens and
        // nothing is added.
        if (OldSharedInfo.getInstance().gettToken() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/membercart/cart_add", RequestMethod.POST);
            request.add("goods_id", id);
            request.add("quantity", 1);
            // Quantity is always 1 and bl_id is always 0.
            request.add("bl_id", 0);
            // This request uses what code 3, so its reply goes through the cart branch of
            // objectListener.
            CallServer.getRequestInstance().add(this, 3, request, objectListener
                    , true, true);
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    /**
     * 取消拼团确认框
     *
     * @param hint     提示内容
     * @param ensuere
     */
    private void initDialog(CharSequence hint, CharSequence ensuere) {
        // Each call builds a new dialog and stores it in hintDialog, which the listeners below use
        // to dismiss it.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending, so the dialog is gone while the cancel request runs.
                hintDialog.dismiss();
                callHttpCancle();
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * One listener for all four requests; the what code passed to CallServer picks the branch in
     * onSucceed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品列表", jsonObject.toString());
            Gson gson = new Gson();
            // Codes match the requests: 0 list, 1 detail, 2 cancel, 3 cart.
            switch (what) {
                case 0:
                    // A code of 10000 in the reply body counts as success; any other code shows
                    // the server message.
                    if (jsonObject.optInt("code") == 10000) {//成功
                        bean = gson.fromJson(jsonObject.toString(), ShopBean.class);
                        // rcyview is null once the bindings are cleared, so a reply arriving after
                        // that returns before touching the grid.
                        if (rcyview == null) return;
                        // Page 1 replaces the list. A later page appends only when its
                        // hot_products list is present.
                        if (p == 1) {
                            newList.clear();
                            newList.addAll(bean.getResult().getHot_products());//获取的是爆款列表
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getResult().getHot_products() != null) {
                                newList.addAll(bean.getResult().getHot_products());//获取的是爆款列表
                            }
                            rcyview.completeLoadMore();
                        }
                        // Runs after either branch so the grid redraws with the replaced or
                        // extended list.
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    /**
                     * 某拼团产品 主产品详情
                     */
                    if (jsonObject.optInt("code") == 10000) {//成功
                        // Setting this field is what lets the product view and the buy button open
                        // the product page.
                        pintuanDetailBean = gson.fromJson(jsonObject.toString(), PintuanDetail.class);
                        Glide.with(ActivityPinTuanDetail1.this).load(pintuanDetailBean.getResult().getPintuan().getGoods_image_url()).transform(new GlideRoundTransform(ActivityPinTuanDetail1.this, 5)).into(img1);
                        product_title.setText(pintuanDetailBean.getResult().getPintuan().getPintuan_goods_name());
                        product_price.setText("￥" + pintuanDetailBean.getResult().getPintuan().getPintuan_price());
                        product_price_old.setText("￥" + pintuanDetailBean.getResult().getPintuan().getPintuan_goods_price());
                        // setFlags replaces all paint flags with strike-through and anti-alias, so
                        // the old price shows crossed out.
                        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        pt_num.setText(pintuanDetailBean.getResult().getPintuangroup_joined() + "人已拼团");
                        act_end_time = pintuanDetailBean.getResult().getPintuangroup_endtime();
                        // The end time must be stored before initCountDown, which reads it to size
                        // the countdown.
                        initCountDown();

                        // The start timestamp is formatted as "yyyy-MM-dd HH:mm:ss" for display.
                        String time = AppTools.timestampTotime(pintuanDetailBean.getResult().getPintuangroup_starttime(), "yyyy-MM-dd HH:mm:ss");
                        tv2.setText(time);
                        total_money.setText(pintuanDetailBean.getResult().getPintuan().getStore_name());
                        // Shows the first child member's avatar cropped to a circle.
                        Glide.with(ActivityPinTuanDetail1.this).load(pintuanDetailBean.getResult().getChild_list().get(0).getMember_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(product_img);

                    }
                    break;
                case 2:
                    // Both outcomes only toast the server message; the header and state are left
                    // as they were.
                    if (jsonObject.optInt("code") == 10000) {//取消成功
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    // Toasts the message whatever the reply code is.
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure, whatever its what code, gets the same toast. A failed list request
            // ends the refresh or load-more spinner and steps the page back.
            AppTools.toast("网络异常");
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };


}
