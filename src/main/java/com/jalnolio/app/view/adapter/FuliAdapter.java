/*
 * Lists welfare activities through SuperBaseAdapter, building every row from fuli_list_item with a
 * title, a start-end date range, a rounded cover image and a status label. Tapping the cover opens
 * WebViewMarkAct with "url" and "title" extras. The url is either the item's own details link or a
 * fixed page keyed by the item id, depending on the jump mode. The Context given to the
 * constructor is used for Glide loads and is cast to Activity for navigation, so it must be an
 * Activity.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FuliBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class FuliAdapter extends SuperBaseAdapter<FuliBean.DataBean.ActivityBean> {
    Context context;

    public FuliAdapter(Context context, List<FuliBean.DataBean.ActivityBean> lists) {
        super(context, lists);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final FuliBean.DataBean.ActivityBean item, int position) {
        ImageView fuli_item_img = (ImageView) holder.getView(R.id.fuli_item_img);
        TextView state_txt = (TextView) holder.getView(R.id.state_txt);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView time = (TextView) holder.getView(R.id.time);
        RelativeLayout item_view = (RelativeLayout) holder.getView(R.id.item_view);

        title.setText(item.getTitle());
        // Start and end times arrive as numeric timestamp strings. Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, which would fail the whole
        // bind. Both values are formatted as yyyy/MM/dd and joined with a hyphen.
        String startTime = AppTools.timestampTotime(Long.parseLong(item.getStart_time()), "yyyy/MM/dd");
        String endTime = AppTools.timestampTotime(Long.parseLong(item.getEnd_time()), "yyyy/MM/dd");
        time.setText(startTime + "-" + endTime);
        // 设置圆角图片
        Glide.with(context).load(item.getCover_map()).transform(new GlideRoundTransform(context, 10)).error(R.mipmap.nodata_img).into(fuli_item_img);
        // Status 1 shows the in-progress label, 2 the ended label and 3 the deleted label. Any
        // other value, such as 0, gets the not-reviewed label. Every branch sets the same 0.7
        // alpha, so the row's transparency does not vary with status.
        if (item.getStatus() == 1) {
            state_txt.setText("正在进行中");
            item_view.setAlpha(0.7f);
        } else if (item.getStatus() == 2) {
            state_txt.setText("已结束");
            item_view.setAlpha(0.7f);
        } else if (item.getStatus() == 3) {
            state_txt.setText("已删除");
            item_view.setAlpha(0.7f);
        } else {
            state_txt.setText("未审核");
            item_view.setAlpha(0.7f);
        }
        // Nothing happens on tap when StringUtil.isEmpty reports the details link empty. Jump mode
        // 2 opens that link directly. Any other mode ignores the link and builds the page address
        // from the item id, so a non-empty link is still required to reach that branch.
        fuli_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 活动跳转链接
                if (!StringUtil.isEmpty(item.getActivity_details())) {
                    if (item.getJump_mode() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("url", item.getActivity_details());
                        intent.putExtra("title", item.getTitle());
                        ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("url", "https://api.welfare-host.example/fuli/fuli_details?id=" + item.getId());
                        intent.putExtra("title", item.getTitle());
                        ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
                    }
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, FuliBean.DataBean.ActivityBean item) {
        return R.layout.fuli_list_item;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
