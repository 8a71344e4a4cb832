/*
 * Settings screen that shows the cache size and app version and routes each row tap to a
 * cache-clear, upgrade check, protocol web page, account-safety screen or logout. initView runs on
 * every resume, so the cache label is refreshed and the listeners are re-attached whenever the
 * screen becomes visible again. The two destructive actions (clearing cache and logging out) both
 * go through initDialog, whose type argument picks the action run on confirm. Logout is a POST
 * whose reply arrives in objectListener under request code 0, which clears the stored login and
 * closes the hosting activity.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.bugly.beta.Beta;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.CacheUtil;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.zhibou.setting.AcitivyZhangHuSafe;
import com.jalnolio.app.view.viewholder.AccountSafe_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSafeFrag extends BasicFragment<AccountSafe_frag> {
    /**
     * Replaced by each initDialog call; the confirm and cancel listeners dismiss whichever dialog
     * is current.
     */
    private AppDialog hintDialog;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true,"设置",null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Called here rather than once at creation so a cache size changed elsewhere is shown when
        // the user returns.
        initView();
    }

    private void initView() {
        // Any exception from measuring the cache is only logged, so the label keeps its layout
        // text instead of crashing the screen.
        try {
            viewHolder.cache_txt.setText(CacheUtil.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.current_cache_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(1,"确定清理缓存吗","清理");

            }
        });
        viewHolder.current_version.setText(AppTools.getVersion());
        viewHolder.pinfen_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the Beta upgrade check; any prompt or download is handled by that
                // library, not by this fragment.
                Beta.checkUpgrade();
            }
        });
        viewHolder.aount_us_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both protocol rows open the same web-view activity and differ only in the url
                // and title extras it reads.
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.streaming-app.example/dist/#/Protocol?id=1");
                intent.putExtra("title", "服务协议");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class,intent);
            }
        });
        viewHolder.secret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.streaming-app.example/dist/#/Protocol?id=2");
                intent.putExtra("title", "隐私政策");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class,intent);


            }
        });
        viewHolder.account_safe_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(),AcitivyZhangHuSafe.class);
            }
        });
        viewHolder.account_safe_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(2,"确定退出登录吗","确定");

            }
        });
    }

    /**
     * The type selects the confirm action: 1 clears the cache, 2 logs out, and any other value
     * only closes the dialog. The cancel button always just dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere){
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                switch (type){
                    case 1:
                        CacheUtil.clearAllCache(getActivity());
                        // Sets the label to zero directly instead of measuring the cache again
                        // after clearing it.
                        viewHolder.cache_txt.setText("0k");
                        AppTools.toast("清理成功");
                        break;
                    case 2:
                        exitlogin();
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
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // Request code 0 is the one exitlogin uses; replies under any other code are ignored.
            switch (what) {
                case 0:
                    try {
                        // The outcome is read from result.success; a missing key throws
                        // JSONException, which is logged and leaves the user logged in.
                        boolean isSuccess = jsonObject.getJSONObject("result").getBoolean("success");
                        if (isSuccess) {
                            try {
                                String message = jsonObject.getJSONObject("result").getString("msg");
                                AppTools.toast(message);
                                // Clearing the stored login before finish means later screens see
                                // no logged-in user.
                                SharedInfo.getInstance().setLoginInfo(null);
                                AppTools.toast("退出成功");
                                getActivity().finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            String message = jsonObject.getJSONObject("result").getString("msg");
                            AppTools.toast(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every network failure is reported only as a toast of the exception message.
            AppTools.toast(exception.getMessage());
        }
    };
    private void exitlogin() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-app.example/api/auth/logout", RequestMethod.POST);
        // Code 0 routes the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

}
