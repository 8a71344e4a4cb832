/*
 * Shows the user's bound bank card and lets them unbind it. On activity creation it sets a header
 * whose right button opens a confirmation dialog, then requests the card details with what code 0.
 * Every request goes through objectListener, which picks a branch by what code: 0 fills the view
 * holder with bank title, masked card suffix and logo, and 1, sent from the dialog's confirm
 * button, resets the "bank" preference and leaves the screen. For all three codes the server
 * reports success with code 1 and otherwise the "str" message is shown as a toast.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BankInfoBean;
import com.jalnolio.app.bean.MyBankInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.viewholder.Bank_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class BankFrag extends BasicFragment<Bank_frag> {
    private BankInfoBean bankInfoBean;
    private String back_card;
    private AppDialog hintDialog;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The right header button only asks for confirmation; the actual unbind request is sent
        // from the dialog's confirm listener, selected by type 1.
        setHeader(true, "我的银行卡", "解绑", new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                initDialog(1,"确定要解绑当前银行卡吗","确定");
            }
        });
        // Runs after super.onActivityCreated, so the view holder exists by the time onSucceed
        // writes the bank title, suffix and logo into it.
        callHttps();
    }
    /**
     * Posts only the session token; what code 0 routes the reply to the display branch of
     * objectListener.
     */
    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.livestream.example/bank/userBank", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(),0,request,objectListener,true,true);

    }
    private void updateAccount() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.livestream.example/tender/realName", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(),2,request,objectListener,true,true);

    }
    /**
     * One listener serves every request in this fragment, and the what value given to
     * CallServer.add decides the branch, so a new request needs its own code and case here.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject =response.get();
            Log.e("银行卡",jsonObject.toString());
            Gson gson =new Gson();
            switch (what){
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        // getData() carries the card number, bank title and logo address used
                        // below.
                        MyBankInfo bankInfoBean = gson.fromJson(jsonObject.toString(), MyBankInfo.class);
                        String bank_card_no =bankInfoBean.getData().getCardNo();
                       // Keeps the last four characters: a 16-character number has substring(12,
                       // 16), and if that is "5678" the label reads " ****** 5678".
                       String cardSuffix=bank_card_no.substring((bank_card_no.length()-4),bank_card_no.length());
                        viewHolder.select_bank_item_name.setText(bankInfoBean.getData().getTitle());
                        viewHolder.select_bank_item_instro.setText(" ****** "+cardSuffix);
                        Glide.with(getActivity()).load(bankInfoBean.getData().getLogo()).into(viewHolder.select_bank_item_iv);
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast(jsonObject.optString("str"));
                        // BindBankFrag writes 1 to the same "bank" key after a successful bind, so
                        // 0 marks the unbound state.
                        SPUtil.putAndApply(getActivity(), "bank", 0);
                        // After unbinding there is no card left to display, so the screen is
                        // closed.
                        ActivityUtils.pop(getActivity());
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;

                case 2:
                    if(jsonObject.optInt("code")==1){
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
    /**
     * Builds and shows a new dialog on each call and keeps it in hintDialog so both buttons can
     * dismiss it; type chooses the action run on confirm, and only 1, the unbind request, is
     * handled.
     */
    private void initDialog(final int type, CharSequence dialog_hint, CharSequence btn_tex) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(dialog_hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is queued; the reply reaches
                // objectListener with what code 1.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                                "https://api.livestream.example/bank/relieveBank", RequestMethod.POST);
                        request.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(getActivity(),1,request,objectListener,true,true);
                        break;

                }

            }
        }, btn_tex);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));

    }
}
