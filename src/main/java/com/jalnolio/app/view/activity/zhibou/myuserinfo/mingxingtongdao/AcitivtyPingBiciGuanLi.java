/*
 * Manages blocked words tied to the star_id read from SharedInfo's user info: it pages the word
 * list, deletes a word after confirmation, and adds the word typed into search_edit. List requests
 * reply under what 0 and fill or extend pintuanList. Delete (callHttp1) and add (callHttp2) both
 * reply under what 1, so either one, when successful, resets p to 1 and reloads the list. The
 * fields id and star_id carry the values those later requests need, and one dialog helper gates
 * deletion.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.jalnolio.app.bean.PingBiCiGuanLiBean;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter.AdapterPingBiCiGuanLi1;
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
public class AcitivtyPingBiciGuanLi extends BaseActivity {
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.search_edit)
    EditText search_edit;
    private AppDialog hintDialog;
    /**
     * Backing rows handed to the adapter in initRecycler; replies only clear and add to this list
     * in place, then call notifyDataSetChanged.
     */
    List<PingBiCiGuanLiBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    private AdapterPingBiCiGuanLi1 adapter;

    /**
     * Passed as the last argument of list requests: false for the first load and for load-more,
     * true after a pull-to-refresh.
     */
    private boolean loading;
    /**
     * The page the list request asks for; 1 replaces the list, a later page is appended.
     */
    private int p = 1;
    private PopWindowUtil pop1;
    /**
     * Id of the word last tapped, saved so the delete sent later from the dialog targets that row.
     */
    private int id;
    /**
     * Read once in onCreate and sent with every list, delete and add request.
     */
    private int star_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pingbici_guanli);
        ButterKnife.bind(this);

        initRecycler();

        // Read after initRecycler but before callHttp, since the first request already sends it;
        // the getter chain expects the stored user info and its star to be present.
        star_id = SharedInfo.getInstance().getUserInfo().getContent().getUser().getStar().getStar_id();
        title_name.setText("屏蔽词管理");

        callHttp();
    }

    @OnClick({R.id.ic_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back: {
                finish();
            }
            break;
            case R.id.tv_add: {
                // The input is trimmed before checking, so "  abc " sends "abc" and a field
                // holding only spaces shows the prompt and sends nothing.
                String search = search_edit.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    AppTools.toast("请输入屏蔽词");
                    return;
                }
                // The typed word stays in the field after sending; a successful add reloads the
                // list from page 1.
                callHttp2(search);
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Loads page p of the blocked-word list for star_id; the reply comes back as what 0.
     */
    private void callHttp() {
        // 创建请求对象
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example" + Constants.api_shield_list, RequestMethod.POST);
        // Only star_id and page are sent; this request carries no page size.
        request.add("star_id", star_id);
        request.add("page", p);
        CallServer.getRequestInstance().add(AcitivtyPingBiciGuanLi.this, 0, request, objectListener, true, loading);
    }


    private void initRecycler() {
        adapter = new AdapterPingBiCiGuanLi1(this, pintuanList, 1);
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
                // p is raised before the request is sent, so from page 1 the next load-more asks
                // for page 2 and its rows are appended.
                p++;
                loading = false;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new AdapterPingBiCiGuanLi1.OnItemCancelClickListener() {

            @Override
            public void onCancle(int i) {

            }
        });
        adapter.setOnItemClickListener1(new AdapterPingBiCiGuanLi1.OnItemClickListener1() {
            @Override
            public void onItemClick1(int position, View view) {
                // The tapped row's id is saved for callHttp1 and its value is shown in the
                // confirmation text.
                id = pintuanList.get(position).getId();
                initDialog("确认删除" + pintuanList.get(position).getValue() + "的屏蔽词吗？", "确认", 1);
            }
        });

        adapter.setItemPayClickListener(new AdapterPingBiCiGuanLi1.OnItemPayClickListener() {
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
                            // Rows sit one level deeper than in a flat content list:
                            // getContent().getList().
                            PingBiCiGuanLiBean postInvit = gson.fromJson(jsonObject.toString(), PingBiCiGuanLiBean.class);
                            if (rcyview != null) {
                                // p is above 1 only for load-more replies, which are appended
                                // instead of replacing.
                                if (p == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(postInvit.getContent().getList());
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page adds nothing but still ends the
                                    // load-more spinner.
                                    if (postInvit.getContent().getList().size() > 0) {
                                        pintuanList.addAll(postInvit.getContent().getList());

                                    }
                                    rcyview.completeLoadMore();
                                }
                                // The empty view depends on the whole list, so an empty later page
                                // keeps the earlier rows visible.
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
                        // This branch serves both delete and add, since both send tag 1; on
                        // success the list is fetched again from page 1, and the server message is
                        // shown whatever the outcome.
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

            // The exception message may be null.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };


    /**
     * Creates a new dialog on each call and keeps it in hintDialog so both buttons can dismiss it;
     * only type 1 (delete) does more than dismiss.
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
     * Sends the saved row id with star_id under tag 1, so the reply goes to the reload branch.
     */
    private void callHttp1() {

        // 创建请求对象
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example" + Constants.api_shield_del, RequestMethod.POST);
        request.add("id", id);
        request.add("star_id", star_id);
        CallServer.getRequestInstance().add(AcitivtyPingBiciGuanLi.this, 1, request, objectListener, true, true);

    }

    /**
     * value arrives already trimmed and non-empty from onViewClicked; tag 1 makes a successful add
     * reload page 1.
     */
    private void callHttp2(String value) {

        // 创建请求对象
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example" + Constants.api_shield_create, RequestMethod.POST);
        request.add("value", value);
        request.add("star_id", star_id);
        CallServer.getRequestInstance().add(AcitivtyPingBiciGuanLi.this, 1, request, objectListener, true, true);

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
