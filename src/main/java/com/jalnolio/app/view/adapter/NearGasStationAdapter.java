/*
 * Builds each row of a nearby gas station list, showing the name, address, type, distance and
 * price from the item. The navigation button forwards the bound position to a map callback
 * registered with setOnItemMapClickListener. The host then uses that position to find the station.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.NearByGasStationBean;

import java.util.List;

/**
 * 附近加油站
 *
 */

public class NearGasStationAdapter extends SuperBaseAdapter<NearByGasStationBean.DataBean> {


    Context context;

    public NearGasStationAdapter(Context context, List<NearByGasStationBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NearByGasStationBean.DataBean item, final int position) {
        TextView gas_name =holder.getView(R.id.gas_name);
        TextView gas_type=holder.getView(R.id.gas_type);
        TextView gas_loacation=holder.getView(R.id.gas_loacation);
        TextView distance_txt=holder.getView(R.id.distance_txt);
        TextView oid_price=holder.getView(R.id.oid_price);
        TextView  navigation_btn=holder.getView(R.id.navigation_btn);


            // A null item resets nothing, so the recycled row keeps its previous texts and button
            // listener.
            if(item!=null){
                gas_name.setText(item.getName());
                gas_loacation.setText(item.getAddress());
                gas_type.setText(item.getType());
                // The distance is shown as given with an m suffix, so 850 becomes 850m. No unit
                // conversion takes place.
                distance_txt.setText(item.getDistance()+"m");
                // Concatenating with an empty string hands setText a String, whatever type the
                // price has.
                oid_price.setText(""+item.getPrice());


                navigation_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click does nothing while no map listener is registered.
                        if (onItemMapClickListener != null) {
                            onItemMapClickListener.onMapClick(position);
                        }
                    }
                });
            }
    }

    @Override
    protected int getItemViewLayoutId(int position, NearByGasStationBean.DataBean item) {
        return R.layout.near_gas_station_list_item;
    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemDeleteListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }




    /**
     * Null until set, and read when the button is clicked, so registering it after binding still
     * works.
     */
    private OnItemMapClickListener onItemMapClickListener;


    public void setOnItemMapClickListener(OnItemMapClickListener onItemMapClickListener) {
        this.onItemMapClickListener = onItemMapClickListener;
    }

    //地图
    public interface OnItemMapClickListener {
        void onMapClick(int position);
    }
}
