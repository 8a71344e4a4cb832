/*
 * Shows the same paged friend list as a contact picker: tapping an entry marks it selected in the
 * adapter and keeps that friend's item in mListItems. It reads a CustomMsgBean from the "data"
 * extra and shows buttom1 only when the "type" extra equals 1. Loading follows one path: onResume,
 * refresh and load-more set pageNo and call callHttp, and objectListener either replaces or
 * extends mList1 depending on pageNo. A reply whose code is not 10000 goes through endFailedLoad,
 * just as a network failure does.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.TanGuoFriendsAdapter1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shopcart.kefu.CustomMsgBean;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityGuoXiaoMyFriends1 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.buttom1)
    TextView buttom1;
    /**
     * Requested page; onSucceed reads it again to choose between replacing the list (1) and
     * appending to it.
     */
    private int pageNo = 1;
    /**
     * True only until the first refresh or load-more sets it to false; passed as the last argument
     * of each request.
     */
    boolean isLoading = true;
    List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean> mList1 = new ArrayList<>();
    TanGuoFriendsAdapter1 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_friends);
        ButterKnife.bind(this);
        titleName.setText("选择联系人");
        titleName.setTextColor(getResources().getColor(R.color.black));
        initRecycler();

        // Read after initRecycler, so any code that needs itemsBeanData must run after onCreate
        // finishes.
        itemsBeanData = (CustomMsgBean) getIntent().getSerializableExtra("data");
        // A missing "type" extra defaults to 0, which leaves buttom1 at its layout visibility.
        if(getIntent().getIntExtra("type",0)==1){
            buttom1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and so replaces the whole list.
        pageNo = 1;
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Fruitcircle/friend_list", RequestMethod.POST);
        request.add("page", pageNo);

        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, isLoading);

    }

    private void initRecycler() {
        adapter = new TanGuoFriendsAdapter1(this, mList1);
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
                isLoading = false;
                pageNo = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // Counts up before the request, so onSucceed sees pageNo above 1 and appends.
                pageNo++;
                callHttp();
            }
        });

        adapter.setOnItemClickListener(new TanGuoFriendsAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int itemIndex) {
                // Selection is kept by the adapter as a group position and item index; the full
                // redraw updates the marked row.
                adapter.selectPostion(position, itemIndex);
                adapter.notifyDataSetChanged();
                // Keeps the tapped friend so later code can use it without searching mList1 again.
                mListItems = mList1.get(position).getItems().get(itemIndex);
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
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 1:
                    if (jsonObject.optInt("code") == 10000) {

                        GuoXiaoQuanMyFriendsBean mBean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanMyFriendsBean.class);
                        if (mBean.getResult().getList() != null) {
                            // Example: page 1 with 8 friends makes mList1 that list of 8; page 2
                            // with 3 more gives 11. A null list leaves mList1 as it was.
                            if (pageNo == 1) {
                                mList1.clear();
                                mList1 = mBean.getResult().getList();
                                rcyview.completeRefresh();
                            } else {
                                if (mBean.getResult().getList().size() > 0) {
                                    mList1.addAll(mBean.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                        }
                        // An empty list only sets the no-data text and is still handed to the
                        // adapter.
                        if(mList1.size()==0){
                            nodataTxt.setText("您还没有好友");
                        }
                        adapter.addData(mList1);
                        adapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // A rejected reply is treated like a network failure, so after a failed
                        // load-more from page 3 to 4 the next load-more asks for page 4 again.
                        pageNo = AppTools.endFailedLoad(rcyview, pageNo);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            pageNo = AppTools.endFailedLoad(rcyview, pageNo);
        }
    };

    /**
     * Both back and buttom1 are routed here by the binding class; the back case closes the screen
     * through ActivityUtils.
     */
    @OnClick({R.id.ic_back, R.id.buttom1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_phone_list:
                ActivityUtils.push(this, ActivityGuoXiaoPhoneFriendList.class);
                break;
            case R.id.rl_new_friend:
                ActivityUtils.push(this, ActivityGuoXiaoMyNewFriends.class);
                break;
            case R.id.ll_my:
                ActivityUtils.push(this, FriendMyDetailTuoXiaoQuanActivity.class);
                break;

        }
    }


    /**
     * Last friend tapped in the list; null until the first tap.
     */
    private GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean mListItems;
    private CustomMsgBean itemsBeanData; //数据
}
