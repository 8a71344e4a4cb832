/*
 * Builds a user's home page as a fragment: one main list whose header view holds the profile
 * fields and three nested lists, each nested list filled by its own POST request. onCreateView
 * reads user_id from the arguments and binds views. It then builds the main list and header, which
 * also sends the profile request, and sends the three list requests. All replies reach the one
 * shared objectListener, which switches on the request code and fills the matching backing list
 * and count label, or the profile texts. The header adapters are made inside initBaokuanRecycle,
 * so that call must come before the list requests whose replies notify them; the page number p and
 * loading flag go into every request.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.bean.YongHuZhuYeAiDouBean;
import com.jalnolio.app.bean.YongHuZhuYeBean;
import com.jalnolio.app.bean.YongHuZhuYeRongYuBean;
import com.jalnolio.app.bean.YongHuZhuYeUserBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.shoppingmall.adapter.AdapterYongHu;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter.AiDouAdapter;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter.AiDouAdapter1;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter.AiDouAdapter2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * Lint's fragment-constructor check is silenced because of the int constructor below; the value it
 * takes is also stored in the arguments Bundle, so a fragment re-created through the empty
 * constructor still finds it.
 */
@SuppressLint("ValidFragment")
public class FragmentYongHuZhuYe extends Fragment {
    /**
     * Page number sent with every request, starting at 1; only the loading listener below changes
     * it.
     */
    private int p = 1;
    /**
     * Passed as the last argument of every CallServer.add call; the loading listener sets it to
     * false.
     */
    boolean loading = true;
    /**
     * Backing list of the main adapter, shared by reference with AdapterYongHu, so it is cleared
     * and refilled in place rather than replaced.
     */
    List<YongHuZhuYeBean.ResultBean.ListBean> mListBaoKuan = new ArrayList<>();
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    AdapterYongHu adapter;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private RecyclerView recycler;
    private RecyclerView recycler1;
    private RecyclerView recycler2;
    private ImageView head;
    private TextView name;
    private TextView name1;
    private TextView city;

    /**
     * Backing lists of the three header grids, for request codes 0, 1 and 2; each is emptied and
     * refilled whole on a successful reply and handed by reference to its adapter in headRecycle,
     * headRecycle1 and headRecycle2.
     */
    List<YongHuZhuYeAiDouBean.ContentBean.ListBean> mList = new ArrayList<>();
    List<QuanZiBean.ContentBean.ListBean> mList1 = new ArrayList<>();
    List<YongHuZhuYeRongYuBean.ContentBean.ListBean> mList2 = new ArrayList<>();
    private AiDouAdapter Adapter;
    private AiDouAdapter1 Adapter1;
    private AiDouAdapter2 Adapter2;
    private TextView tv_content;
    private int user_id;
    private TextView tv_zhangkai1;
    private TextView tv_zhangkai2;
    private TextView tv_zhangkai3;
    private TextView tv_genduo_num;
    private TextView tv_genduo_num1;
    private TextView tv_genduo_num2;

    /**
     * Needed when the framework re-creates the fragment; it must still be given arguments holding
     * "user_id", or onCreateView fails on a null Bundle.
     */
    public FragmentYongHuZhuYe() {
    }

    /**
     * Stores the id in the arguments rather than a field, so it survives re-creation; onCreateView
     * reads it back into user_id.
     */
    @SuppressLint("ValidFragment")
    public FragmentYongHuZhuYe(int user_id) {
        Bundle args = new Bundle();
        args.putInt("user_id", user_id);
        setArguments(args);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // From API 23 (M) the two-argument overload is used; older versions get the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        View view = inflater.inflate(R.layout.activity_yonghu_zhuye, container, false);
        // Precondition: arguments must be set, as the int constructor does; a missing key reads as
        // 0.
        user_id = getArguments().getInt("user_id");
        unbinder = ButterKnife.bind(this, view);
        // Must run before the three requests below: it creates Adapter, Adapter1 and Adapter2 and
        // finds the count labels that their replies use.
        initBaokuanRecycle();
        callHttp();
        callHttp1();
        callHttp2();
        return view;
    }

    /**
     * Request code 0 fills mList; asks for up to 100 entries of page p, and sends no user_id.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.api_circle_defend_star, RequestMethod.POST);
        request.add("page_size", 100);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    /**
     * Request code 1 fills mList1, with the same paging parameters as the other list requests.
     */
    private void callHttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example"+"/api/circle/follow", RequestMethod.POST);
        request.add("page_size", 100);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, loading);
    }

    /**
     * Request code 2 fills mList2.
     */
    private void callHttp2() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.api_circle_defend_honor, RequestMethod.POST);
        request.add("page_size", 100);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, loading);
    }

    /**
     * Request code 3; it is sent from initHeadEvent, before the three list requests.
     */
    private void callHttpUser() {
        // The profile request is keyed only by the user_id kept in the arguments, not by page.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.api_user_circle_home, RequestMethod.POST);
        request.add("user_id", user_id);
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, loading);
    }

    /**
     * One listener serves all four request codes, so the code passed to CallServer.add is the only
     * thing that tells the replies apart.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every reply body is logged in full before parsing.
            JSONObject jsonObject = response.get();
            Log.e("商城", jsonObject.toString());
            Gson gson = new Gson();
            YongHuZhuYeBean baoKuanBean = null;
            switch (what) {
                case 0:
                    try {
                        // Cases 0 to 2 read a "result" object with a boolean "success"; a missing
                        // key throws JSONException, which is only printed, so the views keep their
                        // old contents.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            YongHuZhuYeAiDouBean mBean=gson.fromJson(jsonObject.toString(), YongHuZhuYeAiDouBean.class);
                            // Clearing before adding makes each reply replace the list, so sending
                            // the request again does not duplicate entries.
                            mList.clear();
                            mList.addAll(mBean.getContent().getList());
                            Adapter.notifyDataSetChanged();
                            // The count label shows the number of entries loaded, e.g. 7 entries
                            // gives "共7位"; with page_size 100 it reaches at most 100.
                            tv_genduo_num.setText("共"+mList.size()+"位");
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            QuanZiBean  mBean=gson.fromJson(jsonObject.toString(), QuanZiBean.class);
                            mList1.clear();
                            mList1.addAll(mBean.getContent().getList());
                            Adapter1.notifyDataSetChanged();
                            tv_genduo_num1.setText("共"+mList1.size()+"位");
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            YongHuZhuYeRongYuBean  mBean=gson.fromJson(jsonObject.toString(), YongHuZhuYeRongYuBean.class);
                            mList2.clear();
                            mList2.addAll(mBean.getContent().getList());
                            Adapter2.notifyDataSetChanged();
                            tv_genduo_num2.setText("共"+mList2.size()+"位");
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // The profile bean only feeds the header views; it changes no list.
                            // A reply that comes after onDestroyView (the page was left or made
                            // again) finds rcyview unbound and fills nothing: the avatar load needs
                            // an attached fragment.
                            YongHuZhuYeUserBean  mBean=gson.fromJson(jsonObject.toString(), YongHuZhuYeUserBean.class);
                            if (rcyview != null) {
                                setUserData(mBean.getContent());
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // This case uses a different reply shape: success is a top-level "code" equal to
                // 10000, and the error text is read from "message".
                case 13:
                    if(jsonObject.optInt("code")==10000){
                        baoKuanBean = gson.fromJson(jsonObject.toString(), YongHuZhuYeBean.class);
                        if (rcyview != null) {
                            // Page 1 replaces the list and ends the refresh spinner; later pages
                            // append only a non-empty reply and end the load-more spinner.
                            if (p == 1) {
                                mListBaoKuan.clear();
                                mListBaoKuan.addAll(baoKuanBean.getResult().getList());
                                rcyview.completeRefresh();
                            } else {
                                if (baoKuanBean.getResult().getList().size() > 0) {
                                    mListBaoKuan.addAll(baoKuanBean.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                        }
                        // The adapter is refreshed when the list was replaced (page 1, even by
                        // an empty reply) or the reply had entries.
                        if (p == 1 || baoKuanBean.getResult().getList().size() > 0) {
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any network failure, whatever the request code, shows the same toast and leaves the
            // lists unchanged.
            AppTools.toast("网络异常");
        }
    };

    /**
     * Sets up the main list and its header view; the order matters, because initHeadEvent must
     * find the nested recyclers before headRecycle* gives them adapters.
     */
    private void initBaokuanRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both turned off here, so the listener below is not
        // expected to fire from gestures.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // The callbacks only reset or advance p and clear loading; they send no request
        // themselves.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
            }

            @Override
            public void onLoadMore() {
                p++;
                loading = false;
            }
        });


        // AdapterYongHu shares mListBaoKuan, which is why every update to that list is done in
        // place.
        adapter = new AdapterYongHu(getContext(), mListBaoKuan);



        // Inflated with no parent, so the header's own root layout parameters are not applied
        // until the adapter attaches it.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.yonghu_headview, null);
        initHeadEvent(head_view);
        LinearLayout ic_back=(LinearLayout)head_view.findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The header is added before setAdapter below, so it is part of the adapter when the list
        // first lays out.
        adapter.addHeaderView(head_view);
        headRecycle();
        headRecycle1();
        headRecycle2();

        rcyview.setAdapter(adapter);

    }

    private void initHeadEvent(View head_view) {
        recycler =(RecyclerView) head_view.findViewById(R.id.recycler);
        recycler1 =(RecyclerView) head_view.findViewById(R.id.recycler1);
        recycler2 =(RecyclerView) head_view.findViewById(R.id.recycler2);
        head =(ImageView) head_view.findViewById(R.id.head);
        name=(TextView)head_view.findViewById(R.id.name);
        name1=(TextView)head_view.findViewById(R.id.name1);
        city=(TextView)head_view.findViewById(R.id.city);
        tv_content=(TextView)head_view.findViewById(R.id.tv_content);
        tv_zhangkai1=(TextView)head_view.findViewById(R.id.tv_zhangkai1);
        tv_zhangkai2=(TextView)head_view.findViewById(R.id.tv_zhangkai2);
        tv_zhangkai3=(TextView)head_view.findViewById(R.id.tv_zhangkai3);
        tv_genduo_num=(TextView)head_view.findViewById(R.id.tv_genduo_num);
        tv_genduo_num1=(TextView)head_view.findViewById(R.id.tv_genduo_num1);
        tv_genduo_num2=(TextView)head_view.findViewById(R.id.tv_genduo_num2);

        // Each toggle decides its state from its own label: "收起" (collapse) hides the matching
        // recycler and changes the label to "展开" (expand) with the other arrow, and any other text
        // shows it again. The start state therefore depends on the label text set in the layout.
        tv_zhangkai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_zhangkai1.getText().equals("收起")){
                    recycler.setVisibility(View.GONE);
                    tv_zhangkai1.setText("展开");
                    tv_zhangkai1.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.zhuye_xiala_jiantou1),null);
                }else {
                    recycler.setVisibility(View.VISIBLE);
                    tv_zhangkai1.setText("收起");
                    tv_zhangkai1.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.zhuye_xiala_jiantou),null);
                }

            }
        });
        tv_zhangkai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_zhangkai2.getText().equals("收起")){
                    recycler1.setVisibility(View.GONE);
                    tv_zhangkai2.setText("展开");
                    tv_zhangkai2.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.zhuye_xiala_jiantou1),null);
                }else {
                    recycler1.setVisibility(View.VISIBLE);
                    tv_zhangkai2.setText("收起");
                    tv_zhangkai2.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.zhuye_xiala_jiantou),null);
                }
            }
        });
        tv_zhangkai3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_zhangkai3.getText().equals("收起")){
                    recycler2.setVisibility(View.GONE);
                    tv_zhangkai3.setText("展开");
                    tv_zhangkai3.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.zhuye_xiala_jiantou1),null);
                }else {
                    recycler2.setVisibility(View.VISIBLE);
                    tv_zhangkai3.setText("收起");
                    tv_zhangkai3.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.zhuye_xiala_jiantou),null);
                }
            }
        });
        // Sent here, once the header text and image views have been found, since the profile reply
        // writes straight into them.
        callHttpUser();

    }

    /**
     * Fills only the header views; the province and city are joined with " I ", and unique_number
     * gets an "ID:" prefix.
     */
    private void setUserData(YongHuZhuYeUserBean.ContentBean contentBean) {
        // Glide.with(this) ties the image load to this fragment's lifecycle, which is why case 3
        // calls this only while the views are still bound.
        Glide.with(this).load(contentBean.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head);
        name.setText(contentBean.getNickname());
        name1.setText("ID:"+contentBean.getUnique_number());
        city.setText(contentBean.getProvince_name()+" I "+contentBean.getCity_name());
        tv_content.setText("简介："+contentBean.getPersonal_sign());
    }

    private void headRecycle() {
        // Two columns for the code 0 list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        Adapter = new AiDouAdapter(mList, getActivity());
        recycler.setAdapter(Adapter);
    }
    private void headRecycle1() {
        // Four columns for the code 1 list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler1.setLayoutManager(layoutManager);
        Adapter1 = new AiDouAdapter1(mList1, getActivity());
        recycler1.setAdapter(Adapter1);
    }
    private void headRecycle2() {
        // The code 2 list is a single vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler2.setLayoutManager(layoutManager);
        Adapter2 = new AiDouAdapter2(mList2, getActivity());
        recycler2.setAdapter(Adapter2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the ButterKnife fields such as rcyview back to null; the checks on
        // rcyview in onSucceed rely on that to skip replies that arrive late.
        unbinder.unbind();
    }
}
