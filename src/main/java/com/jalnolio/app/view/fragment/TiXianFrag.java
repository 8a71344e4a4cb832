/*
 * Runs the withdrawal screen: it loads the withdrawal figures, checks and submits an amount, and
 * can send a bank province and city picked from a two-level picker. All three requests share
 * objectListener, and the request id tells their replies apart: 0 fills the labels, 1 closes the
 * screen on success, and 2 reloads the figures. onActivityCreated sets the header, wires the
 * submit button through initView and then fires the first load. The province and city lists are
 * filled in initView, so they are ready before selctCity shows the picker.
 */
package com.jalnolio.app.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BankInfoBean;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.bean.JsonBean;
import com.jalnolio.app.bean.TixianBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.CityAndGradeDataUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.RechargeRecordAct;
import com.jalnolio.app.view.viewholder.TiXian_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONObject;

public class TiXianFrag extends BasicFragment<TiXian_frag> {
    /**
     * Holds the "money" string extra from the launching activity's intent, read in
     * onActivityCreated.
     */
    private String money;//钱
    /**
     * Rebuilt on each initDialog call; the button listeners read this field to dismiss the dialog
     * that is currently shown.
     */
    private AppDialog hintDialog;
    private BankInfoBean bankInfoBean;
    private HuiFuBean huiFuBean;
    //城市选择器用到的
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    /**
     * Parallel to provinceList: cityList.get(i) holds the city names of provinceList.get(i), which
     * is how selctCity indexes both with the same picker position.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header's right-hand action opens RechargeRecordAct.
        setHeader(true, "店铺清账", "清账记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), RechargeRecordAct.class);
            }
        });
        money =getActivity().getIntent().getStringExtra("money");
        // initView wires the submit button and loads the picker data; callHttps then asks for the
        // figures that fill the labels.
        initView();
        callHttps();
    }

    /**
     * 网络请求
     */
    private void callHttps() {
        // Sent with id 0, so its reply is handled by case 0 of objectListener; case 2 calls this
        // method again to refresh the labels.
        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/walletRecord/withdrawParam", RequestMethod.POST);
        request2.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request2, objectListener, true, true);
    }
    /**
     * Shared by the load (0), withdraw (1) and province/city (2) requests; the what value passed
     * to CallServer picks the switch branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("提现", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // optInt returns 0 when "code" is missing, so a reply without it falls to the
                    // else branch and toasts "str", which is an empty string if that is missing
                    // too.
                    if (jsonObject.optInt("code") == 1) {
                        // Gson maps the whole reply into TixianBean; its data's lifting,
                        // accountAble and explain values go to jifen_intro, tx_money and
                        // tixian_intro.
                        TixianBean tixianBean = gson.fromJson(jsonObject.toString(), TixianBean.class);
                        if (tixianBean != null) {
                            viewHolder.jifen_intro.setText(tixianBean.getData().getLifting());
                            viewHolder.tx_money.setText(tixianBean.getData().getAccountAble());
                            viewHolder.tixian_intro.setText(tixianBean.getData().getExplain());
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                // Withdraw reply: on success the server message is toasted and the activity is
                // popped off the stack.
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast(jsonObject.optString("str"));
                        ActivityUtils.pop(getActivity());
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                // Province/city reply: on success the figures are fetched again, so the labels
                // show the server's current state.
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        callHttps();
                        AppTools.toast(jsonObject.optString("str"));

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        // Network failures are not reported here, so a failed request leaves the screen unchanged.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    private void initView() {
        //解析城市选择器用到的数据
        provinceList = CityAndGradeDataUtil.getProvinceList(getActivity());
        cityList = CityAndGradeDataUtil.getCityList(getActivity());
        viewHolder.tx_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected before parsing. For example, "" and "abc" both toast
                // the same message, while "12.5" goes on to the request.
                if (StringUtil.isEmpty(viewHolder.tx_et_money.getText().toString())) {
                    AppTools.toast("请正确输入金额");
                }else {
                    double tmp;
                    try {
                        // The parse only validates; the request sends the trimmed text, not tmp.
                        // Double.parseDouble ignores surrounding spaces, so " 12.5 " passes and is
                        // sent as "12.5".
                        tmp= Double.parseDouble(viewHolder.tx_et_money.getText().toString());
                    } catch (NumberFormatException e) {
                        AppTools.toast("请正确输入金额");
                        return;
                    }
                        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/walletRecord/withdraw", RequestMethod.POST);
                        request2.add("token", OldSharedInfo.getInstance().gettToken());
                        request2.add("amount", viewHolder.tx_et_money.getText().toString().trim());
                        // Sent with id 1, whose success branch closes the screen.
                        CallServer.getRequestInstance().add(getActivity(), 1, request2, objectListener, true, true);
                }


            }
        });

    }


    /**
     * Builds a dialog titled with the app name. Confirm dismisses it and, when type is 1, opens
     * the city picker; cancel only dismisses.
     */
    private void initDialog(CharSequence hint, CharSequence ensuere, final int type) {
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
                        selctCity();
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


    /**
     * Shows a two-level province/city picker; picking a pair sends it to the server with id 2.
     */
    private void selctCity() {//条件选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2);

                // Both names come from the picker positions. For example, options1=2 and option2=0
                // give the third province and the first city in cityList.get(2).
                String bankProvince=provinceList.get(options1).getPickerViewText();
                String bankCity= cityList.get(options1).get(option2);
                Request<JSONObject> request2;
                request2 = NoHttp.createJsonObjectRequest("https://api.live-app.example/tender/provinceAndCity", RequestMethod.POST);
                request2.add("token", OldSharedInfo.getInstance().gettToken());
                request2.add("bankProvince", bankProvince);
                request2.add("bankCity", bankCity);
                // Id 2 routes the reply to the branch that refreshes the withdrawal figures.
                CallServer.getRequestInstance().add(getActivity(), 2, request2, objectListener, true, true);

            }
        })

                .setTitleText("开户行省和市")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        // Only two lists are passed, so the picker has two columns and options3 is never used for
        // a lookup.
        pvOptions.setPicker(provinceList, cityList);//二级选择器

        pvOptions.show();

    }

}
