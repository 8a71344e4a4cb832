/*
 * Shows a paged list of live sessions with pull-to-refresh and load-more, and sends a tapped
 * session to a login prompt, a not-ready notice, an appointment screen, the player or a ticket
 * purchase. callHttp posts the current page to the list endpoint, and callHttp1 posts a ticket
 * purchase. Both replies reach objectListener, which tells them apart by the what code 0 or 1. The
 * fields page, loading, mZhiBouList, selectPotion, item and hintDialog are shared by the click
 * handlers, the reply handler and onActivityResult. A tap must set selectPotion and item before a
 * purchase reply or an activity result can use them.
 */
package com.jalnolio.app.view.activity.zhibou.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBoLieBiao;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.liveroom.xiaozhibou.main.videolist.utils.TCVideoInfo;
import com.jalnolio.app.liveroom.xiaozhibou.main.videolist.utils.TCVideoListMgr;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.zhibou.AppointmentActivity;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.jalnolio.app.view.activity.zhibou.home.adapter.AdapterZhiBouLieBiao;
import com.jalnolio.app.view.activity.zhibou.model.message.ActivityMyMessage;
import com.jalnolio.app.view.activity.zhibou.zhibou.TCAudienceActivity;
import com.jalnolio.app.view.activity.zhibou.zhifu.MyAccountAct;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivitySearchGuanJianZi;
import com.timmy.tdialog.TDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class ZhiBoFragment extends Fragment {

    /**
     * Created in initBaokuanRecycle with mZhiBouList; it is notified each time the fragment
     * changes rows in that list.
     */
    AdapterZhiBouLieBiao adapter;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    Unbinder unbinder;
    /**
     * One-based page number for the list request; it is reset to 1 on resume and refresh and
     * raised by one on load-more.
     */
    private int page = 1;
    /**
     * Passed as the last argument of every request; it starts true and becomes false for good
     * after the first pull-to-refresh or load-more.
     */
    boolean loading = true;
    /**
     * Rows on screen in request order; page 1 replaces them and later pages append.
     */
    List<ZhiBoLieBiao.ContentBean.ListBean> mZhiBouList = new ArrayList<>();
    @BindView(R.id.daifukuan_num)
    TextView daifukuan_num;
    private boolean visible = false; //标识碎片是否可见
    private boolean isCreate = false;//碎片的view是否被创建
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Kept in a field so the dialog's own buttons can dismiss it.
     */
    TDialog dialog_not_prepared;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The one-argument form runs on versions below M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            // General action, which support lower version
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        View view = inflater.inflate(R.layout.shop_frg, container, false);

        // Binding must come before initBaokuanRecycle, which configures rcyview and would
        // otherwise see null.
        unbinder = ButterKnife.bind(this, view);


        initBaokuanRecycle();
        // From here setUserVisibleHint may touch the bound badge view.
        isCreate = true;
        // The no-data text reads as a waiting message until a page-1 reply decides whether the
        // list is empty.
        nodataTxt.setText(R.string.waitting);
        return view;
    }

    private void callHttp() {
        // Asks for up to 20 rows of the current page; what code 0 routes the reply to the list
        // branch of objectListener.
        Request<JSONObject> jsonRequest = NoHttp.createJsonObjectRequest("https://api.live.example/api/live/list", RequestMethod.POST);
        jsonRequest.add("page", page);
        jsonRequest.add("page_size", 20);
        CallServer.getRequestInstance().add(getActivity(), 0, jsonRequest, objectListener, true, loading);
    }

    private void callHttp1(int live_id) {
        // The endpoint path is appended to the base URL; what code 1 routes the reply to the
        // ticket branch.
        Request<JSONObject> jsonRequest = NoHttp.createJsonObjectRequest("https://api.live.example" + Constants.api_buy_ticket, RequestMethod.POST);
        jsonRequest.add("live_id", live_id);

        CallServer.getRequestInstance().add(getActivity(), 1, jsonRequest, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The JSON body is logged in full before it is parsed.
            JSONObject jsonObject = response.get();
            Log.e("商城", jsonObject.toString());
            Gson gson = new Gson();
            // Code 0 is a list page and code 1 is a ticket purchase.
            switch (what) {
                case 0:

                    try {

                        // Only result.success decides whether content is parsed; on failure the
                        // server's result.msg is shown instead.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            ZhiBoLieBiao bean = gson.fromJson(jsonObject.toString(), ZhiBoLieBiao.class);
                            // The reply can arrive after onDestroyView has unbound the views; the
                            // null check skips the UI update then. The failure branch below checks
                            // it too.
                            if (rcyview != null) {
                                // Page 1 clears the old rows first, so a refresh never duplicates
                                // them.
                                if (page == 1) {
                                    mZhiBouList.clear();
                                    List<ZhiBoLieBiao.ContentBean.ListBean> list = bean.getContent().getList();
                                    if (list.size() > 0) {
                                        llNoData.setVisibility(View.GONE);
                                        rcyview.setVisibility(View.VISIBLE);
                                        mZhiBouList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty first page shows the no-data layout and hides
                                        // the list, so stale rows cannot show.
                                        llNoData.setVisibility(View.VISIBLE);
                                        rcyview.setVisibility(View.GONE);
                                    }

                                    // Ends the pull-to-refresh spinner on both the empty and
                                    // non-empty paths.
                                    rcyview.completeRefresh();

                                } else {
                                    if (bean.getContent().getList().size() > 0) {
                                        // The adapter is notified so appended rows show up at once.
                                        mZhiBouList.addAll(bean.getContent().getList());
                                        adapter.notifyDataSetChanged();
                                    }
                                    // An empty later page appends nothing but still ends the
                                    // load-more spinner.
                                    rcyview.completeLoadMore();
                                }

                            }
                        } else {
                            if (rcyview != null) {
                                // Ends whichever spinner matches the page that was asked for, so
                                // the list does not stay in its loading state.
                                if (page == 1) {

                                    rcyview.completeRefresh();
                                } else {
                                    rcyview.completeLoadMore();
                                }
                            }

                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:

                    try {

                        // On success the prompt closes, the row at selectPotion is marked as
                        // bought locally so the next tap skips payment, and the player opens for
                        // item.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            hintDialog.dismiss();
                            mZhiBouList.get(selectPotion).setIs_buy_ticket(1);
                            onIntentZhiBo(item);
                        }
                        // The message is read whether or not the purchase succeeded.
                        String msg = jsonObject.getJSONObject("result").getString("msg");
                        // A message containing the insufficient-balance text opens the account
                        // screen with request code 充值.
                        if (msg.contains("余额不足")) {
                            Intent intent = new Intent();

                            ActivityUtils.push(getActivity(),
                                    MyAccountAct.class, intent, 充值);
                        }
                        AppTools.toast(msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only list requests change paging; page takes the value endFailedLoad returns for
            // rcyview and the current page.
            if (what == 0) {
                page = AppTools.endFailedLoad(rcyview, page);
            }
        }
    };


    @OnClick({R.id.rl_message, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                // Messages need login; search does not.
                if (!MyApplication.getInstance().isLand) {
                    initDialog(2, "您尚未登录,是否去登录", "去登录");
                    return;
                }
                ActivityUtils.push(getActivity(), ActivityMyMessage.class, new Intent());
                break;
            case R.id.search_ll:
                ActivityUtils.push(getActivity(), ActivitySearchGuanJianZi.class, new Intent());

                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded so onResume knows whether to refresh the badge.
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            //fragment可见时
            if (isCreate) {
                setTotalNum();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so returning from another screen shows fresh rows and
        // ticket states.
        if (visible) {
            setTotalNum();
        }
        page = 1;
        callHttp();
    }

    private void setTotalNum() {
        // A stored count of 0, or no stored count, hides the badge; the default 0 covers a missing
        // key.
        if ((int) SPUtil.get(getContext(), "total_num", 0) == 0) {
            daifukuan_num.setVisibility(View.GONE);
        } else {

            //获取登录状态
            if (!MyApplication.getInstance().isLand) {
                daifukuan_num.setVisibility(View.GONE);
                return;
            }
            daifukuan_num.setVisibility(View.VISIBLE);
            int total_num = (int) SPUtil.get(getContext(), "total_num", 0);
            // The badge caps at three characters: 150 shows "99+" and 7 shows "7".
            if (total_num > 99) {
                daifukuan_num.setText("99+");
            } else {
                daifukuan_num.setText("" + total_num);
            }

        }
    }

    private void fetchLiveList() {
        TCVideoListMgr.getInstance().fetchLiveList(getActivity(), new TCVideoListMgr.Listener() {
            @Override
            public void onVideoList(int retCode, ArrayList<TCVideoInfo> result, boolean refresh) {

            }
        });
    }

    private void initBaokuanRecycle() {
        //创建线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //垂直方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给RecyclerView设置布局管理器
        rcyview.setLayoutManager(linearLayoutManager);

        //开启下拉刷新
        rcyview.setRefreshEnabled(true);
        //开启上拉加载
        rcyview.setLoadMoreEnabled(true);
        //设置上下拉刷新的效果样式
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);

        // Both callbacks set loading to false before the request.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // A refresh always restarts from page 1; the reply then clears the list.
                loading = false;

                page = 1;
                callHttp();

            }

            @Override
            public void onLoadMore() {
                // The page advances before the request and is rolled back in onFailed, so a
                // failed load-more retries that page on the next try.
                page = page + 1;
                loading = false;

                callHttp();

            }
        });
        // Rows are built from mZhiBouList, and a tap reports its position in that list.
        adapter = new AdapterZhiBouLieBiao(getContext(), mZhiBouList);
        adapter.setOnItemClickListener(new AdapterZhiBouLieBiao.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                //获取登录状态
                if (!MyApplication.getInstance().isLand) {
                    initDialog(2, "您尚未登录,是否去登录", "去登录");
                    return;
                }
                // Both values outlive the tap. The purchase reply and onActivityResult update the
                // row at selectPotion, and the confirm button of the purchase dialog uses item's
                // id.
                selectPotion = position;
                item = mZhiBouList.get(position);
                // Any is_open value other than 1 shows the not-ready dialog and goes no further.
                if (item.getIs_open() != 1) {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_not_prepared, null, false);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog_not_prepared != null) {
                                dialog_not_prepared.dismiss();
                            }
                        }
                    });
                    view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog_not_prepared != null) {
                                dialog_not_prepared.dismiss();
                            }
                        }
                    });
                    // The dialog takes 25% of screen height and 60% of width and cannot be closed
                    // by tapping outside; both its buttons only dismiss it.
                    dialog_not_prepared = new TDialog.Builder(getFragmentManager())
                            .setDialogView(view)
                            .setScreenHeightAspect(getActivity(), 0.25f)
                            .setScreenWidthAspect(getActivity(), 0.6f)
                            .setCancelableOutside(false)
                            .create();
                    dialog_not_prepared.show();
                    return;
                }
                // State 1 opens the appointment screen with the row passed as the "item" extra,
                // and no ticket is checked.
                if (item.getState() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("item", item);
                    ActivityUtils.push(getActivity(), AppointmentActivity.class, intent);
                    return;
                }

                // A bought ticket (is_buy_ticket 1) plays at once; otherwise the price prompt
                // offers a purchase through initDialog type 1.
                if (mZhiBouList.get(position).getIs_buy_ticket() == 1) {
                    //跳转到播放页面
                    onIntentZhiBo(item);
                } else {
                    initDialog(1, "需支付" + item.getTicket_price() + "天使币解锁后，才能观看", "立即付费");
                }

            }
        });
        rcyview.setAdapter(adapter);

    }

    private int selectPotion;
    private ZhiBoLieBiao.ContentBean.ListBean item;

    private void onIntentZhiBo(ZhiBoLieBiao.ContentBean.ListBean item) {
        Intent intent = new Intent();
        // An id of 0 is sent as an empty string; any other id is sent as its decimal text, so 57
        // becomes "57".
        intent.putExtra("pusher_id", item.getId() == 0 ? "" : item.getId() + "");
        // Started with request code 直播或预约, so its result comes back to onActivityResult.
        ActivityUtils.push(getActivity(), TCAudienceActivity.class, intent, 直播或预约);

    }

    /**
     * Declared with 0 and not read anywhere in the fragment.
     */
    int preClickPosition = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so later visibility hints leave the badge view alone.
        isCreate = false;
        // Unbinding sets bound views to null, which is what the rcyview null checks in
        // objectListener detect.
        unbinder.unbind();
    }


    /**
     * Request code for the player screen, checked in onActivityResult.
     */
    private static final int 直播或预约 = 203;

    /**
     * Request code for the account screen; 0xCA is 202, so it differs from 203.
     */
    private static final int 充值 = 0xCA;
    /**
     * Holds the latest prompt so the purchase reply can dismiss it after a successful payment.
     */
    private AppDialog hintDialog;

    private void initDialog(final int type, CharSequence
            hint, CharSequence
                                ensuere) {
        // Each call builds a new dialog and replaces the field, so only the latest prompt can be
        // dismissed through it.
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setImageVisible();
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // Type 1 buys a ticket for the tapped item, and type 2 opens the login screen. Any
                // other type only closes the dialog.
                switch (type) {
                    case 1:
                        callHttp1(item.getId());
                        break;
                    case 2:
                        ActivityUtils.push(getActivity(), LoginVerificationAct.class);
                        hintDialog.dismiss();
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a player-screen launch that returns RESULT_OK with data is handled.
        if (requestCode == 直播或预约 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //判断是否从主播页面返回
                boolean isFromTcAudience = data.getBooleanExtra("isFromTcAudience", false);
                // When the result does not say it came back from the audience screen, the
                // is_buy_ticket extra (0 if absent) is written to the row at selectPotion and the
                // list is redrawn.
                if (!isFromTcAudience) {
                    //更新购票状态
                    mZhiBouList.get(selectPotion).setIs_buy_ticket(data.getIntExtra("is_buy_ticket", 0));
                    adapter.notifyDataSetChanged();
                }


            }
        }
    }
}
