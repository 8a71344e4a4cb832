/*
 * Shows an account page with balances, shortcut rows and the prompts that gate custody actions. On
 * each resume and each pull-to-refresh, callHttp posts the token, and the shared objectListener
 * receives every reply, choosing a branch by the request's what number: 0 fills the balances and
 * saves the open, is_sign and bank flags to preferences, while 3 to 6 return a web address that
 * opens WebViewHuiFuAct. The recharge, withdraw, bank and sign handlers read those saved flags, so
 * they read as 0 and keep prompting until an account reply has stored them. initDialog maps a
 * prompt type to its confirm action, and the "show" preference held in isShow decides whether
 * amounts appear or are masked with "****".
 */
package com.jalnolio.app.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.appkefu.lib.interfaces.KFAPIs;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AccountBean;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.BankAct;
import com.jalnolio.app.view.activity.ChongZhiAct;
import com.jalnolio.app.view.activity.DepositsHistoryAct;
import com.jalnolio.app.view.activity.HuiKuanQingdanActivity;
import com.jalnolio.app.view.activity.InviteFriendAct;
import com.jalnolio.app.view.activity.JiFenExchangeActivity;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.MyRewardAct;
import com.jalnolio.app.view.activity.PersonalAct;
import com.jalnolio.app.view.activity.RepaymentAct;
import com.jalnolio.app.view.activity.TiXianAct;
import com.jalnolio.app.view.activity.WebViewHuiFuAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.XitongGonggaoAct;
import com.jalnolio.app.view.activity.ZiJInRecordAct;
import com.jalnolio.app.view.activity.zhibou.setting.AccountSafeAct;
import com.jalnolio.app.view.viewholder.Account_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MyFrag2 extends BasicFragment<Account_frag> {
    /**
     * Offer dialog built by showActDialog; the what 2 branch and the close icon dismiss whatever
     * this field holds.
     */
    private Dialog dialog;
    /**
     * Prompt built by the latest initDialog call; its button handlers dismiss it through this
     * field.
     */
    private AppDialog hintDialog;
    private HuiFuBean huiFuBean;
    /**
     * Mirror of the "show" preference: true shows the four amounts, false masks them.
     */
    private boolean isShow;
    /**
     * Day of the last pause in yy:MM:dd form, set only in onPause; it stays null until the first
     * pause, so the first offer check always sees a different day.
     */
    private String now_date1;
    /**
     * Available balance string from the last account reply; starts as "0".
     */
    private String money = "0";
    OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    /**
     * Last parsed account reply; null until the first successful what 0 reply, which the eye
     * toggle checks before restoring amounts.
     */
    private AccountBean accountBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast unboxes the Object returned by SPUtil.get, so the stored value must be a
        // Boolean; the default true shows amounts when nothing has been saved yet.
        isShow = (boolean) SPUtil.get(getContext(), "show", true);
        // 设置刷新控件的颜色
        getViewHolder().swipeLayout.setColorSchemeColors(
                android.graphics.Color.rgb(47, 223, 189));
        // 默认显示可刷新
        getViewHolder().swipeLayout.setRefreshing(true);

        // Listeners and row visibility are set up here, before the first request is sent from
        // onResume.
        initRefreshLayout();
        initView();
    }

    /**
     * 手动刷新
     */
    private void initRefreshLayout() {
        /**
         * 滑动监听是否在顶部
         */
        if (getViewHolder().scrollView != null) {
            // Fires on every scroll change and enables pull-to-refresh only when scrollY is 0, so
            // dragging down inside scrolled content scrolls back up instead of refreshing; for
            // example scrollY 120 disables it and returning to 0 enables it again.
            getViewHolder().scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (getViewHolder().swipeLayout != null) {
                        getViewHolder().swipeLayout.setEnabled(getViewHolder().scrollView.getScrollY() == 0);
                    }
                }
            });
        }
        // 刷新控件的监听
        getViewHolder().swipeLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull reuses the same account request as onResume; the spinner stops in
                        // objectListener after a reply with code 1.
                        callHttp();

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balances and the saved flags after returning
        // from the recharge, withdraw or web pages opened from here.
        callHttp();
    }

    /**
     * Posts the token to ask whether the offer dialog applies; the reply is handled in the what 1
     * branch.
     */
    private void callActHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.app.example/user/have_experience", RequestMethod.POST);
        request.add("token", sharedInfo.gettToken());
        CallServer.getRequestInstance().add(getActivity(), 1, request,
                objectListener, true, false);

    }

    private void initView() {
        viewHolder.account_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), AccountSafeAct.class);//设置

            }
        });
        viewHolder.account_yanjing_dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rereads the stored value before flipping, so the toggle always starts from what
                // is saved rather than from the field.
                isShow = (boolean) SPUtil.get(getContext(), "show", true);
                // True saves false and masks the four amounts; false saves true and restores them
                // from the last account reply.
                if (isShow) {
                    SPUtil.putAndApply(getContext(), "show", false);
                    isShow = false;
                    viewHolder.account_yanjing.setBackgroundResource(R.mipmap.biyan);
                    viewHolder.account_total.setText("****");
                    viewHolder.total_shouyi.setText("****");
                    viewHolder.account_able.setText("****");
                    viewHolder.account_wait_interest.setText("****");

                } else {
                    SPUtil.putAndApply(getContext(), "show", true);
                    isShow = true;
                    viewHolder.account_yanjing.setBackgroundResource(R.mipmap.zhengyan);
                    // With no account reply parsed yet, the amounts keep "****" until the next
                    // what 0 reply fills them.
                    if (accountBean != null) {
                        if (accountBean.getData() != null) {
                            viewHolder.account_total.setText(accountBean.getData().getAccount_total() + "");
                            viewHolder.total_shouyi.setText(accountBean.getData().getTotalInvestInterest() + "");
                            viewHolder.account_able.setText(accountBean.getData().getAccount_able() + "");
                            viewHolder.account_wait_interest.setText(accountBean.getData().getWait_interest() + "");
                        }
                    }
                }
            }
        });
        viewHolder.account_my_invest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), DepositsHistoryAct.class);//我的投资

            }
        });
        viewHolder.zijin_jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), ZiJInRecordAct.class);//资金记录

            }
        });
        viewHolder.account_my_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), MyRewardAct.class);//我的奖励

            }
        });
        // A "type" of 1 hides the loan row and any other value, including the default 0, shows it;
        // together with the check further down, type 1 shows neither loan nor sign row, type 2
        // shows both, and 0 shows only the loan row.
        int type = (int) SPUtil.get(getContext(), "type", 0);

        if (type == 1) {
            viewHolder.account_my_jiekuan.setVisibility(View.GONE);
        } else {
            viewHolder.account_my_jiekuan.setVisibility(View.VISIBLE);
        }
        viewHolder.account_my_jiekuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The is_sign flag is written by the account reply; 0 prompts with type 5, whose
                // confirm sends the sign request answered under what 5.
                int is_sign = (int) SPUtil.get(getContext(), "is_sign", 0);//0未签约
                if (is_sign == 0) {
                    initDialog(5, "您尚签约,是否去签约", "去签约");
                } else {
                    ActivityUtils.push(getActivity(), RepaymentAct.class);//我的借款

                }

            }
        });
        viewHolder.account_jinbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), JiFenExchangeActivity.class);//我的金币

            }
        });
        viewHolder.account_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, open first and then bank; for example open 1 and bank 0
                // shows prompt type 4, whose confirm sends the bind-card request answered under
                // what 4.
                int is_open = (int) SPUtil.get(getContext(), "open", 0);//0未开户
                if (is_open == 0) {
                    initDialog(3, "您尚未开户,是否去开户", "去开户");
                } else {
                    int is_bank = (int) SPUtil.get(getContext(), "bank", 0);//0未绑卡
                    if (is_bank == 0) {
                        initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");
                    } else {
                        ActivityUtils.push(getActivity(), ChongZhiAct.class);

                    }
                }
            }
        });
        viewHolder.account_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提现

                int is_open = (int) SPUtil.get(getContext(), "open", 0);//0未开户
                // Same open-then-bank chain as recharge, ending at TiXianAct.
                if (is_open == 0) {
                    initDialog(3, "您尚未开户,是否去开户", "去开户");
                } else {
                    int is_bank = (int) SPUtil.get(getContext(), "bank", 0);//0未绑卡
                    if (is_bank == 0) {
                        initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");
                    } else {
                        ActivityUtils.push(getActivity(), TiXianAct.class);

                    }
                }
            }
        });
        viewHolder.account_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //银行卡

                int is_open = (int) SPUtil.get(getContext(), "open", 0);//0未开户
                // Same open-then-bank chain as recharge, ending at BankAct.
                if (is_open == 0) {
                    initDialog(3, "您尚未开户,是否去开户", "去开户");
                } else {
                    int is_bank = (int) SPUtil.get(getContext(), "bank", 0);//0未绑卡
                    if (is_bank == 0) {
                        initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");
                    } else {
                        ActivityUtils.push(getActivity(), BankAct.class);

                    }
                }
            }
        });
        viewHolder.account_huikuan_qingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), HuiKuanQingdanActivity.class);//汇款清单
            }
        });
        viewHolder.account_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a fixed page address and title as the "url" and "title" extras; the other
                // web rows below follow the same pattern.
                Intent intent = new Intent();//关于我们
                intent.putExtra("url", "https://api.app.example/index/html5/id/8");
                intent.putExtra("title", "关于我们");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        viewHolder.consignee_address_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), ConsigeeAddressListAct.class);//收货地址
            }
        });
        viewHolder.account_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //在线客服
                if (MyApplication.getInstance().isLand) {
                    // When isLand is true, chat opens with an empty shop id and the app name;
                    // otherwise prompt type 2 opens Login2Act without any request.
                    startkefu("", getString(R.string.app_name));
                } else {
                    initDialog(2, "尚未登录,请登录", "登录");
                }

            }
        });
        viewHolder.my_message_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The news_flag extra is set to 1 for the notice screen.
                intent.putExtra("news_flag", 1);
                ActivityUtils.push(getActivity(), XitongGonggaoAct.class, intent);//通知
            }
        });

        viewHolder.invite_friend_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), InviteFriendAct.class);//邀请好友
            }
        });
        viewHolder.sevince_agreement_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();//服务协议
                intent.putExtra("url", "https://api.app.example/index/h5?title=fuwu");
                intent.putExtra("title", "服务协议");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        viewHolder.Loan_agreement_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();//出借
                intent.putExtra("url", "https://api.app.example/index/h5?title=chujie");
                intent.putExtra("title", "出借协议");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        viewHolder.xinshou_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();//新手指引
                intent.putExtra("url", "https://api.app.example/index/html5/id/2");
                intent.putExtra("title", "新手指引");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        viewHolder.cunguan_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends no prompt first; the reply comes back under what 3 and its address opens
                // WebViewHuiFuAct.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                        "https://api.app.example/tender/updataPassword", RequestMethod.POST);
                request.add("token", sharedInfo.gettToken());
                CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, true);
            }
        });
        int type1 = (int) SPUtil.get(getContext(), "type", 0);
        // Only a "type" of 2 shows the sign row.
        if (type1 == 2) {
            viewHolder.shouxu_sign_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.shouxu_sign_view.setVisibility(View.GONE);
        }
        viewHolder.shouxu_sign_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int is_sign = (int) SPUtil.get(getContext(), "is_sign", 0);//1已签约
                // Here 1 means signed; any other value, including the default 0, shows the sign
                // prompt.
                if (is_sign == 1) {
                    AppTools.toast("您已签约过了哦");
                } else {
                    initDialog(5, "您尚签约,是否去签约", "去签约");
                }

            }
        });
        viewHolder.account_help_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();//帮助中心
                intent.putExtra("url", "https://api.app.example/index/h5?title=help");
                intent.putExtra("title", "帮助中心");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        viewHolder.my_personal_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), PersonalAct.class);//我的个人资料
            }
        });
        // Concatenating with "" makes the argument a String, so setText never takes it as a
        // resource id.
        viewHolder.current_version.setText(AppTools.getVersion() + "");
        viewHolder.account_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * One listener serves every request, and what is the number passed to CallServer: 0 account, 1
     * offer check, 2 offer claim, 3 custody password, 4 bind card, 5 sign, 6 open account.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            // optInt returns 0 when "code" is missing, so such a reply takes the else branch and
            // only shows a toast.
            int code = jsonObject.optInt("code");
            if (code == 1) {
                switch (what) {
                    case 0:
                        // The JSONObject is turned back into text for Gson, which maps the whole
                        // reply, code included, onto AccountBean.
                        accountBean = gson.fromJson(jsonObject.toString(), AccountBean.class);
                        money = accountBean.getData().getAccount_able();
                        // The custody state comes with the account (0 or 1 each): the lending
                        // screens read it from these preferences.
                        for (String state : new String[]{"open", "is_sign", "bank"})
                            SPUtil.putAndApply(getContext(), state, jsonObject.optJSONObject("data").optInt(state));

                        // The same isShow rule as the eye toggle decides whether the fresh amounts
                        // are shown or masked.
                        if (isShow) {
                            viewHolder.account_yanjing.setBackgroundResource(R.mipmap.zhengyan);
                            viewHolder.account_total.setText(accountBean.getData().getAccount_total());
                            viewHolder.total_shouyi.setText(accountBean.getData().getTotalInvestInterest() + "");
                            viewHolder.account_able.setText(accountBean.getData().getAccount_able());
                            viewHolder.account_wait_interest.setText(accountBean.getData().getWait_interest());
                        } else {
                            viewHolder.account_yanjing.setBackgroundResource(R.mipmap.biyan);
                            viewHolder.account_total.setText("****");
                            viewHolder.total_shouyi.setText("****");
                            viewHolder.account_able.setText("****");
                            viewHolder.account_wait_interest.setText("****");
                        }

                        break;
                    case 1:
                        // optString returns an empty string when "data" is missing, which is not
                        // "1", so the date check still runs.
                        String act = jsonObject.optString("data");
                        if (!act.equals("1")) {//1不显示
                            // Same pattern as onPause, so the two strings compare day by day; with
                            // no time part, any pause earlier the same day suppresses the dialog.
                            SimpleDateFormat sdf = new SimpleDateFormat("yy:MM:dd");
                            String now_date2 = sdf.format(new Date());
                            if (!now_date2.equals(now_date1)) {
                                showActDialog();
                            }
                        }
                        break;
                    case 2:
                        AppTools.toast(jsonObject.optString("str"));
                        // Closes the offer dialog once the claim reply reports code 1.
                        dialog.dismiss();
                        break;
                    case 3:
                        String url = jsonObject.optString("data");//存管密码
                        Intent kaihuintent = new Intent();
                        kaihuintent.putExtra("url", url);
                        kaihuintent.putExtra("title", "存管密码管理");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, kaihuintent);

                        break;
                    case 4:
                        String bankurl = jsonObject.optString("data");//绑卡
                        Intent bankintent = new Intent();
                        bankintent.putExtra("url", bankurl);
                        // The "type" extra is "bindcard" here and also in the open-account branch
                        // below, and "sign" for signing; only the titles differ between the
                        // bindcard cases.
                        bankintent.putExtra("type", "bindcard");

                        bankintent.putExtra("title", "绑定银行卡");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, bankintent);

                        break;
                    case 5:
                        String signurl = jsonObject.optString("data");
                        Intent signintent = new Intent();
                        signintent.putExtra("url", signurl);
                        signintent.putExtra("type", "sign");
                        signintent.putExtra("title", "手续签约");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, signintent);
                        break;
                    case 6:
                        String openurl = jsonObject.optString("data");
                        Intent openintent = new Intent();
                        openintent.putExtra("url", openurl);
                        openintent.putExtra("type", "bindcard");
                        openintent.putExtra("title", "实名认证");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, openintent);

                        break;
                }
                // Runs after whichever branch matched, so every code 1 reply stops a spinner
                // started at creation or by a pull.
                getViewHolder().swipeLayout.setRefreshing(false);


            } else {
                // A code other than 1 shows the server message from "str"; no branch runs, so
                // nothing opens and the spinner keeps its state.
                AppTools.toast(jsonObject.optString("str"));
            }


        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                             long networkMillis) {

        }


    };

    /**
     * Account summary request, answered under what 0; the token comes from the shared info
     * singleton.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.app.example/user/account_general", RequestMethod.POST);
        request.add("token", sharedInfo.gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private void startkefu(String shop_id, String shop_name) {
        // Opens the chat through KFAPIs.startChat with the given shop name and id; every other
        // argument is fixed.
        KFAPIs.startChat(getContext(), "YOUR_KEFU_WORKGROUP", shop_name, null, true, 100, "", shop_id, true, false, null);
    }

    /**
     * The type picks the confirm action; hint is the message and ensuere the confirm button text.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt closes before acting, so it is gone when the next screen or request
                // starts.
                hintDialog.dismiss();
                switch (type) {
                    case 2://登录
                        ActivityUtils.push(getActivity(), Login2Act.class);
                        break;
                    // Prompt type 3 sends its request with what 6, not 3, so the reply opens the
                    // real-name page; what 3 belongs to the custody password row.
                    case 3://开户
                        Request<JSONObject> request3 = NoHttp.createJsonObjectRequest(
                                "https://api.app.example/bank/bindingBankNo", RequestMethod.POST);
                        request3.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(getActivity(), 6, request3, objectListener, true, true);


                        break;
                    case 4://绑定银行卡
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                                "https://api.app.example/tender/bindingUserBankCard", RequestMethod.POST);
                        request.add("token", sharedInfo.gettToken());
                        CallServer.getRequestInstance().add(getActivity(), 4, request, objectListener, true, true);
                        break;
                    case 5://签约
                        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest(
                                "https://api.app.example/tender/signBorrower", RequestMethod.POST);
                        request2.add("token", sharedInfo.gettToken());
                        CallServer.getRequestInstance().add(getActivity(), 5, request2, objectListener, true, true);
                        break;
                }
            }
        }, ensuere);
        // Cancel only closes the prompt and sends nothing.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }


    //活动dialog
    private void showActDialog() {
        // A new dialog is built on each call and the field is replaced, so later dismiss calls act
        // on the latest one.
        dialog = new Dialog(getActivity(), R.style.selectorDialog);
        View dialogView = View.inflate(getActivity(), R.layout.act_dialog_view, null);
        TextView tobuy = (TextView) dialogView.findViewById(R.id.tobuy);
        ImageView guanbi_img = (ImageView) dialogView.findViewById(R.id.guanbi_img);
        tobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Claims the offer; the reply is handled under what 2, which shows the message and
                // closes this dialog.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                        "https://api.app.example/user/experience", RequestMethod.POST);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);

            }
        });
        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Back presses and outside touches cannot close it, leaving the close icon or a successful
        // claim.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        SimpleDateFormat sdf = new SimpleDateFormat("yy:MM:dd");
        // Records the day of leaving both in the field used by the offer check and in the
        // "now_date" preference.
        now_date1 = sdf.format(new Date());
        SPUtil.putAndApply(getActivity(), "now_date", now_date1);
    }
}
