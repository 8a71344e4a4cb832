/*
 * Shows recommended entries in a two-column grid, loaded page by page from a POST request, with
 * pull-to-refresh and load-more. The page number p is shared state: setUserVisibleHint, onRefresh
 * and onLoadMore set or advance it before calling callHttp. objectListener then reads p to decide
 * whether to replace or append the reply, and onFailed hands p to AppTools.endFailedLoad.
 * pintuanList is the same list instance the adapter displays, so every change to it is followed by
 * a notify. Tapping an item opens ActivityQuanziShouYe when the user is logged in; otherwise it
 * shows a dialog leading to LoginVerificationAct.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;
import com.jalnolio.app.bean.QuanZiBeanTuiJian;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.adapter.GuoXiaoQuanChildAdapter1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.jalnolio.app.view.customview.PopWindowUtil1;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ValidFragment lint check is suppressed because of the one-argument constructor; a fragment
 * the system recreates goes through the no-argument constructor, which leaves fromType at 0.
 */
@SuppressLint("ValidFragment")
public class FragmentQuanZiHomeTuiJian extends Fragment {

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    private GuoXiaoQuanMyFriendsBean mGuoXiaoQuanMyFriendsBean;
    /**
     * Read only in initRecycler, where it is handed to AdapterQuanZiHome1.
     */
    private int fromType;
    private AppDialog hintDialog;

    public FragmentQuanZiHomeTuiJian() {
    }

    @SuppressLint("ValidFragment")
    public FragmentQuanZiHomeTuiJian(int fromType) {
        this.fromType = fromType;
    }

    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private AdapterQuanZiHome1 adapter;
    /**
     * Passed as the last argument of CallServer's add: refresh sets it to true and load-more sets
     * it to false, and it starts as false.
     */
    private boolean loading;

    /**
     * Holds the position last reported through the adapter's pay callback.
     */
    private int sharePositon;
    private Unbinder unbinder;
    private RecyclerView pop_recycler1;
    private PopWindowUtil1 pop;
    private PopWindowUtil pop1;
    /**
     * This list is changed in place with clear and addAll and never reassigned, because the
     * adapter keeps a reference to this exact instance.
     */
    List<QuanZiBeanTuiJian.ContentBean.ListBean> pintuanList = new ArrayList<>();
    private GuoXiaoQuanChildAdapter1 mGuoXiaoQuanChildAdapter1;
    /**
     * One-based page number sent as "page"; p == 1 also tells onSucceed to replace the list
     * instead of appending to it.
     */
    private int p = 1;
    private String mstore_id;
    List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> mList1 = new ArrayList<>();
    /**
     * Becomes true once the view is inflated and bound and is never reset here, so a visibility
     * change before that point sends no request.
     */
    protected boolean isCreate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_quanzi_recycle, container, false);
        unbinder = ButterKnife.bind(this, view);
        isCreate = true;
        // Runs after bind because it configures rcyview, which is only set once ButterKnife has
        // bound the view.
        initRecycler();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the first page each time the page becomes visible after its view exists, so
     * switching back to this tab reloads the list from page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isCreate) {
                p = 1;
                callHttp();
            }
        }
    }

    private void callHttp() {
        // Asks for 20 items of page p with is_recommend set to 1; with p = 3 the server is asked
        // for items 41 to 60.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/api/star/list", RequestMethod.POST);
        request.add("page_size", 20);
        request.add("page", p);
        request.add("is_recommend", 1);
        // The what value 0 is the request id that selects case 0 in onSucceed and the check in
        // onFailed.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new AdapterQuanZiHome1(getContext(), pintuanList, fromType);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting p to 1 makes onSucceed clear the list and call completeRefresh.
                loading = true;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p advances before the reply is known; onFailed steps it back, but an empty page
                // leaves p moved on, so the next load-more then asks for the page after it.
                p = p + 1;
                loading = false;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new AdapterQuanZiHome1.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
            }
        });
        adapter.setOnItemClickListener1(new AdapterQuanZiHome1.OnItemClickListener1() {
            @Override
            public void onItemClick1(int position, View view) {
                // Login state comes from the application's isLand flag; when the user is not
                // logged in, dialog type 1 is used, whose confirm button opens
                // LoginVerificationAct.
                if (!MyApplication.getInstance().isLand) {
                    initDialog(1, "您尚未登录,是否去登录", "去登录");

                } else {
                    Intent intent = new Intent();
                    // position indexes pintuanList directly, which works because the adapter
                    // displays that same list.
                    intent.putExtra("star_id", pintuanList.get(position).getId());
                    ActivityUtils.push(getActivity(), ActivityQuanziShouYe.class, intent);
                }


            }
        });

        adapter.setItemPayClickListener(new AdapterQuanZiHome1.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                sharePositon = position;
            }
        });
        rcyview.setAdapter(adapter);

    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // Only a reply whose result.success is true is parsed into
                        // QuanZiBeanTuiJian; any other reply shows result.msg as a toast.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            QuanZiBeanTuiJian mQuanZiBean = gson.fromJson(jsonObject.toString(), QuanZiBeanTuiJian.class);
                            // rcyview is null once the view has been unbound, so a reply that
                            // arrives after that is dropped before any view is touched.
                            if (rcyview == null) {
                                return;
                            }

                            // For example, a refresh that returns 20 items followed by a load-more
                            // that returns 5 leaves 25 items; a later refresh then brings the list
                            // back to page 1 only.
                            if (p == 1) {
                                pintuanList.clear();
                                pintuanList.addAll(mQuanZiBean.getContent().getList());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing, but completeLoadMore still
                                // runs so the loading footer stops.
                                if (mQuanZiBean.getContent().getList().size() > 0) {
                                    pintuanList.addAll(mQuanZiBean.getContent().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The empty-state view reflects the whole list, not the last page, so
                            // an empty page 3 keeps it hidden.
                            if (pintuanList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                            // The adapter is notified when the list was replaced or the page
                            // brought items.
                            if (p == 1 || mQuanZiBean.getContent().getList().size() > 0) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            if (rcyview != null) {
                                // Both indicators are completed because the listener does not
                                // track whether a refresh or a load-more was running.
                                rcyview.completeRefresh();
                                rcyview.completeLoadMore();
                            }
                        }
                    } catch (JSONException e) {
                        // A missing result object or field ends up here; the exception is only
                        // printed and the indicators are left as they are.
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                             long networkMillis) {
            // Falls back to toString when the exception carries no message, so the toast always
            // has text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            if (what == 0) {
                // p takes the value returned by AppTools.endFailedLoad, which is also given the
                // list view.
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; their fields are cleared, which is what the
        // null check in onSucceed relies on.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd video player when the fragment pauses, so no playback continues off
        // screen.
        Jzvd.releaseAllVideos();
    }

    /**
     * type selects what the confirm button does beyond dismissing the dialog; only 1 is handled,
     * and it opens LoginVerificationAct.
     */
    private void initDialog(final int type, CharSequence content, CharSequence ensuereString) {
        hintDialog = new AppDialog(getContext(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(content);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        ActivityUtils.push(getActivity(), LoginVerificationAct.class);
                        hintDialog.dismiss();
                        break;
                }
            }
        }, ensuereString);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    public void loadData() {
        // Requests the current page p without resetting it, unlike a refresh.
        callHttp();
    }

}
