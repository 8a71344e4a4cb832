/*
 * Shows a list of reward items in a pull-to-refresh RecyclerView, under a header with a banner
 * image, a sign-in button and a verification badge. onCreate starts the list request (what 0). Its
 * success branch parses FuLiZhongXinBean, swaps in the new list, rebuilds the adapter and then
 * starts the banner request (what 1). The banner branch loads the first banner into the header and
 * makes it clickable. Both requests share objectListener, which also resets mIsRefreshing, the
 * flag that blocks list touches during a pull. Banner taps go through initIntent to a web page or
 * to another screen, and initDialog offers login or card binding when a check fails.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FuLiZhongXinBean;
import com.jalnolio.app.bean.FuLiZhongXinTopBean;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.adapter.FuliZhongxinAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FuliZhongxinActivity extends AppCompatActivity {

    /**
     * These four views are bound by ButterKnife.bind in onCreate and set to null again by unbind
     * in onDestroy.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.rcyview)
    RecyclerView rcyview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private FuliZhongxinAdapter mAdapter;
    private ImageView head_img;
    private FuLiZhongXinBean bean;
    private AppDialog hintDialog;
    private TextView sign_txt;
    /**
     * Holds the banner entries from the what 1 response; the head_img click listener reads element
     * 0 at tap time, so a later response changes what a tap opens.
     */
    private List<FuLiZhongXinTopBean.DataBean> toplist;
    private HuiFuBean huiFuBean;

    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuli_zhongxin);
        // Binding must come before titleName and swipeLayout are used below, or they would still
        // be null.
        unbinder = ButterKnife.bind(this);
        titleName.setText("福利中心");
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner starts on because callHttp runs at once; objectListener clears it on
        // success, on a non-1 code and on failure.
        swipeLayout.setRefreshing(true);
        // initView, run next, creates sign_txt and head_img, which the response branches write to.
        callHttp();
        refreshLayout();
        initView();
    }

    /**
     * Backs the adapter; the what 0 branch replaces this reference with the parsed list, so the
     * adapter built on the old object must be rebuilt by initView, while a refresh clears the
     * current object in place.
     */
    List<FuLiZhongXinBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Called only from the what 0 success branch, so the banner is fetched after each successful
     * list load, refreshes included.
     */
    private void callHttpTop() {
        @SuppressWarnings("unchecked")
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tvapp.example/ActivityAward/top_img", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Code 1 sends the response to the banner branch of objectListener.
        CallServer.getRequestInstance().add(FuliZhongxinActivity.this, 1, request, objectListener, true, false);
    }
    /**
     * Each call builds a new adapter over whatever list holds now, and initAdapter installs it
     * with a freshly inflated header; it runs from onCreate and after each non-empty list
     * response.
     */
    private void initView() {
        mAdapter = new FuliZhongxinAdapter(list);
        mAdapter.openLoadAnimation(2);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    private void initAdapter() {
        rcyview.setAdapter(mAdapter);
        View headview = getLayoutInflater().inflate(R.layout.fulizhongxin_head_view, (ViewGroup) rcyview.getParent(), false);
        head_img = (ImageView) headview.findViewById(R.id.fuli_head_img);
        RelativeLayout sign_view = (RelativeLayout) headview.findViewById(R.id.sign_view);
        RelativeLayout renzhen_view = (RelativeLayout) headview.findViewById(R.id.renzhen_view);
        TextView is_verify_txt = (TextView) headview.findViewById(R.id.is_verify_txt);
        sign_txt = (TextView) headview.findViewById(R.id.sign_txt);

        // A "bank" value of 0, which is also the default when it is unset, gives the unverified
        // badge and a click handler; any other value gives the verified badge and no handler.
        if ((int) SPUtil.get(FuliZhongxinActivity.this, "bank", 0) == 0){
            is_verify_txt.setText("去认证");
            is_verify_txt.setTextColor(getResources().getColor(R.color.zhuti_org));
            is_verify_txt.setBackground(getResources().getDrawable(R.drawable.rec_yellow_bg));
            renzhen_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-in user with "open" at 0 gets the bind-card dialog (type 4); a
                    // logged-in user with "open" nonzero gets nothing; a logged-out user gets the
                    // login dialog (type 1).
                    if (MyApplication.getInstance().isLand) {
                        if ((int) SPUtil.get(FuliZhongxinActivity.this, "open", 0) == 0)
                            initDialog("您尚未绑卡,是否去绑卡", "去绑卡", 4);
                    } else {
                        initDialog("您尚未登录,是否去登录", "去登录", 1);
                    }
                }
            });
        }else {
            is_verify_txt.setText("已认证");
            is_verify_txt.setBackground(getResources().getDrawable(R.drawable.rec_grid_bg));
            is_verify_txt.setTextColor(getResources().getColor(R.color.white));
        }
        // Signing in opens SignAct for a logged-in user; otherwise the login dialog is shown.
        sign_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(FuliZhongxinActivity.this,SignAct.class);
                }else {
                    initDialog("您尚未登录,是否去登录", "去登录", 1);
                }
            }
        });
        // The header is added to the adapter, which places it above the list rows.
        mAdapter.addHeaderView(headview);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with state 0 react; "home" is stored as 2 before MainActivity is
                // pushed, so the value is in place when that screen starts.
                if (list.get(position).getState() == 0){
                    SPUtil.putAndApply(FuliZhongxinActivity.this, "home", 2);
                    ActivityUtils.push(FuliZhongxinActivity.this, MainActivity.class);
                }
            }
        });
    }

    /**
     * 获得福利
     */
    private void callHttp() {
        // Posts the saved token to get_list with code 0; used at startup and on every
        // pull-to-refresh.
        @SuppressWarnings("unchecked")
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tvapp.example/ActivityAward/get_list", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(FuliZhongxinActivity.this, 0, request, objectListener, true, false);
    }
    /**
     * Set to true from a pull until the next response or failure; the touch listener returns it,
     * so touches on the list are consumed while it is true.
     */
    private boolean mIsRefreshing = false;

    private void refreshLayout() {
        // Block touches on the list while a refresh is running
        rcyview.setOnTouchListener((view, motionEvent) -> mIsRefreshing);
        // Clearing and notifying before the request empties the rows while loading; the new rows
        // arrive through the what 0 branch.
        swipeLayout.setOnRefreshListener(() -> {
            mIsRefreshing = true;
            list.clear();
            mAdapter.notifyDataSetChanged();
            callHttp();
        });
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // A JSON code of 1 means success for both requests; any other code shows "str" as a
            // toast, and a missing code also lands there because optInt returns 0.
            JSONObject jsonObject = response.get();
            Log.e("福利中心", jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                mIsRefreshing = false;
                try {
                    swipeLayout.setRefreshing(mIsRefreshing);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                switch (what) {
                    case 0:
                        // The banner request starts before the emptiness check. With an empty
                        // list, list and adapter are kept, so after a refresh the cleared list
                        // simply stays empty.
                        bean = gson.fromJson(jsonObject.toString(), FuLiZhongXinBean.class);
                        callHttpTop();
                        if (bean.getData().getList().size() > 0) {
                            // The adapter still wraps the previous list object, which is why
                            // initView follows.
                            list = bean.getData().getList();
                            initView();
                        }
                        // A sign value of 1 shows the signed style and disables sign_txt; any
                        // other value shows the unsigned style and enables it.
                        if (bean.getData().getSign() == 1) {
                            sign_txt.setText("已签到");
                            sign_txt.setBackground(getResources().getDrawable(R.drawable.rec_grid_bg));
                            sign_txt.setTextColor(getResources().getColor(R.color.white));
                            sign_txt.setEnabled(false);
                        } else {
                            sign_txt.setText("去签到");
                            sign_txt.setTextColor(getResources().getColor(R.color.zhuti_org));
                            sign_txt.setBackground(getResources().getDrawable(R.drawable.rec_yellow_bg));
                            sign_txt.setEnabled(true);
                        }
                        break;

                    case 1:
                        FuLiZhongXinTopBean topbean = gson.fromJson(jsonObject.toString(), FuLiZhongXinTopBean.class);
                        toplist = topbean.getData();
                        // Only the first entry is used; an empty data list leaves the header image
                        // and its click handler as they were.
                        if (toplist.size() > 0) {
                            try {
                                // If the image fails to load, the nodata resource is shown in its
                                // place.
                                Glide.with(FuliZhongxinActivity.this)
                                        .load(toplist.get(0).getLogo())  //加载图片地址
                                        .error(R.mipmap.nodata)
                                        .into(head_img);

                                head_img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        initIntent(toplist.get(0));
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            else {
                mIsRefreshing = false;
                swipeLayout.setRefreshing(false);
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failure stops the spinner and resets mIsRefreshing, so list touches are not left
            // blocked after a failed pull-to-refresh.
            mIsRefreshing = false;
            swipeLayout.setRefreshing(false);
        }
    };

    /**
     * Type 0 opens a web page with the entry's url and title; any other type parses android_type
     * as an int for intentActivity, and Integer.parseInt throws NumberFormatException if it is not
     * a decimal integer.
     */
    private void initIntent(FuLiZhongXinTopBean.DataBean toplis) {
        if (toplis.getType() == 0){
            intentWeb(toplis.getUrl(), toplis.getTitle());
        }else {
            intentActivity(Integer.parseInt(toplis.getAndroid_type()));
        }
    }

    /**
     * 跳转web
     */
    private void intentWeb(String url, String name) {
        // WebViewMarkAct receives the page address under "url" and its heading under "title".
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        ActivityUtils.push(this, WebViewMarkAct.class, intent);
    }

    /**
     * 跳转Activity
     */
    private void intentActivity(int index) {
        // Codes 1, 2, 4, 6, 7 and 11 require isLand and otherwise show the login dialog. Codes 3
        // and 12 to 16 open directly. Codes 11, 12, 13 and 14 store "home" as 3, 2, 1 and 4 before
        // MainActivity. Unlisted codes such as 5 do nothing.
        switch (index) {
            case 1:
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(FuliZhongxinActivity.this, InviteFriendAct.class);
                }else {
                    initDialog("您尚未登录,是否去登录", "去登录", 1);
                }
                break;

            case 2:
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(FuliZhongxinActivity.this,SignAct.class);
                }else {
                    initDialog("您尚未登录,是否去登录", "去登录", 1);
                }
                break;
            case 3:
                ActivityUtils.push(FuliZhongxinActivity.this, Login2Act.class);
                break;
            case 4:
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(FuliZhongxinActivity.this, DepositsHistoryAct.class);   //存款记录
                }else {
                    initDialog("您尚未登录,是否去登录", "去登录", 1);
                }
                break;
            case 11:
                if (MyApplication.getInstance().isLand) {
                    SPUtil.putAndApply(FuliZhongxinActivity.this, "home", 3);
                    ActivityUtils.push(FuliZhongxinActivity.this, MainActivity.class);
                }else {
                    initDialog("您尚未登录,是否去登录", "去登录", 1);
                }
                break;
            case 12:
                SPUtil.putAndApply(FuliZhongxinActivity.this, "home", 2);
                ActivityUtils.push(FuliZhongxinActivity.this, MainActivity.class);
                break;
            case 13:
                SPUtil.putAndApply(FuliZhongxinActivity.this, "home", 1);
                ActivityUtils.push(FuliZhongxinActivity.this, MainActivity.class);
                break;
            case 14:
                SPUtil.putAndApply(FuliZhongxinActivity.this, "home", 4);
                ActivityUtils.push(FuliZhongxinActivity.this, MainActivity.class);
                break;
            case 15:
                ActivityUtils.push(FuliZhongxinActivity.this, RegisterAct.class);
                break;
            case 16:
                ActivityUtils.push(FuliZhongxinActivity.this, TiYanJInPageAct.class);
                break;
            case 6:
                if (MyApplication.getInstance().isLand) {
                    // Code 6 also needs a nonzero "bank" value; with 0 the bind-card dialog is
                    // shown.
                    if ((int) SPUtil.get(FuliZhongxinActivity.this, "bank", 0) != 0) {
                        ActivityUtils.push(FuliZhongxinActivity.this, BankAct.class);
                    } else {
                        initDialog("您尚未绑卡,是否去绑卡", "去绑卡", 4);
                    }
                } else {
                    initDialog("您尚未登录,是否去登录", "去登录", 1);
                }
                break;
            case 7:
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(FuliZhongxinActivity.this, MyRewardAct.class);
                }else {
                    initDialog("您尚未登录,是否去登录", "去登录", 1);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        // Reached through the debounced ic_back listener set up by
        // FuliZhongxinActivity_ViewBinding.
        ActivityUtils.pop(this);
    }
    /**
     * Each call builds a new AppDialog and replaces hintDialog. Confirm, labelled ensuere,
     * dismisses it and opens Login2Act for type 1 or BindBankAct for type 4; any other type only
     * dismisses, and so does cancel.
     */
    private void initDialog(CharSequence hint, CharSequence ensuere, final int type) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        ActivityUtils.push(FuliZhongxinActivity.this, Login2Act.class);
                        break;
                    case 4:
                        ActivityUtils.push(FuliZhongxinActivity.this, BindBankAct.class);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound views and the ic_back listener; a second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }
}
