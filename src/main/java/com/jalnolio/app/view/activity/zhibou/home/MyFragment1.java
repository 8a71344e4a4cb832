/*
 * Drives the personal page: it shows the user's avatar, nickname, ID and three counts, and routes
 * taps to other activities. onCreateView binds the views and sets isCreate. After that,
 * setUserVisibleHint and onResume call callhttp and setTotalNum whenever the page is visible.
 * callhttp checks MyApplication's isLand flag. When the flag is false, it shows a login dialog and
 * placeholder values. When it is true, it posts the user request with what 0 to objectListener.
 * objectListener parses the reply into UserInfoNew, stores it in SharedInfo and fills the views
 * through initData. onViewClicked sends every tap to LoginVerificationAct while isLand is false.
 */
package com.jalnolio.app.view.activity.zhibou.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.BindBankAct;
import com.jalnolio.app.view.activity.SignAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.jalnolio.app.view.activity.zhibou.model.AcitivtyBouFangLiShi;
import com.jalnolio.app.view.activity.zhibou.model.AcitivtyMyGuanZhu;
import com.jalnolio.app.view.activity.zhibou.model.AcitivtyMyTieZi;
import com.jalnolio.app.view.activity.zhibou.model.ActivityMyYuYue;
import com.jalnolio.app.view.activity.zhibou.model.message.ActivityMyMessage;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.ActivityYongHuFanKui;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.ActivityYuEr;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.MyUserInfoSetActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivityMingXingTongDaoHome;
import com.jalnolio.app.view.activity.zhibou.setting.AccountSafeAct;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivitySearchGuanJianZi;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivityYongHuZhuYe;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment1 extends Fragment {

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.my_invite_view)
    RelativeLayout my_invite_view;//消息
    @BindView(R.id.about_us_view)
RelativeLayout aboutUsView;//意见反馈
    @BindView(R.id.account_shezi)
    RelativeLayout account_shezi;//设置

    @BindView(R.id.account_uesr_name)
    TextView account_uesr_name;//昵称
    @BindView(R.id.account_uesr_name1)
    TextView account_uesr_name1;//"ID"
    @BindView(R.id.head_icon)
    ImageView head_icon;//头像
    @BindView(R.id.tv1)
    TextView tv1;//登录后金额
    @BindView(R.id.tv2)
    TextView tv2;//登录后主题数
    @BindView(R.id.tv3)
    TextView tv3;//登录后关注数
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.my_coupon)
    RelativeLayout myCoupon;//播放历史
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.daifukuan_num)
    TextView daifukuan_num;
    @BindView(R.id.rl_mingxin_tongdao)
    RelativeLayout rl_mingxin_tongdao;//名星通道
    @BindView(R.id.add_oil_card)
    LinearLayout addOilCard;//加油卡
    @BindView(R.id.current_version_txt)
    TextView currentVersionTxt;//当前版本
    @BindView(R.id.current_version_view)
    RelativeLayout currentVersionView;//版本更新
    Handler handler = new Handler();
    private String uid = "";
    private AppDialog hintDialog;
    private UserInfoNew mUserInfoNew;
    private boolean look = false;
    /**
     * One listener serves this fragment's requests. what identifies the request, and only 0, the
     * user request from callhttp, is handled.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("个人信息",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // The reply must hold a "result" object with a boolean "success". A
                        // missing key throws a JSONException, which is caught and printed, and the
                        // views keep their previous values.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            mUserInfoNew = gson.fromJson(jsonObject.toString(), UserInfoNew.class);
                            // Stores the parsed user in the SharedInfo singleton. The my_zhuye
                            // click reads the user id back from there.
                            SharedInfo.getInstance().setUserInfoBean(mUserInfoNew);
                            // The reply can arrive after onDestroyView has unbound the views, so
                            // initData runs only while a view exists and the reply carries
                            // content.
                            if(mUserInfoNew.getContent()!=null && getView()!=null){
                                initData();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // On failure nothing changes, and the page keeps whatever it last showed.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my1, container, false);
        unbinder = ButterKnife.bind(this, view);

        // setUserVisibleHint can be called before onCreateView. This flag keeps it from touching
        // views that are not bound yet.
        isCreate = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Remembered so that onResume refreshes only when this page is the one being shown.
        visible = isVisibleToUser;
        if (isVisibleToUser && isCreate) {
            callhttp();
            setTotalNum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible) {
            callhttp();
            setTotalNum();
        }
    }


    private void setTotalNum() {
        // A stored count of 0, or no stored count at all (the default is 0), hides the badge. The
        // badge is also hidden while logged out. Otherwise the count is shown and capped: 42 shows
        // as "42", and 120 shows as "99+".
        if((Integer) SPUtil.get(getContext(), "total_num", 0)==0){
            daifukuan_num.setVisibility(View.GONE);
        }else{
            if (!MyApplication.getInstance().isLand) {
                daifukuan_num.setVisibility(View.GONE);
            }else{
                daifukuan_num.setVisibility(View.VISIBLE);
                int total_num=(Integer) SPUtil.get(getContext(),"total_num",0);
                if(total_num>99){
                    daifukuan_num.setText("99+");
                }else{
                    daifukuan_num.setText(total_num+"");
                }
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Must only run when mUserInfoNew and its content are non-null, which the check in
     * objectListener makes sure of.
     */
    private void initData() {

        //头像
        Glide.with(this)
                .load(mUserInfoNew.getContent().getUser().getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon);
        account_uesr_name.setText(mUserInfoNew.getContent().getUser().getNickname());//昵称
        // For example, a unique number of 1024 is shown as "ID:1024".
        account_uesr_name1.setText("ID:"+mUserInfoNew.getContent().getUser().getUnique_number());//id
        tv1.setText(mUserInfoNew.getContent().getUser().getStar_coin_num() + "");//余额
        tv2.setText(mUserInfoNew.getContent().getUser().getPost_num() + "");//帖子数
        tv3.setText(mUserInfoNew.getContent().getUser().getFollow_num() + "");//关注数
        // Is_star 0 hides the star-channel row together with its divider view1. Any other value
        // shows both.
        if (mUserInfoNew.getContent().getUser().getIs_star() == 0) {
            view1.setVisibility(View.GONE);
            rl_mingxin_tongdao.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            rl_mingxin_tongdao.setVisibility(View.VISIBLE);
        }
    }
    private void callhttp() {
        // While logged out, each refresh opens a new login dialog and resets the name, ID and the
        // three counts to placeholders.
        if (!MyApplication.getInstance().isLand) {
            initDialog(2, "您尚未登录,是否去登录", "去登录");
            account_uesr_name.setText("请去登陆");
            account_uesr_name1.setText("");
            tv1.setText("0");
            tv2.setText("0");
            tv3.setText("0");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamhub.example/api/auth/user", RequestMethod.POST);
            // Request id 0 is what objectListener's switch handles.
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
        }
    }
    /**
     * Dialog type that leads to BindBankAct. Type 2 leads to LoginVerificationAct.
     */
    private static final int Insert_BankCard = 1;
    //确认框
    private void initDialog(int type, CharSequence hint, CharSequence ensuere) {
        // Each call builds and shows a new dialog, and hintDialog refers to the latest one. The
        // confirm listener reads hintDialog when it runs.
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // type picks the destination: Insert_BankCard (1) opens BindBankAct and 2 opens
                // the login screen. Any other value only closes the dialog.
                switch (type) {
                    case Insert_BankCard:
                        ActivityUtils.push(getActivity(), BindBankAct.class);
                        hintDialog.dismiss();
                        break;
                    case 2:
                        ActivityUtils.push(getActivity(), LoginVerificationAct.class);
                        hintDialog.dismiss();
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
        unbinder.unbind();
    }

    /**
     * Set in onCreateView and checked by setUserVisibleHint before it touches any views.
     */
    protected boolean isCreate = false;
    private boolean visible = false;



    /**
     * While logged out, every bound view opens the login screen. While logged in, the switch
     * routes by view id, and ids without a case, such as add_oil_card and current_version_view, do
     * nothing.
     */
    @OnClick({R.id.my_invite_view, R.id.about_us_view, R.id.rl_message, R.id.my_tixian, R.id.my_coupon, R.id.account_shezi, R.id.rl_mingxin_tongdao, R.id.add_oil_card, R.id.current_version_view,
            R.id.sign_btn,R.id.search_ll,R.id.head_icon_view,R.id.ll1,R.id.ll2,R.id.ll3,2131297818,R.id.rl_my_yuyue,R.id.my_zhuye})
    public void onViewClicked(View view) {
        if (!MyApplication.getInstance().isLand) {
            ActivityUtils.push(getActivity(), LoginVerificationAct.class);
        } else {
            switch (view.getId()) {
                case R.id.rl_my_yuyue:
                    ActivityUtils.push(getActivity(),ActivityMyYuYue.class);
                    break;
                case R.id.search_ll:
                    Intent searIntent=new Intent();
                    ActivityUtils.push(getActivity(),ActivitySearchGuanJianZi.class,searIntent);
                    break;
                case R.id.sign_btn:
                    ActivityUtils.push(getActivity(),SignAct.class);
                    break;
                case R.id.rl_mingxin_tongdao://名星通道
                    ActivityUtils.push(getActivity(), ActivityMingXingTongDaoHome.class);
                    break;
                case R.id.account_shezi: //设置
                    ActivityUtils.push(getActivity(), AccountSafeAct.class);
                    break;
                case R.id.my_invite_view://消息
                    ActivityUtils.push(getActivity(), ActivityMyMessage.class);
                    break;
                case R.id.my_coupon: //播放历史
                    ActivityUtils.push(getActivity(), AcitivtyBouFangLiShi.class);
                    break;
                case R.id.about_us_view://意见反馈
                    ActivityUtils.push(getActivity(), ActivityYongHuFanKui.class);
                    break;
                case R.id.rl_message://消息
                    Intent intentMessage = new Intent();
                    ActivityUtils.push(getActivity(), ActivityMyMessage.class, intentMessage);
                    break;
                case R.id.my_tixian: //隐私政策
                    Intent agreement1 = new Intent();
                    // WebViewMarkAct gets the page address and its title through the "url" and
                    // "title" extras.
                    agreement1.putExtra("url", "https://api.streamhub.example/dist/#/Protocol?id=2");
                    agreement1.putExtra("title", "隐私政策");
                    ActivityUtils.push(getActivity(), WebViewMarkAct.class, agreement1);
                    break;
                case R.id.my_zhuye: //主页
                    Intent intent1 = new Intent();
                    // Depends on SharedInfo already holding a user, which is stored by a
                    // successful user request.
                    intent1.putExtra("user_id", SharedInfo.getInstance().getUserInfo().getContent().getUser().getId());
                    ActivityUtils.push(getActivity(), ActivityYongHuZhuYe.class,intent1);
                    break;
                case R.id.head_icon_view:
                    Intent intent=new Intent();
                    ActivityUtils.push(getActivity(), MyUserInfoSetActivity.class,intent);
                    break;
                case R.id.ll1:
                    Intent mintent1 = new Intent();
                    ActivityUtils.push(getActivity(), ActivityYuEr.class, mintent1);
                    break;
                case R.id.ll2:
                    ActivityUtils.push(getActivity(), AcitivtyMyTieZi.class);
                    break;
                case R.id.ll3:
                    ActivityUtils.push(getActivity(), AcitivtyMyGuanZhu.class);
                    break;
            }
        }
    }
}
