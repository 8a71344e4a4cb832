/*
 * Shows a friend list in which at most one row appears checked, for picking a single friend. The
 * host tracks the choice: a tap on the row or on its CheckBox reports the position through
 * OnItemClickListener. The host then calls select with the chosen index and refreshes the adapter.
 * On every bind convert sets each CheckBox from mtwoPo, so recycled rows never keep a stale check.
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;

import java.util.List;

public class GuoXiaoQuanChildAdapter2 extends SuperBaseAdapter<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> {
    Context context;
public GuoXiaoQuanChildAdapter2(Context context, List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> data) {
    super(context, data);
    this.context = context;
}
    /**
     * Index of the selected row, or -1 when nothing is selected; -1 matches no position, so all
     * boxes start unchecked.
     */
    private int mtwoPo = -1;
    int intentType,type;
    private OnItemShouhouClickListener ononShouhouClickListener;
    private OnItemClickListener onItemClickListener;
    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item, final int position) {
        TextView name = holder.getView(R.id.name);
        TextView nick_name = holder.getView(R.id.nick_name);
        TextView view1 = holder.getView(R.id.buttom1);
        ImageView iv_head=holder.getView(R.id.iv_head);
        CheckBox check_item=holder.getView(R.id.check_item);
        // Both branches are needed: a recycled CheckBox keeps its previous state, so an unselected
        // row must be unchecked explicitly. For example, after select(2) only position 2 binds as
        // checked.
        if (mtwoPo == position) {
            check_item.setChecked(true);
        } else {
            check_item.setChecked(false);
        }

        name.setText(item.getRemark());
        nick_name.setText(item.getNickname());
        Glide.with(context).load(item.getAvatar()).error(R.mipmap.default_user_icon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
        LinearLayout item_view=holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);

            }
        });
        // A CheckBox toggles itself on click before this runs, so its visible state only realigns
        // with mtwoPo once the host calls select and the row is rebound.
        check_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemClickListener.onItemClick(position);

            }
        });
    }
    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item) {
        return R.layout.guoxiaoquan_my_friends_list_item2;
    }
    /**
     * Only records the index and triggers no redraw; the caller must notify the adapter for the
     * checks to change on screen. Passing -1 clears the selection.
     */
    public void select(int two){
        mtwoPo=two;

    }



    public interface OnItemShouhouClickListener {
        void onShouhouClick(int Position);
    }

    public void setOnShouhouClickListener ( OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }


    public interface OnItemClickListener {
        /**
         * RecyclerView的Item的点击事件
         */
        void onItemClick (int Position);

    }


    /**
     * Both the row and CheckBox handlers call this listener directly, so it must be set first.
     */
    public void setOnItemClickListener (OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
