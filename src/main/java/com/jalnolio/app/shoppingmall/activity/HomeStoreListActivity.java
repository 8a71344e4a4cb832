/*
 * Shows a titled list screen backed by a recycler seeded with five blank rows, with a radio group
 * whose buttons open a drop-down sort popup. onCreate reads the "title" and "status" extras, then
 * builds the recycler and attaches the radio listener. objectListener dispatches JSON replies by
 * request code. Code 0 switches between the list and the empty view according to the size of
 * mList. Code 1 resets the page to 1 and calls callHttp again. callHttp sends the order-list
 * request only while OldSharedInfo holds a user info bean, and it shares the page counter p and
 * the loading flag with the listener.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.view.adapter.HomeStoreAdapter;
import com.jalnolio.app.view.adapter.MyTextAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeStoreListActivity extends BaseActivity {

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
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.address_btn)
    RadioButton addressBtn;
    @BindView(R.id.fenlei_btn)
    RadioButton fenleiBtn;
    @BindView(R.id.sort_btn)
    RadioButton sortBtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Replaced by the "title" extra in onCreate whenever an intent is present.
     */
    private String title = "";
    private int status;
    /**
     * Page number sent as the "p" parameter; set back to 1 after a successful code-1 reply so the
     * refetch starts from the first page.
     */
    private int p = 1;
    /**
     * Passed through to CallServer as its last argument; nothing in this class changes it.
     */
    boolean isLoading = true;
    private HomeStoreAdapter adapter;
    /**
     * Rows handed to HomeStoreAdapter; its size decides whether the list or the empty view is
     * shown.
     */
    private List<String> mList;
    /**
     * Replies are routed by the request code given to CallServer.add: 0 is the list request sent
     * by callHttp, 1 is handled as an action whose success reloads the list.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only a "code" of 200 counts as success; any other code, including a missing
                    // one (optInt gives 0), shows the server's "message".
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        // Visibility follows mList, not the parsed reply; with the five
                        // placeholder rows from initRecycler, the list stays visible.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // Resetting p before callHttp makes the reload fetch page 1 instead of
                        // whatever page was last requested.
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's description if it carries no message.
            String message = exception.getMessage();
            AppTools.toast(message != null ? message : exception.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_store_list);
        ButterKnife.bind(this);
        // "status" falls back to 0 when the extra is missing.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            status = getIntent().getIntExtra("status", 0);
            titleName.setText(title);
            if (status == 5 || status == 6) {
                radioGroup.setVisibility(View.GONE);
            } else {
                radioGroup.setVisibility(View.GONE);
            }
        }
        // initRecycler must run before any reply is handled, because the listener reads mList and
        // adapter, which are created there.
        initRecycler();
        initEvent();
    }

    PopWindowUtils sortPop;

    private void callHttp() {

        // Without a user info bean no request is sent, and the list keeps its placeholder rows.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberorder/order_list", RequestMethod.GET);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("p", p);
            // Request code 0 routes the reply to the first case in objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }
    }

    private void initRecycler() {
        mList = new ArrayList<>();
        // Five empty strings give the adapter rows to display before any data exists.
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
        adapter = new HomeStoreAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Only pull-to-refresh is active; onLoadMore is never triggered while load-more is off.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh stops its own spinner at once and does not fetch anything.
                rcyview.completeRefresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    private void initEvent() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every button opens the same popup and then unchecks itself; the listener fires
                // only when the checked state changes, so unchecking lets the same button fire
                // again on the next tap.
                switch (checkedId) {
                    case R.id.address_btn:
                        AppTools.toast("点击了");
                        showSortPop();
                        addressBtn.setChecked(false);
                        break;
                    case R.id.fenlei_btn:
                        showSortPop();
                        fenleiBtn.setChecked(false);
                        break;
                    case R.id.sort_btn:
                        showSortPop();
                        sortBtn.setChecked(false);
                        break;
                }
            }
        });
    }

    private void showSortPop() {
        // Each call builds a new popup and overwrites sortPop, so the item listener dismisses the
        // latest one.
        sortPop = new PopWindowUtils(this);
        sortPop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                // Runs once the content view is inflated: full width, 500 px high, focusable, and
                // resized when the soft keyboard appears.
                sortPop.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
                sortPop.setHeight(500);
                sortPop.setFocusables(true);
                sortPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ListView listview = (ListView) contentView.findViewById(R.id.listview);
                List<String> sortList = new ArrayList<>();
                sortList.add("默认排序");
                sortList.add("价格由高到低");
                sortList.add("价格由低到高");
                MyTextAdapter textAdapter = new MyTextAdapter(HomeStoreListActivity.this, sortList);
                listview.setAdapter(textAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        sortPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.shop_select_pop_view).showDropDown(radioGroup);
        // Sets the title bar and radio group back to full opacity after the popup is shown.
        titleView.setAlpha(1);
        radioGroup.setAlpha(1);
    }
}
