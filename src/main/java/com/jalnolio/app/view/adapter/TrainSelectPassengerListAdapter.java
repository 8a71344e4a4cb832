/*
 * Lists the passengers the user can choose for a ticket order, and each row has a check box plus
 * edit and delete buttons. The selection is stored on each passenger bean, and getSelectList
 * collects the checked ones. The edit button starts TrainEditPassengerActivity for a result. The
 * delete button only reports the row position to a registered listener. The adapter shows the
 * caller's list as given, without copying it.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.TrainPassengerInfo;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.view.activity.trainticket.TrainEditPassengerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainSelectPassengerListAdapter extends BaseAdapter {
    /**
     * Must be an Activity because the edit button calls startActivityForResult.
     */
    Activity context;
    OnItemDeleteClickListener deleteClickListener;
    public TrainSelectPassengerListAdapter(Activity context) {
        this.context = context;
    }
    private List<TrainPassengerInfo.DataBean> infos=new ArrayList<>();

    /**
     * Keeps the caller's list itself, so selection flags set by clicks are visible to the caller.
     * A null list is ignored and the old rows stay.
     */
    public void setList(List<TrainPassengerInfo.DataBean> infos) {
        if (infos != null) {
            this.infos=infos;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return infos.size();
    }
    /**
     * Builds a new list of the beans whose flag is set, in display order, and logs its size. For
     * example, if rows 1 and 2 of three are checked, the result holds those two beans in that
     * order.
     */
    public List<TrainPassengerInfo.DataBean> getSelectList(){
        List<TrainPassengerInfo.DataBean> selectList=new ArrayList<>();
        for (int i=0;i<infos.size();i++){
            if (infos.get(i).isSelect()){
                selectList.add(infos.get(i));
            }
        }
        Log.e("======","selectList1: "+selectList.size());
        return selectList;
    }
    @Override
    public Object getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.train_select_passenger_item_view,viewGroup,false);
            holder=new ViewHolder();
            holder.name=view.findViewById(R.id.select_passenger_name);
            holder.id_card=view.findViewById(R.id.select_passenger_idcard);
            holder.checkBox=view.findViewById(R.id.check_train_select_btn);
            holder.edit=view.findViewById(R.id.select_passenger_edit);
            holder.delete=view.findViewById(R.id.select_passenger_delete);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        holder.name.setText(infos.get(position).getName());
        // The ID number is turned into text by concatenation, so a non-String value still prints.
        holder.id_card.setText(""+infos.get(position).getId_card());
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,TrainEditPassengerActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("customerInfo",(Serializable) infos.get(position));
                // Request code 101 and the "position" extra let the caller's onActivityResult tell
                // which row was edited.
                context.startActivityForResult(intent,101);
            }
        });
        // Only a click updates the bean. The check box state is reset from the bean on bind, so a
        // recycled row shows its own passenger's check mark.
        holder.checkBox.setChecked(infos.get(position).isSelect());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read after the click has already toggled the box, so the bean gets the new
                // checked state.
                infos.get(position).setSelect(holder.checkBox.isChecked());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is reported; removing the row and refreshing the list are left
                // to the listener.
                if (deleteClickListener!=null){
                    deleteClickListener.onItemClick(position);
                }
            }
        });
        return view;
    }
    class ViewHolder{
        TextView name;
        TextView id_card;
        CheckBox checkBox;
        private ImageView edit;
        private ImageView delete;
    }
    public interface OnItemDeleteClickListener{
        void onItemClick(int position);
    }
    public void setDeleteClickListener(OnItemDeleteClickListener deleteClickListener){
        this.deleteClickListener=deleteClickListener;
    }

}
