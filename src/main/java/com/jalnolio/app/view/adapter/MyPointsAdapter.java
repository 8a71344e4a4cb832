/*
 * Binds a points log to ListView rows. It keeps the list given to the constructor by reference and
 * treats a null list as empty. getView reuses a holder stored in the row tag, then sets the time,
 * the signed points amount and the description.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.MyPointsBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.MyPoints_listview_item;

import java.util.List;

public class MyPointsAdapter extends BaseAdapter {
    private List<MyPointsBean.ResultBean.LogListBean> mData;
    private LayoutInflater inflater;
    private Context context;
    int type=0;
    /**
     * A null list is accepted here because getCount guards against it.
     */
    public MyPointsAdapter(Context context, List<MyPointsBean.ResultBean.LogListBean> mDat) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.mData = mDat;
    }
    @Override
    public int getCount() {
        // A null list reports 0 rows, so getView and getItem are never reached.
        return mData!=null?mData.size():0;
    }
    @Override
    public MyPointsBean.ResultBean.LogListBean getItem(int position) {
        return mData.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyPoints_listview_item viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyPoints_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyPoints_listview_item) convertView.getTag();
        }
        MyPointsBean.ResultBean.LogListBean bean = mData.get(position);
        viewHolder.my_points_listview_item_add_time.setText(bean.getAddtimetext());
        try {
            // The points string is parsed so a sign can be added. For example, "-20" is shown as
            // "-20" with the points label, while "15" becomes "+15", and "0" becomes "+0".
            int integ = Integer.parseInt(bean.getPl_points());
            if(integ<0){
                viewHolder.my_points_listview_item_integral.setText( integ +"积分");
            }else {
                viewHolder.my_points_listview_item_integral.setText( "+"+integ +"积分");
            }

        }catch (Exception e){
        }
        // This runs after the try block, so the description is always set, whatever the parse
        // outcome.
        viewHolder.my_points_listview_item_type.setText(bean.getPl_desc());
        return convertView;
    }
}
