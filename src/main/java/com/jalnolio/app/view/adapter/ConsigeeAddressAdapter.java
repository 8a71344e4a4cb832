/*
 * Shows consignee address entries in a list, one row per entry with name, phone, area text and an
 * icon marking the default address. The hosting screen supplies data through setList, which swaps
 * the backing list and triggers a redraw. It also registers three callbacks, and taps on a row's
 * icon, edit or delete control are forwarded to them with the row position. Rows are recycled
 * through a ViewHolder kept in the view tag, so child lookups happen only when a row is first
 * inflated. All three callbacks must be registered before rows can be tapped, because the click
 * handlers call them directly.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.ConsigeeAddressListInfo;

import java.util.ArrayList;
import java.util.List;

public class ConsigeeAddressAdapter extends BaseAdapter {
    Context context;
    //地址列表
    List<ConsigeeAddressListInfo.ResultBean.AddressListBean> list = new ArrayList<>();

    private SetDefaultInte setDefaultInte;
    private DeleteInte deleteInte;
    private EditInte editInte;

    public ConsigeeAddressAdapter(Context context) {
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
        // A null list passed to setList is shown as zero rows instead of failing.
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
        // New rows are inflated and their children looked up once, then the holder is stored as
        // the tag. Recycled rows read the holder back, so setTag and getTag must stay paired.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.consigee_address_list_item, parent, false);

            holder.consigneeName = (TextView) convertView.findViewById(R.id.consignee_name);
            holder.consigneePhone = (TextView) convertView.findViewById(R.id.consignee_phone);
            holder.consigneeAddress = (TextView) convertView.findViewById(R.id.consignee_address);
            holder.r1 = (RelativeLayout) convertView.findViewById(R.id.r1);
            holder.setDefaultBtn = (ImageView) convertView.findViewById(R.id.set_default_btn);
            holder.caListDeleteBtn = (TextView) convertView.findViewById(R.id.ca_list_delete_btn);
            holder.caListEditBtn = (TextView) convertView.findViewById(R.id.ca_list_edit_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.consigneeName.setText(list.get(position).getAddress_realname());
        holder.consigneeAddress.setText(list.get(position).getArea_info());
        holder.consigneePhone.setText("" + list.get(position).getAddress_mob_phone());

        // Only the exact string "1" gets the checked icon; "0" or any other value gets the
        // unchecked one.
        if (list.get(position).getAddress_is_default().equals("1")) {
            holder.setDefaultBtn.setImageResource(R.mipmap.icon_check_true);
        } else {
            holder.setDefaultBtn.setImageResource(R.mipmap.icon_check_false);
        }
        // The click handler needs a final reference; passing the icon lets the callback change its
        // image directly.
        final ViewHolder finalViewHolder = holder;
        // Listeners are attached again on every bind because a recycled row may now show a
        // different position, and each handler captures the position current at bind time.
        holder.setDefaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultInte.setDefault(position, finalViewHolder.setDefaultBtn);
            }
        });
        holder.caListEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInte.edit(position);
            }
        });
        holder.caListDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteInte.delete(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the child views of one row so rebinding avoids repeated findViewById calls.
     */
    public class ViewHolder {

        TextView consigneeName;
        //手机号
        TextView consigneePhone;
        //地址
        TextView consigneeAddress;
        ImageView dizhiIcon;
        RelativeLayout r1;
        ImageView setDefaultBtn;
        TextView caListDeleteBtn;
        TextView caListEditBtn;
    }

    /**
     * Each callback receives the tapped row's position, which indexes into the list last passed to
     * setList.
     */
    public interface SetDefaultInte {
        void setDefault(int position, ImageView tv);
    }

    public interface DeleteInte{
        void delete(int position);
    }

    public interface EditInte{
        void edit(int position);
    }
}
