/*
 * Shows one star's circle: a paged feed of posts, a header with the star's name, background,
 * follow state and up to three member avatars, and popups to share, post or switch to another
 * circle. Each resume resets to page 1 and sends both the post list request and the member
 * request. Every reply comes back to the single objectListener, which tells requests apart by
 * their code (0 posts, 1 members, 3 follow, 4 like, 5 share count) and writes into the shared
 * lists and the bean field. Refresh and load-more change the page field before asking again, and
 * the follow, like and ranking taps read the state those replies left behind.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.bean.QuanZiFriendsBean;
import com.jalnolio.app.bean.QuanZiHomeBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.EventBusUtil;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.view.activity.zhibou.dabang.DaBangShouHuActivity;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.jalnolio.app.view.activity.zhibou.quanzi.adapter.AdapterQuanShouYe;
import com.jalnolio.app.view.customview.GlideRoundTransform;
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

/*
圈子首页
 */
@SuppressLint("ValidFragment")
public class FragmentQuanZiShouYe extends Fragment {

    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbind in onDestroyView; the
     * null check at the top of onSucceed depends on that.
     */
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private Unbinder unbinder;
    ImageView head_icon1;
    ImageView head_icon2;
    ImageView head_icon3;
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    private PopWindowUtil pop_type;
    /**
     * Posts of the current circle. This same list object is passed to the adapter when it is
     * created; the code 0 handler clears or extends it in place and then notifies the adapter, and
     * like and share taps index into it by adapter position.
     */
    List<QuanZiHomeBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    private AdapterQuanShouYe adapter;
    /**
     * Page of the post list to request next. It starts at 1 and is reset to 1 on resume, on
     * refresh and when another circle is picked. Load-more increments it, and a page 1 reply
     * replaces the list while any other page appends to it.
     */
    private int page = 1;
    /**
     * Passed as the last argument of the list and member requests. It is false until the first
     * pull-to-refresh, true after a refresh, and false again after a load-more.
     */
    private boolean loading;
    private AppDialog hintDialog;
    /**
     * The last successful post list reply of any page. The follow button, the ranking link, the
     * follow reply and onDetach all read it, so each guards against null or runs only after a
     * reply has set it.
     */
    private QuanZiHomeBean bean;
    /**
     * Circle whose posts are loaded, followed and posted to. It comes from the arguments in
     * onCreate and is replaced when a member avatar is tapped in the share popup.
     */
    private int star_id;
    /**
     * List index of the post whose like request is pending. Only one is held: a second like sent
     * before the first reply overwrites it, and both replies then toggle that one post.
     */
    private int dianZhangPonsition;
    private QuanZiFriendsBean mQuanZiFriendsBean;
    private PopWindowUtil1 pop;
    List<QuanZiFriendsBean.ResultBean.ListBean.ItemsBean> mList1 = new ArrayList<>();
    private TextView tv_dabang_shouhu;
    private String mstore_id;
    RelativeLayout rl_top;
    private RelativeLayout rl_head;
    TextView title_name;
    /**
     * Members from the code 1 reply. The share popup grid shows them after its extra add cell, and
     * the header shows up to three of their avatars.
     */
    List<QuanZiBean.ContentBean.ListBean> pintuanList1 = new ArrayList<>();
    LinearLayout ll_head_image1;
    LinearLayout ll_head_image2;
    LinearLayout ll_head_image3;
    private RecyclerView pop_recycler1;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;

    public FragmentQuanZiShouYe() {

    }

    /**
     * star_id selects the circle to load. It is kept in the arguments, so the fragment the system
     * makes again with the no-argument constructor loads the circle it was opened with.
     */
    public FragmentQuanZiShouYe(int star_id) {
        Bundle args = new Bundle();
        args.putInt("star_id", star_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance; later circle switches change only the field, not the
        // arguments.
        star_id = getArguments().getInt("star_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_quanzi_zhuye, container, false);
        // Binding must run before initRecycler, which configures the bound rcyview and the
        // tv_guanzhu-independent header views it looks up by id.
        unbinder = ButterKnife.bind(this, view);
        initRecycler(view);
        return view;
    }

    @OnClick({R.id.ic_back, R.id.ll_fatie, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fatie:
                showPayPop();
                break;
            case R.id.ic_back:
                getActivity().finish();
                break;
            case R.id.tv_guanzhu:
                //关注 按钮
                // bean is only set after the first successful list response; until then the tap
                // does nothing.
                if (bean == null) {
                    break;
                }
                // Both branches open the same type 1 dialog and send the same follow request; only
                // the wording differs, and the reply message decides the new state.
                if (bean.getContent().getIs_follow() == 0) {
                    initDialog("是否关注" + bean.getContent().getStar().getName(), "关注", 1);
                } else {
                    initDialog("确认取消对" + bean.getContent().getStar().getName() + "的关注吗？", "确认", 1);
                }
                break;
        }
    }

    /*
   提示框，1为关注
    */
    private void initDialog(final CharSequence hint, CharSequence ensuere, final int type) {
        // Each call builds a new dialog and stores it in the shared field, so the button listeners
        // dismiss whichever dialog was created last.
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1://关注
                        // Sends the star_id field as it is at confirm time, which is the circle
                        // shown after any switch made from the member popup.
                        callGuanZhuHttp(star_id);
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

    /*
 提示框，2为去登陆
  */
    private void initDialogLogo(final int type, final CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 2://去登录
                        // The dismiss that follows repeats the one above the switch and has no
                        // further effect on the same dialog.
                        ActivityUtils.push(getActivity(), LoginVerificationAct.class);
                        hintDialog.dismiss();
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

    /*
 关注请求
  */
    private void callGuanZhuHttp(int star_id) {
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/follow", RequestMethod.POST);
        jsonObjectRequest.add("star_id", star_id);
        // Request code 3 routes the reply to the follow branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 3, jsonObjectRequest, objectListener, true, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the posting screen, reloads page 1, so the code 0
        // reply replaces the feed instead of appending to it.
        page = 1;
        callHttp();
        // The member list is requested only here, so switching circles in the popup does not
        // refresh the avatars.
        callHttp1();
    }

    /*
    获取数据
     */
    private void callHttp() {
        //start 1.拼接参数
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/star/circle", RequestMethod.POST);
        // The circle list is fetched 20 posts per page. The page field drives the paging.
        jsonObjectRequest.add("page_size", 20);
        jsonObjectRequest.add("page", page);
        jsonObjectRequest.add("star_id", star_id);
        // Code 0 goes to the post list branch, which also refreshes the title, background and
        // follow label.
        CallServer.getRequestInstance().add(getActivity(), 0, jsonObjectRequest, objectListener, true, loading);
    }

    /*
  获取圈友数据
   */
    private void callHttp1() {
        //start 1.拼接参数
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/circle/follow", RequestMethod.POST);
        // Members are fetched in one request of up to 100. The shared page field is sent with it;
        // onResume, the only caller, has just set it to 1.
        jsonObjectRequest.add("page_size", 100);
        jsonObjectRequest.add("page", page);
        // Code 1 goes to the branch that fills pintuanList1 and the header avatars.
        CallServer.getRequestInstance().add(getActivity(), 1, jsonObjectRequest, objectListener, true, loading);
    }

    /*
    分享次数请求
     */
    private void callHtt4(int post_id) {
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/post/share", RequestMethod.POST);
        jsonObjectRequest.add("id", post_id);
        // onSucceed has no case for code 5, so a successful reply is only logged; a failure still
        // shows a toast through onFailed.
        CallServer.getRequestInstance().add(getActivity(), 5, jsonObjectRequest, objectListener, true, true);
    }

    /*
    显示分享
     */
    private void showActPop() {
        // The popup is anchored to the post list, and its content callback fills the grid from
        // pintuanList1 as it is at that moment.
        pop = new PopWindowUtil1(getActivity());
        pop.setOnViewClickListener(new PopWindowUtil1.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil1 popWindow) {
                pop_recycler1 = contentView.findViewById(R.id.rcyview);
                popWindow.setFocusable(true);
                //recycler填数据
                initRecyclerPop();

            }
        }).setConView(R.layout.pop_fenxiang_recyview1).showBrowseImgnTop(rcyview);

    }

    /*
      分享圈友列表
         */
    private void initRecyclerPop() {
        // Four cells per row; with five members the grid has six cells, so the add cell and three
        // members fill the first row and two members the second.
        pop_recycler1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        pop_recycler1.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.guoxiaoquan_my_friends_list_item1, viewGroup, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
                };
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
                ImageView iv_head = viewHolder.itemView.findViewById(R.id.iv_head);
                ImageView iv_add = viewHolder.itemView.findViewById(R.id.iv_add);
                TextView name = viewHolder.itemView.findViewById(R.id.name);
                // Grid position 0 shows the add button; member i - 1 follows at position i.
                if (i == 0) {
                    iv_add.setVisibility(View.VISIBLE);
                    iv_head.setVisibility(View.GONE);
                    name.setVisibility(View.GONE);
                } else {
                    iv_add.setVisibility(View.GONE);
                    iv_head.setVisibility(View.VISIBLE);
                    name.setVisibility(View.VISIBLE);
                    // Cell i shows member i - 1; for example, cell 1 shows pintuanList1[0] and
                    // cell 3 shows pintuanList1[2].
                    Glide.with(getContext()).load(pintuanList1.get(i - 1).getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
                    name.setText(pintuanList1.get(i - 1).getName());
                }

                // Every cell gets this listener, but only cell 0 makes iv_add visible, so only
                // that cell can trigger it.
                iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("tag", "quanzi");
                        // Opens MainActivity with the extra tag "quanzi" and closes the popup.
                        ActivityUtils.push(getActivity(), MainActivity.class, intent);
                        pop.dismiss();
                    }
                });

                // Cell 0 also gets this listener, but its iv_head is hidden there, so the i - 1
                // lookup is reached only for cells 1 and up.
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching circles resets the page so the code 0 reply replaces the feed
                        // and updates title, background and follow state for the new star_id.
                        page = 1;
                        star_id = pintuanList1.get(i - 1).getStar_id();
                        callHttp();
                        pop.dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One extra cell for the add button: three members give four cells, and an empty
                // member list still gives one.
                return pintuanList1.size() + 1;
            }
        });
    }


    /*
   初始化RecyclerView
    */
    private void initRecycler(View view) {
        adapter = new AdapterQuanShouYe(getContext(), pintuanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Both pull-to-refresh and load-more are on; their callbacks below only change page and
        // loading and then send the same list request.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = true;
                page = 1;
                callHttp();

            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 has loaded, this sends page 3, and its items are appended
                // if any came back.
                page++;
                loading = false;
                callHttp();
            }
        });

        adapter.setOnItemClickListener1(new AdapterQuanShouYe.OnItemClickListener1() {
            @Override
            public void onItemClick1(int i, View view) {
                UMShareUtils umShareUtils = new UMShareUtils();
                // Opens the share dialog for the tapped post's share URL, with the app name and a
                // fixed subtitle.
                umShareUtils.initShare(getActivity(), pintuanList.get(i).getShare_url(), getString(R.string.app_name), "帖子详情", null);
                // The share count request is sent as soon as the share dialog opens, whether or
                // not a share is finished.
                callHtt4(pintuanList.get(i).getId());
            }
        });

        adapter.setItemPayClickListener(new AdapterQuanShouYe.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                //判断是否登陆
                if (!MyApplication.getInstance().isLand) {
                    initDialogLogo(2, "您尚未登录,是否去登录", "去登录");
                } else {
                    callHtt2(i);
                }
            }
        });
        //初始化控件
        title_name = view.findViewById(R.id.title_name);
        rl_head = view.findViewById(R.id.rl_head);
        rl_top = view.findViewById(R.id.rl_top);
        tv_dabang_shouhu = view.findViewById(R.id.tv_dabang_shouhu);
        head_icon1 = view.findViewById(R.id.head_icon1);
        head_icon2 = view.findViewById(R.id.head_icon2);
        head_icon3 = view.findViewById(R.id.head_icon3);
        ll_head_image1 = view.findViewById(R.id.ll_head_image1);
        ll_head_image2 = view.findViewById(R.id.ll_head_image2);
        ll_head_image3 = view.findViewById(R.id.ll_head_image3);
        // Tapping the header area opens the member popup, which is also where another circle can
        // be picked.
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActPop();
            }
        });
        // The ranking link passes the star id from the loaded reply rather than the star_id field.
        tv_dabang_shouhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The ranking screen gets the star id from the last circle response, not from the
                // star_id field; before that response the tap does nothing.
                if (bean == null) {
                    return;
                }
                intent.putExtra("star_id", bean.getContent().getStar().getId());
                ActivityUtils.push(getActivity(), DaBangShouHuActivity.class, intent);
            }
        });
        rcyview.setAdapter(adapter);
    }

    /*
    点赞请求
     */

    private void callHtt2(int ponsition) {
        // The position is stored before sending because the code 4 reply carries no index of its
        // own.
        dianZhangPonsition = ponsition;
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/like", RequestMethod.POST);
        jsonObjectRequest.add("resource_id", pintuanList.get(ponsition).getId());
        jsonObjectRequest.add("type", 0);
        // Code 4 routes the reply to the like branch.
        CallServer.getRequestInstance().add(getActivity(), 4, jsonObjectRequest, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            final JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            // A reply that comes after onDestroyView (the circle was left before its lists
            // arrived) finds the views unbound and fills nothing.
            if (rcyview == null) {
                return;
            }
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // Overwritten by every successful page, so bean always reflects the
                            // most recent page's header data.
                            bean = gson.fromJson(jsonObject.toString(), QuanZiHomeBean.class);
                            if (adapter != null) {
                                // Page 1 replaces the list and ends the refresh spinner; later
                                // pages append and end the load-more spinner.
                                if (page == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(bean.getContent().getList());
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page adds nothing and skips the redraw,
                                    // leaving the list as it was.
                                    if (bean.getContent().getList().size() > 0) {
                                        pintuanList.addAll(bean.getContent().getList());
                                    }
                                    rcyview.completeLoadMore();
                                }
                                // Redraw when the list was replaced (page 1, even by an empty
                                // result) or the server sent items.
                                if (page == 1 || bean.getContent().getList().size() > 0) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            title_name.setText(bean.getContent().getStar().getName());
                            // A custom target is used so the loaded image becomes the background
                            // of rl_top rather than the content of an ImageView.
                            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    rl_top.setBackground(resource);
                                }
                            };
                            Glide.with(getContext()).load(bean.getContent().getStar().getCircle_bgc_img()).transform(new GlideRoundTransform(getContext(), 0)).into(simpleTarget);//圈子背景
                            // is_follow 0 shows the follow label; any other value shows the
                            // followed label.
                            if (bean.getContent().getIs_follow() == 0) {
                                tv_guanzhu.setText("关注");
                            } else {
                                tv_guanzhu.setText("已关注");
                            }
                        } else {
                            // A reply marked unsuccessful stops both spinners, since it is not
                            // known here which one is running.
                            try {
                                rcyview.completeRefresh();
                                rcyview.completeLoadMore();
                                AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // This local bean shadows the field, so the member reply never changes
                            // the post list state.
                            QuanZiBean bean = gson.fromJson(jsonObject.toString(), QuanZiBean.class);
                            pintuanList1.clear();
                            pintuanList1.addAll(bean.getContent().getList());
                            // One or two members show only that many avatar slots. With zero
                            // members no slot is changed, and slots shown for an earlier reply
                            // stay visible.
                            if (bean.getContent().getList().size() == 1) {
                                ll_head_image1.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(bean.getContent().getList().get(0).getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon1);
                            } else if (bean.getContent().getList().size() == 2) {
                                ll_head_image1.setVisibility(View.VISIBLE);
                                ll_head_image2.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(bean.getContent().getList().get(0).getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon1);
                                Glide.with(getContext()).load(bean.getContent().getList().get(1).getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon2);
                            } else if (bean.getContent().getList().size() >= 3) {
                                ll_head_image1.setVisibility(View.VISIBLE);
                                ll_head_image2.setVisibility(View.VISIBLE);
                                ll_head_image3.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(bean.getContent().getList().get(0).getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon1);
                                Glide.with(getContext()).load(bean.getContent().getList().get(1).getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon2);
                                Glide.with(getContext()).load(bean.getContent().getList().get(2).getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon3);
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    //关注
                    try {
                        // The same request both follows and unfollows; the state is set from the
                        // reply message: the followed text sets is_follow 1 and anything else sets
                        // 0.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            String msg = jsonObject.getJSONObject("result").getString("msg");
                            if ("已关注".equals(msg)) {
                                bean.getContent().setIs_follow(1);
                                tv_guanzhu.setText("已关注");
                            } else {
                                bean.getContent().setIs_follow(0);
                                tv_guanzhu.setText("关注");
                            }
                            AppTools.toast(msg);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // Toggles locally instead of reloading: a post with like_num 5 and
                            // is_like 0 becomes is_like 1 with like_num 6, and liking it again
                            // returns it to 0 and 5.
                            int dianZhangPonsitionSum = pintuanList.get(dianZhangPonsition).getLike_num();
                            if (pintuanList.get(dianZhangPonsition).getIs_like() == 0) {
                                pintuanList.get(dianZhangPonsition).setIs_like(1);
                                pintuanList.get(dianZhangPonsition).setLike_num(dianZhangPonsitionSum + 1);
                            } else {
                                pintuanList.get(dianZhangPonsition).setIs_like(0);
                                pintuanList.get(dianZhangPonsition).setLike_num(dianZhangPonsitionSum - 1);
                            }
                            // The adapter is notified at index plus one, so the list index and the
                            // row position differ by one.
                            adapter.notifyItemChanged(dianZhangPonsition + 1);
                        } else {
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
            // Any network failure, whatever the request code, is shown as a toast of the exception
            // message, or of the exception itself when it has none. A failed list request also ends
            // its spinner, and a failed load-more steps the page back.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            // Only the post list request changes paging state on failure; other request codes just
            // show the toast.
            if (what == 0) {
                page = AppTools.endFailedLoad(rcyview, page);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, after which late replies stop at the rcyview
        // check in onSucceed.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any video playing in the feed, since the fragment may pause
        // without being destroyed.
        Jzvd.releaseAllVideos();
    }

    /*
    显示 我要发帖
     */
    private void showPayPop() {
        // The bottom popup offers two post types; both open the posting screen for the current
        // star_id.
        pop_type = new PopWindowUtil(getActivity(), 0);
        pop_type.setOnViewClickListener(new PopWindowUtil.ContentView() {

            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                LinearLayout nan = contentView.findViewById(R.id.nan);
                LinearLayout nv = contentView.findViewById(R.id.nv);
                TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);
                popWindow.setFocusable(true);
                nan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mintent1 = new Intent();
                        // Uses the star_id field, so after a circle switch the post goes to the
                        // newly shown circle.
                        mintent1.putExtra("id", star_id);
                        mintent1.putExtra("type", 1);
                        ActivityUtils.push(getActivity(), ActivityFaTie.class, mintent1);
                        pop_type.dismiss();
                    }
                });
                nv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mintent1 = new Intent();
                        mintent1.putExtra("id", star_id);
                        mintent1.putExtra("type", 2);
                        ActivityUtils.push(getActivity(), ActivityFaTie.class, mintent1);
                        pop_type.dismiss();
                    }
                });
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop_type.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_fatie_type).showInBottom(rl_view);
    }

    @Override
    public void onDetach() {
        if (bean != null) {
            // Posts the last known follow state as a boxed Integer on the event bus; if no list
            // reply ever arrived, nothing is posted.
            EventBusUtil.post(new Integer(bean.getContent().getIs_follow()));
        }
        super.onDetach();

    }
}
