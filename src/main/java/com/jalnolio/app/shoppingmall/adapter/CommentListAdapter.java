/*
 * Renders product reviews. Each row shows the reviewer's avatar cropped to a circle, the
 * reviewer's name, a row of star icons matching the score, the posting date and the review text.
 * convert looks up every view of the row and stores the star container and the image list in
 * fields. It then calls initStarView, which works on that stored container, so the helpers act
 * only on the row most recently bound and must run inside convert after the fields are set. Scores
 * and timestamps arrive as strings and are parsed, so a non-numeric value throws
 * NumberFormatException during binding.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CommentListBean;
import com.jalnolio.app.utils.AppTools;

import java.util.List;

public class CommentListAdapter extends SuperBaseAdapter<CommentListBean.ResultBean.GoodsEvalListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the star container of the row currently being bound; it is overwritten at the start of
     * each convert call, so it only points at the right row while convert runs.
     */
    private LinearLayout product_commit_star_view;
    /**
     * Follows the same pattern: it holds the image list of the row most recently bound and is read
     * by initCommentImg.
     */
    private RecyclerView comment_img_recyclerview;

    public CommentListAdapter(Context context, List<CommentListBean.ResultBean.GoodsEvalListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListBean.ResultBean.GoodsEvalListBean item, int position) {
        ImageView user_icon = (ImageView) holder.getView(R.id.user_icon);
        TextView user_name = (TextView) holder.getView(R.id.user_name);
        product_commit_star_view = (LinearLayout) holder.getView(R.id.product_commit_star_view);
        TextView comment_time_and_spec = (TextView) holder.getView(R.id.comment_time_and_spec);
        TextView comment_content = (TextView) holder.getView(R.id.comment_content);
        TextView business_reply_txt = (TextView) holder.getView(R.id.business_reply_txt);
        LinearLayout comment_num_view = (LinearLayout) holder.getView(R.id.comment_num_view);
        LinearLayout commit_product_img_view = (LinearLayout) holder.getView(R.id.commit_product_img_view);
        comment_img_recyclerview = (RecyclerView) holder.getView(R.id.comment_img_recyclerview);

        // Hidden before the null check, so the count row stays hidden whether or not the item has
        // data.
        comment_num_view.setVisibility(View.GONE);
        // A null item skips all content binding.
        if (item != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.default_user_icon);
            // circleCrop makes the avatar round; when the load fails, the default_user_icon
            // resource is shown.
            requestOptions.circleCrop();

            requestOptions.error(R.mipmap.default_user_icon);
            Glide.with(context).load(item.getMember_avatar()).apply(requestOptions).into(user_icon);
            user_name.setText(item.getGeval_frommembername());
            //星星数量控制
            initStarView(Integer.parseInt(item.getGeval_scores()));
            // The timestamp string must parse as a long. AppTools.timestampTotime formats it as
            // year-month-day, and the result is shown after a fixed prefix.
            String time = AppTools.timestampTotime(Long.parseLong(item.getGeval_addtime()), "yyyy-MM-dd");
            comment_time_and_spec.setText("发布于" + time);
            comment_content.setText(item.getGeval_content());
        }

    }

    //初始化星星布局
    private void initStarView(int num) {
        // Clearing first matters because rows are recycled: without it, a row that showed 5 stars
        // and is reused for a 3-star review would show 8.
        product_commit_star_view.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView starImg = new ImageView(context);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each star is 27 by 27 pixels with a 5-pixel left margin, so n stars take n × 32
            // pixels of width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(27, 27);
            params.setMargins(5,0,0,0);
            starImg.setLayoutParams(params);
            product_commit_star_view.addView(starImg);
        }
    }

    /**
     * Gives the stored image list a horizontal LinearLayoutManager and a CommentImgAdapter over
     * the given strings. It depends on comment_img_recyclerview having been set by the current
     * convert call, and a null list throws NullPointerException at the size log.
     */
    private void initCommentImg(List<String> commentImgList) {
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        comment_img_recyclerview.setLayoutManager(ms);
        Log.e("========", "commentImgList:" + commentImgList.size());
        CommentImgAdapter imgAdapter = new CommentImgAdapter(commentImgList, context);
        comment_img_recyclerview.setAdapter(imgAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, CommentListBean.ResultBean.GoodsEvalListBean item) {
        return R.layout.product_detail_comment_view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
