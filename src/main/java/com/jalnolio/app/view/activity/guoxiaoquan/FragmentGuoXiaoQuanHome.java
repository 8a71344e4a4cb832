/*
 * Shows a paged list of goods, 15 per request, in a pull-to-refresh SuperRecyclerView topped by a
 * header view, and lets each item's like be toggled. Refresh sets pageNo to 1 and load-more raises
 * it. Both of these, as well as onResume, call callHttp. Its reply (request code 1) replaces or
 * extends mList1, then switches between the list and an empty-state view. A like toggle (request
 * code 0) posts the opposite of the item's is_like and, on success, reloads page 1. pageNo,
 * isLoading and mList1 are shared between the loading callbacks and the single objectListener,
 * which tells the two requests apart by their request code.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanHomeBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.GuoXiaoQuanHomeAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.SearchAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class FragmentGuoXiaoQuanHome extends Fragment implements View.OnClickListener {



    /**
     * Built once in initRecycler over the mList1 that existed then; later data reaches it through
     * addData.
     */
    GuoXiaoQuanHomeAdapter adapter;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.title_name)
    TextView titleName;

    private Unbinder unbinder;
    /**
     * Passed as the last flag of every request. It is true until the first refresh or load-more
     * sets it to false, and nothing sets it back.
     */
    boolean isLoading = true;
    /**
     * Holds every row loaded so far. A page-1 reply swaps in a new list object rather than
     * refilling this one.
     */
    List<GuoXiaoQuanHomeBean.ResultBean.ListBean> mList1 = new ArrayList<>();
    /**
     * 1-based page number sent as "page"; onResume and refresh reset it to 1.
     */
    private int pageNo=1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // API 23 and above use the two-argument form of translucentStatusBar; older versions use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        View view = inflater.inflate(R.layout.activity_guoxiao_quan_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleName.setText("果小圈");
        initRecycler();

        return view;
    }

    private void initRecycler() {

        adapter = new GuoXiaoQuanHomeAdapter(getContext(), mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1; the reply handler then clears mList1 instead of
                // appending to it.
                isLoading = false;
                pageNo = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // pageNo is incremented before the request; it is rolled back if the request
                // fails, but not if it returns no rows.
                pageNo = pageNo + 1;
                callHttp();
            }
        });


        adapter.setOnItemClickListener(new GuoXiaoQuanHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        adapter.setItemCancelClickListener(new GuoXiaoQuanHomeAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(final int position) {
                // Sends the opposite of the current like state. Example: an item with is_like 0
                // and goods_id 42 posts status "1" and goods_id "42". An is_like other than 0 or 1
                // sends nothing.
                if (mList1.get(position).getIs_like()==0){
                    callHttp1("1",String.valueOf(mList1.get(position).getGoods_id()));
                }else if (mList1.get(position).getIs_like()==1){
                    callHttp1("0",String.valueOf(mList1.get(position).getGoods_id()));
                }


            }
        });

        // Both header rows route their clicks to this fragment's onClick. The header is added
        // before setAdapter attaches the adapter.
        View head_view1 = LayoutInflater.from(getActivity()).inflate(R.layout.guoxiao_quan_home_headview, null);
        RelativeLayout rl_new_friend = head_view1.findViewById(R.id.rl_new_friend);
        RelativeLayout rl_phone_list = head_view1.findViewById(R.id.rl_phone_list);
        rl_new_friend.setOnClickListener(this);
        rl_phone_list.setOnClickListener(this);
        adapter.addHeaderView(head_view1);
        rcyview.setAdapter(adapter);

    }


    private void callHttp() {
        // goods_name is sent empty, so the list is requested without a name filter.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tiantian.example/Fruitcircle/goods_list", RequestMethod.POST);
        request.add("page", pageNo);
        request.add("page_size", 15);
        request.add("goods_name","");
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, isLoading);

    }

    private void callHttp1(String status, String goods_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tiantian.example/FruitcircleLike/like", RequestMethod.POST);
        request.add("status", status);
        request.add("goods_id", goods_id);
        // Request code 0 marks this as a like reply for objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);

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
            switch (what){
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        GuoXiaoQuanHomeBean mListBean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanHomeBean.class);
                        // If the reply has no list, refresh or load-more is never marked complete,
                        // but the empty-state check below still runs.
                        if (mListBean.getResult().getList() != null) {
                            // Page 1 replaces the whole list and ends the refresh spinner. Later
                            // pages append only when rows came back, then end the load-more
                            // spinner.
                            if (pageNo == 1) {
                                mList1.clear();
                                mList1 = mListBean.getResult().getList();
                                rcyview.completeRefresh();
                            } else {
                                if (mListBean.getResult().getList().size() > 0) {
                                    mList1.addAll(mListBean.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                        }

                        // The empty-state view and its text show only when no rows are held at
                        // all, not when a later page is merely empty.
                        if (mList1.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("暂时没有动态");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                        // The adapter gets the whole of mList1 after each successful page reply,
                        // not only the newly loaded rows.
                        adapter.addData(mList1);
                        adapter.notifyDataSetChanged();

                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // A like reply with a code other than 10000 shows nothing and leaves the list
                // unreloaded.
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        // After a successful like toggle the list is reloaded from page 1 so
                        // that is_like values update.
                        pageNo = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            // Only page requests (code 1) adjust pageNo, using whatever value endFailedLoad
            // returns. Like failures only show the message.
            if (what == 1) {
                pageNo = AppTools.endFailedLoad(rcyview, pageNo);
            }
        }


    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including its first display, starting again
        // from page 1.
        pageNo = 1;
        callHttp();
    }

    @OnClick({R.id.ic_back, R.id.search_edit, R.id.message_btn, R.id.nodata_txt2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.search_edit:
                ActivityUtils.push(getActivity(), SearchAct.class);
                break;
            case R.id.message_btn:
                ActivityUtils.push(getActivity(), ActivityGuoXiaoMyFriends.class);
                break;
            case R.id.nodata_txt2:
                // The empty-state link opens the same phone friend list that the header's
                // new-friend row opens.
                ActivityUtils.push(getActivity(), ActivityGuoXiaoPhoneFriendList.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only rl_new_friend has a case here, so a click on rl_phone_list reaches this method
        // without opening anything.
        switch (v.getId()) {
            case R.id.rl_new_friend:
                ActivityUtils.push(getActivity(), ActivityGuoXiaoPhoneFriendList.class);
                break;
        }
    }

}
