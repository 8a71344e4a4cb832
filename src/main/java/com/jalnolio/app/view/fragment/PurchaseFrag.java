/*
 * Drives a purchase screen where a logged-in user enters an amount, optionally picks a coupon, and
 * submits a tender request. initData reads the product's rate and duration from the host intent,
 * and the text watcher uses them to preview earnings as the user types. All network calls share
 * objectListener and are told apart by their request code: 0 coupons, 1 tender, 2 bank info, 4
 * card binding, 6 account opening. Coupon choices come back through onActivityResult and set
 * award_type, award_id and amount, which touzi2 then sends with the tender request.
 */
package com.jalnolio.app.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AssetDetailsBean;
import com.jalnolio.app.bean.FuYouBean;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.bean.PersonalBankInfo;
import com.jalnolio.app.bean.PurchaseBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.SelectCouponAct;
import com.jalnolio.app.view.activity.WebViewHuiFuAct;
import com.jalnolio.app.view.viewholder.Purchase_frag2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PurchaseFrag extends BasicFragment<Purchase_frag2> {
    private PersonalBankInfo bankInfo;
    private String time;
    private String id;
    /**
     * Spendable balance taken from getAccountAble in the bank-info response; the balance label
     * shows getBalance instead.
     */
    private double yue;
    private PurchaseBean purchaseBean;
    private AssetDetailsBean.DataBean assetDetailsBean;
    /**
     * Product duration used as the day count in the earnings formula; it stays 0 when no asset
     * extra was passed, so the preview then shows zero.
     */
    private int day_amount;
    private AlertDialog.Builder alertBuilder;
    private List<PurchaseBean.DataBean.ListBean> listBeen = new ArrayList<>();
    private String money;
    private double year_rate;
    private double total_rate;
    /**
     * Amount actually paid after a cash coupon; it starts as the typed amount and is recomputed in
     * touzi2 just before submitting.
     */
    private String amoney = "";
    private int pay_type = 2;//1=银行卡快捷支付，2=余额支付
    /**
     * Empty until a coupon is picked; "1" marks a cash coupon that lowers the paid amount, and "2"
     * adds the coupon value to the yearly rate in the preview.
     */
    private String award_type = "";
    private String award_id = "";
    private String invest_title;
    private String invest_time;
    private double invest_amonut;
    private double invest_due_interest;
    private TextView product_name;
    private TextView product_buy_time;
    private TextView product_buy_money;
    private TextView product_yuqi_shouyi;
    private AlertDialog.Builder alertBuilder1;
    private HuiFuBean huiFuBean;
    private FuYouBean fuYouBean;
    private int count;
    private String bankName;
    /**
     * Coupon value as a string from the coupon screen: money off for type 1, extra rate points for
     * type 2.
     */
    private String amount;
    private Boolean isEnabled = false;
    private int interset_type;
    private AppDialog hintDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "购买标的", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Seeds money and amoney from whatever the field holds before any listener is attached.
        money = viewHolder.money_edit.getText().toString().trim();
        amoney = money;
        // initData must run before initView so year_rate and day_amount are set before the text
        // watcher can use them.
        initData();
        initView();
        // Loads the bound bank card with request code 2; the response fills the bank row and the
        // balance label.
        callHttpReward();
    }

    /**
     * 查询用户绑定的银行卡信息
     */
    private void callHttpReward() {
        // Posts only the session token; the server works out the user from it.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tiantian.example/bank/userBank", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Request code 2 routes the response to the bank-info branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
    }

    private void initData() {
        Intent intent = getActivity().getIntent();
        time = intent.getStringExtra("time");
        id = intent.getStringExtra("id");
        money = viewHolder.money_edit.getText().toString().trim();
        // Without this extra, assetDetailsBean stays null, and year_rate and day_amount stay 0.
        if (intent.getSerializableExtra("assetDetailsBean") != null) {
            assetDetailsBean = (AssetDetailsBean.DataBean) intent.getSerializableExtra("assetDetailsBean");
            year_rate = assetDetailsBean.getUser_interest();
            day_amount = assetDetailsBean.getDuration();
        }
    }

    /**
     * Requests usable coupons with request code 0, keyed by the product's start time and id; it
     * dereferences assetDetailsBean, so it needs the intent extra that initData reads.
     */
    private void callHttps() {
        money = viewHolder.money_edit.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tiantian.example/order/coupon", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("day", assetDetailsBean.getStart_time());
        request.add("project_id", assetDetailsBean.getId());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    /**
     * Shared callback for every request in this fragment; the `what` code chooses how a successful
     * body is handled.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("goumai", jsonObject.toString());
            Gson gson = new Gson();
            // Only code 1 counts as success; any other code shows the server's "str" message and
            // leaves the UI unchanged.
            if (jsonObject.optInt("code") == 1) {
                switch (what) {
                    case 0:
                        purchaseBean = gson.fromJson(jsonObject.toString(), PurchaseBean.class);
                        // Each coupon response is appended, not replaced, so the count shown below
                        // is the running list size.
                        listBeen.addAll(purchaseBean.getData().getList());
                        // An empty list disables the coupon row so the picker cannot be opened
                        // with nothing to choose.
                        if (listBeen.size() < 1) {
                            viewHolder.purchase_realname_youhui.setText("没有可用优惠券");
                            viewHolder.purchase_realname_youhui.setEnabled(false);
                        } else {
                            viewHolder.purchase_realname_youhui.setText(listBeen.size() + "张优惠券可用");//优惠券个数
                            viewHolder.purchase_realname_youhui.setEnabled(true);
                        }
                        break;
                    case 1:
                        // A successful tender returns a page URL in "data", which opens in the
                        // web-view activity titled for investing.
                        try {
                            String url = jsonObject.optString("data");
                            Intent intent = new Intent();
                            intent.putExtra("url", url);
                            intent.putExtra("title", "投资");
                            ActivityUtils.push(PurchaseFrag.this.getActivity(), WebViewHuiFuAct.class, intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        bankInfo = gson.fromJson(jsonObject.toString(), PersonalBankInfo.class);
                        // Shows the bank name plus the last four characters of the card number,
                        // e.g. "...1234" gives "(1234)"; a card number shorter than four
                        // characters would make substring throw.
                        viewHolder.purchase_bank_name.setText(bankInfo.getData().getBankName()
                                + "(" + bankInfo.getData().getBankCardNo().substring(bankInfo.getData().getBankCardNo().length() - 4, bankInfo.getData().getBankCardNo().length()) + ")");
                        viewHolder.purchase_bank_num.setText("每日限额" + bankInfo.getData().getPer_day() + "元，单笔限额" + bankInfo.getData().getPer_transaction() + "元");
                        viewHolder.purchase_yue.setText("账户余额(" + bankInfo.getData().getBalance() + "元)");
                        yue = bankInfo.getData().getAccountAble();
                        break;
                    // Response to the card-binding request sent from initDialog type 4; it opens
                    // the returned URL in the web view.
                    case 4:
                        //汇付绑卡
                        String url = jsonObject.optString("data");
                        Intent intent1 = new Intent();
                        intent1.putExtra("url", url);
                        intent1.putExtra("type", "bindcard");
                        intent1.putExtra("title", "绑定银行卡");
                        ActivityUtils.push(PurchaseFrag.this.getActivity(), WebViewHuiFuAct.class, intent1);
                        break;
                    // Response to the account-opening request sent from initDialog type 3; it uses
                    // the same web view and type extra as card binding but a different title.
                    case 6:
                        //实名认证
                        String url1 = jsonObject.optString("data");
                        Intent intent2 = new Intent();
                        intent2.putExtra("url", url1);
                        intent2.putExtra("type", "bindcard");
                        intent2.putExtra("title", "实名认证");
                        ActivityUtils.push(PurchaseFrag.this.getActivity(), WebViewHuiFuAct.class, intent2);
                        break;
                }
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any transport failure shows the exception text to the user, whatever the request
            // code.
            AppTools.toast(exception.toString());
        }
    };

    private void initView() {
        viewHolder.money_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the earnings preview on every edit from the field's full current
                // text, not from the changed span.
                String input_money = viewHolder.money_edit.getText().toString();
                try {
                    if (StringUtil.isEmpty(input_money)) {
                        // An empty field counts as zero, so clearing the input shows zero earnings
                        // instead of an error.
                        input_money = "0.0";
                    }
                    // Only a type-2 coupon raises the rate; if the type is "2" but amount is
                    // empty, total_rate keeps whatever value it had before.
                    if (award_type.equals("2")) {
                        if (!TextUtils.isEmpty(amount)){
                            Double youhui = Double.parseDouble(amount);
                            total_rate = year_rate + youhui;
                        }
                    } else {
                        total_rate = year_rate;
                    }
                    Double mm = Double.parseDouble(input_money);
                    // Simple interest on a 360-day year: typing 10000 at 6% plus a 2-point coupon
                    // over 30 days gives 10000 × 8 / 100 = 800, then 800 / 360 × 30 ≈ 66.67 before
                    // formatting.
                    double v = (mm * total_rate / 100) / 360 * day_amount;
                    String scienceTurnNum = AppTools.scienceTurnNum(v);
                    viewHolder.product_earing_txt.setText(scienceTurnNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppTools.toast("输入有误，请重新输入");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.purchase_realname_youhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount typed at click time is passed to the coupon picker, which may filter
                // coupons by it.
                money = viewHolder.money_edit.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    AppTools.toast("请输入投资金额");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SelectCouponAct.class);
                    intent.putExtra("time", time);
                    intent.putExtra("id", id);
                    intent.putExtra("money", money);
                    // Request code 1 sends the picked coupon back through the case 1 branch of
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }
        });
        viewHolder.purchase_view_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the bank-card row as selected and the balance row as not selected, and
                // sets pay_type to 1.
                viewHolder.bank_select_img.setImageResource(R.mipmap.xuanzhong);
                viewHolder.balance_select_img.setImageResource(R.mipmap.weixuanzhong);
                viewHolder.purchase_view_bank.setBackground(getActivity().getResources().getDrawable(R.drawable.rec_yellow_bg));
                pay_type = 1;
            }
        });
        viewHolder.purchase_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touzi2();
            }
        });
    }

    /**
     * Submit handler that checks, in order, login, account opening, card binding, a non-empty
     * amount and a numeric amount; the first check that fails shows its prompt and stops, so later
     * checks are not reached.
     */
    private void touzi2() {
        money = viewHolder.money_edit.getText().toString().trim();
        if (!MyApplication.getInstance().isLand) {
            initDialog(1, "您尚未登录,是否去登录", "去登录");
            return;
        }
        // The "open" and "bank" flags come from shared preferences with a default of 0, so a
        // missing flag is treated as not yet done.
        if ((int) SPUtil.get(getContext(), "open", 0) == 0) {
            initDialog(3, "您尚未开户,是否去开户", "去开户");
            return;
        }
        if ((int) SPUtil.get(getContext(), "bank", 0) == 0) {
            initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");
            return;
        }

        if (TextUtils.isEmpty(money)) {
            AppTools.toast("请输入投资金额");
            return;
        }
        // This parse rejects non-numeric input before any request is sent.
        // The result is discarded.
        try {
            Double.valueOf(Double.parseDouble(money));
        } catch (NumberFormatException e) {
            AppTools.toast("输入有误，请重新输入");
            return;
        }
        // With a cash coupon (type 1) the amount actually paid ("money") is the amount typed now
        // less the coupon; otherwise it equals the typed amount.
        if ("1".equals(award_type) && !TextUtils.isEmpty(amount)) {
            // Example: typing 1000 with a 50 cash coupon gives amoney = scienceTurnNum(950.0).
            amoney = AppTools.scienceTurnNum(Double.parseDouble(money) - Double.parseDouble(amount));
        } else {
            amoney = money;
        }
        Log.e("========", "amoney: " + amoney);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tiantian.example/tender/tender", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("project_id", id);
        // The "amoney" parameter carries the typed amount, and "money" carries the amount after
        // the coupon.
        request.add("amoney", money);
        request.add("award_type", award_type);
        request.add("award_id", award_id);
        request.add("money", amoney);
        // Payment and device types go out as fixed values, and the bank detail fields go out as
        // empty strings.
        request.add("pay_type", 2);
        request.add("device_type", 2);
        request.add("bank_no", "");
        request.add("card_no", "");
        request.add("real_name", "");
        request.add("mobile", "");
        // Request code 1 routes the result to the branch that opens the returned tender page.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    /**
     * Builds a success dialog from the invest_* fields; confirming opens MainActivity and finishes
     * the host activity, and closing only dismisses the dialog.
     */
    private void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.create();
        View view = View.inflate(getActivity(), R.layout.purchase_success_dialogview, null);
        TextView confirm_btn = view.findViewById(R.id.confirm_btn);
        product_name = view.findViewById(R.id.product_name);
        product_buy_time = view.findViewById(R.id.product_buy_time);
        product_buy_money = view.findViewById(R.id.product_buy_money);
        product_yuqi_shouyi = view.findViewById(R.id.product_yuqi_shouyi);
        ImageView close_btn = view.findViewById(R.id.close_btn);
        product_name.setText(invest_title);
        product_buy_time.setText(invest_time);
        product_buy_money.setText(invest_amonut + "元");
        product_yuqi_shouyi.setText(invest_due_interest + "元");
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), MainActivity.class);
                getActivity().finish();
            }
        });
        // Touches outside the dialog do not close it, so the user must press close or confirm.
        dialog.setCanceledOnTouchOutside(false);
        // Zero spacing lets the inflated layout fill the dialog edge to edge.
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Bank picker result: only the displayed bank name is updated.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        bankName = bundle.getString("bankName");
                        viewHolder.purchase_bank_et_name.setText(bankName);
                    }
                }
                break;
            // Coupon picker result; all three coupon fields are overwritten, so a new pick
            // replaces the previous one.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        amount = bundle.getString("amount");
                        award_type = bundle.getString("award_type");
                        award_id = bundle.getString("award_id");

                        // A cash coupon sets amoney and the row label here; any other type only
                        // updates the label, and the rate increase shows up the next time the text
                        // watcher runs.
                        if ("1".equals(award_type)) {
                            // money is the value captured when the coupon row was clicked. If the
                            // user edits the amount afterwards, touzi2 recomputes amoney from the
                            // current amount before submitting.
                            Double m = Double.parseDouble(money);
                            Double d = Double.parseDouble(amount);
                            Double a = m - d;
                            amoney = AppTools.scienceTurnNum(a);
                            viewHolder.purchase_realname_youhui.setText("已选" + amount + "元红包券");
                        } else {
                            viewHolder.purchase_realname_youhui.setText("已选" + amount + "元加息券一张");
                        }

                    }
                }
                break;
        }
    }

    /**
     * Shows a confirm or cancel prompt; `type` picks the confirm action: 1 opens the login screen,
     * 3 requests an account-opening page (code 6), and 4 requests a card-binding page (code 4).
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before acting, so a failed request still leaves the
                // dialog closed.
                hintDialog.dismiss();
                switch (type) {
                    case 3:
                        Request<JSONObject> request3 = NoHttp.createJsonObjectRequest("https://api.tiantian.example/bank/bindingBankNo", RequestMethod.POST);
                        request3.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(getActivity(), 6, request3, objectListener, true, true);
                        break;
                    case 4:
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tiantian.example/tender/bindingUserBankCard", RequestMethod.POST);
                        request.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(getActivity(), 4, request, objectListener, true, true);
                        break;
                    case 1:
                        ActivityUtils.push(getActivity(), Login2Act.class);
                        break;
                }
            }
        }, ensuere);
        // Cancel only dismisses the dialog; the purchase stays on this screen.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();

            }
        }, getString(R.string.dialog_btn_cancel));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the submit button on return only when isEnabled is true; it starts false, so
        // by default the button is left as it is.
        if (isEnabled) {
            viewHolder.purchase_go.setEnabled(true);
        }
    }


}
