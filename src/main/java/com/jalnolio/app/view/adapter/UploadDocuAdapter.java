/*
 * Binds the file rows of a confirm-order bean into upload_list_item. Rows whose key_name is "Z"
 * show a text field, and every other row shows an image. A tap on the image goes to the registered
 * OnItemClickListener with the row position, the image view and the text in that row's edit field,
 * so the caller decides what to do with the image.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WzConfirmOrderBean;

import java.util.List;

public class UploadDocuAdapter extends SuperBaseAdapter<WzConfirmOrderBean.DataBean.FilesBean> {
    Context context;
    public UploadDocuAdapter(Context context, List<WzConfirmOrderBean.DataBean.FilesBean> data) {
        super(context, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, WzConfirmOrderBean.DataBean.FilesBean item, final int position) {
        TextView title=holder.getView(R.id.title);
        final EditText name_edit=holder.getView(R.id.name_edit);
        final ImageView img=holder.getView(R.id.img);
        title.setText(item.getKey_val());
        // Both branches set both views because holders are reused, and without the reset a
        // recycled row would keep the previous row's visibility. A null key_name throws here.
        if(item.getKey_name().equals("Z")){
            name_edit.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        }else{
            name_edit.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }
        // The image is visible, and so tappable, only in rows whose key_name is not "Z". The edit
        // text is read at tap time, not at bind time. Position is fixed when the row is bound, and
        // a rebind replaces this listener.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position, img, name_edit.getText().toString());
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, WzConfirmOrderBean.DataBean.FilesBean data) {
        return R.layout.upload_list_item;
    }
    private OnItemClickListener   itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, ImageView img, String exName);
    }
}
