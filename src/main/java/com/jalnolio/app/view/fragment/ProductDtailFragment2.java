/*
 * Shows a project's summary, repayment and risk text, with links to the borrower, service guide,
 * risk notice, agreement sample and borrower images. The project id comes from the fragment
 * arguments and can be replaced later by a StringEvent delivered through EventBus. Each onResume
 * and each such event posts the id to project/project_detail, and objectListener parses a code-1
 * reply and fills the text views. The click handlers read id when tapped, so they follow the
 * latest id. EventBus registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AssetDetailsBean;
import com.jalnolio.app.bean.StringEvent;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.BorrowerImgShowAct;
import com.jalnolio.app.view.activity.BorrowerInfoAct;
import com.jalnolio.app.view.activity.ProdeuctListAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProductDtailFragment2 extends Fragment {

    @BindView(R.id.product_intro)
    TextView productIntro; // 项目介绍
    @BindView(R.id.repament_style)
    TextView repament_style; // 还款方式
    @BindView(R.id.repayment_intro)
    TextView repaymentIntro; // 还款来源
    @BindView(R.id.repayment_source)
    TextView repayment_source; // 还款来源
    @BindView(R.id.suitable_people)
    TextView suitablePeople; // 适合人群
    @BindView(R.id.claim_source)
    TextView claimSource; // 债转来源
    @BindView(R.id.transfer_intro)
    TextView transferIntro; // 债权转让
    @BindView(R.id.risk)
    TextView risk; // 风险控制
    @BindView(R.id.risk_level)
    TextView riskLevel; // 风险等级

    @BindView(R.id.borrower_intro_view)
    LinearLayout borrower_intro_view;// 跳转借款人信息
    @BindView(R.id.service_intro_view)
    LinearLayout service_intro_view;// 跳转出借服务指引
    @BindView(R.id.risk_warning_view)
    LinearLayout risk_warning_view;// 跳转风险提示书
    @BindView(R.id.agreement_intro)
    LinearLayout agreement_intro;// 跳转格式协议范本
    @BindView(R.id.product_imginfo_view)
    LinearLayout product_imginfo_view;// 跳转借款人图片
    @BindView(R.id.prodetail_detail_view)
    RelativeLayout prodetailDetailView;


    Unbinder unbinder;
    /**
     * Current project id: set from the arguments, then overwritten by any later StringEvent.
     */
    private String id = "";
    private AssetDetailsBean info;
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("标的详情2", jsonObject.toString());

            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 1) {
                // Only a code-1 reply is parsed: an error reply's data need not be an object.
                info = gson.fromJson(jsonObject.toString(), AssetDetailsBean.class);
                switch (what) {
                    case 0:
                        // Setting the texts is wrapped so that a reply with no data, or any
                        // failure while filling the views, is only printed instead of ending the
                        // app.
                        if (info != null){
                            try {
                                productIntro.setText(info.getData().getInvest_direction());
                                // Only the repayment style gets a label prefix, so a payType of X
                                // shows as 还款方式:X.
                                repament_style.setText("还款方式:"+info.getData().getPayType());
                                repaymentIntro.setText(info.getData().getSource());
                                repayment_source.setText(info.getData().getRepaymentSourceDescr());
                                suitablePeople.setText(info.getData().getTargetPeople());
                                risk.setText(info.getData().getRisk());
                                riskLevel.setText(info.getData().getRiskLevel());
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        break;
                }
            } else {
                // Other codes show the server's str text, and the views keep their previous
                // values.
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_dtail2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The subscriber is registered here and unregistered in onDestroyView, so each created
        // view holds exactly one registration. EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Without arguments id keeps its empty default. If the bundle lacks project_id, getString
        // returns null.
        if (bundle != null) {
            id = bundle.getString("project_id");
        }
        borrower_intro_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The borrower screen gets the id under project_id, while the image screen below
                // gets it under id.
                intent.putExtra("project_id", id);
                ActivityUtils.push(getActivity(), BorrowerInfoAct.class, intent);
            }
        });

        service_intro_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), ProdeuctListAct.class);
            }
        });
        risk_warning_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The two web links share one h5 path and differ only in the title query value and
                // the screen title passed along.
                intent.putExtra("url", "https://api.p2plend.example/" + "index/h5?title=fengxian");
                intent.putExtra("title", "风险提示书");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        agreement_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.p2plend.example/" + "index/h5?title=jiekuan");
                intent.putExtra("title", "协议范本");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        product_imginfo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                ActivityUtils.push(getActivity(), BorrowerImgShowAct.class, intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests on every resume, so returning to the screen reloads the details.
        callHttp();
    }

    // 收到新的项目id后重新请求详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMianThread(StringEvent event) {
        // The id is stored first so that callHttp and any later link tap use the new value.
        id = event.getTag();
        callHttp();
    }




    private void callHttp() {
        // Only the id is sent, with no token. The what value 0 routes the reply to the case that
        // fills the views.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.p2plend.example/" + "project/project_detail", RequestMethod.POST);
        request.add("id", id);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The isRegistered check means unregister runs only for a subscriber that is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
