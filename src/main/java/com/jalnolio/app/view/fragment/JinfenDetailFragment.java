/*
 * Shows a member's points log in a pull-to-refresh list. It loads the log one page at a time, 15
 * rows per request, from the points-log endpoint, filtered by the type chosen with the tabs. The
 * page number p, type, isLoading and myPointsBeanList are shared by the tab handler, both pull
 * callbacks and the response listener: each trigger sets them and then calls callHttp, and
 * objectListener appends the returned rows to the same list the adapter reads. A page-1 load
 * (first view, tab switch or pull-down) empties the list first, while pull-up keeps the rows and
 * asks for p+1.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPointsBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.MyPointsAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class JinfenDetailFragment extends SupportFragment {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.integral_detail)
    TextView integralDetail;
    @BindView(R.id.integral_income)
    TextView integralIncome;
    @BindView(R.id.integral_expend)
    TextView integralExpend;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.current_integral_txt)
    TextView current_integral_txt;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    private MyPointsAdapter myPointsAdapter1;
    /**
     * Page number sent as "page". It starts at 1, is reset to 1 by pull-down and tab clicks, is
     * raised by pull-up, and is lowered again by onFailed only while paging.
     */
    private int p = 1;
    /**
     * Set by the tabs to 0, 1 or 2 and sent by callHttp as "type".
     */
    private int type;
    /**
     * The same list instance is handed to MyPointsAdapter in initView, so clear() and addAll()
     * here change what the adapter shows once notifyDataSetChanged is called.
     */
    private List<MyPointsBean.ResultBean.LogListBean> myPointsBeanList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Holds only the most recently parsed reply; the accumulated rows live in myPointsBeanList.
     */
    private MyPointsBean myPointsBean;
    private String title;
    /**
     * Passed as the last argument of CallServer's add. It is true for the first load and tab
     * switches and false for pull gestures; onFailed uses false to tell a paging request from the
     * others.
     */
    private boolean isLoading = true;
    private int id;
    OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    @BindView(R.id.current_jifen)
    TextView current_jifen;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.jj)
    TextView jj;

    /**
     * The Bundle is empty and nothing reads arguments; the balance shown at the top comes from the
     * host activity's Intent extras instead.
     */
    public static JinfenDetailFragment newInstance() {

        Bundle args = new Bundle();

        JinfenDetailFragment fragment = new JinfenDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jinfen_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleName.setText("积分");

        String c_jifen = getActivity().getIntent().getStringExtra("c_jifen");

        current_jifen.setText("我的积分："+c_jifen);
        // The first request uses the field defaults: type 0, p 1 and isLoading true.
        callHttp();
        initView();

        return view;
    }


    private void callHttp() {

        // Only the presence of a stored token is checked. Without one, a toast asks the user to
        // log in and no request is sent.
        if (OldSharedInfo.getInstance().gettToken()!=null){
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberpoints/pointslog", RequestMethod.POST);
            request.add("page", p);
            request.add("page_size", 15);
            request.add("type", type);
            // Every request uses what=0 and the single objectListener, so replies are not told
            // apart by request.
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
        }else {
                AppTools.toast("您尚未登录,请重新登录");
        }

    }


    private void initView() {
        myPointsAdapter1 = new MyPointsAdapter(getActivity(), myPointsBeanList);
        plListview.setAdapter(myPointsAdapter1);

        // BOTH enables both callbacks below: pull-down reloads and pull-up fetches the next page.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1 and empties the list, so the reply replaces the
                // rows instead of extending them.
                p = 1;
                myPointsBeanList.clear();
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps existing rows and appends the next page. If that request fails, p
                // is lowered again in onFailed.
                p++;
                isLoading = false;
                callHttp();
            }
        });

        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; a response arriving after this finds the view fields
        // null and is dropped.
        unbinder.unbind();
    }

    /**
     * Handles the replies for every request this fragment sends. Rows are appended, so each page-1
     * caller must empty the list before calling callHttp.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();

            Log.e("积分记录",jsonObject.toString());
            // After onDestroyView the bound fields are null, so a late reply stops here before
            // touching any view.
            if (plListview == null) {
                return;
            }

            Gson gson = new Gson();
            // Only code 10000 is treated as success; any other code shows the reply's "str" text
            // as a toast.
            if (jsonObject.optInt("code")==10000) {//成功
                myPointsBean = gson.fromJson(jsonObject.toString(),MyPointsBean.class);
                // Writes the member's points balance from the reply into the text view.
                current_integral_txt.setText(myPointsBean.getResult().getMember_points()+"");
                // A non-empty page is appended: a second page of 15 rows after a first page of 15
                // leaves 30 rows. An empty page leaves the list as it is and sets llNoData as the
                // list's empty view.
                if(myPointsBean.getResult().getLog_list().size()>0){
                    myPointsBeanList.addAll(myPointsBean.getResult().getLog_list());
                    myPointsAdapter1.notifyDataSetChanged();

                }else {
                    plListview.setEmptyView(llNoData);
                }
                // Completes the pull indicator; error codes and onFailed complete it as well.
                plListview.onRefreshComplete();

            } else {
                AppTools.toast(jsonObject.optString("str"));
                plListview.onRefreshComplete();
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only a paging request (isLoading false) with p above 1 rolls back. For example,
            // pull-up raises p from 2 to 3, the call fails, p returns to 2, and the next pull-up
            // asks for 3 again. Pull-down already sits at 1, so p is left unchanged.
            if (!isLoading && p > 1) {
                p--;
            }
            AppTools.toast("网络请求失败");
            if (plListview != null) {
                plListview.onRefreshComplete();
            }
        }
    };

    /**
     * The tapped tab is coloured color_FF8300 and the other two color_333333. Each tab then
     * reloads from page 1 with an emptied list and isLoading true.
     */
    @OnClick({R.id.integral_detail, R.id.integral_income, R.id.integral_expend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_detail:
                integralDetail.setTextColor(getResources().getColor(R.color.color_FF8300));
                integralIncome.setTextColor(getResources().getColor(R.color.color_333333));
                integralExpend.setTextColor(getResources().getColor(R.color.color_333333));
                type = 0;
                p = 1;
                myPointsBeanList.clear();
                isLoading = true;
                callHttp();

                break;
            case R.id.integral_income:
                integralDetail.setTextColor(getResources().getColor(R.color.color_333333));
                integralIncome.setTextColor(getResources().getColor(R.color.color_FF8300));
                integralExpend.setTextColor(getResources().getColor(R.color.color_333333));
                type = 1;
                p = 1;
                myPointsBeanList.clear();
                isLoading = true;
                callHttp();
                break;
            case R.id.integral_expend:
                integralDetail.setTextColor(getResources().getColor(R.color.color_333333));
                integralIncome.setTextColor(getResources().getColor(R.color.color_333333));
                integralExpend.setTextColor(getResources().getColor(R.color.color_FF8300));
                type = 2;
                p = 1;
                myPointsBeanList.clear();
                isLoading = true;
                callHttp();
                break;
        }
    }
}
