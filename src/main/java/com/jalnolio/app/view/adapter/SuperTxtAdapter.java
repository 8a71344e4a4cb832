/*
 * Shows each string in the list as one text row, using the super_txt_item layout.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;

import java.util.List;

public class SuperTxtAdapter extends SuperBaseAdapter<String> {

    Context context;

    public SuperTxtAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, String item, final int position) {

        TextView text = holder.getView(R.id.text);

        // The row text is the list string as it is; a null entry is passed straight to setText.
        text.setText(item);




    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.super_txt_item;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
