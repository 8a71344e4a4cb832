/*
 * Builds the profile screen: a header whose icon opens NewsAct, and click handlers on the service,
 * FAQ, cache, feedback and about rows. The service row checks MyApplication's login flag and
 * either opens a customer-service chat through KFAPIs or shows a login prompt. onResume logs in a
 * chat visitor each time the fragment resumes. The FAQ and about rows open WebViewMarkAct with url
 * and title extras. objectListener handles the unread-news reply and redraws the header with one
 * of two icons, depending on the row count.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.appkefu.lib.interfaces.KFAPIs;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BankCodeBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.NewsAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.YiJianAct;
import com.jalnolio.app.view.viewholder.My_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;

import org.json.JSONObject;

/*
个人中心
 */
public class MyFrag extends BasicFragment<My_frag> {

    /**
     * Reassigned on every initDialog call; the button listeners read this field when clicked and
     * dismiss whatever dialog it holds at that moment.
     */
    private AppDialog hintDialog;
    private File file;
    private BankCodeBean bankCode;
    @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The header starts with the plain icon; a later reply to the unread request may swap
            // it for the dotted one.
            setHeader(false, "我的", R.mipmap.xinxizhongxin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.push(getActivity(), NewsAct.class);
                }
            });
            initView();
        }

        private void callHttps() {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/Consult/read_new", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            // Id 0 is the only request id here; objectListener does not check it.
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("首页", jsonObject.toString());
            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 1) {
                // A row count below 1, including a missing row, which optInt reads as 0, keeps the
                // plain icon. A count of 1 or more shows the dotted icon. Both versions open
                // NewsAct.
                if (jsonObject.optInt("row") < 1){
                    setHeader(false, "我的", R.mipmap.xinxizhongxin, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.push(getActivity(), NewsAct.class);
                        }
                    });

                }else {
                    setHeader(false, "我的", R.mipmap.xiaoxi_dian, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.push(getActivity(), NewsAct.class);
                        }
                    });
                }

            } else {
                // A code other than 1 leaves the header unchanged and shows the server's str
                // message.
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onStart(int what) {

        }

        // A failure leaves the header as set in onActivityCreated or by an earlier reply.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    /**
     * type picks the confirm action: 1 only shows a toast, 2 opens Login2Act, and any other value
     * just closes the dialog.
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1://确认清除
                        AppTools.toast("已清除");
                        break;
                    case 2://登录
                        ActivityUtils.push(getActivity(), Login2Act.class);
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
     * 初始化各种事件处理
     */
    private void initView() {
        viewHolder.my_fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLand is read at click time, so logging in while this screen is open takes
                // effect on the next tap.
                if (MyApplication.getInstance().isLand) {
                    startkefu("", getString(R.string.app_name));
                } else {
                    initDialog(2, "尚未登录,请登录", "登录");
                }
            }
        });
        viewHolder.my_wenti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // WebViewMarkAct receives the page address and title as the url and title extras.
                intent.putExtra("url", "https://api.app.example/Consult/commonProblem");
                intent.putExtra("title", "常见问题");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class,intent);
            }
        });
        viewHolder.my_huancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(1, "点击将清除缓存,是否清除", "清除");
            }
        });
        viewHolder.my_fangui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), YiJianAct.class);
            }
        });

        viewHolder.my_guanyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.app.example/index/html5/id/8");
                intent.putExtra("title", "关于我们");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a visitor session is requested again before the user taps the
        // service row.
        KFAPIs.visitorLogin(getContext());



    }

    /**
     * Opens a chat with a fixed workgroup key; the service row passes an empty kefuname and the
     * app name as kefuTitle.
     */
    private void startkefu(String kefuname, String kefuTitle) {
        // 进入客服会话
        KFAPIs.startChat(getContext(), "KEFU_WORKGROUP_NAME", kefuTitle, null,
                true, 100, "", kefuname, true, false, null);
    }



}
