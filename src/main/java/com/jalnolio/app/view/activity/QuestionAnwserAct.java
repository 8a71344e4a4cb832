/*
 * Shows the help screen for common questions. It fires two POST requests when it opens: one for
 * the question categories, shown in a three-column grid at the top, and one for the common
 * questions, shown in a vertical list below. Both responses go through a single listener, which
 * tells them apart by the request id passed to the request queue (0 for categories, 1 for
 * questions). On a 200 code it parses the body into a bean and swaps that bean's data into the
 * list backing the matching adapter. Otherwise it shows the server's message as a toast.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.jalnolio.app.view.adapter.ImageTxtAdapter;
import com.jalnolio.app.view.adapter.QuestionAnwserAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 常见问题解答
 */
public class QuestionAnwserAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    String class_id = "";
    String is_common = "";
    /**
     * Backing list for the question list; the adapter holds this same instance, so it must be
     * changed in place and never reassigned.
     */
    List<QuestionAnwserBean.DataBean> mList = new ArrayList<>();
    @BindView(R.id.head_recycler)
    SuperRecyclerView head_recycler;
    /**
     * Backing list for the category grid, shared with its adapter the same way as the question
     * list.
     */
    List<QuestionAnwserBean.DataBean> headList = new ArrayList<>();

    QuestionAnwserAdapter adapter;
    ImageTxtAdapter headAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anwser);
        ButterKnife.bind(this);
        titleName.setText("问题解答");
        // The requests are queued before the adapters exist; the success handler calls
        // notifyDataSetChanged on them, so the adapters must be set up before any response is
        // delivered.
        callHeadHttp();
        callHttp();
        initHeadRecycler();
        initRecycler();
    }

    private void callHeadHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshow.example/user/problem_class", RequestMethod.POST);
        // Request id 0 marks this as the category request in the shared listener's switch.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void callHttp() {
        // The question list is only requested when a logged-in user is cached; otherwise the user
        // sees a login-timeout toast and the list stays empty.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshow.example/user/problem", RequestMethod.POST);
            // Asks the server for the questions flagged as common, with no category filter.
            request.add("is_common", 1);
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
        } else {
            AppTools.toast("登陆超时，请重新登陆");
        }
    }

    private void initHeadRecycler() {
        headAdapter = new ImageTxtAdapter(this, headList);
        // Categories are laid out three per row, so seven categories fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        head_recycler.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh and load-more are both off, so the grid holds exactly what the one
        // category response returned.
        head_recycler.setRefreshEnabled(false);
        head_recycler.setLoadMoreEnabled(false);
        head_recycler.setAdapter(headAdapter);
    }

    private void initRecycler() {
        adapter = new QuestionAnwserAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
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

    /**
     * Handles both requests; the what value given when queueing picks the branch, so a new request
     * needs its own id and case.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // Logs the whole response body at error level for every request.
            Log.e("常见问题", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 counts as success. A missing code reads as 0 and goes to the
                    // message toast.
                    if (jsonObject.optInt("code") == 200) {
                        QuestionAnwserBean bean = gson.fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                        // Clearing before adding replaces the old categories rather than appending
                        // a second copy.
                        headList.clear();
                        headList.addAll(bean.getData());
                        // Ends any refresh indicator on the grid before the adapter redraws.
                        head_recycler.completeRefresh();
                        headAdapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // Unlike the category branch, any exception from parsing or updating the
                        // question list is swallowed here, so the user gets no toast for it.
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
            // A network failure shows only the exception's message; the request id is not checked,
            // so both requests fail the same way.
            AppTools.toast(exception.getMessage());
        }
    };
}
