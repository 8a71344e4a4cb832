/*
 * Builds the member "mine" screen: it shows the member header, order-state badges and counters,
 * and a two-column grid of hot products, and opens other screens from taps. Creating the view
 * binds the widgets, requests the product list with request tag 1 and sets up the grid. Every
 * resume requests member info with tag 0, provided a token is stored. Both replies reach the
 * shared objectListener, which switches on the tag: tag 0 fills `info` and the screen through
 * initData, which also updates the shared user bean and the IM profile, and tag 1 refills mList in
 * place for the adapter.
 */
package com.jalnolio.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ShopBean;
import com.jalnolio.app.bean.UserInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.mine.activity.KeFuMessgaeListActivity;
import com.jalnolio.app.mine.activity.LookHistoryActivity;
import com.jalnolio.app.mine.activity.MyCollectionActivity;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.mine.activity.MyPingTuanActivity;
import com.jalnolio.app.mine.activity.SetMaterialActivity;
import com.jalnolio.app.mine.activity.SettingActivity;
import com.jalnolio.app.mine.promote.PromoteManageActivity;
import com.jalnolio.app.mine.tuikuan.activity.TuiKuanTuiHuoActivity;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shoppingmall.activity.MsgActivity;
import com.jalnolio.app.shoppingmall.adapter.ShopAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.MyRewardAct;
import com.jalnolio.app.view.activity.SignAct;
import com.jalnolio.app.view.activity.YiJianAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MineFragment2 extends Fragment {

    @BindView(R.id.account_uesr_name)
    TextView accountUesrName;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.open_vip_view)
    RelativeLayout openVipView;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv_number1)
    TextView tv_number1;
    @BindView(R.id.tv_number2)
    TextView tv_number2;
    @BindView(R.id.tv_number3)
    TextView tv_number3;
    @BindView(R.id.tv_number4)
    TextView tv_number4;
    @BindView(R.id.wait_pay_view)
    LinearLayout waitPayView;
    @BindView(R.id.wait_fahuo)
    LinearLayout waitFahuo;
    @BindView(R.id.wait_shouhuo_view)
    LinearLayout waitShouhuoView;
    @BindView(R.id.wait_pingjia_view)
    LinearLayout waitPingjiaView;
    @BindView(R.id.zuji_view)
    LinearLayout zujiView;
    @BindView(R.id.shangpinsc)
    LinearLayout shangpinsc;
    @BindView(R.id.youhuiquan)
    LinearLayout youhuiquan;
    @BindView(R.id.tuikuan_view)
    LinearLayout tuikuanView;
    @BindView(R.id.my_address)
    LinearLayout myAddress;
    @BindView(R.id.kefu_view)
    LinearLayout kefuView;
    @BindView(R.id.my_tuiguang)
    LinearLayout myTuiguang;
    @BindView(R.id.shezhi)
    LinearLayout shezhi;
    @BindView(R.id.xiaoxi_btn)
    ImageView xiaoxiBtn;
    /**
     * Set only by a successful member-info reply (tag 0) and null until then, so the click cases
     * that read member data check it first.
     */
    private UserInfo info;
    ShopAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.dianpushoucang)
    LinearLayout dianpushoucang;
    @BindView(R.id.daishouhuo_num)
    TextView daishouhuoNum;
    @BindView(R.id.daipingjia_num)
    TextView daipingjiaNum;
    @BindView(R.id.daifahuo_num)
    TextView daifahuoNum;
    View rootView;
    @BindView(R.id.vip_flg)
    ImageView vipFlg;
    @BindView(R.id.look_over_all_order)
    TextView lookOverAllOrder;
    @BindView(R.id.llview1)
    LinearLayout llview1;
    @BindView(R.id.daifukuan_num)
    TextView daifukuanNum;
    @BindView(R.id.tuikuan_num)
    TextView tuikuanNum;
    @BindView(R.id.head_icon_view)
    LinearLayout headIconView;
    private ShopBean bean;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.integral_view)
    LinearLayout integralView;

    /**
     * Filled in place by the tag-1 reply (clear, then addAll), followed by notifyDataSetChanged on
     * the adapter built around this list.
     */
    List<ShopBean.ResultBean.HotProductsBean> mList = new ArrayList<>();

    /**
     * Binding must come before initRecycler, because that method configures rcyview. The tag-1
     * reply calls adapter.notifyDataSetChanged, so the adapter built in initRecycler has to exist
     * by the time that reply is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine3, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        callListHttp();
        initRecycler();
        return rootView;
    }

    /**
     * Member info is fetched again on every resume, so names, badges and counters reflect changes
     * made in the screens opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        callhttp();
    }

    /**
     * Without a stored token it shows a "not logged in, please log in first" toast and sends
     * nothing, so `info` keeps its previous value. Tag 0 routes the reply to the member branch of
     * objectListener.
     */
    private void callhttp() {
        if (StringUtil.isEmpty(OldSharedInfo.getInstance().gettToken())) {
            AppTools.toast("您尚未登录，请先登录");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Member/index", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    /**
     * Asks for page 1 with page_size 1000 in a single request. Load-more is disabled on the
     * recycler and no other page is requested, so at most the first 1000 products returned can
     * appear.
     */
    private void callListHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Index/getProductList", RequestMethod.POST);
        request.add("page", 1);
        request.add("page_size", 1000);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    /**
     * Precondition: `info` and its member_info are non-null, which the tag-0 handler checks before
     * calling. The display name is the nickname when it is non-empty, otherwise the member name.
     * For example, nickname "" and name "abc" shows "abc" and writes it into the shared bean's
     * member_name.
     */
    private void initData() {
        UserInfo.ResultBean.MemberInfoBean member_info = info.getResult().getMember_info();
        if (StringUtil.isEmpty(member_info.getMember_nickname())) {
            accountUesrName.setText(member_info.getMember_name());
            OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().setMember_name(member_info.getMember_name());
        } else {
            accountUesrName.setText(member_info.getMember_nickname());
            OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().setMember_nickname(member_info.getMember_nickname());

        }
        // The shared bean's name and avatar are updated before setProfile runs because setProfile
        // reads them from that bean. The IM nick it sends is member_name, which is only
        // overwritten here when the nickname is empty.
        OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().setMember_avatar(member_info.getMember_avatar());
        setProfile();
        // A level of "1" hides the VIP flag and any other level shows it. Because equals is called
        // on getLevel(), the reply must carry a level.
        if (member_info.getLevel().equals("1")) {
            vipFlg.setVisibility(View.GONE);
        } else {
            vipFlg.setVisibility(View.VISIBLE);
        }
        // The avatar is circle-cropped and falls back to the default icon on error. Both memory
        // and disk caching are skipped, so an avatar changed elsewhere is fetched again rather
        // than served from cache.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.error(R.mipmap.default_user_icon);
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getActivity()).load(member_info.getMember_avatar()).apply(requestOptions).into(headIcon);
        content.setText("ID:" + member_info.getMember_id());
        // Each order badge follows the same rule: a count above zero shows the number (for example
        // 3 becomes "3"), and zero or less hides it. INVISIBLE keeps the badge's layout space,
        // unlike GONE.
        if (member_info.getOrder_nopay_count() > 0) {
            daifukuanNum.setVisibility(View.VISIBLE);
            daifukuanNum.setText(member_info.getOrder_nopay_count() + "");
        } else {
            daifukuanNum.setVisibility(View.INVISIBLE);
        }
        if (member_info.getOrder_noship_count() > 0) {
            daifahuoNum.setVisibility(View.VISIBLE);
            daifahuoNum.setText(member_info.getOrder_noship_count() + "");
        } else {
            daifahuoNum.setVisibility(View.INVISIBLE);
        }
        if (member_info.getOrder_noreceipt_count() > 0) {
            daishouhuoNum.setVisibility(View.VISIBLE);
            daishouhuoNum.setText(member_info.getOrder_noreceipt_count() + "");
        } else {
            daishouhuoNum.setVisibility(View.INVISIBLE);
        }
        if (member_info.getOrder_noeval_count() > 0) {
            daipingjiaNum.setVisibility(View.VISIBLE);
            daipingjiaNum.setText(member_info.getOrder_noeval_count() + "");
        } else {
            daipingjiaNum.setVisibility(View.INVISIBLE);
        }
        if (member_info.getOrder_refund_count() > 0) {
            tuikuanNum.setVisibility(View.VISIBLE);
            tuikuanNum.setText(member_info.getOrder_refund_count() + "");
        } else {
            tuikuanNum.setVisibility(View.INVISIBLE);
        }
        // These four counters are written unconditionally, so a zero shows as "0", unlike the
        // badges above.
        tv_number1.setText(member_info.getCollect_total() + "");
        tv_number2.setText(member_info.getFocus_total() + "");
        tv_number3.setText(member_info.getFoot_total() + "");
        tv_number4.setText(member_info.getMember_signin_days_series() + "");

    }

    /**
     * Two-column grid. Pull-to-refresh and load-more are both disabled and the listener's
     * callbacks are empty, so the product list changes only through the tag-1 reply.
     */
    private void initRecycler() {
        adapter = new ShopAdapter(getActivity(), mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * A single listener serves both requests; the `what` value passed to CallServer (0 for member
     * info, 1 for products) selects the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The whole reply of either request is logged under the same tag before parsing.
            JSONObject jsonObject = response.get();
            Log.e("个人信息", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 10000 is handled as success. For the member request, 11001 opens
                    // the login screen. Any other code shows the server's message as a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        // Each successful reply replaces `info`. initData runs only when
                        // member_info is present, so a reply without it leaves the widgets as they
                        // were while `info` still changes.
                        info = gson.fromJson(jsonObject.toString(), UserInfo.class);
                        if (info.getResult().getMember_info() != null) {
                            initData();
                        }
                    } else if (jsonObject.optInt("code") == 11001) {
                        ActivityUtils.push(getActivity(), Login2Act.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), ShopBean.class);
                        // The list is refilled only while the views are bound. completeRefresh is
                        // called even though refresh is disabled, and notifyDataSetChanged runs
                        // whether or not the list changed.
                        if (rcyview != null) {
                            mList.clear();
                            mList.addAll(bean.getResult().getHot_products());
                            rcyview.completeRefresh();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        // A failure in either request shows the exception message as a toast. `info` and mList
        // keep their previous contents.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * One handler serves every id listed. Order-related taps open MyOrderAct with "intentType":
     * wait_pay_view sends "state_new", wait_fahuo sends "state_pay", wait_shouhuo_view sends
     * "state_send", wait_pingjia_view sends "state_noeval" and look_over_all_order sends "".
     */
    @OnClick({R.id.sign_btn, R.id.shangpinsc, R.id.youhuiquan, R.id.wait_fahuo, R.id.my_fangui, R.id.dianpushoucang, R.id.my_tuiguang, R.id.integral_view
            , R.id.wait_pingjia_view, R.id.wait_shouhuo_view, R.id.wait_pay_view, R.id.zuji_view, R.id.shezhi, R.id.my_wallet, R.id.my_pingtuan, R.id.kefu_view, R.id.head_icon_view, R.id.my_address, R.id.tuikuan_view, R.id.look_over_all_order,R.id.to_hongbao, R.id.xiaoxi_btn, R.id.home_msg_btn, 2131298186})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_btn:
                //签到
                ActivityUtils.push(getActivity(), SignAct.class);
                break;
            case R.id.my_fangui:
                //意见反馈
                ActivityUtils.push(getActivity(), YiJianAct.class);
                break;
            // MyCollectionActivity receives "type" 0 from the product-collection entry and 1 from
            // the shop-collection entry below.
            case R.id.shangpinsc:
                //收藏
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                ActivityUtils.push(getActivity(), MyCollectionActivity.class, intent);

                break;
            // youhuiquan and to_hongbao both open MyRewardAct.
            case R.id.youhuiquan:
                ActivityUtils.push(getActivity(), MyRewardAct.class);
                break;
            case R.id.wait_fahuo:
                Intent intent2 = new Intent();
                intent2.putExtra("intentType", "state_pay");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent2);
                break;
            case R.id.wait_pay_view:
                //待付款
                Intent intent1 = new Intent();
                intent1.putExtra("intentType", "state_new");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent1);
                break;
            case R.id.wait_shouhuo_view:
                //待收货
                Intent intent3 = new Intent();
                intent3.putExtra("intentType", "state_send");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent3);
                break;
            case R.id.wait_pingjia_view:
                //待评价
                Intent intent5 = new Intent();
                intent5.putExtra("intentType", "state_noeval");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent5);
                break;
            // The refund/return screen gets an empty "intentType".
            case R.id.tuikuan_view:
                //退换货
                Intent intent6 = new Intent();
                intent6.putExtra("intentType", "");
                ActivityUtils.push(getActivity(), TuiKuanTuiHuoActivity.class, intent6);
                break;
            case R.id.zuji_view:
                //足迹
                ActivityUtils.push(getActivity(), LookHistoryActivity.class);
                break;
            case R.id.dianpushoucang:
                //店铺收藏
                Intent intentSc = new Intent();
                intentSc.putExtra("type", 1);
                ActivityUtils.push(getActivity(), MyCollectionActivity.class, intentSc);

                break;
            // This case and the points and phone cases below act only once `info` is set. Before
            // the first successful member reply, these taps do nothing.
            case R.id.my_wallet:
                //我的客服
                if (info != null) {
                    ActivityUtils.push(getActivity(), KeFuMessgaeListActivity.class);
                }

                break;
            case R.id.integral_view:
                //我的积分
                if (info != null) {
                    // The member's points are passed as a string under "c_jifen".
                    Intent intentJf = new Intent();
                    intentJf.putExtra("c_jifen", info.getResult().getMember_info().getMember_points() + "");
                    ActivityUtils.push(getActivity(), IntegeralRecordAct.class, intentJf);
                }

                break;
            case R.id.my_pingtuan:
                //我的拼团
                Intent intent8 = new Intent();
                intent8.putExtra("intentType", "1");
                ActivityUtils.push(getActivity(), MyPingTuanActivity.class, intent8);
                break;
            case R.id.kefu_view:
                //拨打客服电话
                if (info != null) {
                    // Dials the site phone number taken from the latest member reply.
                    AppTools.callTel(getActivity(), info.getResult().getMember_info().getSite_tel());
                }
                break;
            case R.id.head_icon_view:
                //个人资料
                ActivityUtils.push(getActivity(), SetMaterialActivity.class);
                break;
            case R.id.my_address:
                //地址管理
                ActivityUtils.push(getActivity(), ConsigeeAddressListAct.class);
                break;
            case R.id.my_tuiguang:
                //推广管理
                ActivityUtils.push(getActivity(), PromoteManageActivity.class);
                break;
            case R.id.shezhi:
                //设置
                ActivityUtils.push(getActivity(), SettingActivity.class);
                break;
            case R.id.to_hongbao:
                //我的红包
                ActivityUtils.push(getActivity(), MyRewardAct.class);
                break;
            // xiaoxi_btn opens the same settings screen as shezhi. The message screen is reached
            // through home_msg_btn.
            case R.id.xiaoxi_btn:
                //消息按钮，打开设置页
                ActivityUtils.push(getActivity(), SettingActivity.class);
                break;
            case R.id.look_over_all_order:
                //查看全部订单
                Intent intent0 = new Intent();
                intent0.putExtra("intentType", "");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent0);
                break;
            case R.id.home_msg_btn:
                ActivityUtils.push(getActivity(), MsgActivity.class);
                break;
        }
    }

    /**
     * The views are released when the view hierarchy is torn down, and a later onCreateView binds
     * again. Replacing the unbinder with Unbinder.EMPTY makes any later unbind call a no-op.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = Unbinder.EMPTY;
    }


    /**
     * Sends the shared bean's member name as the IM nick, a fixed gender value of 0 and the avatar
     * as the image through the IM SDK's modifySelfProfile. The result is only logged: there is no
     * retry and the screen is not affected.
     */
    public void setProfile() {
        HashMap<String, Object> profileMap = new HashMap<>();

        if (OldSharedInfo.getInstance().getUserInfoBean() != null) ;
        profileMap.put("Tag_Profile_IM_Nick", OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_name());
        profileMap.put("Tag_Profile_IM_Gender", 0);
        profileMap.put("Tag_Profile_IM_Image", OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_avatar());
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("Constants.IMTAG", "modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("Constants.IMTAG", "modifySelfProfile success");
            }
        });
    }
}
