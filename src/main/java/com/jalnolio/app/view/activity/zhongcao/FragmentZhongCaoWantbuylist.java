/*
 * Shows a paged list of want-to-buy entries from the server and lets the user act on each entry.
 * With type 1 it loads the signed-in member's list, and with type 2 it loads one store's entries.
 * Every request goes through CallServer with its own what code: 0 for the list and 1 to 4 for
 * entry actions. A single listener dispatches each reply on that code, and the shared page counter
 * p and list pintuanList connect the steps. Resume and pull-to-refresh reload page 1, load-more
 * appends the next page, and a successful like, follow or shield reloads page 1. A share first
 * fetches friends and then opens a bottom popup for the entry stored in sharePositon.
 */
package com.jalnolio.app.view.activity.zhongcao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalnolio.app.bean.MyZhongCaoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.GuoXiaoQuanChildAdapter1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shopcart.kefu.CustomMsgBean;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.guoxiaoquan.ActivityGuoXiaoMyFriends1;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.jalnolio.app.view.customview.PopWindowUtil1;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The lint check is suppressed because both constructors with values are kept; they put the values
 * in the arguments, so an instance the framework recreates through the empty constructor has them
 * too.
 */
@SuppressLint("ValidFragment")
public class FragmentZhongCaoWantbuylist extends Fragment {
    /**
     * Bound by ButterKnife in onCreateView and cleared by unbind in onDestroyView, so it is null
     * outside that span.
     */
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Unbinder unbinder;
    private MyZhongCaoAdapter adapter;
    /**
     * Passed as the last flag of each list request: true after a pull-to-refresh and false after a
     * load-more. It starts false, so the first load on resume uses false.
     */
    private boolean loading;
    private PopWindowUtil1 pop;
    /**
     * Shared by reference with the list adapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced, so the adapter keeps seeing it.
     */
    List<MyZhongCaoBean.ResultBean.ListBean> pintuanList = new ArrayList<>();
    /**
     * The page to request next, 1-based. The list reply reads it to choose between replacing and
     * appending, so it must be set before callHttp.
     */
    private int p = 1;
    //分享位置
    private int sharePositon;
    private RecyclerView pop_recycler1;
    private GuoXiaoQuanMyFriendsBean mGuoXiaoQuanMyFriendsBean;
    /**
     * Holds at most four friend items from the last friend-list reply. The popup adapter shares
     * this list.
     */
    List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> mList1 = new ArrayList<>();
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    private GuoXiaoQuanChildAdapter1 mGuoXiaoQuanChildAdapter1;
    private PopWindowUtil pop1;
    /**
     * Chooses the list endpoint in callHttp. Only 1 and 2 build a request.
     */
    private int fromType;
    /**
     * Null when the fragment is built with only a type. It is read only for type 2.
     */
    private String mstore_id;

    public FragmentZhongCaoWantbuylist() {
    }

    /**
     * Stores a null store id, so this form suits type 1.
     */
    public FragmentZhongCaoWantbuylist(int type) {
        this(type, null);
    }

    public FragmentZhongCaoWantbuylist(int type, String store_id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("store_id", store_id);
        setArguments(args);
    }

    /**
     * Handles the replies for every request in this fragment. The what code tells which call a
     * reply belongs to, and 10000 in "code" marks success.
     */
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
                    if (jsonObject.optInt("code") == 10000) {
                        MyZhongCaoBean bean = gson.fromJson(jsonObject.toString(), MyZhongCaoBean.class);
                        // Once onDestroyView has run, the bound views are null, so a list reply
                        // arriving later is dropped.
                        if (rcyview != null) {
                            // Page 1 replaces the whole list. Later pages only append, so entries
                            // the server removed stay until the next refresh.
                            if (p == 1) {
                                pintuanList.clear();
                                pintuanList.addAll(bean.getResult().getList());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getResult().getList().size() > 0) {
                                    pintuanList.addAll(bean.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The empty view and the list swap visibility from the total count,
                            // not from the last page. An empty page 3 therefore still shows the
                            // earlier entries.
                            if (pintuanList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Lets AppTools close the refresh or load-more state and returns the page
                        // to keep. This undoes the increment made in onLoadMore.
                        p = AppTools.endFailedLoad(rcyview, p);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://点赞
                    if (jsonObject.optInt("code") == 10000) {

                        // A successful action reloads the list from page 1.
                        p = 1;
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));

                    break;
                case 2://朋友圈
                    if (jsonObject.optInt("code") == 10000) {
                        mGuoXiaoQuanMyFriendsBean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanMyFriendsBean.class);
                        if (mGuoXiaoQuanMyFriendsBean.getResult().getList() != null) {
                            mList1.clear();
                            // 最多取 4 个好友
                            for (int i = 0; i < mGuoXiaoQuanMyFriendsBean.getResult().getList().size(); i++) {
                                // The inner bound stops adding once four are collected. For
                                // example, groups of 3 and 5 items give all 3 from the first group
                                // and 1 from the second, and later groups add nothing.
                                for (int j = 0; j < mGuoXiaoQuanMyFriendsBean.getResult().getList().get(i).getItems().size() && mList1.size() < 4; j++) {
                                    mList1.add(mGuoXiaoQuanMyFriendsBean.getResult().getList().get(i).getItems().get(j));
                                }
                            }
                            // The entry at sharePositon was set by the share click before the
                            // friend request. The popup opens only when that entry has a share
                            // URL.
                            if( TextUtils.isEmpty(pintuanList.get(sharePositon).getShare_url())){
                                AppTools.toast("暂无商品，请添加");
                            } else {
                                showActPop();
                            }
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3://关注店铺
                    if (jsonObject.optInt("code") == 10000) {

                        p = 1;
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));

                    break;
                case 4://屏蔽求购
                    if (jsonObject.optInt("code") == 10000) {

                        p = 1;
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only a failed list request steps the page back. A failed action only shows the
            // exception message, or the exception's text when it has no message.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_pingtuan_recycle, container, false);
        // The arguments are read before initRecycler because the adapter is built with fromType.
        // getArguments is non-null only when a constructor with values was used.
        fromType = getArguments().getInt("type");
        mstore_id = getArguments().getString("store_id");
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again from page 1 every time the fragment resumes.
        p = 1;
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = null;
        // The member id is sent only while user info is stored. Without it the list request goes
        // out with no member.
        if (fromType == 1) {
            request = NoHttp.createJsonObjectRequest("https://api.shop.example/Wantbuylist/list", RequestMethod.POST);
            if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
                request.add("member_id", OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id());
            }

        } else if (fromType == 2) {
            request = NoHttp.createJsonObjectRequest("https://api.shop.example/Wantbuylist/storeDynamic", RequestMethod.POST);
            request.add("store_id", mstore_id);
        }

        // Pages hold 20 entries each. The reply uses what 0, which the listener treats as the
        // list.
        request.add("page_size", 20);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private void showActPop() {
        // A new popup is built for each share. Its content callback wires the close button and the
        // send button to the entry at sharePositon.
        pop = new PopWindowUtil1(getActivity());


        pop.setOnViewClickListener(new PopWindowUtil1.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil1 popWindow) {

                pop_recycler1 = contentView.findViewById(R.id.rcyview);
                initRecyclerPop();

                contentView.findViewById(R.id.guanbi_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });
                contentView.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Builds a message card from the shared entry: store name as title, store
                        // id as goods id, and an empty price. It then opens the friends screen
                        // with type "1".
                        Intent mintetn = new Intent();
                        CustomMsgBean customBean = new CustomMsgBean();
                        customBean.setPrice(""); //价格传空串
                        customBean.setTitle(pintuanList.get(sharePositon).getStore_name());
                        customBean.setGoodId(pintuanList.get(sharePositon).getStore_id() + "");
                        // Only the first image is used; an item without images shares an empty one.
                        customBean.setShopimg(pintuanList.get(sharePositon).getImage().isEmpty() ? "" : pintuanList.get(sharePositon).getImage().get(0));
                        mintetn.putExtra("data", customBean);
                        mintetn.putExtra("type", "1");
                        ActivityUtils.push(getActivity(), ActivityGuoXiaoMyFriends1.class, mintetn);
                    }
                });

            }

        }).setConView(R.layout.pop_fenxiang_recyview).showInBottom(rcyview);
    }

    private void initRecyclerPop() {
        // Shows the collected friends in a horizontal row. Clicking a friend does nothing.
        mGuoXiaoQuanChildAdapter1 = new GuoXiaoQuanChildAdapter1(getContext(), mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pop_recycler1.setLayoutManager(layoutManager);

        mGuoXiaoQuanChildAdapter1.setOnItemClickListener(new GuoXiaoQuanChildAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        pop_recycler1.setAdapter(mGuoXiaoQuanChildAdapter1);
    }

    //关注/屏蔽弹窗
    private void showPayPop(final int position, View view) {

        // Opens a drop-down anchored to the clicked view. The position is captured when it opens,
        // so it must still index pintuanList when a button is tapped.
        pop1 = new PopWindowUtil(getActivity(), true, R.style.Dialog_Audio_StyleAnim);
        pop1.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                TextView tv1 = contentView.findViewById(R.id.tv1);
                TextView tv2 = contentView.findViewById(R.id.tv2);
                // An is_follow of 0 shows the follow label, and any other value shows the cancel
                // label. Both labels send the same follow request with the store id.
                if (pintuanList.get(position).getIs_follow() == 0) {
                    tv1.setText("关注本店");
                } else {
                    tv1.setText("取消关注");
                }

                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is dismissed before the request, and the reply with what 3
                        // reloads page 1 on success.
                        pop1.dismiss();
                        callHtt3(pintuanList.get(position).getStore_id() + "");
                    }
                });
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop1.dismiss();
                        // Sends the entry's own id, not the store id, to the shield request. The
                        // reply uses what 4.
                        callHtt4(pintuanList.get(position).getId() + "");
                    }
                });


            }

        }).setConView(R.layout.zhongcao_pop_view).showDropDown(view);
    }

    /**
     * Connects the adapter's callbacks to the requests: cancel click to what 1, the more-options
     * click to the follow/shield popup, and pay click to the share flow.
     */
    private void initRecycler() {
        adapter = new MyZhongCaoAdapter(getContext(), pintuanList, fromType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // A refresh marks the request as loading and restarts from page 1, while a load-more
        // clears that flag.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = true;
                p = 1;
                callHttp();

            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request, so the reply is appended as the next
                // page; a failed request steps it back.
                p++;
                loading = false;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new MyZhongCaoAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                // The entry's id is sent as wantbuy_id. Success reloads the list from page 1.
                callHttp1(pintuanList.get(position).getId() + "");
            }
        });

        adapter.setOnItemClickListener1(new MyZhongCaoAdapter.OnItemClickListener1() {
            @Override
            public void onItemClick1(int position, View view) {
                showPayPop(position, view);
            }
        });
        //分享
        adapter.setItemPayClickListener(new MyZhongCaoAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                // The position is saved before the friend request, because the reply reads it to
                // pick the entry to share.
                sharePositon = position;
                callHttp2();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void callHttp2() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Fruitcircle/friend_list", RequestMethod.POST);
        // Sends no parameters. The reply with what 2 fills mList1 and may open the share popup.
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
    }

    private void callHtt3(String store_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Wantbuy/follow", RequestMethod.POST);
        request.add("store_id", store_id);
        // The same request is sent for follow and for cancel. The popup label depends only on
        // is_follow.
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, true);
    }

    private void callHtt4(String wantbuy_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Wantbuy/shield", RequestMethod.POST);
        request.add("wantbuy_id", wantbuy_id);
        CallServer.getRequestInstance().add(getActivity(), 4, request, objectListener, true, true);
    }

    private void callHttp1(String wantbuy_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Wantbuy/fabulous", RequestMethod.POST);
        request.add("wantbuy_id", wantbuy_id);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. This is why the list reply checks rcyview for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video of the Jzvd player whenever the fragment pauses.
        Jzvd.releaseAllVideos();
    }
}
