/*
 * Shows message rows in one of two forms, chosen by the type given at construction. When type is
 * "1", each row gets a person's name and a chat-style line; any other value gives a new-order
 * heading and an order-number line. Both forms share the same rounded head icon and a row tap that
 * reports the position to the listener. The string entries are not read.
 */
package com.jalnolio.app.store.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.utils.ImgUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class StoreMsgListAdapter extends SuperBaseAdapter<String> {
    Context context;
    String type ="";
    private TagFlowLayout store_lable;
    private OnItemClickListener onItemClickListener;
    public StoreMsgListAdapter(Context context, List<String> lists,String type) {
        super(context, lists);
        this.context = context;
        // type stays fixed for the adapter's life. A null passed here makes convert throw
        // NullPointerException at type.equals.
        this.type =type;
    }

    @Override
    protected int getItemViewLayoutId(int position, String sectionsBean) {
        return R.layout.store_msg_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, String data, int position) {
        TextView user_name = holder.getView(R.id.user_name);
        TextView user_intro = holder.getView(R.id.user_intro);
        TextView time_txt = holder.getView(R.id.time_txt);
        ImageView user_icon = holder.getView(R.id.user_icon);
        LinearLayout item_view = holder.getView(R.id.item_view);
        // The comparison is exact and case-sensitive, so values such as "01" or " 1" take the
        // order form.
        if(type.equals("1")) {
            user_name.setText("胡歌");
            user_intro.setText("你好，发什么快递");
        }else{
            user_name.setText("新订单需处理");
            user_intro.setText("订单编号：12369800032354");
        }
        // The head bitmap is decoded again on each bind and rounded through ImgUtil before
        // display.
        Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.heads_icon_man);
        user_icon.setImageDrawable(ImgUtil.rectRoundBitmap(context, bitmapIcon, 50));


        // The listener is looked up at tap time, so it can be registered after the rows are bound.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Replaces any earlier listener; null makes row taps do nothing.
     */
    public void setOnItemClickListener(StoreMsgListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
