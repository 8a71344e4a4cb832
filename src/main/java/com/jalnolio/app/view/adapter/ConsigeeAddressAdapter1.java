/*
 * Shows a compact list of address entries, each row with only its area text and a status icon.
 * Data comes in through setList, which replaces the backing list and triggers a redraw. Rows are
 * recycled through a ViewHolder kept in the view tag. Both the row container and the icon forward
 * taps to the set-default callback with the row position and icon, so the whole row acts as a
 * selector. That callback must be registered before rows are tapped.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.ConsigeeAddressListInfo;

import java.util.ArrayList;
import java.util.List;

public class ConsigeeAddressAdapter1 extends BaseAdapter {
    Context context;
    //地址列表
    List<ConsigeeAddressListInfo.ResultBean.AddressListBean> list = new ArrayList<>();

    private SetDefaultInte setDefaultInte;
    private DeleteInte deleteInte;
    private EditInte editInte;

    public ConsigeeAddressAdapter1(Context context) {
        this.context = context;
    }

    public void setList(List<ConsigeeAddressListInfo.ResultBean.AddressListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSetDefaultInte(SetDefaultInte setDefaultInte) {
        this.setDefaultInte = setDefaultInte;
    }

    public void setDeleteInte(DeleteInte deleteInte) {
        this.deleteInte = deleteInte;
    }

    public void setEditInte(EditInte editInte) {
        this.editInte = editInte;
    }

    @Override
    public int getCount() {
        // A null list from setList is shown as zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a row is first inflated; recycled rows take the
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.consigee_address_list_item1, parent, false);
            holder.consigneeAddress = (TextView) convertView.findViewById(R.id.consignee_address);
            holder.buttom_item = (LinearLayout) convertView.findViewById(R.id.buttom_item);
            holder.setDefaultBtn = (ImageView) convertView.findViewById(R.id.set_default_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.consigneeAddress.setText(list.get(position).getArea_info());
        // Three icon states: "1" shows the checked icon and "0" the unchecked one. Any other
        // value, for example "2", falls through to a third icon.
        if (list.get(position).getAddress_is_default().equals("1")) {
            holder.setDefaultBtn.setImageResource(R.mipmap.icon_check_true);
        } else if (list.get(position).getAddress_is_default().equals("0")) {
            holder.setDefaultBtn.setImageResource(R.mipmap.icon_check_false);
        } else {
            holder.setDefaultBtn.setImageResource(R.mipmap.address_icon_dz);
        }
        final ViewHolder finalViewHolder = holder;
        // The container and the icon call setDefault with the same arguments, so a tap on either
        // has the same effect. Both listeners are attached again on each bind so the captured
        // position matches the row's current entry.
        holder.buttom_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefaultInte.setDefault(position, finalViewHolder.setDefaultBtn);
            }
        });
        holder.setDefaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefaultInte.setDefault(position, finalViewHolder.setDefaultBtn);
            }
        });
        return convertView;
    }

    /**
     * Caches one row's child views so rebinding skips findViewById.
     */
    public class ViewHolder {
        TextView consigneeAddress;
        LinearLayout buttom_item;
        ImageView setDefaultBtn;
    }

    /**
     * Receives the tapped position, an index into the list last given to setList, and the row's
     * icon so the callback can update it in place.
     */
    public interface SetDefaultInte {
        void setDefault(int position, ImageView tv);
    }

    public interface DeleteInte {
        void delete(int position);
    }

    public interface EditInte {
        void edit(int position);
    }
}
