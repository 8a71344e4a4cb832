/*
 * Shows the followed entries as a pull-to-refresh, load-more list and lets the user unfollow one
 * after a confirm dialog. Every request goes through CallServer with the shared objectListener,
 * which routes each response by the request id passed to add: 0 is a page of the list and 3 is an
 * unfollow result, which starts a fresh page-1 load. The page counter p and the loading flag are
 * shared between the refresh and load-more callbacks and callHttp. The list object is shared with
 * the adapter, so each response edits it in place and then notifies the adapter.
 */
package com.jalnolio.app.view.activity.zhibou.model;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.model.adapter.AdapterMyGuanzhu;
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
public class AcitivtyMyGuanZhu extends BaseActivity {


    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * Id of the entry whose unfollow dialog was opened last; the item click writes it and the
     * dialog's confirm button reads it, so only the most recently tapped entry is sent.
     */
    private int star_id;

    /**
     * The adapter holds this same list instance, so it must be modified in place, never
     * reassigned, for notifyDataSetChanged to show the change.
     */
    List<QuanZiBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    private AdapterMyGuanzhu adapter;
    /**
     * Passed as the last argument of every list request; pull-to-refresh sets it to true and
     * load-more sets it to false, and it starts as false.
     */
    private boolean loading;
    /**
     * One-based page number sent as "page"; when it is 1 the response replaces the list, and any
     * larger value appends to it.
     */
    private int p = 1;

    @BindView(R.id.title_name)
    TextView title_name;
    private AppDialog hintDialog;

    private PopWindowUtil pop1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_guanzhu);
        // Must run before the title is set and initRecycler runs, because both dereference the
        // bound views.
        ButterKnife.bind(this);
        title_name.setText("我的关注");
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        // Uses request id 0 so the listener treats the response as a list page; each page holds up
        // to 100 entries.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/api/circle/follow", RequestMethod.POST);
        request.add("page_size", 100);
        request.add("page", p);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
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
            // Branches on the id given to CallServer add. An id with no matching case, such as 2
            // from callHttp2, leaves the screen unchanged.
            switch (what) {

                case 0:
                    try {
                        // The success flag sits inside the "result" object. A missing key throws
                        // JSONException, which is caught at the end of this case and only printed.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {

                            QuanZiBean bean = gson.fromJson(jsonObject.toString(), QuanZiBean.class);
                            // If the bound list view is null, every UI update for this response is
                            // skipped.
                            if (rcyview != null) {
                                // For example, a response for p=1 clears the list and stops the
                                // refresh spinner. A response for p=3 with an empty page leaves
                                // the list unchanged and only stops the load-more spinner.
                                if (p == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(bean.getContent().getList());
                                    rcyview.completeRefresh();
                                } else {
                                    if (bean.getContent().getList().size() > 0
                                            ) {
                                        pintuanList.addAll(bean.getContent().getList());
                                    }

                                    rcyview.completeLoadMore();
                                }
                                // The empty-data panel and the list swap visibility, so exactly
                                // one of the two is shown after each list response.
                                if (pintuanList.size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                    rcyview.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    rcyview.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            try {
                                AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // After a successful unfollow, the list is reloaded from page 1 so the
                            // removed entry disappears and the earlier pages are not appended a
                            // second time.
                            p = 1;
                            callHttp();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any failed request shows the exception message when there is one; a failed list
            // request also stops its refresh or load-more spinner.
            if (exception.getMessage() != null) {
                AppTools.toast(exception.getMessage());
            }
            if (what == 0) {
                AppTools.endLoad(rcyview, p);
            }
        }
    };


    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1, so coming back replaces the list rather than appending a later page
        // again.
        p = 1;
        callHttp();

    }





    private void initRecycler() {

        // Gives the adapter the same list that the listener edits.
        adapter = new AdapterMyGuanzhu(this, pintuanList, 1);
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

                // A refresh restarts paging at 1, so the response clears the list before adding
                // entries.
                loading = true;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {

                // The page number is advanced before the request. For example, going from p=1 to
                // p=2 makes the response for page 2 append to the page-1 entries.
                p++;
                loading = false;
                callHttp();

            }
        });


        adapter.setOnItemClickListener1(new AdapterMyGuanzhu.OnItemClickListener1() {
            @Override
            public void onItemClick1(int i, View view) {

                // i is an index into pintuanList, so the id and name are read from the list as it
                // stands when the item is tapped.
                star_id = pintuanList.get(i).getStar_id();
                initDialog("确认取消对" + pintuanList.get(i).getName() + "的关注吗？", "确认", 1);
            }
        });


        adapter.setItemPayClickListener(new AdapterMyGuanzhu.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {

                // Sends a request with id 2 through the shared listener.
                callHttp2();

            }
        });


        rcyview.setAdapter(adapter);
    }


    //提示弹出框
    private void initDialog(CharSequence hit, CharSequence ensuere, final int type) {
        // A new dialog is created on each call, and the field holds the newest one so both button
        // handlers dismiss the dialog they belong to.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hit);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // type chooses the action run on confirm; the dialog is dismissed first either
                // way.
                switch (type) {
                    case 1:
                        callGuanZhuHttp(star_id);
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

    private void callGuanZhuHttp(int star_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/api/follow", RequestMethod.POST);
        request.add("star_id", star_id);
        // Uses id 3 so a successful response triggers the page-1 reload in the listener.
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);

    }

    private void callHttp2() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/Fruitcircle/friend_list", RequestMethod.POST);

        // Sends a POST with no parameters under id 2.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    public void onDestroyView() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any video players while the screen is paused.
        Jzvd.releaseAllVideos();
    }
}
