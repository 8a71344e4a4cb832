/*
 * Shows the records for the id passed in the hosting activity's intent, with a head count above a
 * pull-to-refresh list. callHttps posts the id and the page p. objectListener parses the reply
 * into InvestmentBean and either appends its list to listBean and refreshes the adapter, or, when
 * the page is empty, makes the no-data layout the list's empty view. Pulling down resets p to 1,
 * clears the list and reloads. Both reply outcomes end the refresh indicator.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.InvestmentBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.InvestmentAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class InvestmentFrag extends SupportFragment {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.investment_num)
    TextView investmentNum;
    @BindView(R.id.investment_list)
    PullToRefreshListView investmentList;
    Unbinder unbinder;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private InvestmentAdapter mAdapter;
    private InvestmentBean investmentBean;
    private List<InvestmentBean.DataBean.ListBean> listBean = new ArrayList<>();
    /**
     * Page number sent with each request; only the pull-down handler resets it to 1.
     */
    private int p = 1;
    /**
     * Replaced in onCreateView by the intent's "id" extra, which is null when the intent lacks
     * that extra.
     */
    private String id = "";

    /**
     * Creates the fragment with an empty arguments bundle; the record id comes from the activity's
     * intent instead.
     */
    public static InvestmentFrag newInstance() {

        Bundle args = new Bundle();

        InvestmentFrag fragment = new InvestmentFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investment_frag, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleName.setText("出借记录");
        id = getActivity().getIntent().getStringExtra("id");
        listBean.clear();
        // The request is queued before initView creates mAdapter. onSucceed calls
        // mAdapter.notifyDataSetChanged, so the reply must be handled after initView has run.
        callHttps();
        initView();
        return view;
    }

    private void initView() {
        mAdapter = new InvestmentAdapter(getContext(), listBean);
        investmentList.setAdapter(mAdapter);
        // PULL_FROM_START enables only the pull-down gesture, so the empty onPullUpToRefresh is
        // not used in this mode.
        investmentList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        investmentList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The reset and clear come before the request because onSucceed appends. Without
                // the clear, each pull-down would add a second copy of the records.
                p = 1;
                listBean.clear();
                mAdapter.notifyDataSetChanged();
                callHttps();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/project/invest_list", RequestMethod.POST);
        request.add("id", id);
        request.add("p", p);
        // The final true, true arguments (canCancel, isLoading) are passed through to CallServer as
        // shown.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("投资记录", jsonObject.toString());
            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 1) {
                investmentBean = gson.fromJson(jsonObject.toString(), InvestmentBean.class);
                investmentNum.setText(investmentBean.getData().getHeadcount());
                // An empty page leaves listBean unchanged and gives llNoData to the list as its
                // empty view. A non-empty page is appended after earlier entries.
                if (investmentBean.getData().getList().size()>0){
                    listBean.addAll(investmentBean.getData().getList());
                }else {
                    investmentList.setEmptyView(llNoData);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
            // Runs for both codes, so the pull indicator stops after any reply.
            investmentList.onRefreshComplete();
        }

        // Failures show a toast and reset the pull-to-refresh indicator.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络请求失败");
            investmentList.onRefreshComplete();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The back button in the title bar hands the hosting activity to ActivityUtils.pop.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(getActivity());
    }
}
