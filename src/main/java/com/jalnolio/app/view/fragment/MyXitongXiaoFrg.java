/*
 * Shows either official messages (status 1) or platform announcements (any other status) in one
 * pull-to-refresh list, taking the title text and endpoint path from the status in its arguments.
 * onCreateView binds the views with ButterKnife, picks the endpoint, builds the adapter, sends the
 * first page request and wires the back button, so the list loads once per view creation.
 * Pull-down resets to page 1 and clears beanList, pull-up raises page, and objectListener appends
 * each successful page to beanList, which the adapter renders. Only announcements respond to taps,
 * opening their detail page in WebViewMarkAct, and onDestroyView releases the ButterKnife
 * bindings.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MessageBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.adapter.MyNewAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * 平台公告 / 官方消息
 */

public class MyXitongXiaoFrg extends SupportFragment {
    @BindView(R.id.title_name)
    TextView newsTitle;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.ic_back)
    LinearLayout titleBack;
    private Unbinder unbinder;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * 1 selects official messages and any other value selects announcements; it is also passed to
     * MyNewAdapter and gates item clicks.
     */
    private int status = 0;
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    private MessageBean myNewBean;
    private MyNewAdapter mAdapter;
    private List<MessageBean.DataBean> beanList = new ArrayList<>();
    /**
     * Passed as the last CallServer argument; true only for the first load from onCreateView, and
     * it stays false once any pull gesture has run.
     */
    boolean isLoading = true;
    /**
     * Endpoint path appended to the base URL, set in onCreateView before the first callHttp.
     */
    private String url = "";
    private String uid = "";

    public static MyXitongXiaoFrg newInstance(int status) {
        MyXitongXiaoFrg fragment = new MyXitongXiaoFrg();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_gonggao_pull_listview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read before initView and callHttp, because the title, url and adapter all depend on it.
        status = getArguments().getInt("status");
        if (status == 1) {
            newsTitle.setText("官方消息");
            url = "user/message_center";
        } else {
            newsTitle.setText("平台公告");
            url = "find/msg_list";
        }
        initView();
        // The first page loads right away with page 1 and isLoading still true.
        callHttp();
        initEvent();
        return view;
    }

    private void callHttp() {
        // With no stored user info uid is set to empty, and the request then carries that uid
        // along with the stored token.
        if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
            uid = "";
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/" + url, RequestMethod.POST);
        request.add("page", page);
        request.add("page_size", 15);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }

    private void initView() {

        mAdapter = new MyNewAdapter(getActivity(), beanList, status);
        plListview.setAdapter(mAdapter);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page = 1;
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page++;
                isLoading = false;
                callHttp();
            }
        });

        plListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Official messages (status 1) ignore taps; only announcements open a detail page.
                if (status != 1) {
                    Intent intent = new Intent();
                    // Example: the first message sits at ListView position 1, so beanList.get(0)
                    // supplies its id for the URL and its msg for the title.
                    intent.putExtra("url", "https://api.app.example/" + "find/msg_details?id=" + beanList.get(position - 1).getId());//-1 下拉刷新的头布局会占一个item
                    intent.putExtra("title", beanList.get(position - 1).getMsg());//-1 下拉刷新的头布局会占一个item
                    ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                }
            }
        });
    }

    private void initEvent() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("平台公告： ", jsonObject.toString());
            // This endpoint counts code 200 as success; any other code only shows the server's
            // message text.
            if (jsonObject.optInt("code") == 200) {
                Gson gson = new Gson();
                myNewBean = gson.fromJson(jsonObject.toString(), MessageBean.class);
                // An empty page sets the empty view instead of appending, and the ListView shows
                // that view only while the adapter has no rows, so earlier pages stay visible.
                if (myNewBean.getData().size() > 0) {
                    beanList.addAll(myNewBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    plListview.setEmptyView(llNoData);
                }
                plListview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Pull-up advanced the page before the request, so step it back after a failure.
            if (page > 1) {
                page--;
            }
            // ButterKnife clears plListview in onDestroyView, so a failure after leaving skips it.
            if (plListview != null) {
                plListview.onRefreshComplete();
            }
            // Shown for every failure, including pull-down and pull-up.
            AppTools.toast("网络请求失败");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields are null, which is what the null check in onFailed
        // handles.
        unbinder.unbind();
    }
}
