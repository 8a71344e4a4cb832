/*
 * Builds user rows from a list of strings, one layout per row. Each bind sets a fixed name,
 * decodes the heads_icon_man mipmap, and places the ImgUtil-rounded result in the icon. It then
 * wires two taps: the row forwards its position to the registered listener, and care_txt only
 * shows a toast. The string entry is never read, so the list's length alone decides how many rows
 * appear.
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
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.ImgUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MyCareAdapter extends SuperBaseAdapter<String> {
    Context context;
    private TagFlowLayout store_lable;
    private OnItemClickListener onItemClickListener;
    public MyCareAdapter(Context context, List<String> lists) {
        super(context, lists);
        this.context = context;

    }

    @Override
    protected int getItemViewLayoutId(int position, String sectionsBean) {
        return R.layout.my_care_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, String data, int position) {
        TextView user_name = holder.getView(R.id.user_name);
        TextView user_intro = holder.getView(R.id.user_intro);
        TextView care_txt = holder.getView(R.id.care_txt);
        ImageView user_icon = holder.getView(R.id.user_icon);
        LinearLayout item_view = holder.getView(R.id.item_view);
        user_name.setText("胡歌");
        // The bitmap is decoded anew on every bind rather than once per adapter, so each row
        // scrolled into view pays a fresh decode.
        Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.heads_icon_man);
        user_icon.setImageDrawable(ImgUtil.rectRoundBitmap(context, bitmapIcon, 50));

        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps. The position is the one captured at bind
        // time.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // This tap only shows a toast. It does not change the list or call any listener.
        care_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTools.toast("取消关注");
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Replaces any earlier listener; null makes row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
