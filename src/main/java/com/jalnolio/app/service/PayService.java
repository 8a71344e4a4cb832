/*
 * Starts a Fuiou mobile payment and reports its result to the user. Pay switches the SDK to
 * production, fills a merchant message from the recharge order and the user's bank details, and
 * passes it to FyPay.pay. The server's XML reply arrives in onPayBackMessage, is converted to JSON
 * and mapped onto FuYouPayBean. Response code "0000" shows a success toast and opens MainActivity;
 * another parsed response shows the server's message, and an unparsable one shows a failure toast.
 * The parsed bean lives in a static field shared by all calls.
 */
package com.jalnolio.app.service;

import android.app.Activity;
import android.os.Bundle;

import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;
import com.google.gson.Gson;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.bean.FuYouBean;
import com.jalnolio.app.bean.FuYouPayBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.utils.AppTools;

import org.json.JSONObject;
import org.json.XML;

public class PayService {
    /**
     * Reset to null at the start of each reply so a result from an earlier payment cannot be
     * reused.
     */
    private static FuYouPayBean fuYouPayBean;
    private static String mchnt_key = "YOUR_FUYOU_MCHNT_KEY";
    private static String fuyou_code = "YOUR_FUYOU_MCHNT_CODE";
    private static String huifu_key = "YOUR_HUIFU_KEY";
    private static String huifu_code_test = "YOUR_HUIFU_TEST_CODE";
    private static String huifu_code_Official = "YOUR_HUIFU_CODE";

    /**
     * money is a decimal string converted to fen by multiplying by 100 and rounding, e.g. "12.30"
     * becomes "1230"; a non-numeric string throws NumberFormatException before the SDK is called.
     */
    public static void Pay(final Activity activity, FuYouBean fbean, String money) {
//设置为正式版
        FyPay.setDev(false);
        FyPay.init(activity);
        Log.d("m", money);
        /**
         * 初始化数据，参数看下面
         */
        MchantMsgBean bean = new MchantMsgBean();
        /**
         * 此参数为你生成的订单号，用于记录该订单信息
         */
        bean.setOrderId(fbean.getData().getRecharge_on());
        /**
         * 此参数是商户密钥
         */
        bean.setKey(mchnt_key);
        /**
         * 此参数是商户富有号
         */
        bean.setMchntCd(fuyou_code);
        /**
         * 订单金额，单位是分
         */
        bean.setAmt(((int) Math.round(Double.parseDouble(money) * 100)) + "");
        /**
         * 用户的银行卡号
         */
        bean.setCardNo(fbean.getData().getUserInfo().getBank_card_no() + "");
        /**
         * 证件类型
         */
        bean.setIDcardType("0");
        /**
         * 用户证件号
         */
        bean.setIDNo(fbean.getData().getUserInfo().getCard_no());
        /**
         * 用户姓名
         */
        bean.setUserName(fbean.getData().getUserInfo().getReal_name());
        /**
         * 此参数是回调网址，支付完成后富友服务器回调的接口
         */
        bean.setBackUrl(fbean.getData().getUrl());
        /**
         * 支付类型：手机支付
         */
        bean.setPayType("mobilePay");

        FyPay.pay(activity, bean, new FyPayCallBack() {
            // Left empty; the outcome is acted on only in onPayBackMessage.
            @Override
            public void onPayComplete(String arg0, String arg1, Bundle arg2) {
            }

            @Override
            public void onPayBackMessage(String message) {
                /**
                 * message为富友服务器返回的XML信息，转换为JSON后解析支付结果
                 */
                fuYouPayBean = null;
                Gson gson = new Gson();
                try {
                    org.json.JSONObject xmlJSONObj = XML.toJSONObject(message);
                    Log.e("|||||", xmlJSONObj.toString());
                    fuYouPayBean = gson.fromJson(xmlJSONObj.toString(), FuYouPayBean.class);
                    // If RESPONSE is null this throws after fuYouPayBean has been assigned; the
                    // exception is caught, and the checks below then show the failure toast.
                    Log.e(">>>>是否成功123456789<<<<<", fuYouPayBean.getRESPONSE().getRESPONSECODE());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The code is compared as a string, so only the exact text "0000" counts as
                // success.
                if (fuYouPayBean != null && fuYouPayBean.getRESPONSE() != null && "0000".equals(fuYouPayBean.getRESPONSE().getRESPONSECODE())) {
                    AppTools.toast("成功");
                    ActivityUtils.push(activity, MainActivity.class);
                } else if (fuYouPayBean != null && fuYouPayBean.getRESPONSE() != null) {
                    AppTools.toast("" + fuYouPayBean.getRESPONSE().getRESPONSEMSG());
                } else {
                    AppTools.toast("交易失败");
                }
            }
        });
    }
}
