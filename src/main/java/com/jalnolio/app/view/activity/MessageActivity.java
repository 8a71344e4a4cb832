package com.jalnolio.app.view.activity;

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
import com.jalnolio.app.bean.MessageBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.MessageAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 全部消息 of the "find" page: the messages of one class ("class_id" extra), paged, each row
 * opening its detail page (MessageAdapter).
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private int class_id;
    boolean loading = true;
    /**
     * Page number; 1 replaces mList, any higher value appends to it.
     */
    private int p = 1;
    List<MessageBean.DataBean> mList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        titleName.setText("全部消息");
        class_id = getIntent().getIntExtra("class_id", 0);
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/find/message_list", RequestMethod.POST);
        request.add("class_id", class_id);
        request.add("page", p);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("全部消息", jsonObject.toString());
            if (jsonObject.optInt("code") == 200) {
                MessageBean bean = new Gson().fromJson(jsonObject.toString(), MessageBean.class);
                if (rcyview != null) {
                    if (p == 1) {
                        mList.clear();
                        mList.addAll(bean.getData());
                        rcyview.completeRefresh();
                    } else {
                        mList.addAll(bean.getData());
                        rcyview.completeLoadMore();
                    }
                    llNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    rcyview.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            } else {
                AppTools.toast(jsonObject.optString("message"));
                AppTools.endLoad(rcyview, p);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };

    private void initRecycler() {
        adapter = new MessageAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
