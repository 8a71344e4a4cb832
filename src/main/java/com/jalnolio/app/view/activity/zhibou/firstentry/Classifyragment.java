/*
 * Shows a two-pane picker: the left list holds areas, headed by a local "hot" entry, and the right
 * list holds the stars for the selected area, above a horizontal strip of the user's circles.
 * onCreateView queues the area and circle requests and then builds both lists. Every request
 * reports to one listener, which branches on its request code 0 to 3. A successful area load
 * selects the first entry and requests its stars. Tapping a star opens a confirm dialog that posts
 * a follow request; on success the star list for the last area and the circle strip are both
 * reloaded.
 */
package com.jalnolio.app.view.activity.zhibou.firstentry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FirstDiQuBean;
import com.jalnolio.app.bean.FirstMingXingBean;
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.SortLeftAdapter;
import com.jalnolio.app.shoppingmall.adapter.SortRightAdapter2;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivitySearchGuanJianZi;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类 fragment
 */
public class Classifyragment extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView so the
     * bound views are not kept after the view is torn down.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    SuperRecyclerView recyclerViewRight;
    @BindView(R.id.finish_btn)
    TextView finish_btn;


    /**
     * Sent as the page of the circle request; it stays at 1 because nothing in this class
     * reassigns it.
     */
    private int page=1;
    /**
     * The area id of the last star request, with -1 meaning the hot list; after a follow succeeds
     * it is reused to reload the same right-hand list.
     */
    private int marea_id;
    SortLeftAdapter mLeftAdapter;
    /**
     * Shared by reference with SortLeftAdapter, so it is cleared and refilled in place rather than
     * replaced. After a successful load, index 0 is the local hot entry.
     */
    List<FirstDiQuBean.ContentBean.ListBean> mLeftList=new ArrayList<>();
    private SortRightAdapter2 mRightAdapter;
    // 右侧列表数据
    List<FirstMingXingBean.ContentBean.ListBean> mRightList=new ArrayList<>();
    //圈子的列表
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Backing list for the anonymous circle adapter built in initrecycker; it is read again at
     * bind time, not copied.
     */
    List<QuanZiBean.ContentBean.ListBean> mListTop=new ArrayList<>();
    /**
     * Replaced on each initDialog call; both button listeners dismiss whatever dialog this field
     * holds when they run.
     */
    private AppDialog hintDialog;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_classifyragment, container, false);
        //绑定控件
        unbinder = ButterKnife.bind(this, view);
        // The shared title-bar button is reused here as a visible, coloured save button.
        finish_btn.setVisibility(View.VISIBLE);
        finish_btn.setText("保存");
        finish_btn.setTextColor(getResources().getColor(R.color.color_F03D73));
        finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * 点击保存
                 * 跳转到首页
                 * */
                Intent intent=new Intent();
                // Save only navigates to MainActivity with an empty intent; no selection is passed
                // along.
                ActivityUtils.push(getActivity(), MainActivity.class,intent);
            }
        });
        // The requests are queued before the adapters exist. The success branches call
        // notifyDataSetChanged on mLeftAdapter and mRightAdapter, so both init methods must have
        // run before any response is handled.
        callLeftHttp();
        callTopHttp();
        initLeftRecycler();
        initRightRecycler();
        return view;
    }


    /*
     *  圈子的适配器
     * */
    private void  initrecycker(){
        //圈子的适配器

        LinearLayoutManager ms1 = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the circles a single scrolling row above the two panes.
        ms1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(ms1);
        // A new adapter is created each time a circle response succeeds with a non-empty list, so
        // the strip is rebuilt rather than notified.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter3 = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated item; the child views are looked up again on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_sortright_list_view, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

                TextView product_title = viewHolder.itemView.findViewById(R.id.product_title);
                ImageView product_img = viewHolder.itemView.findViewById(R.id.product_img);
                LinearLayout item_view = viewHolder.itemView.findViewById(R.id.item_view);
                // Each avatar is loaded through Glide with a circle crop, using the item at the
                // bound position.
                Glide.with(getActivity()).load(mListTop.get(i).getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(product_img);
                product_title.setText(mListTop.get(i).getName());
                // The item click handler is empty, so tapping a circle currently does nothing.
                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            public int getItemCount() {
                return mListTop.size();
            }
        };
        recycler_view.setAdapter(adapter3);

    }
    /**
     * 请求左侧的标题
     *
     */
    private void callLeftHttp() {
        // Always asks for the first page of 20 areas under request code 0; there is no paging for
        // areas.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/area/list", RequestMethod.POST);
        request.add("page",1);
        request.add("page_size",20);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    /**
     * 请求右侧的数据列表
     */
    private void callRightHttp(int area_id) {
        // Stored before sending so the follow handler can reload the same list later.
        marea_id = area_id;

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/star/list", RequestMethod.POST);
        request.add("page",1);
        request.add("page_size",20);
        // The local hot entry has id -1. It sends is_hot=1 instead of an area id, so tapping it
        // sends is_hot=1, while tapping an area with id 5 sends area_id=5.
        if (area_id == -1) {
            request.add("is_hot",1);
        } else {
            request.add("area_id",area_id);
        }
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    //请求圈子的数据
    private void callTopHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/circle/follow", RequestMethod.POST);
        // Request code 2 asks for up to 500 circles in one page, which is the whole strip for most
        // users.
        request.add("page_size",500);
        request.add("page",page);
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
    }

    //请求关注明星
    private void callGuanZhuHttp(int star_id) {
        // Request code 3; the same endpoint is used whether the dialog asked to follow or to
        // unfollow.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/follow", RequestMethod.POST);
        request.add("star_id",star_id);
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, true);
    }

    /**
     * One listener serves all four requests. The what code picks the branch: 0 areas, 1 stars, 2
     * circles, 3 follow result.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The whole response body is logged at error level for every request code.
            JSONObject jsonObject=response.get();
            Log.e("商品分类",jsonObject.toString());
            Gson gson=new Gson();
            switch (what){
                case 0:
                    /*
                     * 左侧地区标题
                     * */
                    try {
                        // Reads result.success. A missing key throws JSONException, which is only
                        // printed, so the lists stay as they were.
                        boolean success = jsonObject.getJSONObject("result").getBoolean("success");
                        if (success){
                            FirstDiQuBean bean=gson.fromJson(jsonObject.toString(),FirstDiQuBean.class);
                            mLeftList.clear();

                            // Builds the local hot entry with id -1, so callRightHttp takes its
                            // is_hot branch for it.
                            FirstDiQuBean.ContentBean.ListBean mlistbean=new FirstDiQuBean.ContentBean.ListBean();
                            mlistbean.setId(-1);
                            mlistbean.setName("热门");
                            mlistbean.setSelect(true);
                            mLeftList.add(mlistbean);
                            mLeftList.addAll(bean.getContent().getList());

                            // Clears any selection flags from the server data and then selects
                            // index 0, so the hot entry is selected after each reload.
                            for (FirstDiQuBean.ContentBean.ListBean data : mLeftList) {
                                data.setSelect(false);
                            }
                            mLeftList.get(0).setSelect(true);
                            mLeftAdapter.notifyDataSetChanged();
                            // Index 0 always exists here because the hot entry was just added,
                            // even when the server list is empty.
                            callRightHttp(mLeftList.get(0).getId());
                        }else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    /*
                     * 右侧的列表数据
                     * */
                    try {
                        boolean success = jsonObject.getJSONObject("result").getBoolean("success");
                        if (success){
                            FirstMingXingBean beanRight=gson.fromJson(jsonObject.toString(),FirstMingXingBean.class);
                            // The list is replaced wholesale; with paging disabled on the right
                            // list, only the first 20 stars are ever shown.
                            mRightList.clear();
                            mRightList.addAll(beanRight.getContent().getList());
                            mRightAdapter.notifyDataSetChanged();
                        }else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    /*
                     * 圈子
                     * */
                    try {
                        boolean success = jsonObject.getJSONObject("result").getBoolean("success");
                        if (success){
                            QuanZiBean bean=gson.fromJson(jsonObject.toString(),QuanZiBean.class);
                            //  设置圈子的适配器
                            mListTop.clear();
                            mListTop.addAll(bean.getContent().getList());
                            // The strip is hidden when there are no circles, and its adapter is
                            // built only when the list is non-empty.
                            if (mListTop.size()==0){
                                recycler_view.setVisibility(View.GONE);
                            }else {
                                recycler_view.setVisibility(View.VISIBLE);
                                initrecycker();
                            }

                        }else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    /*
                     * 关注明星的结果
                     * */
                    try {
                        boolean success = jsonObject.getJSONObject("result").getBoolean("success");
                        if (success){
                            // Reloads stars so the follow flags update, and reloads circles since
                            // following can change them.
                            callRightHttp(marea_id);
                            callTopHttp();
                        }
                        // The server message is shown whether the follow succeeded or failed.
                        AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure, for any request code, shows the same generic network toast and leaves
            // the lists unchanged.
            AppTools.toast("网络异常");
        }
    };


    //设置左侧recy
    private void initLeftRecycler() {
        mLeftAdapter = new SortLeftAdapter(getActivity(), mLeftList);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewLeft.setAdapter(mLeftAdapter);

        mLeftAdapter.setOnItemClickListener(new SortLeftAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position, String key) {
                //根据点击的item position，请求右侧对应地区的数据
                callRightHttp(mLeftList.get(position).getId());
            }
        });
    }
    /*
     * 初始化右侧的recy
     * */
    private void initRightRecycler() {
        mRightAdapter = new SortRightAdapter2(getActivity(), mRightList);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Pull-to-refresh and load-more are turned off, which is why the loading listener below
        // has empty callbacks.
        recyclerViewRight.setRefreshEnabled(false);
        recyclerViewRight.setLoadMoreEnabled(false);
        //设置进度条的样式
        recyclerViewRight.setRefreshProgressStyle(3);
        recyclerViewRight.setLoadingMoreProgressStyle(2);

        //下拉刷新，上拉加载监听
        recyclerViewRight.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });

        mRightAdapter.setOnItemClickListener(new SortRightAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                //判断是否关注
                if (mRightList.get(i).getIs_follow()==0){
                    /*
                    *  右侧列表点击关注
                    * */

                    initDialog("是否关注"+mRightList.get(i).getName(),"关注",1,i);

                }else {
                    initDialog("确认取消对"+mRightList.get(i).getName()+"的关注吗？","确认",1,i);
                }
            }
        });

        recyclerViewRight.setAdapter(mRightAdapter);

    }

    /**
     * ButterKnife routes clicks on the back icon and the search field to this method; back
     * finishes the host activity.
     */
    @OnClick({  R.id.ic_back,R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                getActivity().finish();
                break;
            case R.id.search_edit:
                Intent intent1=new Intent();
                ActivityUtils.push(getActivity(), ActivitySearchGuanJianZi.class,intent1);
                break;
        }
    }

    /**
     * Creates and shows a fresh dialog. The type picks the action on confirm, and only type 1 is
     * handled; position indexes mRightList when confirm is tapped, not when the dialog opens.
     */
    private void initDialog(CharSequence hint, CharSequence ensuere, final int type, final int position) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);

        hintDialog.show();

        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        //右侧列表点击关注
                        callGuanZhuHttp(mRightList.get(position).getId());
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }
}
