/*
 * Shows the left-hand list of FirstDiQuBean entries with one selected row at a time. Selection
 * lives in each bean's select flag, not in the adapter, so it survives view recycling and is
 * visible to whoever owns the list. A tap clears every flag and sets the tapped one, then redraws
 * all rows and reports the position and the id to the listener. onBindViewHolder shows the
 * left_line marker only on the selected bean.
 */
package com.jalnolio.app.shoppingmall.adapter;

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

public class SortLeftAdapter extends RecyclerView.Adapter<SortLeftAdapter.MyViewHolder>{
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, which clicks then change in
     * place.
     */
    private List<FirstDiQuBean.ContentBean.ListBean> mList=new ArrayList<>();
    OnItemClickListener listener;
    int firstIn;
    public SortLeftAdapter(Context context, List<FirstDiQuBean.ContentBean.ListBean> list){
        this.context=context;
        mList=list;

    }
    /**
     * Stores the value and redraws every row through notifyDataSetChanged.
     */
    public void setFirstIn(int firstIn){
        this.firstIn=firstIn;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_textview_list,parent,false));
    }
    /**
     * 绑定数据
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final FirstDiQuBean.ContentBean.ListBean dataBean =
                mList.get(position);
        holder.tvText.setText(dataBean.getName());
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three rows and row 2 tapped, rows 0 and 1 get false and row 2 gets
                // true; after the refresh only row 2 shows its marker.
                for (FirstDiQuBean.ContentBean.ListBean data : mList) {
                    data.setSelect(false);
                }
                //将选中的数据设置为选中
                mList.get(position).setSelect(true);
                //刷新适配器
                notifyDataSetChanged();
                // The listener must be set before the first tap; the id is passed as a String
                // built by concatenation.
                listener.onClickListener(position,""+dataBean.getId());
            }
        });
        if(mList.get(position).isSelect()){
            holder.left_line.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the marker's space in the layout, so the text does not shift between
            // selected and unselected rows.
            holder.left_line.setVisibility(View.INVISIBLE);
        }

    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    public interface OnItemClickListener{
        void onClickListener(int position,String id);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    /**
     * Looks up the three views once per holder, so binds reuse them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvText;
        LinearLayout item_view;
        View left_line;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvText=(TextView)itemView.findViewById(R.id.tv_text);
            item_view=(LinearLayout)itemView.findViewById(R.id.item_view);
            left_line=itemView.findViewById(R.id.left_line);

        }
    }
}
