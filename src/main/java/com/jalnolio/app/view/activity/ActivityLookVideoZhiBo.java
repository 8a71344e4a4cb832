/*
 * Plays one video passed in by intent, with a horizontal strip of the goods bound to it shown
 * below the player. On create it reads the video info, goods list, title, share link and goods id
 * extras, sets up the player and its cover, and reports a play to the server. Tapping a goods item
 * posts an add-to-cart request. Tapping the share area first fetches the friend list, and only a
 * successful reply opens a bottom share popup showing up to four friends. All three requests share
 * one listener and are told apart by request code: 0 for cart, 1 for friends and 3 for play count.
 */
package com.jalnolio.app.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.MyJzvdStd1;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.GuoXiaoQuanChildAdapter1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shopcart.kefu.CustomMsgBean;
import com.jalnolio.app.shoppingmall.adapter.VidioShiPinSangpinAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.view.activity.guoxiaoquan.ActivityGuoXiaoMyFriends1;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.jalnolio.app.view.customview.PopWindowUtil1;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 视频播放页
 *
 */
public class ActivityLookVideoZhiBo extends BaseActivity {
    /**
     * Player view; it is paused and released in onPause through Jzvd.releaseAllVideos.
     */
    @BindView(R.id.jz_video)
    MyJzvdStd1 jz_video;
    /**
     * Taken from the "video_info" extra and dereferenced with no null check in onCreate and
     * callHttp3, so every launch must supply it.
     */
    ProductDetailBean2.ResultBean.VideoInfoBean video_info;
    @BindView(R.id.pintuan_recycler)
    RecyclerView pintuan_recycler;
    /**
     * Goods list from the intent, shared by the strip adapter and the item click handler, which
     * indexes into it by adapter position.
     */
    private List<ProductDetailBean2.ResultBean.VideoBindGoodsBean> video_bind_goods;
    private VidioShiPinSangpinAdapter zhongCaoItemGoodsAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl)
    RelativeLayout rl;
    Unbinder mUnbinder;
    /**
     * Title, share link and goods id from the intent; the share popup reads them to fill the
     * system share, the clipboard copy and the friend message card.
     */
    private String title_string;
    private String share_url;
    private String id;
    /**
     * Replaced on every showActPop call; the popup's click handlers dismiss through this field, so
     * they act on the newest popup.
     */
    private PopWindowUtil1 pop;
    /**
     * Assigned inside the popup content callback and then read by initRecyclerPop, so it is null
     * until a popup has been built.
     */
    private RecyclerView pop_recycler1;
    private String is_fabulous;
    private GuoXiaoQuanMyFriendsBean mGuoXiaoQuanMyFriendsBean;
    /**
     * Friend items shown in the share popup, holding at most four entries; it is refilled on each
     * successful friend-list reply before the popup opens.
     */
    List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> mList1 = new ArrayList<>();
    private GuoXiaoQuanChildAdapter1 mGuoXiaoQuanChildAdapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(this, true);

        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        setContentView(R.layout.home_zhongcao_look_vidio);
        // Binding must come after setContentView so that the annotated views already exist in the
        // inflated layout.
        mUnbinder = ButterKnife.bind(this);
        video_info = (ProductDetailBean2.ResultBean.VideoInfoBean) getIntent().getSerializableExtra("video_info");
        video_bind_goods = (List<ProductDetailBean2.ResultBean.VideoBindGoodsBean>) getIntent().getSerializableExtra("video_bind_goods");
        title_string = getIntent().getStringExtra("title_string");
        share_url = getIntent().getStringExtra("share_url");
        id = getIntent().getStringExtra("goods_id");
        // The player gets a source only when the URL is non-empty, and its title is passed as an
        // empty string.
        if (!TextUtils.isEmpty(video_info.getVideo_url())) {
            jz_video.setUp(video_info.getVideo_url(), "");

        }
        // The screen's pixel width and height are passed as the video size, so the player lays out
        // as if the video matched the display.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        jz_video.onVideoSizeChanged(width, height);
        // The cover goes into the player's thumbnail with a radius of 0; if loading fails, the
        // nodata image is shown.
        if (!TextUtils.isEmpty(video_info.getVideo_cover())) {
            Glide.with(this).load(video_info.getVideo_cover()).transform(new GlideRoundTransform(ActivityLookVideoZhiBo.this,0)).
                    apply(new RequestOptions().error(R.mipmap.nodata_img)).into(jz_video.thumbImageView);
        }
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(RecyclerView.HORIZONTAL);
        pintuan_recycler.setLayoutManager(ms);
        zhongCaoItemGoodsAdapter = new VidioShiPinSangpinAdapter(video_bind_goods, ActivityLookVideoZhiBo.this);
        zhongCaoItemGoodsAdapter.setOnItemClickListener(new VidioShiPinSangpinAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                // The tapped goods' own id is what gets sent as "goods_id" to the cart request.
                callAddCartHttp(video_bind_goods.get(pos).getGoods_id());
            }
        });
        pintuan_recycler.setAdapter(zhongCaoItemGoodsAdapter);
        // The play count is reported once per creation of the screen, and its reply is ignored
        // (case 3).
        callHttp3();
    }

    /**
     * Adds one unit of the given goods to the cart. Nothing is sent, and no message is shown, when
     * there is no stored token. Request code 0 routes the reply to case 0 of objectListener.
     */
    private void callAddCartHttp(int goods_id) {
        if (OldSharedInfo.getInstance().gettToken() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.videomall.example/membercart/cart_add", RequestMethod.POST);
            request.add("goods_id", goods_id);
            request.add("quantity", 1);
            request.add("bl_id", 0);
            CallServer.getRequestInstance().add(ActivityLookVideoZhiBo.this, 0, request, objectListener, true, true);
        }
    }

    @OnClick({R.id.ic_back, R.id.ll_shan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ll_shan:
                // Sharing does not open the popup directly: callHttp2 fetches friends, and the
                // popup opens from the reply handler.
                callHttp2();
                break;
        }
    }

    private void callHttp2() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.videomall.example/Fruitcircle/friend_list", RequestMethod.POST);
        // Request code 1 routes the friend-list reply to case 1, which fills mList1 and then calls
        // showActPop.
        CallServer.getRequestInstance().add(ActivityLookVideoZhiBo.this, 1, request, objectListener, true, true);
    }

    private void callHttp3() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.videomall.example/Video/addPlayNum", RequestMethod.POST);
        request.add("video_id", video_info.getId());

        CallServer.getRequestInstance().add(ActivityLookVideoZhiBo.this, 3, request, objectListener, true, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the screen leaves the foreground, for example
        // when the friends screen is pushed from the popup.
        Jzvd.releaseAllVideos();
    }

    /**
     * Builds a new bottom popup anchored on rl. Its content callback wires the copy-link, share,
     * close and send-to-friend actions and binds the friend list.
     */
    private void showActPop() {
        pop = new PopWindowUtil1(ActivityLookVideoZhiBo.this);
        pop.setOnViewClickListener(new PopWindowUtil1.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil1 popWindow) {
                pop_recycler1 = (RecyclerView) contentView.findViewById(R.id.rcyview);

                TextView tv7 = (TextView) contentView.findViewById(R.id.tv7);
                TextView tv6 = (TextView) contentView.findViewById(R.id.tv6);


                tv7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        ClipData mClipData = ClipData.newPlainText("Label", share_url);
                        cm.setPrimaryClip(mClipData);
                        AppTools.toast("复制成功");
                        pop.dismiss();
                    }
                });

                tv6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMShareUtils umShareUtils = new UMShareUtils();
                        umShareUtils.share(ActivityLookVideoZhiBo.this, share_url, getString(R.string.app_name),
                                title_string);
                        pop.dismiss();
                    }
                });
                // Must run after pop_recycler1 has been assigned above, because initRecyclerPop
                // sets its layout manager and adapter.
                initRecyclerPop();
                contentView.findViewById(R.id.guanbi_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });

                contentView.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a goods card (empty price, this title and goods id, share link as
                        // the image field) to the friends screen with type "1".
                        Intent mintetn1 = new Intent();
                        CustomMsgBean customBean = new CustomMsgBean();
                        customBean.setPrice("");
                        customBean.setTitle(title_string);
                        customBean.setGoodId(id);
                        customBean.setShopimg(share_url);
                        mintetn1.putExtra("data", customBean);
                        mintetn1.putExtra("type", "1");
                        ActivityUtils.push(ActivityLookVideoZhiBo.this, ActivityGuoXiaoMyFriends1.class, mintetn1);
                    }
                });
            }
        }).setConView(R.layout.pop_fenxiang_recyview).showInBottom(rl);
    }

    /**
     * Creates a new adapter over mList1 each time the popup is built and lays the friends out
     * horizontally.
     */
    private void initRecyclerPop() {
        mGuoXiaoQuanChildAdapter1 = new GuoXiaoQuanChildAdapter1(ActivityLookVideoZhiBo.this, mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityLookVideoZhiBo.this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        pop_recycler1.setLayoutManager(layoutManager);
        pop_recycler1.setAdapter(mGuoXiaoQuanChildAdapter1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //网络请求监听
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 1:
                    // A code of 10000 marks success for both the friend list and the cart reply;
                    // any other code toasts the server message.
                    if (jsonObject.optInt("code") == 10000) {
                        mGuoXiaoQuanMyFriendsBean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanMyFriendsBean.class);
                        if (mGuoXiaoQuanMyFriendsBean.getResult().getList() != null) {
                            mList1.clear();

                            for (int i = 0; i < mGuoXiaoQuanMyFriendsBean.getResult().getList().size(); i++) {
                                for (int j = 0; j < mGuoXiaoQuanMyFriendsBean.getResult().getList().get(i).getItems().size(); j++) {
                                    // Takes items across all groups in order until four are held.
                                    // Example: groups of 3 and 2 items give the 3 from the first
                                    // group and only the first item of the second.
                                    if (mList1.size() < 4) {
                                        mList1.add(mGuoXiaoQuanMyFriendsBean.getResult().getList().get(i).getItems().get(j));
                                    }
                                }
                            }
                            // The popup opens only when a share link was passed in; otherwise a
                            // toast is shown and nothing opens.
                            if (!TextUtils.isEmpty(share_url)) {
                                showActPop();
                            } else {
                                AppTools.toast("暂无商品，请添加");
                            }

                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("加入购物车成功");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can be null for some exceptions, so the exception itself is shown then.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };

    /**
     * Finishes the screen, the same as the ic_back click.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife view references when the activity is destroyed.
        mUnbinder.unbind();
    }
}
