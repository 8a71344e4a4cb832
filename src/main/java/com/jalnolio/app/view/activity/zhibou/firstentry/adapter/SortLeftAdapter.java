/*
 * Shows a list of FirstDiQuBean list entries as text rows in a RecyclerView and reports each row
 * tap to one registered callback. The constructor takes the list to show, and onBindViewHolder
 * puts each entry's name into its row. A tap first rebinds every row, then passes the row position
 * and the entry's id, as a string, to the OnItemClickListener. setOnItemClickListener therefore
 * has to be called before any row can be tapped.
 */
package com.jalnolio.app.view.activity.zhibou.firstentry.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.FirstDiQuBean;

import java.util.ArrayList;
import java.util.List;

public class SortLeftAdapter extends RecyclerView.Adapter<SortLeftAdapter.MyViewHolder> {
    private Context context;
    /**
     * The empty ArrayList is replaced by the constructor's argument, so the adapter reads the
     * caller's list directly. getItemCount takes its size from that list.
     */
    private List<FirstDiQuBean.ContentBean.ListBean> mList=new ArrayList<>();
    OnItemClickListener listener;

    int firstIn;
    /**
     * Stores the value and rebinds every visible row.
     */
    public void setFirstIn(int firstIn) {
        this.firstIn = firstIn;
        notifyDataSetChanged();
    }

    public SortLeftAdapter(Context context, List<FirstDiQuBean.ContentBean.ListBean> mList){
        this.context = context;
        this.mList = mList;
    }

    @Override
    public SortLeftAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortLeftAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_textview_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SortLeftAdapter.MyViewHolder holder, final int position) {
        final FirstDiQuBean.ContentBean.ListBean dataBean = mList.get(position);
        holder.tvText.setText(dataBean.getName());
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                // Appending "" turns the id into text, so an id of 7 reaches the listener as "7"
                // along with the bound position.
                listener.onClickListener(position,dataBean.getId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Single callback for row taps; it receives the adapter position and the entry id as a string.
     */
    public interface OnItemClickListener {
        void onClickListener(int position, String id);
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_view;
        TextView tvText;
        View left_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
            item_view = (LinearLayout) itemView.findViewById(R.id.item_view);
            left_line =itemView.findViewById(R.id.left_line);
        }
    }
}
