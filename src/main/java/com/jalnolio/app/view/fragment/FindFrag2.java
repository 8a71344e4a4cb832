/*
 * Shows a pull-to-refresh list of activity entries loaded by one POST request, above a row of
 * shortcut buttons that open other screens. On creation the fragment turns on the spinner, sets up
 * refresh and touch handling, sends the request and attaches the button clicks. The reply comes
 * back through objectListener with request code 0; a code of 1 is parsed with Gson and its rows
 * are copied into the shared list, and the adapter is built on the first non-empty reply. The
 * mIsRefreshing flag is shared by the refresh listener, the touch listener and the reply
 * callbacks. On pause the current date is saved to preferences.
 */
package com.jalnolio.app.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appkefu.lib.interfaces.KFAPIs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean;
import com.jalnolio.app.bean.HotActBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.IntegeralShopMainAct;
import com.jalnolio.app.view.activity.LendListAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.PastActAct;
import com.jalnolio.app.view.activity.SignAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.XinxiPiLuAct;
import com.jalnolio.app.view.activity.XitongGonggaoAct;
import com.jalnolio.app.view.adapter.HotActAdapter;
import com.jalnolio.app.view.viewholder.Include_recyclerview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * BasicFragment's view holder supplies the swipe layout, the recycler view, the empty-data views
 * and the six shortcut buttons used below.
 */
public class FindFrag2 extends BasicFragment<Include_recyclerview> implements View.OnClickListener {

    /**
     * Stays null until the first reply with rows calls initView, so every use made before that
     * point checks for null.
     */
    private HotActAdapter mAdapter;
    /**
     * The one list the adapter wraps and the item click handler indexes into; it is cleared and
     * refilled in place rather than replaced.
     */
    List<HotActBean.DataBean> list = new ArrayList<>();
    /**
     * Only a pull-to-refresh sets this to true; the first load in onActivityCreated leaves it
     * false, so the list still takes touches during that load.
     */
    private boolean mIsRefreshing = false;//是否在刷新中
    private String now_date1;
    private ProgressBar download_progressBar;
    private TextView download_txt;
    private Dialog loadingDialog;
    /**
     * A new dialog is stored here on each initDialog call, and that dialog's button listeners
     * dismiss it through this field.
     */
    private AppDialog hintDialog;
    private HomeBean homeBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getViewHolder().swipeLayout.setColorSchemeColors(Color.rgb(223, 37, 189));//设置刷新的颜色
        // Shows the spinner before the first request so the user sees loading from the start; a
        // reply from the server or a failed request turns it off.
        getViewHolder().swipeLayout.setRefreshing(true);
        // No adapter is attached at this point; the recycler view gets one only when the first
        // reply with rows reaches initView.
        initRefreshLayout();
        callHttp();
        initEvent();
    }

    private void initView() {
        mAdapter = new HotActAdapter(list);
        mAdapter.openLoadAnimation(null);
        // A vertical divider drawn with the custom drawable goes between rows; because initView
        // runs once, it is added only once.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        getViewHolder().rcyview.addItemDecoration(divider);
        getViewHolder().rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The footer is inflated without a parent and added to the adapter, so it appears below
        // the last row; tapping its "more" area opens the past activities screen.
        View footview = LayoutInflater.from(getActivity()).inflate(R.layout.findfrg_foot_view, null);
        LinearLayout more = (LinearLayout) footview.findViewById(R.id.find_check_more_view);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), PastActAct.class);
            }
        });
        mAdapter.addFooterView(footview);
        // The footer is added before initAdapter attaches the adapter to the recycler view.
        initAdapter();
    }

    private void initRefreshLayout() {
        getViewHolder().rcyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning true consumes the touch, so the list ignores scrolls and taps while a
                // refresh is running; onSucceed or onFailed sets the flag back to false once the
                // request ends.
                return mIsRefreshing;// 表示屏蔽
            }
        });

        getViewHolder().swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                // Clears the list the current adapter holds; onSucceed refills this same list
                // object.
                list.clear();
                // A pull made before the first load succeeds finds no adapter, so there is nothing
                // to notify.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                callHttp();
            }
        });

    }

    private void initEvent() {
        viewHolder.gonggao_view.setOnClickListener(this);
        viewHolder.yunyingshuju_view.setOnClickListener(this);
        viewHolder.bangdan_view.setOnClickListener(this);
        viewHolder.xinxipilu_view.setOnClickListener(this);
        viewHolder.sign_view.setOnClickListener(this);
        viewHolder.jifenshangcheng_view.setOnClickListener(this);
    }

    //item点击事件
    private void initAdapter() {
        getViewHolder().rcyview.setAdapter(mAdapter);
        //item的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the list is empty the tap is ignored; otherwise the position picks the row,
                // and a row whose ext value is an empty string opens nothing.
                if (list.size() > 0) {
                    String url = list.get(position).getExt();
                    if (!url.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        // The web screen is titled with the app name, unlike the operations data
                        // entry below, which passes a fixed title.
                        intent.putExtra("title", getString(R.string.app_name));
                        ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                    }
                }
            }
        });
    }

    private void callHttp() {
        // Every call posts the same request with request code 0, which onSucceed handles in case
        // 0.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/index/carousel", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    @Override
    public void onClick(View view) {
        // Each shortcut id opens its own screen; an id with no case here does nothing.
        switch (view.getId()) {
            case R.id.bangdan_view://榜单
                ActivityUtils.push(getActivity(), LendListAct.class);
                break;
            case R.id.yunyingshuju_view://运营数据
                Intent intent2 = new Intent();
                intent2.putExtra("url", "https://api.live-app.example/" + "index/html5/id/3");
                intent2.putExtra("title", "运营数据");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent2);
                break;
            case R.id.xinxipilu_view://信息披露
                Intent intent3 = new Intent();
                ActivityUtils.push(getActivity(), XinxiPiLuAct.class, intent3);
                break;
            case R.id.gonggao_view://系统公告
                Intent intent1 = new Intent();
                // The notice screen gets news_flag set to 2.
                intent1.putExtra("news_flag", 2);
                ActivityUtils.push(getActivity(), XitongGonggaoAct.class, intent1);
                break;
            case R.id.sign_view://签到
                // Sign-in and the points center both check the application's login flag; when it
                // is false they show the same dialog with flag 1, which leads to the login screen.
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), SignAct.class);
                } else {
                    initDialog("您尚未登陆，是否去登陆", "登陆", 1);
                }
                break;
            case R.id.jifenshangcheng_view://积分中心
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), IntegeralShopMainAct.class);
                } else {
                    initDialog("您尚未登陆，是否去登陆", "登陆", 1);
                }
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The request code picks the branch; a code other than 0 is ignored.
            JSONObject jsonObject = response.get();
            switch (what) {
                case 0:
                    // optInt gives 0 when "code" is missing, so a reply without it takes the error
                    // branch, which shows the "str" text (empty if absent).
                    if (jsonObject.optInt("code") == 1) {
                        mIsRefreshing = false;
                        getViewHolder().swipeLayout.setRefreshing(false);
                        Gson gson = new Gson();
                        HotActBean newsBean = gson.fromJson(jsonObject.toString(), HotActBean.class);
                        // With zero rows the recycler hides and the empty view shows a fixed
                        // message, while the list stays as onRefresh left it.
                        if (newsBean.getData().size() > 0) {
                            getViewHolder().rcyview.setVisibility(View.VISIBLE);
                            getViewHolder().ll_no_data.setVisibility(View.GONE);
                            // Fills the cleared field list with the server's rows, so the adapter
                            // from an earlier load keeps seeing the current rows.
                            list.clear();
                            list.addAll(newsBean.getData());
                            // Runs only on the first successful load, so the divider decoration
                            // and footer are added once.
                            if (mAdapter == null) {
                                initView();
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            getViewHolder().rcyview.setVisibility(View.GONE);
                            getViewHolder().ll_no_data.setVisibility(View.VISIBLE);
                            getViewHolder().nodata_txt.setText("暂时还没有活动哦");
                        }
                    } else {
                        // Any code other than 1 stops the spinner and unblocks touches, then
                        // toasts the server's message.
                        mIsRefreshing = false;
                        getViewHolder().swipeLayout.setRefreshing(false);
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request only stops the spinner and unblocks touches, with no message; after
            // a pull-to-refresh the list stays cleared until a later load succeeds.
            mIsRefreshing = false;
            getViewHolder().swipeLayout.setRefreshing(false);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The pattern gives a two-digit year, month and day joined by colons, and each pause
        // overwrites the "now_date" preference with today's value.
        SimpleDateFormat sdf = new SimpleDateFormat("yy:MM:dd");
        now_date1 = sdf.format(new Date());
        SPUtil.putAndApply(getActivity(), "now_date", now_date1);
    }

    //开启客服功能
    private void startkefu(String pwd, String fromPageInfo) {
        KFAPIs.startChat(getContext(), "YOUR_WORKGROUP_NAME", pwd, null, true, 100, "", fromPageInfo, true, false, null);
    }

    /**
     * Builds and shows a new dialog titled with the app name; on confirm it dismisses and acts on
     * flag, where only 1 (open the login screen) does anything and other values only dismiss.
     */
    private void initDialog(CharSequence confiemTitle, CharSequence btnCommit, final int flag) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(confiemTitle);
        hintDialog.show();

        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                switch (flag) {
                    case 1://登陆
                        ActivityUtils.push(getActivity(), Login2Act.class);
                        break;
                }
            }
        }, btnCommit);

        // Cancel only closes the dialog, and its label comes from the string resources.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

}
