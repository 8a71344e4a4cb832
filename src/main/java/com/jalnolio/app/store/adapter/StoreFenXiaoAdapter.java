/*
 * Builds rows with edit, delete and whole-row tap actions over a list of strings. Each bind sets a
 * fixed product title, decodes the icon_no_picture mipmap and places the ImgUtil-rounded result in
 * the icon. It then wires three views to three separate listener interfaces, each receiving the
 * row position. The string entries are never read, so the list length alone sets the row count;
 * the spec and price views are looked up but not written.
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

public class StoreFenXiaoAdapter extends SuperBaseAdapter<String> {
    Context context;
    private TagFlowLayout store_lable;
    OnItemEditClickListener onItemEditClickListener;
    OnItemDeleteClickListener onItemDeleteClickListener;
    private OnItemClickListener onItemClickListener;
    public StoreFenXiaoAdapter(Context context, List<String> lists) {
        super(context, lists);
        this.context = context;
    }

    @Override
    protected int getItemViewLayoutId(int position, String sectionsBean) {
        // Every row uses this one layout, whatever the entry.
        return R.layout.sore_fenxiao_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, String data, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_spec = holder.getView(R.id.product_spec);
        TextView product_price = holder.getView(R.id.product_price);
        TextView edit = holder.getView(R.id.edit);
        TextView delete = holder.getView(R.id.delete);
        ImageView product_icon = holder.getView(R.id.product_icon);
        LinearLayout item_view = holder.getView(R.id.item_view);
        product_name.setText("KOYUDO日本进口腮红刷伸缩便携化妆 刷一支装");
        // Decoded afresh on every bind, so each row brought into view allocates a new bitmap.
        Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_no_picture);
        product_icon.setImageDrawable(ImgUtil.rectRoundBitmap(context, bitmapIcon, 50));


        // The edit listener is read at tap time; the position passed is the one captured when the
        // row was bound.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemEditClickListener!=null){
                    onItemEditClickListener.onEditClick(position);
                }
            }
        });

        // With no delete listener registered the tap is ignored. Removing the entry is left to the
        // listener.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemDeleteClickListener!=null){
                    onItemDeleteClickListener.onDeleteClick(position);
                }
            }
        });

        // The whole row reports taps separately from edit and delete.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    public interface OnItemDeleteClickListener {
        void onDeleteClick(int position);
    }
    /**
     * Each setter replaces only its own slot. The three listeners are independent, so setting one
     * never clears another.
     */
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public interface OnItemEditClickListener {
        void onEditClick(int position);
    }
    public void setOnItemEditClickListener(OnItemEditClickListener onItemEditClickListener) {
        this.onItemEditClickListener = onItemEditClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Replaces any earlier row listener; null makes row taps do nothing.
     */
    public void setOnItemClickListener(StoreFenXiaoAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
