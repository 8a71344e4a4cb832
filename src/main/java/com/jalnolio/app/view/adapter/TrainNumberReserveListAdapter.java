package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.TrainPassengerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The passengers chosen for a booking, one row each with name, id card and a delete button; the
 * booking screen removes the passenger when the delete listener is called.
 */
public class TrainNumberReserveListAdapter extends BaseAdapter {
    Activity context;
    OnItemDeleteClickListener deleteClickListener;
    /**
     * Starts empty so the list can be drawn before setList is called.
     */
    private List<TrainPassengerInfo.DataBean> infos = new ArrayList<>();

    public TrainNumberReserveListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so the caller's removals show after notifyDataSetChanged.
     */
    public void setList(List<TrainPassengerInfo.DataBean> infos) {
        // A null list is ignored. The previous rows stay and nothing is redrawn.
        if (infos != null) {
            this.infos = infos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return infos.size();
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.train_reserve_passenger_item_view, viewGroup, false);
            holder = new ViewHolder();
            holder.name = view.findViewById(R.id.reserve_passenger_name);
            holder.id_card = view.findViewById(R.id.reserve_passenger_idcard);
            holder.delete = view.findViewById(R.id.reserve_passenger_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(infos.get(position).getName());
        // Joined to "" so the id card is shown as text whatever its type.
        holder.id_card.setText("" + infos.get(position).getId_card());
        // The listener is set again on every bind so a recycled row reports its current position,
        // not the one it was created for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no delete listener, the button does nothing.
                if (deleteClickListener != null) {
                    // This is an index into the list given to setList. The caller removes it from
                    // that same list and then calls notifyDataSetChanged.
                    deleteClickListener.onDeleteClick(position);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        TextView name;
        TextView id_card;
        ImageView delete;
    }

    public interface OnItemDeleteClickListener {
        void onDeleteClick(int position);
    }

    public void setDeleteClickListener(OnItemDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }
}
