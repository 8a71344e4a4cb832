/*
 * Shows QuestionAnwserBean entries as rows of a title and an image in the img_txt_item_view
 * layout. Tapping a row opens QuestionAnwserDetaiAct for that entry. The row's click handler
 * starts the activity itself, and the listener stored by setOnItemClickListener is not called by
 * this adapter.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuestionAnwserBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.QuestionAnwserDetaiAct;

import java.util.List;

public class ImageTxtAdapter extends SuperBaseAdapter<QuestionAnwserBean.DataBean> {
    Context context;
    private OnItemClickListener onItemClickListener;
    public ImageTxtAdapter(final Context context, final List<QuestionAnwserBean.DataBean> data ) {
        super(context, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder holder, final QuestionAnwserBean.DataBean item, final int position) {
        TextView text=(TextView)holder.getView(R.id.text);
        ImageView img=(ImageView)holder.getView(R.id.img);
        LinearLayout item_view=(LinearLayout)holder.getView(R.id.item_view);
        text.setText(item.getTitle());
        // Glide loads pics into the row image and shows nodata_img if the load fails.
        Glide.with(context).load(item.getPics()).error(R.mipmap.nodata_img).into(img);
        // The handler keeps the item it was bound with, so a recycled row opens the entry it
        // currently shows.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent();
                // The entry's id goes in as class_id and its title as title, and context must be
                // an Activity for the cast in the next call.
                intent.putExtra("class_id",item.getId());
                intent.putExtra("title",item.getTitle());
                ActivityUtils.push((Activity) context, QuestionAnwserDetaiAct.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, QuestionAnwserBean.DataBean item) {
        return R.layout.img_txt_item_view;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
