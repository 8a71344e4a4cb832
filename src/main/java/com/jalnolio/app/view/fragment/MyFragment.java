/*
 * Shows the user's account page. It inflates the layout and binds its views with ButterKnife. On
 * each resume it posts the saved token to the member endpoint, and the reply comes back through
 * objectListener. Gson parses that reply into info, which fills the avatar, the first fuel card or
 * the add-card row, and, through initData, the masked phone, points, coupon count and service
 * text. The click handler reads info later, so card and avatar taps act on the last successful
 * reply, or on null before any arrives; the other taps push a fixed activity through
 * ActivityUtils.
 */
package com.jalnolio.app.view.fragment;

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
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPersonalInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.AddOilCardAct;
import com.jalnolio.app.view.activity.BindBankAct;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.activity.InviteFriendAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.MyKeFuCenterAct;
import com.jalnolio.app.view.activity.MyOilCardListAct;
import com.jalnolio.app.view.activity.MyRewardAct;
import com.jalnolio.app.view.activity.MyTrafficVQueryOrdeListrAct;
import com.jalnolio.app.view.activity.OilCardDetailAct;
import com.jalnolio.app.view.activity.QuestionAnwserAct;
import com.jalnolio.app.view.activity.RechargeOrderListActivity;
import com.jalnolio.app.view.activity.SignAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.MyUserInfoSetActivity;
import com.jalnolio.app.view.activity.zhibou.setting.AccountSafeAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MyFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.account_shezi)
    TextView accountShezi;
    @BindView(R.id.account_uesr_name)
    TextView accountUesrName;
    @BindView(R.id.current_integral_txt)
    TextView currentIntegralTxt;
    @BindView(R.id.coupon_txt)
    TextView coupon_txt;
    @BindView(R.id.my_oil_card_view)
    TextView myOilCardView;
    @BindView(R.id.my_order_view)
    TextView myOrderView;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.my_integral_view)
    RelativeLayout myIntegralView;
    @BindView(R.id.current_version_txt)
    TextView currentVersionTxt;
    @BindView(R.id.current_version_view)
    RelativeLayout currentVersionView;
    /**
     * Posted as the uid form field of each profile request in callhttp.
     */
    private String uid = "";
    @BindView(R.id.account_help_fankui)
    RelativeLayout accountHelpFankui;
    @BindView(R.id.my_kefu_view)
    RelativeLayout myKefuView;
    @BindView(R.id.head_icon_view)
    RelativeLayout head_icon_view;
    @BindView(R.id.about_us_view)
    RelativeLayout aboutUsView;
    @BindView(R.id.recharge_order_view)
    TextView rechargeOrderView;
    @BindView(R.id.violation_order)
    TextView violation_order;
    @BindView(R.id.have_oil_card)
    RelativeLayout haveOilcard;
    @BindView(R.id.oid_card_name)
    TextView oidCardName;
    @BindView(R.id.card_num)
    TextView card_num;
    @BindView(R.id.oidcard_icon)
    ImageView oidcard_icon;
    @BindView(R.id.add_oil_card)
    LinearLayout addOilCard;
    @BindView(R.id.my_coupon)
    RelativeLayout myCoupon;
    @BindView(R.id.sign_btn)
    TextView sign_btn;
    /**
     * Kept as a field so the confirm and cancel listeners built in initDialog can dismiss the same
     * dialog instance they belong to.
     */
    private AppDialog hintDialog;
    @BindView(R.id.share_btn)
    ImageView share_btn;
    @BindView(R.id.my_invite_view)
    RelativeLayout my_invite_view;
    @BindView(R.id.kefu_phone)
    TextView kefu_phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my2, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Last parsed profile reply. It stays null until the first response with code 200, and
     * onViewClicked reads it for the fuel card and avatar taps.
     */
    private MyPersonalInfo info;

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, not once in onCreateView, so returning from a pushed screen
        // such as the add-card or profile editor shows the server's current data.
        callhttp();
    }

    /**
     * Handles replies for request id 0 sent by callhttp; the what value passed to CallServer picks
     * the case in onSucceed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("个人信息", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // This endpoint signals success with code 200; any other code shows the
                    // server's message field instead.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            info = gson.fromJson(jsonObject.toString(), MyPersonalInfo.class);
                            if (info.getData() != null) {
                                // Loads the avatar URL with a rounded-corner transform of radius
                                // 50 and falls back to the default user icon if loading fails.
                                Glide.with(getActivity()).load(info.getData().getHeadimg()).transform(new GlideRoundTransform(getActivity(), 50)).error(R.mipmap.default_user_icon).into(head_icon);
                                // Only the first card in the list is shown. A null or empty list
                                // swaps the card row for the add-card row, so exactly one of the
                                // two is visible after each reply.
                                if (info.getData().getFuelcard() != null && info.getData().getFuelcard().size() > 0) {
                                    addOilCard.setVisibility(View.GONE);
                                    haveOilcard.setVisibility(View.VISIBLE);
                                    oidCardName.setText(info.getData().getFuelcard().get(0).getName());
                                    card_num.setText(info.getData().getFuelcard().get(0).getCardno());
                                    Glide.with(getActivity()).load(info.getData().getFuelcard().get(0).getPic()).into(oidcard_icon);
                                } else {
                                    addOilCard.setVisibility(View.VISIBLE);
                                    haveOilcard.setVisibility(View.GONE);
                                }
                                // Runs only when data is non-null, because initData reads the same
                                // data object.
                                initData();
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures only surface the exception's message as a toast; the views keep whatever
            // the previous successful reply put there.
            AppTools.toast(exception.getMessage());

        }
    };

    private void callhttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
        }
        // POST with form fields token and uid; request id 0 routes the reply to case 0 of
        // objectListener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/Member/index", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }

    /**
     * Fills the text views from info, so it must only run after info has been assigned by a
     * successful reply.
     */
    private void initData() {
        if (info.getData() != null) {
            String mobile = info.getData().getPhone();
            // Keeps characters 0–2 and 7–10 and masks the middle, so "12345678901" becomes
            // "123****8901"; the phone value is expected to have at least 11 characters.
            String phone = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
            accountUesrName.setText(phone);
            // The points and coupon counts are shown with unit suffixes appended directly to the
            // numbers.
            currentIntegralTxt.setText(info.getData().getIntegral() + "分");
            coupon_txt.setText(info.getData().getCoupon() + "张");
            kefu_phone.setText("" + info.getData().getService());
            // The displayed text comes from getService, while getService_tel is saved in shared
            // preferences under "kefu_phone" for other screens to read.
            SPUtil.putAndApply(getActivity(), "kefu_phone", info.getData().getService_tel());
        }
    }

    /**
     * Shows a confirm/cancel dialog. On confirm, type 1 opens the bank binding screen and type 2
     * the login screen; any other type, or cancel, only closes the dialog.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before navigating so the dialog does not stay attached to the activity
                // behind the new screen.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        ActivityUtils.push(getActivity(), BindBankAct.class);
                        break;
                    case 2:
                        ActivityUtils.push(getActivity(), Login2Act.class);
                        break;
                }

            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings together with the view. A reply that arrives
        // afterwards would be writing to views that no longer belong to a live layout.
        unbinder.unbind();
    }

    /**
     * One handler for every clickable row; view.getId() selects the destination, and ids not
     * listed in the annotation never reach it.
     */
    @OnClick({R.id.my_invite_view, R.id.share_btn, R.id.sign_btn, R.id.head_icon_view, R.id.my_integral_view, R.id.recharge_order_view,
            R.id.violation_order, R.id.my_coupon, R.id.my_oil_card_view, R.id.account_help_fankui, R.id.account_shezi, R.id.my_kefu_view,
            R.id.my_order_view, R.id.about_us_view, R.id.have_oil_card, R.id.add_oil_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us_view:
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.appserver.example/index/html5?id=1");
                intent.putExtra("title", "关于我们");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                break;
            case R.id.account_help_fankui:
                ActivityUtils.push(getActivity(), QuestionAnwserAct.class);
                break;
            case R.id.account_shezi:
                ActivityUtils.push(getActivity(), AccountSafeAct.class);
                break;
            case R.id.add_oil_card:
                ActivityUtils.push(getActivity(), AddOilCardAct.class);
                break;
            case R.id.have_oil_card:
                // Opens the detail of the same first card shown on the page, passed under the
                // "oidlist" extra.
                if (info.getData() != null && info.getData().getFuelcard().size() > 0) {
                    MyPersonalInfo.DataBean.FuelcardBean fuelcardBean = info.getData().getFuelcard().get(0);
                    Intent intent1 = new Intent();
                    intent1.putExtra("oidlist", fuelcardBean);
                    ActivityUtils.push(getActivity(), OilCardDetailAct.class, intent1);
                }
                break;
            case R.id.head_icon_view:
                try {
                    Intent intent3 = new Intent();
                    // When no profile reply has arrived yet, the settings screen still opens, only
                    // without the "info" extra.
                    if (info != null)
                        intent3.putExtra("info", info.getData());
                    ActivityUtils.push(getActivity(), MyUserInfoSetActivity.class, intent3);
                } catch (Exception e) {
                    AppTools.toast("网络异常，请重试");
                }
                break;
            case R.id.my_coupon:
                ActivityUtils.push(getActivity(), MyRewardAct.class);
                break;
            case R.id.my_integral_view:
                ActivityUtils.push(getActivity(), IntegeralRecordAct.class);
                break;
            case R.id.my_kefu_view:
                ActivityUtils.push(getActivity(), MyKeFuCenterAct.class);
                break;
            case R.id.my_oil_card_view:
                try {
                    // An empty card list shows the same toast as an exception here, such as info
                    // or its data still being null before the first reply.
                    if (info.getData().getFuelcard().size() == 0)
                        AppTools.toast("您还未添加油卡哦");
                    else
                        ActivityUtils.push(getActivity(), MyOilCardListAct.class);
                } catch (Exception e) {
                    AppTools.toast("您还未添加油卡哦");

                }
                break;
            case R.id.my_order_view:
                ActivityUtils.push(getActivity(), MyOrderAct.class);
                break;
            case R.id.recharge_order_view:
                ActivityUtils.push(getActivity(), RechargeOrderListActivity.class);
                break;
            case R.id.sign_btn:
                ActivityUtils.push(getActivity(), SignAct.class);
                break;
            // The invite row and the share button fall through to the same invite screen.
            case R.id.my_invite_view:
            case R.id.share_btn:
                ActivityUtils.push(getActivity(), InviteFriendAct.class);
                break;
            case R.id.violation_order:
                Intent intent2 = new Intent();
                // The order list screen receives its title through the "title" extra.
                intent2.putExtra("title", "违章查询订单");
                ActivityUtils.push(getActivity(), MyTrafficVQueryOrdeListrAct.class, intent2);
                break;
        }

    }
}
