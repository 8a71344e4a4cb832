/*
 * Shows the user's paged watch history in a SuperRecyclerView and lets the user select and delete
 * entries. callHttp posts page p (20 per page) with request code 0; objectListener replaces the
 * list when p is 1 and appends to it otherwise, then toggles the empty view. finish_btn toggles
 * edit mode, which shows the bottom bar and passes the flag to the adapter through setBianJi.
 * Selection lives on each bean's select flag, and delectNum mirrors how many beans are selected.
 * Deleting joins the selected ids into delectId and posts them with code 1, then reloads page 1.
 */
package com.jalnolio.app.view.activity.zhibou.model;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BouFangLiShiBean1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.model.adapter.AdapterBouFangLiShi;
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
public class AcitivtyBouFangLiShi extends BaseActivity {

    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
/**
 * The adapter is built on this same list object in initRecycler, so changing it and then notifying
 * redraws the rows.
 */
List<BouFangLiShiBean1.ContentBean.ListBean> pintuanList=new ArrayList<>();
    /**
     * Passed as the last argument of the list request; onRefresh sets it to true and onLoadMore
     * sets it to false.
     */
    private boolean loading;
    private AdapterBouFangLiShi adapter;
    /**
     * Current page, starting at 1. onRefresh resets it, onLoadMore increments it before
     * requesting, and a failed list load replaces it with the value returned by
     * AppTools.endFailedLoad.
     */
    private int p = 1;
    private PopWindowUtil pop1;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.finish_btn)
    TextView finish_btn;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.tv_clearing)
    TextView tv_clearing;
    @BindView(R.id.shop_cart_bottom_view)
    RelativeLayout shop_cart_bottom_view;
    /**
     * true means not editing: the button shows the edit label and the bottom bar is hidden.
     * delealWithBottom flips it.
     */
    private boolean isBianJi=true;
    /**
     * Number of selected rows, shown in the delete button label.
     */
    private int delectNum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_boufan_lishi);
        ButterKnife.bind(this);
        // initRecycler must run before callHttp so that the adapter exists when the response calls
        // notifyDataSetChanged.
        initRecycler();
        title_name.setText("播放历史");
        finish_btn.setVisibility(View.VISIBLE);
        finish_btn.setText("编辑");
        finish_btn.setTextColor(getResources().getColor(R.color.color_F03D73));
        callHttp();
    }

    @OnClick({R.id.finish_btn,R.id.tv_clearing,R.id.select_all_view,R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // delealWithBottom flips isBianJi first, so the adapter receives the new mode.
            case R.id.finish_btn:
                delealWithBottom();
                adapter.setBianJi(isBianJi);
                adapter.notifyDataSetChanged();
                break;
            // getDelectId must run first because callHttp1 sends whatever delectId holds. With
            // nothing selected, the empty string is posted.
            case R.id.tv_clearing://删除选中的播放记录
                getDelectId();
                callHttp1();
                break;
            case R.id.select_all_view:
                // Direction follows checkAll's current state. If it is checked, every row is
                // cleared and the count stays 0. Otherwise every row is selected and the count
                // equals the list size; with 5 rows the label reads "删除 (5)".
                if (!pintuanList.isEmpty()) {
                    //全选
                    delectNum = 0;
                    boolean isChecked = checkAll.isChecked();
                    if (isChecked) {
                        for (int i = 0; i < pintuanList.size(); i++) {
                            pintuanList.get(i).setSelect(false);
                        }
                        checkAll.setChecked(false);
                    } else {
                        for (int i = 0; i < pintuanList.size(); i++) {
                            pintuanList.get(i).setSelect(true);
                            delectNum = delectNum + 1;
                        }
                        checkAll.setChecked(true);
                    }
                    tv_clearing.setText("删除 (" + delectNum + ")");
                    // Assigns the same list object that the adapter already shares before
                    // redrawing.
                    adapter.mData = pintuanList;
                    adapter.notifyDataSetChanged();

                }
                break;
        }
    }

    private String delectId;
    /**
     * 获取选中记录的id，以逗号分隔
     * */
    private void getDelectId(){
        delectId="";
        for (int i = 0; i < adapter.mData.size(); i++) {
            if (adapter.mData.get(i).isSelect()) {
                if(!delectId.isEmpty()){
                    delectId=delectId+",";
                }
                delectId = delectId + adapter.mData.get(i).getId();

            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    public void onDestroyView() {
        super.onDestroy();
    }

    /**
     * One listener serves every request and dispatches on the what code: 0 loads the list, 1
     * deletes, 3 follows and 4 shields.
     */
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
                        // A missing result or success key throws JSONException, which is only
                        // printed, so the UI is left unchanged.
                        boolean b = jsonObject.getJSONObject("result").getBoolean("success");
                        if (b) {
                            BouFangLiShiBean1 bean = gson.fromJson(jsonObject.toString(), BouFangLiShiBean1.class);
                            // rcyview is null once unbind has cleared the bindings, and in that
                            // case the response is dropped.
                            if (rcyview != null) {
                                if (p == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(bean.getContent().getList());
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page appends nothing but still ends the
                                    // load-more indicator.
                                    if (bean.getContent().getList().size() > 0) {
                                        pintuanList.addAll(bean.getContent().getList());
                                    }
                                    rcyview.completeLoadMore();
                                }
                                // The empty view depends on the whole accumulated list, not just
                                // on the page that arrived.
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
                            // On a server-reported failure, the page counter is handed to
                            // endFailedLoad, and its return value becomes p.
                            p = AppTools.endFailedLoad(rcyview, p);
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        boolean b = jsonObject.getJSONObject("result").getBoolean("success");
                        if (b) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                           // Reloads from page 1 so the reload goes through the replace branch.
                           p = 1;
                           callHttp();//重新加载列表
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // result.msg is shown for every delete response, whether or not it succeeded.
                    try {
                        AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4://屏蔽
                    // A follow or shield counts as done only when the top-level code is 10000.
                    // callHttp then reloads the current page p, and the message is shown either
                    // way.
                    if (jsonObject.optInt("code") == 10000) {
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                case 3://关注
                    if (jsonObject.optInt("code") == 10000) {
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only list requests (code 0) roll back the page counter; other failures only show the
            // message.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
            // getMessage can be null, so it is shown only when present.
            if (exception.getMessage() != null) {
                AppTools.toast(exception.getMessage());
            }
        }
    };

    /**
     * 进入编辑删除状态
     * */
    private void delealWithBottom() {
        // Entering edit mode shows the cancel label and the bottom delete bar, and leaving it
        // restores the edit label and hides the bar.
        if (isBianJi) {
            finish_btn.setText("取消");
            isBianJi = false;
            shop_cart_bottom_view.setVisibility(View.VISIBLE);
        } else {
            finish_btn.setText("编辑");
            isBianJi = true;
            shop_cart_bottom_view.setVisibility(View.GONE);
        }


    }
    /**
     * 获取完整列表
     * */
    private void callHttp() {
        // Fixed page size of 20 with the current page p; the response arrives as code 0.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/api/watch/history", RequestMethod.POST);
        request.add("page_size", 20);
        request.add("page", p);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }
    /**
     * 删除播放记录
     * */
    private void callHttp1() {
        // Sends the comma-joined ids built by getDelectId; the response arrives as code 1.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/api/del/watch/history", RequestMethod.POST);
        request.add("ids", delectId);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }
    /**
     * 加载列表
     * */
    private void initRecycler() {

        // The adapter shares pintuanList and receives 1 as its third argument.
        adapter = new AdapterBouFangLiShi(this, pintuanList,1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // A pull-to-refresh resets to page 1 so the response replaces the list; load-more advances
        // p so the response is appended.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = true;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                p++;
                loading = false;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new AdapterBouFangLiShi.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {

            }
        });

        // The count is rebuilt from scratch on each tap, so it stays correct whether the tap
        // selected or deselected a row. With 3 rows and 2 selected, delectNum is 2 and checkAll is
        // unchecked; an empty list gives 0 == 0, which checks it.
        adapter.setOnItemClickListener1(new AdapterBouFangLiShi.OnItemClickListener1() {
            @Override
            public void onItemClick1(int position, View view) {
                //判断全选按钮
                //单选
                delectNum=0;//计算点击的数量
                for (int i=0;i<pintuanList.size();i++){
                    if(pintuanList.get(i).isSelect()){
                       delectNum=delectNum+1;
                    }
                }
                if(delectNum==pintuanList.size()){
                    checkAll.setChecked(true);
                }else{
                    checkAll.setChecked(false);
                }
                tv_clearing.setText("删除 (" + delectNum + ")");
            }
        });

        adapter.setItemPayClickListener(new AdapterBouFangLiShi.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {

            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * 弹出二次确认cancle操作
     */
    private void showPayPop(final int position, View view) {
        pop1 = new PopWindowUtil(this, true, R.style.Dialog_Audio_StyleAnim);
        pop1.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                TextView tv1 = (TextView) contentView.findViewById(R.id.tv1);
                TextView tv2 = (TextView) contentView.findViewById(R.id.tv2);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop1.dismiss();
                    }
                });
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop1.dismiss();
                        callHtt4(String.valueOf(pintuanList.get(position).getId()));
                    }
                });
            }
        }).setConView(R.layout.zhongcao_pop_view)
                .showDropDown(view);
    }

    /**
     * 关注
     */
    private void callHtt3(String store_id) {
        // Posts store_id; the response arrives as code 3.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/Wantbuy/follow", RequestMethod.POST);
        request.add("store_id", store_id);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    /**
     * 屏蔽交易
     */
    private void callHtt4(String wantbuy_id) {
        // Posts wantbuy_id; the response arrives as code 4.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/Wantbuy/shield", RequestMethod.POST);
        request.add("wantbuy_id", wantbuy_id);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();

    }
}
