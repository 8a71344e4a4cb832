/*
 * Runs the withdrawal screen: it loads the available balance once when created and reloads the
 * user's bank cards on every resume. All three network requests (0 balance, 1 card list, 2 create
 * withdrawal) share one HttpListener, which branches on the request code. A text watcher on the
 * amount field shows a warning while the amount exceeds the loaded balance. Submitting checks that
 * both loads have finished, that a card exists and that an amount was typed, then asks for
 * confirmation before withdraw sends bank_id and the amount. bank_id is the shared selection: it
 * is set by the card list response or by the result from the card picker.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BankInfoBean1;
import com.jalnolio.app.bean.BankInfoBean2;
import com.jalnolio.app.bean.TixianYuErBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.activity.RechargeRecordAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.WithDrawSuccessAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.balance_txt)
    TextView balance_txt;
    @BindView(R.id.balance_txt1)
    TextView balance_txt1;
    @BindView(R.id.tx_et_money)
    EditText txEtMoney;
    @BindView(R.id.withdraw_all)
    TextView withdrawAll;
    @BindView(R.id.tx_go)
    Button txGo;
    @BindView(R.id.withdraw_record)
    TextView withdrawRecord;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.change_bank)
    TextView changeBank;
    @BindView(R.id.have_bank_view)
    RelativeLayout haveBankView;
    @BindView(R.id.no_bank_view)
    LinearLayout noBankView;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    /**
     * Rebuilt on every initDialog call; the confirm and cancel handlers both dismiss this
     * instance.
     */
    private AppDialog hintDialog;
    /**
     * Null until the first card list succeeds; the submit button treats null as not yet loaded.
     */
    private BankInfoBean1 BankInfoBean;
    /**
     * Holds the balance response; null until it succeeds, which disables the watcher, withdraw-all
     * and submit.
     */
    private TixianYuErBean bean;
    /**
     * Card id sent as "id" when creating a withdrawal; 0 until a card is chosen from the list or
     * the picker.
     */
    int bank_id;
    /**
     * Trimmed amount captured when the request is sent, read back when the create response
     * arrives.
     */
    private String price;
    /**
     * Request code for the card picker, matched in onActivityResult.
     */
    public static final int SELECT_BANK = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witndraw);
        ButterKnife.bind(this);
        titleName.setText("提现");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.kehufuwu);
        // The balance is fetched only here, so it is not refreshed on resume; the card list is
        // fetched in onResume, which also runs on first start.
        callHttps();
        txEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim()) && bean != null) {
                    // Text that is not a number, such as "." or "1.2.3", leaves the warning as it
                    // is, as does a balance not yet loaded. The warning shows only when
                    // the amount exceeds the balance, e.g. 150 against 100.00.
                    double amount;
                    try {
                        amount = Double.valueOf(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The balance price is compared as a double, e.g. typing "100.5" against 100.0
                    // shows the warning.
                    if (amount > bean.getContent().getPrice()) {
                        balance_txt.setVisibility(View.VISIBLE);
                    } else {
                        balance_txt.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        callHttp1();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-stream.example" + Constants.api_withdraw_price, RequestMethod.POST);
        // Request code 0 routes the response to the balance case of objectListener.
        CallServer.getRequestInstance().add(WithdrawActivity.this, 0, request, objectListener, true, true);

    }

    private void callHttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-stream.example" + Constants.api_userBank_list, RequestMethod.POST);
        // Only the first 20 cards are fetched; the screen keeps the chosen card or takes the first.
        request.add("page", 1);
        request.add("page_size", 20);
        // Request code 1 routes the response to the card list case.
        CallServer.getRequestInstance().add(WithdrawActivity.this, 1, request, objectListener, true, true);
    }

    /**
     * Shared by all three requests; the what argument carries the request code that picks the
     * case.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("充值", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // Each case needs result.success to be true; a missing "result" throws
                        // JSONException, which is printed and leaves the screen unchanged.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // The whole response is parsed, so getContent holds the balance under
                            // price.
                            bean = gson.fromJson(jsonObject.toString(), TixianYuErBean.class);
                            balance_txt1.setText("可用余额:￥" + (bean.getContent().getPrice()));
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // Unlike the other two cases, a false success here shows no message and
                        // leaves the card views as they were.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            BankInfoBean = gson.fromJson(jsonObject.toString(), BankInfoBean1.class);
                            // An empty list still sets BankInfoBean, so submitting then reports
                            // that a card must be bound first.
                            if (BankInfoBean.getContent().size() == 0) {
                                noBankView.setVisibility(View.VISIBLE);
                                haveBankView.setVisibility(View.GONE);
                            } else {
                                noBankView.setVisibility(View.GONE);
                                haveBankView.setVisibility(View.VISIBLE);
                                // The card already chosen stays the withdrawal target while it is
                                // still listed; otherwise the first card in the list becomes it.
                                BankInfoBean1.ContentBean selected = BankInfoBean.getContent().get(0);
                                // Example: with bank_id 7 and ids [3, 7], card 7 is kept; with ids
                                // [3, 5], card 3 is used and setBankData makes bank_id 3.
                                for (int i = 0; i < BankInfoBean.getContent().size(); i++) {
                                    if (BankInfoBean.getContent().get(i).getId() == bank_id) {
                                        selected = BankInfoBean.getContent().get(i);
                                        break;
                                    }
                                }
                                setBankData(selected);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            BankInfoBean2 mBankInfoBean2 = gson.fromJson(jsonObject.toString(), BankInfoBean2.class);
                            Intent intent = new Intent();
                            // price is the trimmed amount captured in withdraw() when the request
                            // was sent, not the current text in the field; the success screen
                            // shows it as the double "amonut".
                            intent.putExtra("price", price);
                            intent.putExtra("amonut", Double.parseDouble(price));
                            // The created withdrawal's id comes from the response content, not
                            // from the request.
                            intent.putExtra("id", mBankInfoBean2.getContent().getId());
                            ActivityUtils.push(WithdrawActivity.this, WithDrawSuccessAct.class, intent);
                        } else {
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
            // Network failures for all three requests only show the exception's message; no state
            // changes.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Makes this card the withdrawal target, then shows its logo, background image, name and last
     * four digits.
     */
    private void setBankData(BankInfoBean1.ContentBean contentBean) {
        bank_id = contentBean.getId();
        // The logo is loaded circle-cropped into the small icon; the card's image becomes the
        // whole card view's background.
        Glide.with(this).load(contentBean.getLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(bankIcon);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        //图片出错时显示的图片
        requestOptions.error(R.mipmap.nodata_img);
        Glide.with(this)
                .asBitmap()
                .load(contentBean.getImage())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(resource);
                        haveBankView.setBackground(drawable);
                    }
                });
        bankName.setText(contentBean.getBank_name());
        // Example: cardno "1234567890" gives "7890", shown as the bank name followed by "(7890)";
        // an empty or shorter number leaves the previous text.
        String bank = contentBean.getCardno();
        if (!TextUtils.isEmpty(bank) && bank.length() >= 4) {
            String houbank = bank.substring(bank.length() - 4, bank.length());
            bankNum.setText(contentBean.getBank_name() + "(" + houbank + ")");
        }
    }
    /**
     * The type argument selects the action run on confirm; only type 1 does anything beyond
     * dismissing, by calling withdraw.
     */
    private void initDialog(CharSequence hint, CharSequence ensuere, final int type) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        withdraw();
                        break;
                }
            }
        }, ensuere);
        // Cancel only dismisses, so no request is sent.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * A single handler for seven views, told apart by the view id.
     */
    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.withdraw_all, R.id.tx_go, R.id.withdraw_record, R.id.have_bank_view, R.id.no_bank_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                AppTools.toast("客服");
                break;
            case R.id.withdraw_all:
                // Fills in the full balance and triggers the text watcher. This does nothing if
                // the balance has not loaded yet.
                if (bean != null) {
                    txEtMoney.setText(bean.getContent().getPrice() + "");
                }
                break;
            case R.id.tx_go:
                // Both the balance and the card list must have loaded before the checks below.
                // BankInfoBean is null until the first card list succeeds.
                if (bean == null || BankInfoBean == null) {
                    AppTools.toast("信息异常");
                } else {
                    if (BankInfoBean.getContent().size() == 0) {
                        AppTools.toast("请先绑定银行卡");
                    } else if (StringUtil.isEmpty(txEtMoney.getText().toString())) {
                        AppTools.toast("请输入要提现的金额");
                    } else {
                        initDialog("确定要申请提现吗?", "确定", 1);
                    }
                }
                break;
            case R.id.withdraw_record:
                Intent intent = new Intent();
                // The record screen is opened with type "1".
                intent.putExtra("type", "1");
                ActivityUtils.push(WithdrawActivity.this, RechargeRecordAct.class, intent);
                break;
            case R.id.have_bank_view:
                // Opens the card list in selection mode; the chosen card comes back through
                // onActivityResult with SELECT_BANK.
                Intent mIntent = new Intent(WithdrawActivity.this, MyBankListActivity.class);
                mIntent.putExtra("select_bank", true);
                startActivityForResult(mIntent, SELECT_BANK);
                break;
            case R.id.no_bank_view:
                // No result is awaited; returning here triggers onResume, which reloads the card
                // list.
                ActivityUtils.push(WithdrawActivity.this, AddBankActivity.class);
                break;
            default:
                break;
        }
    }

    private void withdraw() {
        // Captured now so the success screen shows the amount that was actually sent, even if the
        // field changes later.
        price = txEtMoney.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-stream.example" + Constants.api_withdraw_create, RequestMethod.POST);
        request.add("id", bank_id);
        request.add("price", price);
        // Request code 2 routes the response to the create-withdrawal case.
        CallServer.getRequestInstance().add(WithdrawActivity.this, 2, request, objectListener, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_BANK:
                if (resultCode == RESULT_OK) {
                    String bankLogo = data.getStringExtra("bankLogo");
                    String getBankName = data.getStringExtra("bankName");
                    String getBankNum = data.getStringExtra("bankNum");
                    String logo = data.getStringExtra("logo");
                    // A missing bankId extra yields 0.
                    int getBankId = data.getIntExtra("bankId", 0);
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.circleCrop();
                    //图片出错时显示的图片
                    requestOptions.error(R.mipmap.nodata_img);
                    Glide.with(this)
                            .asBitmap()
                            .load(bankLogo)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Drawable drawable = new BitmapDrawable(resource);
                                    haveBankView.setBackground(drawable);
                                }
                            });
                    // Unlike setBankData, the icon here uses the options with the error image.
                    Glide.with(this).load(logo).apply(requestOptions).into(bankIcon);
                    bankName.setText(getBankName);
                    String bank = getBankNum;
                    if (!TextUtils.isEmpty(bank) && bank.length() >= 4) {
                        String houbank = bank.substring(bank.length() - 4, bank.length());
                        // This "尾号" format lasts only until the card list reload that follows
                        // resume, because setBankData then rewrites the number in its own
                        // name-and-digits format.
                        bankNum.setText("尾号" + houbank + " 储蓄卡");
                    }
                    // bank_id is set last, and a later onResume reload keeps this pick while the
                    // card is still in the list.
                    bank_id = getBankId;
                }
                break;
            default:
                break;
        }
    }
}
