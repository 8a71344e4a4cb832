package com.jalnolio.app.view.activity.zhibou.quanzi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HuiFuListBean;
import com.jalnolio.app.bean.QuanZiHomeBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SoftKeyboardUtil;
import com.jalnolio.app.view.activity.ReportActivity;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.jalnolio.app.view.activity.zhibou.quanzi.adapter.AdapterHuiFuXiangQing;
import com.jalnolio.app.view.activity.zhibou.quanzi.adapter.AdapterQuanZiImage;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子详情: the post of the "id" extra with its replies, a page at a time. The user likes the post
 * or a reply, writes a reply, opens a reply's own replies (AcitivtyTieZiXiangQing1), and with a
 * long press deletes a reply of their own or reports another's.
 */
public class AcitivtyTieZiXiangQing extends BaseActivity {

    /** resource_type of a circle post, as the like request sends it. */
    static final int TYPE_POST = 0;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.et_pinglun)
    EditText et_pinglun;

    /**
     * The post from the "id" extra, 0 when the extra is missing. It is sent as id or resource_id
     * by every post request.
     */
    private int id;
    /**
     * One-based reply page. Page 1 replaces the replies, and any later page is appended.
     */
    private int page = 1;
    /**
     * False at first. Refresh sets it true and load-more sets it false. It is passed as
     * CallServer's last argument for the detail and reply-list requests.
     */
    private boolean loading;
    private QuanZiHomeBean.ContentBean.ListBean post;
    private List<HuiFuListBean.ContentBean.ListBean> huiFuList = new ArrayList<>();
    private AdapterHuiFuXiangQing adapter;
    /**
     * Index in huiFuList of the reply whose like was last sent. The what-4 answer reads it back,
     * and a second tap overwrites it before the first answer arrives.
     */
    private int dianZhangPonsition;
    private View head_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiezi_xiangqing);
        ButterKnife.bind(this);
        titleName.setText("帖子详情");
        id = getIntent().getIntExtra("id", 0);
        initRecycler();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the first load happens here. It also reloads
        // on return from a reply's detail.
        super.onResume();
        // Reloaded on return from a reply's detail, where its replies may have changed.
        callHttp();
        // Reset before callHttp1, because the reply-list request sends page.
        page = 1;
        callHttp1();
    }

    private void initRecycler() {
        adapter = new AdapterHuiFuXiangQing(this, huiFuList, 1);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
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
                callHttp1();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                page++;
                callHttp1();
            }
        });
        adapter.setItemPayClickListener(new AdapterHuiFuXiangQing.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                if (isLand(AcitivtyTieZiXiangQing.this)) {
                    dianZhangPonsition = position;
                    callLikeHttp(huiFuList.get(position).getId());
                }
            }
        });
        adapter.setOnItemLongClick(new AdapterHuiFuXiangQing.OnItemLongClick() {
            @Override
            public void onItemLongClick(final HuiFuListBean.ContentBean.ListBean item, View v) {
                // An own reply's delete answer comes back as what 5, which reloads the post and
                // its replies.
                showMenu(AcitivtyTieZiXiangQing.this, item.getIs_mine() == 1, item.getId(), item.getUser_nickname(), item.getContent(), 5, objectListener);
            }
        });
        // The header stays empty until setHead fills it from the post-detail answer.
        head_view = LayoutInflater.from(this).inflate(R.layout.tiezi_xiangqing_head, null);
        head_view.findViewById(R.id.dianzan_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // post is null until the detail answer arrives, so taps on the like before then
                // are ignored.
                if (isLand(AcitivtyTieZiXiangQing.this) && post != null) {
                    callHttp2();
                }
            }
        });
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }

    /**
     * Likes and replies need a login: without one the user is offered the login screen.
     */
    static boolean isLand(Activity activity) {
        // Without a login, the login screen is pushed and the action is dropped. The user repeats
        // it after logging in.
        if (!MyApplication.getInstance().isLand) {
            ActivityUtils.push(activity, LoginVerificationAct.class);
            return false;
        }
        return true;
    }

    /**
     * A reply of the user's own can be deleted (the answer goes to listener as deleteWhat),
     * another's reported.
     */
    static void showMenu(final Activity activity, final boolean mine, final int commentId, final String nickname,
                         final String content, final int deleteWhat, final HttpListener<JSONObject> listener) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{mine ? "删除" : "举报"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mine) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/comment/del", RequestMethod.POST);
                            request.add("id", commentId);
                            // The answer goes to the caller's listener under deleteWhat, so each
                            // caller can tell it apart from its other requests.
                            CallServer.getRequestInstance().add(activity, deleteWhat, request, listener, true, true);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("title", "举报" + nickname + "的评论");
                            intent.putExtra("content", content);
                            // ReportActivity gets the comment id, its text, and a title naming the
                            // reply's author.
                            intent.putExtra("id", commentId);
                            ActivityUtils.push(activity, ReportActivity.class, intent);
                        }
                    }
                }).show();
    }

    private void setHead() {
        ImageView head_icon = head_view.findViewById(R.id.head_icon);
        TextView tv_name = head_view.findViewById(R.id.tv_name);
        TextView tv_time = head_view.findViewById(R.id.tv_time);
        TextView tv_content = head_view.findViewById(R.id.tv_content);
        TextView tv_sum = head_view.findViewById(R.id.tv_sum);
        TextView dianzan_sum = head_view.findViewById(R.id.dianzan_sum);
        ImageView iv_dianzan = head_view.findViewById(R.id.iv_dianzan);
        RecyclerView pintuan_recycler = head_view.findViewById(R.id.pintuan_recycler);
        Glide.with(this).load(post.getAvatar())
                .apply(new RequestOptions().error(R.mipmap.nodata_img))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(head_icon);
        tv_name.setText(post.getNickname());
        tv_time.setText(post.getCreated_text() + "  " + post.getPhone_info());
        tv_content.setText(post.getContent());
        tv_sum.setText("评论 " + post.getComment_num());
        dianzan_sum.setText("" + post.getLike_num());
        // is_like 0 shows dianzan1. Any other value shows dianzan2.
        iv_dianzan.setImageResource(post.getIs_like() == 0 ? R.mipmap.dianzan1 : R.mipmap.dianzan2);
        // The image grid shows only when the post has at least one image, 3 per row.
        if (post.getImages_collect() != null && post.getImages_collect().size() > 0) {
            pintuan_recycler.setVisibility(View.VISIBLE);
            pintuan_recycler.setLayoutManager(new GridLayoutManager(this, 3));
            pintuan_recycler.setAdapter(new AdapterQuanZiImage(post.getImages_collect(), this));
        } else {
            pintuan_recycler.setVisibility(View.GONE);
        }
    }

    /**
     * 帖子
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/post/detail", RequestMethod.POST);
        request.add("id", id);
        // what 0: the post itself.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    /**
     * 回复列表
     */
    private void callHttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/comment/list", RequestMethod.POST);
        request.add("resource_id", id);
        request.add("resource_type", TYPE_POST);
        request.add("page", page);
        request.add("page_size", 20);
        // what 1: one page of replies, 20 per page.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, loading);
    }

    /**
     * 给帖子点赞 / 取消
     */
    private void callHttp2() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/like", RequestMethod.POST);
        request.add("resource_id", id);
        request.add("type", TYPE_POST);
        // what 2: likes the post or takes the like back, depending on its current state.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, false);
    }

    /**
     * 发表回复
     */
    private void callSendHttp(String content) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/comment/create", RequestMethod.POST);
        request.add("resource_id", id);
        request.add("resource_type", TYPE_POST);
        request.add("content", content);
        // what 3: a new reply to the post.
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    /**
     * 给回复点赞 / 取消
     */
    private void callLikeHttp(int commentId) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/comment/like", RequestMethod.POST);
        request.add("id", commentId);
        // what 4: likes the reply or takes the like back.
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, false);
    }

    @OnClick({R.id.ic_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_send:
                String content = et_pinglun.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    AppTools.toast("请输入回复内容");
                } else if (isLand(this)) {
                    callSendHttp(content);
                }
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("帖子详情", jsonObject.toString());
            Gson gson = new Gson();
            try {
                JSONObject result = jsonObject.getJSONObject("result");
                // A refusal of any request ends both the refresh and load-more spinners and shows
                // the server's msg. Nothing else changes.
                if (!result.getBoolean("success")) {
                    rcyview.completeRefresh();
                    rcyview.completeLoadMore();
                    AppTools.toast(result.getString("msg"));
                    return;
                }
                switch (what) {
                    case 0:
                        post = gson.fromJson(jsonObject.getJSONObject("content").toString(), QuanZiHomeBean.ContentBean.ListBean.class);
                        setHead();
                        break;
                    case 1:
                        HuiFuListBean bean = gson.fromJson(jsonObject.toString(), HuiFuListBean.class);
                        // Page 1 clears the replies before adding and ends the refresh. A later
                        // page only ends load-more.
                        if (page == 1) {
                            huiFuList.clear();
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                        }
                        huiFuList.addAll(bean.getContent().getList());
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // One call likes and takes the like back: the shown state flips.
                        if (post.getIs_like() == 0) {
                            post.setIs_like(1);
                            post.setLike_num(post.getLike_num() + 1);
                        } else {
                            post.setIs_like(0);
                            post.setLike_num(post.getLike_num() - 1);
                        }
                        setHead();
                        break;
                    case 3:
                        AppTools.toast(result.getString("msg"));
                        et_pinglun.setText("");
                        SoftKeyboardUtil.hideSoftKeyboard(AcitivtyTieZiXiangQing.this);
                        // After sending a reply, the post (for its comment count) and the replies
                        // from page 1 are both reloaded.
                        page = 1;
                        callHttp();
                        callHttp1();
                        break;
                    case 4:
                        HuiFuListBean.ContentBean.ListBean item = huiFuList.get(dianZhangPonsition);
                        // star_num arrives as a String and must hold an integer, otherwise
                        // Integer.parseInt throws NumberFormatException.
                        int sum = Integer.parseInt(item.getStar_num());
                        // The count is worked out from the old is_like before is_like flips. For
                        // example, "8" with is_like 0 becomes "9" with is_like 1.
                        item.setStar_num(String.valueOf(item.getIs_like() == 0 ? sum + 1 : sum - 1));
                        item.setIs_like(item.getIs_like() == 0 ? 1 : 0);
                        adapter.notifyDataSetChanged();
                        break;
                    case 5:
                        AppTools.toast(result.getString("msg"));
                        // After a delete, the post and the replies from page 1 are reloaded.
                        page = 1;
                        callHttp();
                        callHttp1();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure of any request ends both spinners, whichever request it was.
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
            AppTools.toast("网络异常");
        }
    };
}
