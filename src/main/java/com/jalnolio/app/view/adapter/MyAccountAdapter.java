/*
 * Shows selectable account options, each with a number and a price in yuan, and highlights one
 * selected row. selectPosition is the shared state. convert picks each row's background from it,
 * and a click updates it, redraws all rows and reports the position to the listener. setSelectPo
 * sets it without redrawing.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyAccountBean;

import java.util.ArrayList;
import java.util.List;

public class MyAccountAdapter extends SuperBaseAdapter<MyAccountBean.ContentBean.ListBean> {
    Context context;
    List<MyAccountBean.ContentBean.ListBean> data =new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted before any click or setSelectPo call.
     */
    private int selectPosition = 0;
    public MyAccountAdapter(Context context, List<MyAccountBean.ContentBean.ListBean> data) {

        super(context, data);
        this.context=context;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder holder, MyAccountBean.ContentBean.ListBean item, int position) {
        LinearLayout ll_bg = holder.getView(R.id.ll_bg);
        TextView jifen_State = holder.getView(R.id.jifen_State);
        TextView current_jifen = holder.getView(R.id.current_jifen);
        LinearLayout item_view = holder.getView(R.id.item_view);
        jifen_State.setText(item.getNum()+"");
        current_jifen.setText(item.getPrice()+"元");
        // Both branches set the background, so a recycled row loses a highlight it had at another
        // position.
        if (selectPosition == position) {
            ll_bg.setBackgroundResource(R.drawable.rec_white_bg_5_select);
        } else {
            ll_bg.setBackgroundResource(R.drawable.rec_white_bg_5);
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition=position;
                notifyDataSetChanged();
                // The listener is called without a null check, so setOnItemClickListener must run
                // before the first click.
                onItemClickListener.onItemClick(position);
            }
        });
    }
    @Override
    protected int getItemViewLayoutId(int position, MyAccountBean.ContentBean.ListBean item) {
        return R.layout.my_account_list_item;
    }
    public void setSelectPo(int selectPosition){
        // This does not refresh the list; call notifyDataSetChanged afterwards for the highlight
        // to move.
        this.selectPosition=selectPosition;
    }
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
