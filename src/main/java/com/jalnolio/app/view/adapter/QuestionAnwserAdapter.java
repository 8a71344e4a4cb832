/*
 * Lists questions with their answers as collapsible rows. convert fills a row's title and content
 * and makes a tap on the title area show or hide the answer and swap the arrow icon. The expanded
 * state lives only in the row's views, not in the data items.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuestionAnwserBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnwserAdapter extends SuperBaseAdapter<QuestionAnwserBean.DataBean> {
    Context context;
    List<QuestionAnwserBean.DataBean> data = new ArrayList<>();
    private QuestionAnwserAdapter.OnItemClickListener onItemClickListener;
    boolean flg1=true;
    boolean flg2=true;

    public QuestionAnwserAdapter(Context context, List<QuestionAnwserBean.DataBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionAnwserBean.DataBean item, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView content = (TextView) holder.getView(R.id.content);

        // The arrow beside the title; its image tracks whether the answer below it is shown.
        ImageView jiantou_icon= (ImageView) holder.getView(R.id.jiantou_icon);
        LinearLayout title_view= (LinearLayout) holder.getView(R.id.title_view);
        LinearLayout content_view= (LinearLayout) holder.getView(R.id.content_view);

        // Title and content are set on every bind, even while the answer is hidden, so expanding
        // needs no further lookup.
        title.setText(item.getTitle());
        content.setText(item.getContent());
        // The handler decides from the current visibility, not from stored per-item state. convert
        // never resets that visibility or the arrow, so a recycled row keeps the expanded look it
        // last had.
        title_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this row's answer is not visible, it is shown with the down arrow; otherwise it is
                // hidden with the right arrow. flg1 is set to match, but nothing reads it.
                if(content_view.getVisibility() != View.VISIBLE){
                    content_view.setVisibility(View.VISIBLE);
                    jiantou_icon.setImageResource(R.mipmap.jiantou_xia);
                    flg1=false;
                }else{
                    content_view.setVisibility(View.GONE);
                    jiantou_icon.setImageResource(R.mipmap.youjiangtou);
                    flg1=true;
                }
            }
        });
    }


    @Override
    protected int getItemViewLayoutId(int position, QuestionAnwserBean.DataBean item) {
        // All rows share one layout, whatever the position or item.
        return R.layout.question_list_item;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(QuestionAnwserAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
