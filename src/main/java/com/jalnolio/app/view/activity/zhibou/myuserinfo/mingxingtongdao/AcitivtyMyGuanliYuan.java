/*
 * Shows a paged list of administrators fetched from the server and lets the user remove one after
 * a confirmation dialog. onCreate binds views, sets up the list and its listeners, then fetches
 * page p. Pull-to-refresh resets p to 1 and load-more raises it; every list reply reaches
 * objectListener under what 0, which replaces or extends pintuanList and switches between the list
 * and the empty view. Tapping a row stores its user_id and opens a dialog whose confirm sends a
 * removal under what 1; a successful removal reloads from page 1. The title's right button opens
 * ActivitySearchGuanLiYuan.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyGuanLiYuanBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter.AdapterMyGuanLiYuan;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AcitivtyMyGuanliYuan extends BaseActivity {
    @BindView(R.id.title_right_btn)
    ImageView title_right_btn;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_name)
    TextView title_name;
    private AppDialog hintDialog;
    /**
     * Backing rows handed to the adapter in initRecycler; replies only clear and add to this same
     * list in place, then call notifyDataSetChanged.
     */
    List<MyGuanLiYuanBean.ContentBean> pintuanList = new ArrayList<>();
    private AdapterMyGuanLiYuan adapter;

    /**
     * Passed as the last argument of every list request: false for the first load and for
     * load-more, true after a pull-to-refresh.
     */
    private boolean loading;
    /**
     * Page number sent with the list request, starting at 1; the reply handler reads it to choose
     * between replacing and appending.
     */
    private int p = 1;
    private PopWindowUtil pop1;
    /**
     * Id of the row last tapped, kept so the removal sent later from the dialog targets that row
     * even if the list reloads in between.
     */
    private int user_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_guanliyuan);
        // Views must be bound before initRecycler configures rcyview and before any reply handler
        // touches llNoData.
        ButterKnife.bind(this);

        initRecycler();
        title_name.setText("我的管理员");
        title_right_btn.setVisibility(View.VISIBLE);
        title_right_btn.setImageResource(R.mipmap.tianjai_zhibou);
        title_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActivityUtils.push(AcitivtyMyGuanliYuan.this,ActivitySearchGuanLiYuan.class);
            }
        });

        // The first load runs with p = 1 and loading = false, so its reply replaces the
        // still-empty list.
        callHttp();
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back: {
                finish();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Requests page p with 20 rows per page; tag 0 routes the reply to the list branch of
     * objectListener.
     */
    private void callHttp() {
        // 创建请求对象
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example" + Constants.api_user_admin_list, RequestMethod.POST);
        request.add("page_size",20);
        request.add("page", p);
        CallServer.getRequestInstance().add(AcitivtyMyGuanliYuan.this, 0, request, objectListener, true, loading);

    }


    /**
     * Builds the adapter over pintuanList and wires the list gestures; refresh and load-more both
     * reuse callHttp and differ only in p and loading.
     */
    private void initRecycler() {
        adapter = new AdapterMyGuanLiYuan(this, pintuanList, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = true;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p is raised before the request is sent, so with 20 rows per page a second
                // load-more asks for page 3 and its rows are appended after the first 40.
                p++;
                loading = false;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new AdapterMyGuanLiYuan.OnItemCancelClickListener() {

            @Override
            public void onCancle(int i) {

            }
        });
        adapter.setOnItemClickListener1(new AdapterMyGuanLiYuan.OnItemClickListener1() {
            @Override
            public void onItemClick1(int position, View view) {
                // The position indexes pintuanList directly; only the id and nickname are read,
                // and the id is saved for callHttp1.
                user_id = pintuanList.get(position).getUser_id();
                initDialog("确认取消对" + pintuanList.get(position).getNickname() + "的管理员吗？", "确认", 1);
            }
        });

        adapter.setItemPayClickListener(new AdapterMyGuanLiYuan.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }


        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:

                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // The whole reply is mapped onto the bean, and getContent() supplies
                            // this page's rows.
                            MyGuanLiYuanBean postInvit = gson.fromJson(jsonObject.toString(), MyGuanLiYuanBean.class);
                            if (rcyview != null) {
                                // A removal's reload resets p to 1 first, so it replaces the list
                                // rather than appending to it.
                                if (p == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(postInvit.getContent());
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page adds nothing but still ends the
                                    // load-more spinner.
                                    if (postInvit.getContent().size() > 0) {
                                        pintuanList.addAll(postInvit.getContent());

                                    }
                                    rcyview.completeLoadMore();
                                }
                                // The empty view depends on the whole list, not on the page, so an
                                // empty later page leaves the earlier rows visible.
                                if (pintuanList.size()==0){
                                    llNoData.setVisibility(View.VISIBLE);
                                    rcyview.setVisibility(View.GONE);
                                }else {
                                    llNoData.setVisibility(View.GONE);
                                    rcyview.setVisibility(View.VISIBLE);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 1:

                    try {
                        // A successful removal reloads the list from page 1, and the server
                        // message is shown in both outcomes.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            p = 1;
                            callHttp();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }


                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            // A list request's spinner is ended here; the exception message may be null.
            if (what == 0) {
                AppTools.endLoad(rcyview, p);
            }
            String message = exception.getMessage();
            if (message != null) {
                AppTools.toast(message);
            }
        }
    };


    /**
     * Creates a new dialog on each call and keeps it in hintDialog so both buttons can dismiss it;
     * type chooses the confirm action, and only 1 (removal) does more than dismiss.
     */
    private void initDialog(CharSequence hint, CharSequence ensuere, int type) {

        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        callHttp1();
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
     * Sends the user_id saved at tap time under tag 1, so the reply goes to the removal branch;
     * the last argument is always true here.
     */
    private void callHttp1() {

        // 创建请求对象
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example" + Constants.api_user_admin_del, RequestMethod.POST);
        request.add("user_id", user_id);
        CallServer.getRequestInstance().add(AcitivtyMyGuanliYuan.this, 1, request, objectListener, true, true);

    }

    public void onDestroyView() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any video players when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
