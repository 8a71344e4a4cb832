/*
 * Binds a bank card to the user. On creation the screen requests the bank list
 * (Constants.api_bank_list) and lets the user pick a bank from a bottom popup. It can also send an
 * SMS code to the entered phone number, and it posts the card details once every field passes its
 * check. All three requests share objectListener, which tells them apart by the what value passed
 * to CallServer: 0 for the card submission, 1 for the SMS code and 2 for the bank list. The
 * popup's adapter is built from pop_kaihuList when the popup opens, so the list can only show
 * banks if the what-2 reply has already arrived.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AddHankKaiHuBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter.AdapterKaiHuHang;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡页面
 */

public class AddBankActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.name_intro)
    TextView nameIntro;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.ed_bank_num)
    EditText etBankNum;
    @BindView(R.id.ed_phone)
    EditText etPhone;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.vf_code)
    TextView vf_code;
    @BindView(R.id.bind_go)
    Button bindGo;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_kaihu)
    TextView tv_kaihu;

    /**
     * A new popup is made on every tap of tv_kaihu; the cancel button and the row click dismiss
     * whichever popup this field refers to at that moment.
     */
    private PopWindowUtil pop;
    /**
     * Found inside the popup's content view each time the popup is shown, so it is null until the
     * popup first opens; initRecyclerPop must run only from within getContentView.
     */
    private RecyclerView kaihu_recycler;
    /**
     * Id of the chosen bank, kept as text. Only a row click in the popup sets it, and submission
     * is refused while it is null or empty.
     */
    private String bank_id;
    private AdapterKaiHuHang adapter_kaihu_pop;
    /**
     * Starts empty and is replaced as a whole, not filled, when a successful what-2 reply arrives.
     * Opening the picker before that shows no rows.
     */
    private List<AddHankKaiHuBean.ContentBean> pop_kaihuList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        ButterKnife.bind(this);
        titleName.setText("添加银行卡");
        // The bank list is requested only here, so if this request fails the picker stays empty
        // for the rest of the screen's life.
        getKaiHu();
    }

    @OnClick({R.id.ic_back, R.id.vf_code, R.id.bind_go, R.id.tv_kaihu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.vf_code:
                String number = etPhone.getText().toString().trim();
                // Only a number accepted by AppTools.checkIphoneNumber sends the request; the
                // countdown on vf_code starts later, and only when the server reply reports
                // success.
                if (!AppTools.checkIphoneNumber(number)) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.bind_go:
                // The checks run in order and stop at the first failure, so one tap shows at most
                // one toast; for example, with both the name and the card number empty, only the
                // name message appears.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    AppTools.toast("请输入您的真实姓名");
                } else if (StringUtil.isEmpty(etIdcard.getText().toString())) {
                    AppTools.toast("请输入身份证号");
                } else if (StringUtil.isEmpty(etBankNum.getText().toString())) {
                    AppTools.toast("请输入银行卡号");
                } else if (etPhone.getText().toString().length() != 11) {
                    AppTools.toast("请输入正确的银行预留手机号");
                } else if (TextUtils.isEmpty(bank_id)) {
                    AppTools.toast("请选择开户行");
                } else if (TextUtils.isEmpty(loginEtCode.getText().toString().trim())) {
                    AppTools.toast("请输入验证码");
                } else {
                    callHttps();

                }
                break;
            case R.id.tv_kaihu:
                // The soft keyboard is hidden before the bottom popup is shown, so the popup is
                // not drawn under it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                showPayPop();
                break;
        }
    }

    private void showPayPop() {
        pop = new PopWindowUtil(this, 0);
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View ContentView, final PopWindowUtil popWindow) {
                kaihu_recycler = (RecyclerView) ContentView.findViewById(R.id.rcyview);
                TextView cancel_btn = (TextView) ContentView.findViewById(R.id.cancel_btn);
                TextView tv_title = (TextView) ContentView.findViewById(R.id.tv_title);
                tv_title.setText("请选择银行卡"); //修改弹框标题

                initRecyclerPop();
                popWindow.setFocusable(true);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_select_dapang_time).showInBottom(rl_top);
    }

    private void initRecyclerPop() {
        // A new adapter over the current pop_kaihuList is made each time the popup opens, which is
        // how a list replaced by the what-2 reply reaches the picker.
        adapter_kaihu_pop = new AdapterKaiHuHang(this, pop_kaihuList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        kaihu_recycler.setLayoutManager(layoutManager);
        adapter_kaihu_pop.setOnItemClickListener(new AdapterKaiHuHang.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes pop_kaihuList, the same list handed to the adapter. The row's
                // id becomes bank_id for the check in onViewClicked and for callHttps, and its
                // name is shown in tv_kaihu as the visible choice.
                bank_id = String.valueOf(pop_kaihuList.get(position).getId());
                tv_kaihu.setText(pop_kaihuList.get(position).getName());
                pop.dismiss();
            }
        });
        kaihu_recycler.setAdapter(adapter_kaihu_pop);

    }

    public void getCode() {
        String mobile = etPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/send/sms", RequestMethod.POST);
        request.add("phone", mobile);
        request.add("type", 2);
        // what 1 routes the reply to case 1 of objectListener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }


    /**
     * One listener for all three requests; each reply goes to the branch for its what value, and a
     * what without a branch is ignored.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("绑定银行卡", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // The submission reply reports its status in result.success. On success
                        // the screen closes; otherwise result.msg is shown. A reply without result
                        // throws JSONException, which is only printed, so the user sees nothing.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast("添加成功");
                            finish();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // The SMS reply has a different shape, with a top-level code and message. It
                    // is read with the opt methods, so a missing code gives 0 and a missing
                    // message gives an empty toast instead of an exception.
                    if(jsonObject.optInt("code")==200){
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(vf_code, 60000, 1000);
                        mCountDownTimerUtils.start();
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    try {
                        // On success the whole reply is parsed by Gson into AddHankKaiHuBean and
                        // its content replaces pop_kaihuList. On failure the list is left as it
                        // was and no toast is shown.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                           AddHankKaiHuBean bean=gson.fromJson(jsonObject.toString(),AddHankKaiHuBean.class);
                            pop_kaihuList=bean.getContent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Used for all three requests. toString includes the exception's class name, so the
            // raw exception text is what the user sees.
            AppTools.toast(exception.toString());
        }

        @Override
        public void onStart(int what) {
        }
    };

    public void getKaiHu() {
        // Sent with what 2 and no parameters; its reply fills pop_kaihuList.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example" + Constants.api_bank_list, RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    private void callHttps() {
        // Fields are sent as typed, except the code, which is trimmed; the ID card number goes
        // under the key carded.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example" + Constants.api_userBank_create, RequestMethod.POST);
        request.add("cardno", etBankNum.getText().toString());
        request.add("name", etName.getText().toString());
        request.add("mobile", etPhone.getText().toString());
        request.add("bank_id", bank_id);
        request.add("carded", etIdcard.getText().toString());
        request.add("code", loginEtCode.getText().toString().trim());
        // Unlike the other two requests, this one is sent through addAes, with what 0.
        CallServer.getRequestInstance().addAes(this, 0, request, objectListener, true, true);
    }
}
