/*
 * Lists the logged-in member's cars page by page in a pull-to-refresh, load-more list and lets the
 * user edit, delete or add one. callHttp posts the list request with what code 0. The shared
 * objectListener then either replaces mList for page 1 or appends to it for later pages, and
 * refreshes the adapter that initRecycler built over that same list. Edit and delete go through a
 * confirm dialog; a confirmed delete posts with what code 1 and, on success, reloads from page 1.
 * With no stored user info, callHttp opens the login screen instead of requesting.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.jalnolio.app.bean.MyCarListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.MyCarListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViolationsInquiryActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.add_car)
    TextView addCar;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;


    /**
     * Page to request next; 1 means the response replaces the list rather than appending to it.
     */
    private int page = 1;
    private MyCarListAdapter adapter;
    /**
     * Passed to CallServer with every request; true only until the first refresh or load-more sets
     * it to false.
     */
    boolean isLoading = true;
    /**
     * The logged-in member's id, set by callHttp before the list request; delete sends it too.
     */
    private String uid;
    private AppDialog hintDialog;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<MyCarListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violations_inquiry);
        ButterKnife.bind(this);
        titleName.setText("违章查询");
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Without stored user info nothing is requested and the login screen is opened; uid then
        // keeps whatever value it had before.
        if (null != OldSharedInfo.getInstance().getUserInfoBean()) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/user/car_lists", RequestMethod.POST);
            uid = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id();
            request.add("uid", uid);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("page", page);
            // Pages hold 15 items, so page 1 covers items 1 to 15 and page 3 covers items 31 to
            // 45.
            request.add("page_size", 15);
            // What code 0 tells objectListener that this is a list response.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        adapter = new MyCarListAdapter(this, mList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

        rcyview.setLayoutManager(layoutManager);

        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        //刷新监听
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                // Resetting to 1 makes the response replace mList instead of appending to it.
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // The page is advanced before the response arrives; a failed load-more steps it
                // back again.
                page = page + 1;
                callHttp();
            }
        });

        adapter.setItemEditListener(new MyCarListAdapter.OnItemEditListener() {
            @Override
            public void onEditClick(int position) {
                // Both row callbacks only open the confirm dialog; type 2 is edit, type 1 is
                // delete, and position is the row index into mList.
                initDialog(2, "是否要编辑当前车辆？", "确定", position);
            }
        });
        adapter.setOnItemDeleteListener(new MyCarListAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                initDialog(1, "确认删除当前车辆吗？", "确定", position);
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.add_car:
                ActivityUtils.push(this, AddCarAct.class);
                break;

        }
    }

    /**
     * Builds a fresh dialog on each call and keeps it in hintDialog so both button listeners can
     * dismiss it. The confirm action is chosen by type and reads mList at position only when
     * pressed, so the row is looked up in the list as it stands at that moment.
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere, int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {

                    case 2://编辑
                        MyCarListBean.DataBean bean = mList.get(position);
                        Intent intent = new Intent();
                        // The whole row bean goes to AddCarAct under "carInfo"; the same screen
                        // opened from add_car gets no extra.
                        intent.putExtra("carInfo", bean);
                        ActivityUtils.push(ViolationsInquiryActivity.this, AddCarAct.class, intent);
                        break;
                    case 1://删除
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/user/delete_car", RequestMethod.POST);
                        request.add("uid", uid);
                        request.add("token", OldSharedInfo.getInstance().gettToken());
                        request.add("id", mList.get(position).getId());
                        // What code 1 routes the reply to the delete branch of onSucceed.
                        CallServer.getRequestInstance().add(ViolationsInquiryActivity.this, 1, request, objectListener, true, isLoading);
                        break;
                    default:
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
     * http返回参数
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("违章查询", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Any code other than 200 shows the server message, ends the refresh or
                    // load-more and leaves the list unchanged.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            MyCarListBean bean = gson.fromJson(jsonObject.toString(), MyCarListBean.class);
                            // Example: page 1 returns 15 cars, so mList holds those 15. A
                            // load-more for page 2 returning 4 more makes 19, while an empty page
                            // 2 leaves 15 and only ends the load-more spinner.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getData());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getData().size() > 0) {
                                    mList.addAll(bean.getData());
                                }
                                if (rcyview != null) {
                                    rcyview.completeLoadMore();
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // endFailedLoad receives the current page, and its return value becomes
                        // the new page.
                        page = AppTools.endFailedLoad(rcyview, page);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // After a successful delete the list is fetched again from page 1, so the
                    // removed car disappears without any local edit to mList. The server message
                    // is shown whether or not the delete succeeded.
                    if (jsonObject.optInt("code") == 200) {
                        page = 1;
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only list requests touch the paging state; a failed delete just shows the error.
            if (what == 0) {
                page = AppTools.endFailedLoad(rcyview, page);
            }
            // If the exception has no message, getMessage() is null and "null" is shown.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
