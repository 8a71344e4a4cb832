/*
 * Shows the seller's "mine" page: order-status shortcuts plus entries for account, bank, recharge,
 * distribution, messages, store info, categories and statistics. onCreateView binds the views with
 * ButterKnife and makes the status bar translucent. A single click handler then dispatches on the
 * view id and opens the matching activity through ActivityUtils.push, attaching extras where a
 * target needs them. callhttp fetches the seller's data with the saved token, and objectListener
 * handles responses for request codes 0 and 1.
 */
package com.jalnolio.app.store.fragment;

import android.content.Intent;
import android.os.Build;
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

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.RechargeActivity;
import com.jalnolio.app.mine.tuikuan.activity.TuiKuanTuiHuoActivity;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.activity.MyStoreOrderAct;
import com.jalnolio.app.store.activity.ShopInfoEditActivity;
import com.jalnolio.app.store.activity.StoreClassifyActivity;
import com.jalnolio.app.store.activity.StoreFenXiaoActivity;
import com.jalnolio.app.store.activity.StoreMsgListActivity;
import com.jalnolio.app.store.activity.StrorEvaluateReplyActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.MyAccountActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.MyBankListActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class StoreMineFragment extends Fragment {
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.head_icon_view)
    RelativeLayout headIconView;
    @BindView(R.id.uesr_name)
    TextView uesrName;
    @BindView(R.id.setting_btn)
    ImageView settingBtn;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.look_over_all_order)
    TextView lookOverAllOrder;
    @BindView(R.id.wait_pay_count)
    TextView waitPayCount;
    @BindView(R.id.wait_fahuo_count)
    TextView waitFahuoCount;
    @BindView(R.id.wait_shouhuo_count)
    TextView waitShouhuoCount;
    @BindView(R.id.wait_pingjia_count)
    TextView waitPingjiaCount;
    @BindView(R.id.tuikuan_count)
    TextView tuikuanCount;
    @BindView(R.id.wait_pay_view)
    LinearLayout waitPayView;
    @BindView(R.id.wait_fahuo)
    LinearLayout waitFahuo;
    @BindView(R.id.wait_shouhuo_view)
    LinearLayout waitShouhuoView;
    @BindView(R.id.wait_pingjia_view)
    LinearLayout waitPingjiaView;
    @BindView(R.id.tuikuan_view)
    LinearLayout tuikuanView;
    @BindView(R.id.my_bank_view)
    LinearLayout myBankView;
    @BindView(R.id.my_recharge_view)
    LinearLayout myRechargeView;
    @BindView(R.id.my_zd_view)
    LinearLayout myZdView;
    @BindView(R.id.my_fenxiao_view)
    LinearLayout myFenxiaoView;
    @BindView(R.id.my_message_view)
    LinearLayout myMessageView;
    @BindView(R.id.my_store_info_view)
    LinearLayout myStoreInfoView;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.my_store_classify_view)
    LinearLayout myStoreClassifyView;
    @BindView(R.id.my_statistics_view)
    LinearLayout myStatisticsView;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Picks the StatusBarCompat overload by API level: from API 23 (M) the overload with the
        // extra boolean flag is used, and below that the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private void callhttp() {
        // Only the token is sent, so the server decides whose data to return from it alone.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/shop/seller", RequestMethod.GET);

        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Request code 0 sends the response to case 0 of objectListener; both trailing flags are
        // passed as true.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }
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
                    // Code 200 is the only value treated as success; any other code, or a missing
                    // code that optInt reads as 0, shows the server's "message" as a toast.
                    if (jsonObject.optInt("code") == 200) {
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Request code 1 is handled here, but callhttp in this class only sends code 0.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // getJSONObject throws JSONException when "data" is missing or is not
                            // an object; the catch logs the stack trace and nothing else changes.
                            JSONObject obj = jsonObject.getJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString because getMessage can be null, which keeps the toast from
            // being empty.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A click is routed here only for ids in this list; a switch case below whose id is not in the
     * list is never reached by a click.
     */
    @OnClick({R.id.ic_back, R.id.uesr_name, R.id.look_over_all_order, R.id.wait_pay_view, R.id.wait_fahuo, R.id.wait_shouhuo_view, R.id.wait_pingjia_view, R.id.tuikuan_view, R.id.my_bank_view, R.id.my_recharge_view,  R.id.my_fenxiao_view, R.id.my_message_view, R.id
            .my_store_info_view, R.id.my_store_classify_view, R.id.my_statistics_view, R.id.my_zd_view})
    public void onViewClicked(View view) {
        // Branches on the clicked view's resource id; any id without a case does nothing.
        switch (view.getId()) {
            case R.id.ic_back:
                // Finishes the host activity instead of popping only this fragment.
                getActivity().finish();
                break;
            case R.id.head_icon:
                break;
            case R.id.uesr_name:
                break;
            case R.id.setting_btn:
                break;
            case R.id.content:
                break;
            case R.id.look_over_all_order:
                // Each order shortcut opens the same activity and differs only in the intentType
                // extra: 0 here, 1 for wait_pay_view, 2 for wait_fahuo and 3 for
                // wait_shouhuo_view.
                Intent intent = new Intent();
                intent.putExtra("intentType", 0);
                ActivityUtils.push(getActivity(), MyStoreOrderAct.class, intent);
                break;
            case R.id.wait_pay_view:
                Intent intent1 = new Intent();
                intent1.putExtra("intentType", 1);
                ActivityUtils.push(getActivity(), MyStoreOrderAct.class, intent1);
                break;
            case R.id.wait_fahuo:
                Intent intent2 = new Intent();
                intent2.putExtra("intentType", 2);
                ActivityUtils.push(getActivity(), MyStoreOrderAct.class, intent2);
                break;
            case R.id.wait_shouhuo_view:
                Intent intent3 = new Intent();
                intent3.putExtra("intentType", 3);
                ActivityUtils.push(getActivity(), MyStoreOrderAct.class, intent3);
                break;
            case R.id.wait_pingjia_view:
                // The reviews and refund entries both pass intentType 4, but to different
                // activities, so the same value reaches two separate screens.
                Intent intent5 = new Intent();
                intent5.putExtra("intentType", 4);
                ActivityUtils.push(getActivity(), StrorEvaluateReplyActivity.class, intent5);
                break;
            case R.id.tuikuan_view:
                Intent intent6 = new Intent();
                intent6.putExtra("intentType", 4);
                ActivityUtils.push(getActivity(), TuiKuanTuiHuoActivity.class, intent6);
                break;
            case R.id.my_bank_view:
                // These entries open their screens with no extras.
                ActivityUtils.push(getActivity(), MyBankListActivity.class);
                break;
            case R.id.my_recharge_view:
                ActivityUtils.push(getActivity(), RechargeActivity.class);
                break;
            case R.id.my_zd_view:
                ActivityUtils.push(getActivity(), MyAccountActivity.class);
                break;
            case R.id.my_fenxiao_view:
                ActivityUtils.push(getActivity(), StoreFenXiaoActivity.class);
                break;
            case R.id.my_message_view:
                ActivityUtils.push(getActivity(), StoreMsgListActivity.class);
                break;
            case R.id.my_store_info_view:
                ActivityUtils.push(getActivity(), ShopInfoEditActivity.class);
                break;
            case R.id.my_store_classify_view:
                ActivityUtils.push(getActivity(), StoreClassifyActivity.class);
                break;
            case R.id.my_statistics_view:
                // The statistics entry opens the generic web view, passing the page address under
                // "url" and the screen title under "title".
                Intent intent0 = new Intent();
                intent0.putExtra("url", "https://api.liveshop.example/Consult/commonProblem");
                intent0.putExtra("title", "店铺概况统计");
                // Goes through the ActivityUtils.push overload that takes the prepared Intent, so
                // the extras set above reach the web view.
                ActivityUtils.push(getActivity(), WebViewMarkAct.class,intent0);
                break;
        }
    }
}
