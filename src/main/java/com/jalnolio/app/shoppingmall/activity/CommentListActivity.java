/*
 * Shows a paged list of reviews for one product, filtered by a review type chosen from a row of
 * four tags. onCreate reads the product id from the intent, builds the tag row, sends the first
 * request and sets up the recycler. The tag listener and the recycler's refresh and load-more
 * callbacks all change the shared page number p, commentType and the loading flag, then call
 * callHttp. Every response lands in objectListener, which replaces mList on page 1 or appends to
 * it on later pages, switches between the list and the no-data view, and tells the adapter that
 * wraps mList to redraw.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CommentListBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.CommentListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentListActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;
    @BindView(R.id.product_commit_star_view)
    LinearLayout productCommitStarView;
    @BindView(R.id.haoping_txt)
    TextView haopingTxt;
    @BindView(R.id.comment_num_view)
    LinearLayout commentNumView;
    @BindView(R.id.taglayout)
    TagFlowLayout taglayout;

    /**
     * Passed to CallServer as the last argument of each request. It is true for the first request
     * and for tag switches, and pull-to-refresh and load-more set it to false before they call
     * callHttp.
     */
    boolean loading = true;
    /**
     * Page to request, starting at 1. Page 1 means the response replaces the list, and any higher
     * page means it is appended.
     */
    private int p = 1;
    private CommentListAdapter adapter;
    private String goods_id;
    /**
     * Starts at 0 (all reviews), matching the tag row, which preselects position 0 ("全部").
     */
    private int commentType = 0;  //评价类型 0全部 1好评 2中评 3差评



    private CommentListBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        titleName.setText("评论");
        if (getIntent() != null) {
            // goods_id stays null when the intent has no "id" extra.
            goods_id = getIntent().getStringExtra("id");
        }
        initConmentTypeView();
        callHttp();
        initRecycler();
    }

    /**
     * Sends a GET built from the current state: product id, page p and review type commentType.
     * Request id 0 routes the response to case 0 of objectListener, so callers must set p and
     * commentType before calling this.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/goods/goods_evaluate", RequestMethod.GET);
        request.add("goods_id", goods_id);
        request.add("page", p);
        request.add("type", commentType  );
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("评论列表", jsonObject.toString());
            Gson gson = new Gson();
            // what is the request id given to CallServer; this class only sends 0, and case 1 only
            // shows the message of a non-success reply.
            switch (what) {
                case 0:
                    // Only code 10000 is treated as success; any other code shows the server
                    // message, leaves the list untouched and ends the refresh or load-more.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), CommentListBean.class);
                        if (rcyview != null) {
                            // Page 1 replaces the whole list, which also drops the null entry
                            // initRecycler may have added. For example, switching to 好评 sets p to
                            // 1, so the old 全部 reviews are cleared before the new ones are added.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_eval_list());
                                rcyview.completeRefresh();
                            } else {
                                // On later pages an empty result leaves mList unchanged, but
                                // completeLoadMore still ends the load-more indicator.
                                if (bean.getResult().getGoods_eval_list().size() > 0) {
                                    mList.addAll(bean.getResult().getGoods_eval_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // Checked after the merge, so an empty page 1 shows the no-data view,
                            // while an empty later page keeps the items already loaded visible.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On failure the refresh or load-more indicator is completed, and a page incremented by
            // onLoadMore is rolled back so the next load-more requests it again.
            p = AppTools.endFailedLoad(rcyview, p);
            AppTools.toast("网络异常");
        }
    };


    /**
     * The same list instance is handed to CommentListAdapter; objectListener changes it in place
     * and then calls notifyDataSetChanged.
     */
    List<CommentListBean.ResultBean.GoodsEvalListBean> mList = new ArrayList<>();

    private void initRecycler() {
        // If no response has filled mList yet, a single null entry is added, so the adapter starts
        // with one item.
        if (mList.size() == 0) {
            mList.add(null);
        }
        adapter = new CommentListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Scroll gestures clear loading before requesting. onRefresh restarts from page 1,
                // and onLoadMore asks for the next page, so p 2 becomes 3.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }


    /**
     * Rebuilds the star row from scratch by removing the old views, then adding num star images,
     * each 35×35 pixels with a 5-pixel left margin; a num of 0 leaves the row empty.
     */
    private void initStarView(int num) {
        productCommitStarView.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView starImg = new ImageView(this);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(35, 35);
            layoutParams.setMargins(5, 0, 0, 0);
            starImg.setLayoutParams(layoutParams);
            productCommitStarView.addView(starImg);
        }
    }


    /**
     * Builds the four-tag filter row. Each tag's position equals the review type value sent to the
     * server, so the list order here must match the type numbers.
     */
    private void initConmentTypeView() {
        final List<String> stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("好评");
        stringList.add("中评");
        stringList.add("差评");

        final LayoutInflater mInflater = LayoutInflater.from(this);
        new StringBuffer();
        TagAdapter<String> tagAdapter = new TagAdapter<String>(stringList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_item,
                        taglayout, false);
                if (stringList.size() > 0)
                    tv.setText(stringList.get(position));
                return tv;
            }
        };
        taglayout.setAdapter(tagAdapter);
        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position maps one-to-one to commentType; any other position would keep the
                // previous type but still reload page 1.
                if (position == 0) {
                    commentType = 0;
                } else if (position == 1) {
                    commentType = 1;
                } else if (position == 2) {
                    commentType = 2;
                } else if (position == 3) {
                    commentType = 3;
                }
                // Switching type restarts at page 1 with loading true, so the response replaces
                // the list instead of appending to it.
                loading = true;
                p = 1;
                callHttp();
                // Returning true reports the click as handled.
                return true;
            }
        });
        // Preselects the 全部 tag, in step with the initial commentType of 0.
        tagAdapter.setSelectedList(0);
    }


    /**
     * The back control in the title bar closes the activity.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
