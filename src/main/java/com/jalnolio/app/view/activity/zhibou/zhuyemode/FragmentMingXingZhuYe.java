/*
 * Shows one star's profile header (name, follower count, intro, avatar, cover background) above a
 * paged list of that star's live entries, and lets the user follow or unfollow the star.
 * onCreateView reads store_id from the arguments, binds the views, sets up the pull-to-refresh
 * list and sends the first list request. Both requests report to the shared objectListener, which
 * branches on the request code: 0 for the list and 1 for follow. The page counter p and
 * mMingXingList are shared by the loading listener and onSucceed: page 1 replaces the list and
 * redraws the header, later pages append.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBoLieBiao;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.AdapterMingXing;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.EventBusUtil;
import com.jalnolio.app.view.activity.zhibou.quanzi.ActivityQuanziShouYe;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

@SuppressLint("ValidFragment")
public class FragmentMingXingZhuYe extends Fragment {
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.head_icon)
    ImageView head_icon;  //图像
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title_name)
    TextView title_name; //31W粉丝 明星页才有
    @BindView(R.id.title_name1)
    TextView title_name1; //31W粉丝 明星页才有
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_shouhu)
    TextView tv_shouhu;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_fengmian)
    RelativeLayout rl_fengmian; //封面
    /**
     * Filled from the arguments in onCreateView and sent as star_id with every list request.
     */
    private int store_id;
    /**
     * Latest successful list response parsed by Gson, or null before the first one arrives; the
     * click handlers and getStatus read the star and the follow flag from it.
     */
    private ZhiBoLieBiao bean;
    AdapterMingXing adapter;
    Unbinder unbinder;
    private AppDialog hintDialog;
    /**
     * 1-based page number: onRefresh sets it to 1, onLoadMore raises it before requesting, and a
     * failed list request lets AppTools.endFailedLoad return the value to keep.
     */
    private int p = 1;

    /**
     * Passed as the last argument to CallServer; it stays true only for the request sent from
     * onCreateView, because both list callbacks set it to false before requesting.
     */
    boolean loading = true;
    /**
     * Handed to the adapter in initRecycle; onSucceed edits this list in place and then notifies
     * the adapter.
     */
    List<ZhiBoLieBiao.ContentBean.ListBean> mMingXingList = new ArrayList<>();

    public FragmentMingXingZhuYe() {
    }

    /**
     * Keeps store_id in the arguments bundle rather than a field, so a copy rebuilt through the
     * empty constructor still finds it.
     */
    @SuppressLint("ValidFragment")
    public FragmentMingXingZhuYe(int store_id) {
        Bundle args = new Bundle();
        args.putInt("store_id", store_id);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        View view = inflater.inflate(R.layout.activity_mingxing_zhuye, container, false);
        // Requires arguments to be set, as the int constructor does; getInt yields 0 when the key
        // is absent.
        store_id = getArguments().getInt("store_id");
        // Must run before initRecycle, which uses the bound rcyview.
        unbinder = ButterKnife.bind(this, view);
        initRecycle();
        callHttp();
        // Paired with the unregister call in onDestroyView.
        EventBusUtil.register(this);
        return view;
    }
    private void callHttp() {
        // Requests 20 items for page p of this star.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming.example/api/live/list", RequestMethod.POST);
        request.add("page", p);
        request.add("page_size", 20);
        request.add("star_id", store_id);
        // Request code 0 routes the response to the list branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }
    private void callGuanZhuHttp(int star_id) {
        // Following and unfollowing both send this same request with only star_id; on success the
        // list branch reloads page 1 to pick up the new state.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming.example/api/follow", RequestMethod.POST);
        request.add("star_id", star_id);
        // Request code 1 routes the response to the follow branch.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商城", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            bean = gson.fromJson(jsonObject.toString(), ZhiBoLieBiao.class);
                            // ButterKnife sets bound fields to null on unbind, so a response that
                            // arrives after the view is gone skips all UI work.
                            if (rcyview != null) {
                                // Page 1 replaces the whole list, stops the refresh spinner, and
                                // redraws the follow label and the header from the new response.
                                if (p == 1) {
                                    mMingXingList.clear();
                                    mMingXingList.addAll(bean.getContent().getList());
                                    rcyview.completeRefresh();
                                    adapter.notifyDataSetChanged();
                                    if (bean.getContent().getIs_my_follow()==0){
                                        tv_guanzhu.setText("关注");
                                    }else {
                                        tv_guanzhu.setText("已关注");
                                    }
                                    setYiRenData(bean.getContent().getStar());
                                } else {
                                    // A later page appends only when it has items; for example, an
                                    // empty page 3 leaves the list as it was but still ends the
                                    // load-more state.
                                    if (bean.getContent().getList().size() > 0) {
                                        mMingXingList.addAll(bean.getContent().getList());
                                    }
                                    if (bean.getContent().getList().size() > 0) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    rcyview.completeLoadMore();
                                }
                            }
                        } else {
                            // A response with success false still has to stop whichever indicator
                            // the current page started before the server message is shown.
                            if (rcyview != null) {
                                if (p == 1) {
                                    rcyview.completeRefresh();
                                } else {
                                    rcyview.completeLoadMore();
                                }
                            }
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // Resets to page 1 so the reload replaces the list and sets tv_guanzhu
                            // from the fresh is_my_follow value.
                            p=1;
                            callHttp();
                        } else {
                            // The error text here comes from the top-level message key, while the
                            // list branch reads msg inside result.
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only list requests roll back the page counter; a failed follow request just shows
            // the toast.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }

    };
    private void setYiRenData(ZhiBoLieBiao.ContentBean.StarBean starBean) {
        name.setText(starBean.getName()); //明星姓名
        // Appends "w" to the raw count, so a follow_num of 31 shows as "31w".
        title_name1.setText(starBean.getFollow_num()+"w"); //明星粉丝数量
        tv_content.setText("简介："+starBean.getIntroduce()); //明星简介
        // Loads the avatar with a circle crop.
        Glide.with(this).load(starBean.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon); //明星头像
        //明星封面底图
        Glide.with(getActivity())
                .asBitmap()
                .load(starBean.getCircle_bgc_img())
                .into(new SimpleTarget<Bitmap>() {
                    // The cover is loaded as a Bitmap and wrapped in a BitmapDrawable because
                    // setBackground takes a Drawable.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(resource);
                        rl_fengmian.setBackground(drawable);// 设置背景
                    }
                });

    }


    private void initRecycle() {
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(ms);
        // Both pull-to-refresh and load-more are enabled, and they share one listener that drives
        // p.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // Raises the page before the request, so after page 2 has loaded, scrolling to the
                // end asks for page 3.
                p++;
                loading = false;
                callHttp();
            }
        });
        // The adapter gets mMingXingList, the same list onSucceed fills.
        adapter = new AdapterMingXing(getContext(), mMingXingList);
        rcyview.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Request code for the star circle screen; onActivityResult only forwards to super.
     */
    private static final int 艺人圈子 = 200;
    @OnClick({R.id.ic_back, R.id.ta_quanzi, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                getActivity().finish();
                break;
            case R.id.ta_quanzi: //艺人圈子
                Intent intent = new Intent();
                // bean is only set after the first successful list response; until then these
                // clicks have no star data to use, so they do nothing.
                if (bean == null) {
                    break;
                }
                intent.putExtra("star_id", bean.getContent().getStar().getId());//明星id
                ActivityUtils.push(getActivity(), ActivityQuanziShouYe.class, intent, 艺人圈子);
                break;
            case R.id.tv_guanzhu: //关注
                if (bean == null) {
                    break;
                }
                // A follow flag of 0 follows at once; any other value asks for confirmation first
                // and then sends the same request through the dialog as type 1.
                if (bean.getContent().getIs_my_follow() == 0) {
                    callGuanZhuHttp(bean.getContent().getStar().getId());
                } else {
                    initDialog("确认取消对" + bean.getContent().getStar().getName() + "的关注吗？","确认",1,bean.getContent().getStar().getId());

                }
                break;
        }
    }
    /**
     * type picks the action run on confirm, and only 1 (unfollow) is handled; the store_id
     * parameter hides the field of the same name.
     */
    private void initDialog(CharSequence hint, CharSequence ensuere,int type,int store_id) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before sending the request.
                hintDialog.dismiss();
                switch (type){
                    case 1://取消关注
                        callGuanZhuHttp(store_id);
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
        // Unregisters before unbinding so that no later bus event reaches views that unbind has
        // set to null.
        EventBusUtil.unregister(this);
        unbinder.unbind();
    }

    /**
     * With EventBus's default posting thread mode, this runs on the thread that posted the
     * Integer, and the setText calls below need that thread to be the main one.
     */
    @Subscribe
    public void getStatus(Integer status) {
        // The Integer posted on the bus (EventBus matches it by class, so the parameter is Integer)
        // replaces the local follow flag; 0 means not followed and
        // anything else means followed, the same test used in onSucceed.
        bean.getContent().setIs_my_follow(status);
        if (bean.getContent().getIs_my_follow() == 0) {
            tv_guanzhu.setText("关注");
        } else {
            tv_guanzhu.setText("已关注");
        }
    }
}
