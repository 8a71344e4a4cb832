/*
 * Detail screen for one lending product, identified by the "id" intent extra, that loads its data
 * and gates the buy button on login and account setup. Each resume reposts the detail request; the
 * reply fills the views and stores the parsed data in bean, which most click handlers need and
 * skip while it is still null. Tapping buy walks a fixed chain of checks (product still open,
 * logged in, verification done, bank card bound) and either starts a web-based setup flow or opens
 * the purchase screen. All server replies go through objectListener, where the request code (0
 * details, 4 card binding, 6 verification) picks the handling.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AssetDetailsBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.BorrowerImgShowAct;
import com.jalnolio.app.view.activity.BorrowerInfoAct;
import com.jalnolio.app.view.activity.CalculateEarningsAct;
import com.jalnolio.app.view.activity.InvestmentAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.ProdeuctListAct;
import com.jalnolio.app.view.activity.PurchaseAct;
import com.jalnolio.app.view.activity.WebViewHuiFuAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.adapter.AssetDetailsListAdapter;
import com.jalnolio.app.view.viewholder.AssetDetails_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class AssetDetailsFrag extends BasicFragment<AssetDetails_frag> {

    /**
     * Whole parsed detail reply from request code 0; null until the first reply arrives.
     */
    private AssetDetailsBean assetDetailsBean;
    private String id;
    private AssetDetailsListAdapter adapter;
    private ProductDtailFragment2 productDetailFragment;
    private ProductDtailFragment borrowerFragment;
    private AppDialog hintDialog;
    private InvestmentFrag investmentFrag;
    private boolean is_invest = false;
    private int type = 0;
    private int product_type = 0;
    /**
     * Data part of assetDetailsBean, kept separately because handlers read it and pass it on as an
     * intent extra.
     */
    private AssetDetailsBean.DataBean bean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
        // Stays -1 when the launcher sets no product type.
        product_type = getActivity().getIntent().getIntExtra("product_type", -1);
        is_invest = getActivity().getIntent().getBooleanExtra("is_invest", false);
        // Keeps the keyboard hidden on entry and lets the window resize if it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ininView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps status and remaining amount current after the user comes
        // back from a purchase or setup flow.
        callHttps();
    }

    private void ininView() {
        viewHolder.buy_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When details have not loaded yet the status check is skipped and the later gates
                // still run.
                if (bean != null) {
                    // Only status 2 counts as open for lending; any other value stops here with an
                    // ended-product toast.
                    if (bean.getStatus() != 2) {
                        AppTools.toast("该标已结束");
                        return;
                    }
                }
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), Login2Act.class);
                    return;
                }
                // A missing "open" key reads as 0, so a user with no stored flag is treated as not
                // yet verified.
                final int open = (int) SPUtil.get(getContext(), "open", 0);
                if (open == 0) {
                    // The reply comes back under code 6 and opens the verification web page; the
                    // flow stops here and the purchase screen is not reached in this tap.
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-app.example/bank/bindingBankNo", RequestMethod.POST);
                    request.add("token", OldSharedInfo.getInstance().gettToken());
                    CallServer.getRequestInstance().add(getActivity(), 6, request, objectListener, true, true);
                    return;
                }
                // Checked only after verification, so a user missing both steps is first sent to
                // verification and needs another tap for card binding.
                int isbank = (int) SPUtil.get(getContext(), "bank", 0);
                if (isbank == 0) {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-app.example/tender/bindingUserBankCard", RequestMethod.POST);
                    request.add("token", OldSharedInfo.getInstance().gettToken());
                    CallServer.getRequestInstance().add(getActivity(), 4, request, objectListener, true, true);
                    return;
                }
                // The purchase screen opens only once details have loaded; before that, a tap that
                // passes all gates does nothing.
                if (assetDetailsBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("name", assetDetailsBean.getData().getTitle());
                    intent.putExtra("assetDetailsBean", bean);
                    intent.putExtra("time", assetDetailsBean.getData().getDuration());
                    intent.putExtra("id",id);
                    ActivityUtils.push(getActivity(), PurchaseAct.class, intent);
                }
            }
        });
        viewHolder.jianqi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Passes bean as it stands, which is null if details have not loaded.
                intent.putExtra("assetDetailsBean", bean);
                ActivityUtils.push(getActivity(), CalculateEarningsAct.class, intent);
            }
        });
        viewHolder.buy_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());

            }
        });
        viewHolder.service_intro_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), ProdeuctListAct.class);
            }
        });
        viewHolder.liyibaozhang_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.streaming-app.example/index/html5/id/1");
                intent.putExtra("title", "安全保障");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        viewHolder.product_intro_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three borrower-related rows need the loaded product id, converted to a
                // string, and do nothing before the details arrive.
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("project_id", bean.getId() + "");
                    ActivityUtils.push(getActivity(), BorrowerInfoAct.class, intent);
                }
            }
        });
        viewHolder.relate_raterials_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("id", bean.getId() + "");
                    ActivityUtils.push(getActivity(), BorrowerImgShowAct.class, intent);
                }
            }
        });
        viewHolder.load_record_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("id", bean.getId() + "");
                    ActivityUtils.push(getActivity(), InvestmentAct.class, intent);
                }
            }
        });
        viewHolder.risk_warning_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("url","https://api.streaming-app.example/index/h5?title=fengxian");
                intent.putExtra("title","风险提示书");
                ActivityUtils.push(getActivity(),WebViewMarkAct.class,intent);
            }
        });
        viewHolder.agreement_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("url","https://api.streaming-app.example/index/h5?title=jiekuan");
                intent.putExtra("title","协议范本");
                ActivityUtils.push(getActivity(),WebViewMarkAct.class,intent);
            }
        });
    }


    /**
     * Confirm action by type: 1 opens login, 3 repeats the verification request (code 6), 4
     * repeats the card-binding request (code 4). Any other type only dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        ActivityUtils.push(getActivity(), Login2Act.class);
                        break;
                    case 3:
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-app.example/bank/bindingBankNo", RequestMethod.POST);
                        request.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(getActivity(), 6, request, objectListener, true, true);
                        break;
                    case 4:
                        Request<JSONObject> re = NoHttp.createJsonObjectRequest("https://api.streaming-app.example/tender/bindingUserBankCard", RequestMethod.POST);
                        re.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(getActivity(), 4, re, objectListener, true, true);
                        break;
                    default:
                        break;
                }

            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }


    /**
     * Sends the intent's id. Code 0 makes the reply fill the views in objectListener.
     */
    private void callHttps() {
        //标的详情
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-app.example/project/project_detail", RequestMethod.POST);
        request.add("id", id);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("标的详情", jsonObject.toString());
            Gson gson = new Gson();
            // Every request code needs code 1 in the reply; otherwise the "str" field is toasted
            // and nothing else changes.
            if (jsonObject.optInt("code") == 1) {
                switch (what) {
                    case 0:
                        // The full JSON is parsed again with Gson into the bean, and its data part
                        // replaces bean for the click handlers.
                        assetDetailsBean = gson.fromJson(jsonObject.toString(), AssetDetailsBean.class);
                        bean = assetDetailsBean.getData();
                        viewHolder.buy_bid_name.setText(bean.getTitle());
                        viewHolder.buy_bid_apr.setText(bean.getUser_interest() + "");
                        viewHolder.pro_total_money.setText("总金额(元) " + bean.getAmount());
                        viewHolder.pro_id.setText("期号： "+bean.getProId());
                        // The cast truncates the residue toward zero, e.g. 45.7 shows as 45 on the
                        // progress bar.
                        viewHolder.buy_pro.setProgress((int) bean.getResidue());
                        viewHolder.rest_ketou_money.setText("剩余可出借(元) " + bean.getAble());
                        viewHolder.buy_bid_duration2.setText(bean.getDuration() + "");
                        viewHolder.product_total_money.setText(bean.getAmount() + "元");
                        viewHolder.huikuan_type.setText(bean.getPayType() + "");
                        // Keeps the first ten characters of the start time, e.g. "2020-01-02
                        // 10:00:00" becomes "2020-01-02".
                        viewHolder.start_jixi_time2.setText(bean.getStart_time().substring(0, 10));
                        // The repayment date is a timestamp formatted as year-month-day, unlike
                        // the start time, which is cut from a string.
                        String end_time = AppTools.timestampTotime(bean.getRealPaydate(), "yyyy-MM-dd");
                        viewHolder.huikuan_time.setText(end_time);
                        viewHolder.lend_money.setText(bean.getMoney_min() + "整数倍");
                        SpannableStringBuilder tycoon = AppTools.setNumColor(bean.getTycoon());
                        SpannableStringBuilder last = AppTools.setNumColor(bean.getLast());
                        viewHolder.tycoon_txt.setText(tycoon);
                        viewHolder.last_txt.setText(last);
                        // Runs after the views are filled so the buy button reflects the status
                        // just loaded.
                        judgeIsInvest();
                        break;
                    case 4:
                        // Cases 4 and 6 both take the page URL from the "data" field and pass type
                        // "bindcard"; only the title differs between card binding and
                        // verification.
                        String urls = jsonObject.optString("data");
                        Intent intent = new Intent();
                        intent.putExtra("url", urls);
                        intent.putExtra("type", "bindcard");
                        intent.putExtra("title", "绑定银行卡");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, intent);
                        break;
                    case 6:
                        String url = jsonObject.optString("data");
                        Intent intents = new Intent();
                        intents.putExtra("url", url);
                        intents.putExtra("type", "bindcard");
                        intents.putExtra("title", "实名认证");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, intents);
                        break;
                }
            } else {
                String msg = jsonObject.optString("str");
                AppTools.toast(msg);
            }


        }

        // Failures are not reported; the screen keeps whatever the last successful load showed.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    /**
     * Greys out and disables the buy button for any status other than 2, matching the open check
     * in the buy handler.
     */
    private void judgeIsInvest() {
        if (bean.getStatus() != 2) {
            viewHolder.buy_buy.setText("立即出借");
            viewHolder.buy_buy.setClickable(false);
            viewHolder.buy_buy.setBackgroundResource(R.color.bid_gray);
        }
    }
}
