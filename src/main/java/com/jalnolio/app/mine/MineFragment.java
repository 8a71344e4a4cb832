/*
 * Fills the member profile screen and routes its taps to other screens. Each onResume calls
 * callhttp, which toasts a not-logged-in message when no token is stored and otherwise posts to
 * the member index endpoint under tag 0. objectListener parses a code 10000 reply into info and,
 * when member details are present, initData copies name, level badge, avatar, ID, order counts,
 * points, coupons and balance into the bound views; other codes and failures toast a message.
 * onViewClicked maps most registered view ids to an activity, passing an intentType extra to
 * MyOrderAct. showAdvPop shows a centered advert popup.
 */
package com.jalnolio.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.jalnolio.app.R;
import com.jalnolio.app.bean.UserInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.mine.activity.MyCollectionActivity;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.mine.activity.MyWalletActivity;
import com.jalnolio.app.mine.activity.SetMaterialActivity;
import com.jalnolio.app.mine.activity.SettingActivity;
import com.jalnolio.app.mine.promote.PromoteManageActivity;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.activity.AgreementActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.activity.MyRewardAct;
import com.jalnolio.app.view.activity.SignAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MineFragment extends Fragment {


    /**
     * Inflated view kept so onCreateView can return it after binding.
     */
    View rootView;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.sign_btn)
    ImageView signBtn;
    @BindView(R.id.account_uesr_name)
    TextView accountUesrName;
    @BindView(R.id.vip_flg)
    ImageView vipFlg;
    @BindView(R.id.xiaoxi_btn)
    ImageView xiaoxiBtn;
    @BindView(R.id.head_icon_view)
    RelativeLayout headIconView;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.open_vip_view)
    RelativeLayout openVipView;
    @BindView(R.id.collect_view)
    LinearLayout collectView;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.coupon_view)
    LinearLayout couponView;
    @BindView(R.id.integral_num)
    TextView integralNum;
    @BindView(R.id.integral_view)
    LinearLayout integralView;
    @BindView(R.id.my_shop_view)
    RelativeLayout myShopView;
    @BindView(R.id.look_over_all_order)
    TextView lookOverAllOrder;
    @BindView(R.id.wait_pay_count)
    TextView waitPayCount;
    @BindView(R.id.wait_pay_view)
    LinearLayout waitPayView;
    @BindView(R.id.wait_fahuo_count)
    TextView waitFahuoCount;
    @BindView(R.id.wait_fahuo)
    LinearLayout waitFahuo;
    @BindView(R.id.wait_shouhuo_count)
    TextView waitShouhuoCount;
    @BindView(R.id.wait_shouhuo_view)
    LinearLayout waitShouhuoView;
    @BindView(R.id.wait_pingjia_count)
    TextView waitPingjiaCount;
    @BindView(R.id.wait_pingjia_view)
    LinearLayout waitPingjiaView;
    @BindView(R.id.tuikuan_count)
    TextView tuikuanCount;
    @BindView(R.id.tuikuan_view)
    LinearLayout tuikuanView;
    @BindView(R.id.my_address)
    RelativeLayout myAddress;
    @BindView(R.id.my_wallet)
    RelativeLayout myWallet;
    @BindView(R.id.my_kefu_view)
    RelativeLayout myKefuView;
    @BindView(R.id.kefu_time)
    TextView kefuTime;
    @BindView(R.id.my_promote_view)
    RelativeLayout myPromoteView;
    /**
     * Replaced on each showAdvPop call; the popup's click listener reads this field, so dismiss
     * acts on the newest instance.
     */
    PopWindowUtils popWindowUtils;
    @BindView(R.id.banlance_num)
    TextView banlance_num;
    private String uid;
    /**
     * Last parsed profile reply; initData reads member details from it, so it must be set before
     * initData runs.
     */
    private UserInfo info;
    Unbinder unbinder;


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, final Response<JSONObject> response) {
            // response.get() gives the parsed JSON body, which is logged in full before any code
            // check.
            JSONObject jsonObject = response.get();
            Log.e("个人信息", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Success here is code 10000; a missing code reads as 0 through optInt and
                    // goes to the toast branch.
                    if(jsonObject.optInt("code") == 10000){
                        info = gson.fromJson(jsonObject.toString(), UserInfo.class);
                        // initData is skipped when the reply has no member info, leaving the views
                        // as they were.
                        if(info.getResult().getMember_info() != null)
                            initData();
                    }
                    else{
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
            }
        }

        // Shows the exception message for any failed request, whatever its tag.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
    int isStore = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must follow inflation; the returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Requests the profile each time the fragment resumes, so the views show the latest reply
     * after returning from any pushed screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        callhttp();
    }

    private void callhttp() {
        // Without a stored token no request is sent and the views keep their layout defaults.
        if(StringUtil.isEmpty(OldSharedInfo.getInstance().gettToken())){
            AppTools.toast("您尚未登录，请先登录");
        }
        else{
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shopapp.example/Member/index", RequestMethod.POST);
            // Tag 0 is the value objectListener switches on; no parameters are added to this
            // request here.
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
        }
    }

    private void initData() {

        UserInfo.ResultBean.MemberInfoBean memberInfoBean = info.getResult().getMember_info();
        // Shows the nickname unless StringUtil.isEmpty reports it empty, in which case the member
        // name is used instead.
        if(StringUtil.isEmpty(memberInfoBean.getMember_nickname())){
            accountUesrName.setText(memberInfoBean.getMember_name());
        }
        else{
            accountUesrName.setText(memberInfoBean.getMember_nickname());
        }

        // Level "1" hides the VIP badge; any other level value shows it.
        if(memberInfoBean.getLevel().equals("1")){
            vipFlg.setVisibility(View.GONE);

        }
        else{
            vipFlg.setVisibility(View.VISIBLE);
        }

        // The avatar is cropped to a circle, falls back to the default icon on a load error, and
        // bypasses both memory and disk cache, so no cached copy is reused.
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        options.error(R.mipmap.default_user_icon);
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getActivity()).load(memberInfoBean.getMember_avatar()).apply(options).into(headIcon);
        // Shows, for example, ID:123 for member id 123.
        content.setText("ID:"+memberInfoBean.getMember_id());
        // Prefixing "" turns each value into a String, so a numeric count reaches setText as text
        // rather than being read as a resource id by setText(int).
        couponCount.setText(""+memberInfoBean.getVoucher_count());
        integralNum.setText(""+memberInfoBean.getMember_points());
        banlance_num.setText(memberInfoBean.getAvailable_rc_balance());
        waitPayCount.setText(""+memberInfoBean.getOrder_nopay_count());
        waitFahuoCount.setText(""+memberInfoBean.getOrder_noship_count());
        waitShouhuoCount.setText(""+memberInfoBean.getOrder_noreceipt_count());
        waitPingjiaCount.setText(""+memberInfoBean.getOrder_noeval_count());
        tuikuanCount.setText(""+memberInfoBean.getOrder_refund_count());

    }

    /**
     * Builds a new PopWindowUtils on the activity, sets its content to the advert layout and shows
     * it centered over parentView; the content callback enables outside touch and hooks the
     * pop_exit view to dismiss.
     */
    private void showAdvPop() {
        popWindowUtils = new PopWindowUtils(getActivity());
        popWindowUtils
                .setOnViewClickListener(new PopWindowUtils.ContentView() {

                    @Override
                    public void getContentView(View contentView, PopWindowUtils popWindow) {

                        popWindowUtils.setOutsideTouchable(true); // 设置点击屏幕其他区域关闭弹出窗

                        View exit = contentView.findViewById(R.id.pop_exit);
                        exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popWindowUtils.dismiss();
                            }
                        });
                    }
                }).setConView(R.layout.pop_mine_adv_view).showInCenter(parentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings created in onCreateView; bound views must not be
        // touched after this.
        unbinder.unbind();
    }

    /**
     * Only ids listed here reach onViewClicked; an id added to the switch must also be added to
     * this list, or taps on it never arrive.
     */
    @OnClick({R.id.look_over_all_order, R.id.wait_fahuo, R.id.head_icon_view, R.id.my_address, R.id.my_promote_view, R.id.sign_btn, R.id.xiaoxi_btn, R.id.my_shop_view, R.id.wait_pay_view,  R.id.wait_shouhuo_view, R.id.wait_pingjia_view, R.id.tuikuan_view,R.id.my_wallet,
            R.id.my_kefu_view, R.id.collect_view,R.id.coupon_view,R.id.integral_view,R.id.open_vip_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xiaoxi_btn:
                //设置
                ActivityUtils.push(getActivity(), SettingActivity.class);
                break;
            case R.id.sign_btn:
                //签到
                ActivityUtils.push(getActivity(), SignAct.class);
                break;
            case R.id.look_over_all_order:
                //查看全部订单
                Intent intent = new Intent();
                // The intent declared just above is reassigned in later cases because the whole
                // switch body is one scope, so moving that declaration into a block would break
                // those cases; an empty intentType is sent for the full order list.
                intent.putExtra("intentType","");
                ActivityUtils.push(getActivity(), MyOrderAct.class,intent);
                break;
            case R.id.wait_pay_view:
                //待付款
                intent = new Intent();
                // Each order-state view sends its own intentType (state_new, state_pay, state_send
                // or state_noeval), so MyOrderAct receives a different value per view.
                intent.putExtra("intentType","state_new");
                ActivityUtils.push(getActivity(), MyOrderAct.class,intent);
                break;
            case R.id.wait_fahuo:
                //待发货
                intent = new Intent();
                intent.putExtra("intentType", "state_pay");
                ActivityUtils.push(getActivity(), MyOrderAct.class,intent);
                break;
            case R.id.wait_shouhuo_view:
                //待收货
                intent = new Intent();
                intent.putExtra("intentType","state_send");
                ActivityUtils.push(getActivity(), MyOrderAct.class,intent);
                break;
            case R.id.wait_pingjia_view:
                //待评价
                intent = new Intent();
                intent.putExtra("intentType","state_noeval");
                ActivityUtils.push(getActivity(), MyOrderAct.class,intent);
                break;
            case R.id.tuikuan_view:
                //退款
                intent = new Intent();
                // Sends the same empty intentType as look_over_all_order, so this opens MyOrderAct
                // exactly as that view does.
                intent.putExtra("intentType","");
                ActivityUtils.push(getActivity(), MyOrderAct.class,intent);
                break;
            case R.id.my_promote_view:
                //推广管理
                ActivityUtils.push(getActivity(), PromoteManageActivity.class);
                break;
            case R.id.my_shop_view:
                //商家入驻
                ActivityUtils.push(getActivity(), AgreementActivity.class);
                break;
            case R.id.collect_view:
                //我的钱包
                ActivityUtils.push(getActivity(), MyWalletActivity.class);
                break;
            case R.id.coupon_view:
                //我的券
                ActivityUtils.push(getActivity(), MyRewardAct.class);
                break;
            case R.id.integral_view:
                //我的积分
                ActivityUtils.push(getActivity(), IntegeralRecordAct.class);
                break;
            case R.id.head_icon_view:
                //个人中心
                ActivityUtils.push(getActivity(), SetMaterialActivity.class);
                break;
            case R.id.my_wallet:
                //收藏
                ActivityUtils.push(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.my_address:
                //地址管理
                ActivityUtils.push(getActivity(), ConsigeeAddressListAct.class);
                break;
            case R.id.my_kefu_view:
                // No activity is opened; the tap only shows a toast.
                AppTools.toast("暂无客服");
                break;
        }
    }
}
