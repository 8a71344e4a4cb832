/*
 * Shows the stored user's friends as a paged list with pull-to-refresh and load-more, topped by a
 * header row with the user's own avatar and name plus entries to other friend screens. Every
 * onResume, refresh and load-more sets pageNo and calls callHttp, which posts that page with
 * request id 1. objectListener.onSucceed parses the reply with Gson and either replaces or extends
 * mList1 before handing it to the adapter. Because pageNo is read again when the reply arrives, it
 * must still hold the requested page at that point. Tapping a friend opens its detail screen with
 * that friend's id.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.TanGuoFriendsAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityGuoXiaoMyFriends extends BaseActivity implements View.OnClickListener {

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
    /**
     * The page the request asks for; in onSucceed it also decides whether a response replaces the
     * list (1) or appends to it (anything else).
     */
    private int pageNo = 1;
    /**
     * Passed as the last argument of every request; it starts true for the first onResume load.
     * Refresh and load-more set it to false and nothing sets it back, so later onResume reloads
     * pass false as well.
     */
    boolean isLoading = true;
    /**
     * Groups of friends as returned by the server; item clicks index into it by group position and
     * then by item index inside the group.
     */
    List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean> mList1 = new ArrayList<>();
    TanGuoFriendsAdapter adapter;
    /**
     * Views inside the list header, looked up by hand in initRecycler because the header layout is
     * inflated on its own and is not part of the bound content view.
     */
    private RelativeLayout rl_phone_list,rl_new_friend;
    private LinearLayout ll_my;
    private ImageView iv_head;
    private TextView name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_friends);
        ButterKnife.bind(this);
        titleName.setText("我的好友");
        titleName.setTextColor(getResources().getColor(R.color.black));
        // Must run after ButterKnife.bind, since it uses rcyview and the adapter built here is
        // what objectListener fills.
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a pushed screen reloads the list from the
        // first page.
        pageNo = 1;
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Fruitcircle/friend_list", RequestMethod.POST);
        request.add("page", pageNo);

        // Request id 1 is the value onSucceed switches on, so any other id would be parsed and
        // then dropped.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, isLoading);

    }

    /**
     * Builds the adapter over mList1, wires the refresh and load-more callbacks, the friend click
     * and the header, and only then attaches the adapter to rcyview.
     */
    private void initRecycler() {
        adapter = new TanGuoFriendsAdapter(this, mList1);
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
                // A manual pull resets paging to page 1, so onSucceed replaces the list instead of
                // appending.
                isLoading = false;
                pageNo = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // Counts up before the request; onFailed steps it back if the request fails.
                pageNo++;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new TanGuoFriendsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int itemIndex) {

                Intent mintent = new Intent(ActivityGuoXiaoMyFriends.this, FriendDetailTuoXiaoQuanActivity.class);
                // Example: position 0, itemIndex 2 opens the detail screen for the third friend in
                // the first group, with type 1.
                mintent.putExtra("friend_id", mList1.get(position).getItems().get(itemIndex).getFriend_id());
                mintent.putExtra("type", 1);
                startActivity(mintent);

            }
        });

        // Inflated with no parent, so it has no layout params until the adapter places it as a
        // header.
        View head_view1 = LayoutInflater.from(this).inflate(R.layout.guoxiao_quan_friend_headview1, null);
        rl_phone_list = (RelativeLayout) head_view1.findViewById(R.id.rl_phone_list);
        rl_new_friend = (RelativeLayout) head_view1.findViewById(R.id.rl_new_friend);
        ll_my = (LinearLayout) head_view1.findViewById(R.id.ll_my);
        iv_head = (ImageView) head_view1.findViewById(R.id.iv_head);
        name = (TextView) head_view1.findViewById(R.id.name);
        // Round avatar with the default icon on load error; both caches are skipped, so the image
        // is fetched again on each load.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.error(R.mipmap.default_user_icon);
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        // The header shows the user info held in OldSharedInfo, not data from the friend list
        // request.
        String avater= OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_avatar();
        String mname= OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_name();
        Glide.with(this).load(avater).apply(requestOptions).into(iv_head);
        name.setText(mname);
        rl_phone_list.setOnClickListener(this);
        rl_new_friend.setOnClickListener(this);
        ll_my.setOnClickListener(this);
        // Header goes onto the adapter before setAdapter, so it appears from the first draw.
        adapter.addHeaderView(head_view1);
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Only request id 1 is handled; the body is logged, and a code other than 10000 only
            // toasts the server's message field.
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 1:
                    if (jsonObject.optInt("code") == 10000) {

                        GuoXiaoQuanMyFriendsBean mBean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanMyFriendsBean.class);
                        if (mBean.getResult().getList() != null) {
                            // Page 1 swaps in the server's list; later pages append. Example: page
                            // 1 returns 10 friends, so mList1 holds those 10; page 2 returns 5,
                            // giving 15. A null list leaves mList1 as it was.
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
                        // An empty result only changes the no-data text; the list is still passed
                        // to the adapter below.
                        if(mList1.size()==0){
                            nodataTxt.setText("您还没有好友");
                        }
                        adapter.addData(mList1);
                        adapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any network failure shows the exception message, stops the refresh or load-more
            // spinner and steps a load-more page back.
            AppTools.toast(exception.getMessage());
            pageNo = AppTools.endFailedLoad(rcyview, pageNo);
        }
    };

    /**
     * Bound through ButterKnife to the back button, which closes this screen through
     * ActivityUtils.
     */
    @OnClick(R.id.ic_back)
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


}
