/*
 * Shows a list in the im_list_item layout, one row per string. Every row gets the same literal
 * name and the same rounded image, and convert never reads the item string. setOnItemClickListener
 * only stores the listener, and this adapter does not call it.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.utils.ImgUtil;

import java.util.List;

public class IMAdapter extends SuperBaseAdapter<String> {
    Context context;
    private OnItemClickListener onItemClickListener;
    public IMAdapter(final Context context, final List<String> data ) {
        super(context, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder holder, String item, final int position) {
        TextView store_name=(TextView) holder.getView(R.id.store_name);
        ImageView store_icon=(ImageView) holder.getView(R.id.store_icon);
        store_name.setText("致青春面馆");
        // Every bind decodes the fulichatu3 resource again and gives it corners of radius 10
        // through ImgUtil.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.fulichatu3);
        store_icon.setImageDrawable(ImgUtil.rectRoundBitmap(context,bitmap,10));


    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.im_list_item;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
