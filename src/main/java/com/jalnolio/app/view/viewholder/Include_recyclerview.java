/*
 * Pairs the include_recyclerview layout with a RecyclerView, a SwipeRefreshLayout, a no-data
 * container with its text and image, and six RelativeLayout entries. getRId gives the layout id,
 * and each public field carries its R.id in @ViewInject. This holder uses support library widgets
 * from both v4 and v7.
 */
package com.jalnolio.app.view.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Include_recyclerview extends AbstractViewHolder{


    /**
     * Nothing here sets a LayoutManager, and a RecyclerView lays out no items until one is set, so
     * the caller has to supply it.
     */
    @ViewInject(rid = R.id.rcyview)
    public RecyclerView rcyview;

    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;

    @ViewInject(rid = R.id.nodata_txt)
    public TextView nodata_txt;

    /**
     * The support v4 SwipeRefreshLayout, unlike the VerticalSwipeRefreshLayout that Home_frag
     * uses.
     */
    @ViewInject(rid = R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;

    /**
     * The six RelativeLayout fields that start here are declared with the same type, so one click
     * handler can be shared across them if needed.
     */
    @ViewInject(rid = R.id.sign_view)
    public RelativeLayout sign_view;

    @ViewInject(rid = R.id.bangdan_view)
    public RelativeLayout bangdan_view;

    @ViewInject(rid = R.id.jifenshangcheng_view)
    public RelativeLayout jifenshangcheng_view;

    @ViewInject(rid = R.id.gonggao_view)
    public RelativeLayout gonggao_view;

    @ViewInject(rid = R.id.yunyingshuju_view)
    public RelativeLayout yunyingshuju_view;

    @ViewInject(rid = R.id.xinxipilu_view)
    public RelativeLayout xinxipilu_view;

    @ViewInject(rid = R.id.kongbaiye_img)
    public ImageView kongbaiye_img;

    @Override
    public int getRId() {
        return R.layout.include_recyclerview;
    }
}
