package com.jalnolio.app.view.activity.zhibou.quanzi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalnolio.app.bean.HuiFuListBean1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SoftKeyboardUtil;
import com.jalnolio.app.view.activity.zhibou.quanzi.adapter.AdapterHuiFuXiangQing1;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复详情: one reply of a post (extras id, resource_id, resource_type and the reply as "bean")
 * with its own replies. The user answers the reply, or one of its replies after tapping it, likes
 * them, and with a long press deletes one of their own or reports another's.
 */
public class AcitivtyTieZiXiangQing1 extends BaseActivity {

    /**
     * Views bound by ButterKnife in onCreate; they are null until then.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.et_pinglun)
    EditText et_pinglun;

    private int id;
    private int resource_id;
    private int resource_type;
    private HuiFuListBean.ContentBean.ListBean bean;
    /**
     * Page of child replies to load next. Refresh sets it to 1 and load more adds 1. A page-1
     * answer replaces the list, any other page appends to it.
     */
    private int page = 1;
    /**
     * Passed as the last argument of each list request: true after a pull to refresh, false after
     * a load more.
     */
    private boolean loading;
    private List<HuiFuListBean1.ContentBean.ChildrenListBean> childrenList = new ArrayList<>();
    private AdapterHuiFuXiangQing1 adapter;
    private View head_view;
    /**
     * The reply being answered: 0 answers the reply of this screen, else one of its replies.
     */
    private int to_id;
    /**
     * Position in childrenList of the reply whose like was last sent. The what-2 answer updates
     * the item found at this position.
     */
    private int dianZhangPonsition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiezi_xiangqing);
        ButterKnife.bind(this);
        titleName.setText("回复详情");
        id = getIntent().getIntExtra("id", 0);
        resource_id = getIntent().getIntExtra("resource_id", 0);
        resource_type = getIntent().getIntExtra("resource_type", 0);
        // The "bean" extra must be present, because the hint below and setHead read it straight
        // away.
        bean = (HuiFuListBean.ContentBean.ListBean) getIntent().getSerializableExtra("bean");
        // initRecycler must come before setHead, since it inflates head_view, whose views setHead
        // fills.
        initRecycler();
        setHead();
        et_pinglun.setHint("回复" + bean.getUser_nickname() + ":");
        callHttp();
    }

    private void initRecycler() {
        adapter = new AdapterHuiFuXiangQing1(this, childrenList, 1);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1. Its answer clears the list before adding.
                loading = true;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                page++;
                callHttp();
            }
        });
        adapter.setOnItemClickListener1(new AdapterHuiFuXiangQing1.OnItemClickListener1() {
            @Override
            public void onItemClick1(int position, View v) {
                // A tap on a reply answers that reply.
                to_id = childrenList.get(position).getId();
                et_pinglun.setHint("回复" + childrenList.get(position).getUser_nickname() + ":");
                et_pinglun.requestFocus();
            }
        });
        adapter.setItemPayClickListener(new AdapterHuiFuXiangQing1.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                if (AcitivtyTieZiXiangQing.isLand(AcitivtyTieZiXiangQing1.this)) {
                    dianZhangPonsition = position;
                    callLikeHttp(childrenList.get(position).getId(), 2);
                }
            }
        });
        adapter.setOnItemLongClick(new AdapterHuiFuXiangQing1.OnItemLongClick() {
            @Override
            public void onItemLongClick(HuiFuListBean1.ContentBean.ChildrenListBean item, View v) {
                // The menu gets what 3 and objectListener. Case 3 of objectListener shows the
                // message and reloads from page 1.
                AcitivtyTieZiXiangQing.showMenu(AcitivtyTieZiXiangQing1.this, item.getIs_mine() == 1, item.getId(), item.getUser_nickname(), item.getContent(), 3, objectListener);
            }
        });
        // The reply itself heads the list, in the layout of a reply row.
        head_view = LayoutInflater.from(this).inflate(R.layout.item_tiezi_xiangqing, null);
        head_view.findViewById(R.id.ll_huifu).setVisibility(View.GONE);
        head_view.findViewById(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the header goes back to answering the reply of this screen.
                to_id = 0;
                et_pinglun.setHint("回复" + bean.getUser_nickname() + ":");
                et_pinglun.requestFocus();
            }
        });
        head_view.findViewById(R.id.dianzan_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AcitivtyTieZiXiangQing.isLand(AcitivtyTieZiXiangQing1.this)) {
                    // Likes this screen's reply with what 4, so case 4 updates bean and redraws
                    // the header.
                    callLikeHttp(id, 4);
                }
            }
        });
        // The header is added before the adapter is set on the list.
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }

    private void setHead() {
        ImageView head_icon = head_view.findViewById(R.id.head_icon);
        ImageView iv_dianzan = head_view.findViewById(R.id.iv_dianzan);
        TextView tv_name = head_view.findViewById(R.id.tv_name);
        TextView tv_content = head_view.findViewById(R.id.tv_content);
        TextView time = head_view.findViewById(R.id.time);
        TextView dianzan_sum = head_view.findViewById(R.id.dianzan_sum);
        Glide.with(this).load(bean.getUser_avatar())
                .apply(new RequestOptions().error(R.mipmap.nodata_img))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(head_icon);
        tv_name.setText(bean.getUser_nickname());
        tv_content.setText(bean.getContent());
        time.setText(bean.getDate_time());
        // The like count is a string. Cases 2 and 4 parse it with Integer.parseInt, so it must
        // hold a whole number.
        dianzan_sum.setText(bean.getStar_num());
        // is_like 0 shows yijing_dianzhang1; any other value shows yijing_dianzhang2.
        iv_dianzan.setImageResource(bean.getIs_like() == 0 ? R.mipmap.yijing_dianzhang1 : R.mipmap.yijing_dianzhang2);
    }

    /**
     * 回复的回复列表
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/comment/children", RequestMethod.POST);
        // id is the reply of this screen; its replies come 20 to a page.
        request.add("id", id);
        request.add("page", page);
        request.add("page_size", 20);
        // Answered in case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    /**
     * 发表回复: to the reply of this screen, or with to_id to one of its replies.
     */
    private void callSendHttp(String content) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/comment/create", RequestMethod.POST);
        request.add("resource_id", resource_id);
        request.add("resource_type", resource_type);
        // parent_id is always this screen's reply; to_id is added only when one of its replies was
        // tapped.
        request.add("parent_id", id);
        if (to_id != 0) {
            request.add("to_id", to_id);
        }
        request.add("content", content);
        // Answered in case 1.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * 点赞 / 取消: what 4 for the reply of this screen, 2 for one of its replies.
     */
    private void callLikeHttp(int commentId, int what) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/comment/like", RequestMethod.POST);
        request.add("id", commentId);
        // what picks the case that handles the answer: 2 for a listed reply, 4 for the header.
        CallServer.getRequestInstance().add(this, what, request, objectListener, true, false);
    }

    @OnClick({R.id.ic_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_send:
                // Trimmed, so input of only spaces counts as empty and is refused.
                String content = et_pinglun.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    AppTools.toast("请输入回复内容");
                } else if (AcitivtyTieZiXiangQing.isLand(this)) {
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
            Log.e("回复详情", jsonObject.toString());
            try {
                JSONObject result = jsonObject.getJSONObject("result");
                // Every answer is checked here first. A failure of any request stops both list
                // spinners and shows the server's msg.
                if (!result.getBoolean("success")) {
                    rcyview.completeRefresh();
                    rcyview.completeLoadMore();
                    AppTools.toast(result.getString("msg"));
                    return;
                }
                switch (what) {
                    case 0:
                        HuiFuListBean1 bean1 = new Gson().fromJson(jsonObject.toString(), HuiFuListBean1.class);
                        // For example, after a refresh page is 1 and the list is replaced; after
                        // one load more page is 2 and up to 20 more rows are appended.
                        if (page == 1) {
                            childrenList.clear();
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                        }
                        childrenList.addAll(bean1.getContent().getChildren_list());
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        AppTools.toast(result.getString("msg"));
                        et_pinglun.setText("");
                        // After sending, the target goes back to this screen's reply and page 1 is
                        // reloaded so the new reply appears.
                        to_id = 0;
                        et_pinglun.setHint("回复" + bean.getUser_nickname() + ":");
                        SoftKeyboardUtil.hideSoftKeyboard(AcitivtyTieZiXiangQing1.this);
                        page = 1;
                        callHttp();
                        break;
                    case 2:
                        HuiFuListBean1.ContentBean.ChildrenListBean item = childrenList.get(dianZhangPonsition);
                        // Toggles the like locally, without reloading: a count of 5 with is_like 0
                        // becomes 6 with is_like 1; a second like brings it back to 5 and 0.
                        int sum = Integer.parseInt(item.getStar_num());
                        item.setStar_num(String.valueOf(item.getIs_like() == 0 ? sum + 1 : sum - 1));
                        item.setIs_like(item.getIs_like() == 0 ? 1 : 0);
                        adapter.notifyDataSetChanged();
                        break;
                    case 3:
                        AppTools.toast(result.getString("msg"));
                        page = 1;
                        callHttp();
                        break;
                    case 4:
                        // Same toggle for the header's reply, then setHead redraws the header from
                        // bean.
                        int num = Integer.parseInt(bean.getStar_num());
                        bean.setStar_num(String.valueOf(bean.getIs_like() == 0 ? num + 1 : num - 1));
                        bean.setIs_like(bean.getIs_like() == 0 ? 1 : 0);
                        setHead();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request of any kind stops both spinners, whichever one was running.
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
            AppTools.toast("网络异常");
        }
    };
}
