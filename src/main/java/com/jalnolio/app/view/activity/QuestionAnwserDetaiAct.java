/*
 * Lists the questions in one category. The category id and the screen title come from the intent
 * that opened the screen. One POST sends that id, and a successful response replaces the contents
 * of the vertical list. Failure codes and network errors are shown as toasts.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuestionAnwserBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.QuestionAnwserAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 问题解答
 */
public class QuestionAnwserDetaiAct extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * Defaults to 0 when the opening intent carries no class_id extra, and that 0 is then sent to
     * the server.
     */
    private int class_id;
    List<QuestionAnwserBean.DataBean> mList = new ArrayList<>();
    QuestionAnwserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anwser_detail);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            class_id = getIntent().getIntExtra("class_id", 0);
            // If no title extra was passed this is null, and the title view then shows empty text.
            String title = getIntent().getStringExtra("title");
            titleName.setText(title);
        }
        // The request is queued before the adapter exists; the success branch relies on the
        // adapter being set up before the response arrives.
        callHttp();
        initRecycler();
    }


    private void callHttp() {
        // With no cached user no request is sent and no message is shown, so the list just stays
        // empty.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshow.example/user/problem", RequestMethod.POST);
            // The category id is the only filter; this screen does not send is_common.
            request.add("class_id", class_id);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    private void initRecycler() {
        adapter = new QuestionAnwserAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(adapter);
    }


    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("常见问题", jsonObject.toString());
            Gson gson = new Gson();
            // Only request id 0 is handled; a response for any other id is logged and otherwise
            // ignored.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // Any exception while parsing or filling the list is swallowed without a
                        // toast.
                        try {
                            QuestionAnwserBean bean = gson.fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                            mList.clear();
                            mList.addAll(bean.getData());
                            rcyview.completeRefresh();
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // malformed data is ignored
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures show the exception's message no matter which request failed.
            AppTools.toast(exception.getMessage());
        }
    };
}
