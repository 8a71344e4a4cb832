/*
 * Shows the logged-in user's profile and opens other screens from it. When the view is created,
 * the user is read from SharedInfo and the avatar, three counts, the nickname and a live section
 * are filled in. The live section shows a title and a countdown text when the user's live entry
 * has a show time, and is hidden otherwise. Taps on bound rows open other activities through
 * ActivityUtils. The fragment also defines an HTTP listener that shows server errors as toasts,
 * and a confirm dialog that opens BindBankAct when its type is 1.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.UserInfoNew;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.jalnolio.app.view.activity.BindBankAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.xingziliao.ActivityXingZiLiao;
import com.yolanda.nohttp.rest.Response;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播页面,主页面,
 */

public class FragmentTongDao extends Fragment {


    @BindView(R.id.zhibou_title)
    TextView zhibou_title;
    @BindView(R.id.ta_quanzi)
    TextView ta_quanzi;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.my_coupon)
    RelativeLayout myCoupon;
    @BindView(R.id.about_us_view)
    RelativeLayout aboutUsView;
    @BindView(R.id.account_shezi)
    RelativeLayout account_shezi;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.account_uesr_name)
    TextView accountUesrName;
    @BindView(R.id.add_oil_card)
    LinearLayout addOilCard;
    @BindView(R.id.account_uesr_name1)
    TextView account_uesr_name1;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;

    @BindView(R.id.current_version_txt)
    TextView currentVersionTxt;
    @BindView(R.id.my_invite_view)
    RelativeLayout my_invite_view;
    @BindView(R.id.current_version_view)
    RelativeLayout currentVersionView;
    /**
     * Set in onCreateView and released in onDestroyView, so it follows the life of the view rather
     * than the fragment.
     */
    Unbinder unbinder;

    /**
     * Read once each time the view is created, so changes to the stored user appear only after the
     * view is rebuilt.
     */
    private UserInfoNew.ContentBean.UserBean mUserInfo;
    private AppDialog hintDialog;

    /**
     * Handles only what 0: a reply with result.success false shows result.msg, a successful reply
     * changes nothing visible, and a reply without result is only printed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("个人信息", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        if (!jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage can return null for some exceptions; the exception itself is shown then.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }

        @Override
        public void onStart(int what) {
        }
    };



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tondao, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires stored user info with both content and user present.
        mUserInfo = SharedInfo.getInstance().getUserInfo().getContent().getUser();
        initData();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initData() {
        // CircleCrop crops the avatar to a circle, and Glide.with(this) ties the load to the
        // fragment's lifecycle.
        Glide.with(this).load(mUserInfo.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon);
        // Appending "" makes each value a String, so setText treats it as text rather than as a
        // resource id when the getter returns an int.
        tv1.setText(mUserInfo.getStar_coin_num() + "");
        // getStar() and, below, getLive() must be non-null, since neither is checked.
        tv3.setText(mUserInfo.getStar().getFollow_num()+"");
        tv2.setText(mUserInfo.getStar().getLive_num()+"");
        accountUesrName.setText(mUserInfo.getNickname() + "");
        // Whether the live block shows depends only on show_time being non-null.
        if (mUserInfo.getLive().getShow_time() != null) {
            zhibou_title.setText(mUserInfo.getLive().getTitle());
            try {
                // show_time must match yyyy-MM-dd HH:mm:ss; otherwise the ParseException is
                // printed and ta_quanzi keeps its layout text. The parsed value is divided by 1000
                // before it is passed to getDatePoor.
                Long long_time = TimerUtils.stringToLong(mUserInfo.getLive().getShow_time(), "yyyy-MM-dd HH:mm:ss");
                String time = TimerUtils.getDatePoor(long_time / 1000);
                // A null result from getDatePoor leaves ta_quanzi unchanged.
                if (time != null) {
                    ta_quanzi.setText("直播倒计时 " + time);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            // With no show time the whole ll_live block is hidden, and zhibou_title and ta_quanzi
            // are left untouched.
            ll_live.setVisibility(View.GONE);
        }

    }


    /**
     * Shows a dialog titled with the app name and the given hint. Confirm dismisses it and then
     * acts on type, where only 1 does something (pushing BindBankAct). Cancel only dismisses.
     */
    private void initDialog(final int type,
                            final CharSequence hint,
                            final CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();

        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();

                switch (type) {
                    case 1:
                        ActivityUtils.push(getActivity(), BindBankAct.class);
                        break;

                    default:
                        break;

                }

            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed, so a fragment kept alive without its
        // view holds no stale views.
        unbinder.unbind();
    }

    /**
     * Dispatches on the view's id; a clicked view whose id has no case below does nothing.
     */
    @OnClick({2131297449, 2131298682, 2131298078, 2131297817, 2131297818, 2131297384, 2131296329, 2131296384,
            2131298027, 2131296306, 2131297058, 2131298044, 2131297815, 2131297816})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                getActivity().finish();
                break;
            case R.id.my_coupon:
                ActivityUtils.push(getActivity(), ActivityMyQianBao.class);
                break;
            case R.id.about_us_view:
                Intent agreement = new Intent();
                // WebViewMarkAct gets the page address and the page title through the url and
                // title extras.
                agreement.putExtra("url", "https://api.liveapp.example/dist/#/Protocol?id=9");
                agreement.putExtra("title", "直播协议");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, agreement);

                break;
            case R.id.account_shezi:
                ActivityUtils.push(getActivity(), ActivityZhiBouSetting.class);
                break;
            case R.id.my_invite_view:
                ActivityUtils.push(getActivity(), ActivityXingZiLiao.class);

                break;
            case R.id.rl_mingxin_tongdao:
                ActivityUtils.push(getActivity(), ActivityZhiBouLieBiao.class);
                break;
        }
    }
}
