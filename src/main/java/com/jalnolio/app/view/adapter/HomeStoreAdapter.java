/*
 * Shows store rows whose items are store id strings. Each row gets a store name, a rounded store
 * image and a TagFlowLayout of tags. setType switches every row between a mode that shows a cancel
 * button and a mode that marks only the first row with an activity label. Taps on the cancel
 * button go to the listener set by setCancelClickListener. Taps on the row open
 * StoreDetailActivity with that row's item as the store id.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.store.activity.StoreDetailActivity;
import com.jalnolio.app.utils.ImgUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeStoreAdapter extends SuperBaseAdapter<String> {
    List<String> tagList=new ArrayList<>();
    private OnItemCancelClickListener cancelClickListener;
    Context context;
    int type;
    private TagFlowLayout store_lable;
    private OnItemClickListener onItemClickListener;
    public HomeStoreAdapter(final Context context, final List<String> data ) {
        super(context, data);
        this.context=context;

    }
    /**
     * notifyDataSetChanged rebinds every visible row, so the new type takes effect at once. With
     * type 1 every row shows the cancel button; with any other value the button is hidden and only
     * position 0 shows act_lable_icon.
     */
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder,final String item, final int position) {
        TextView store_name=(TextView) holder.getView(R.id.store_name);
        final TextView cancel_btn=(TextView) holder.getView(R.id.cancel_btn);
        ImageView store_icon=(ImageView) holder.getView(R.id.store_icon);
        LinearLayout item_view=(LinearLayout)holder.getView(R.id.item_view);
        ImageView act_lable_icon=(ImageView)holder.getView(R.id.act_lable_icon);
        // store_lable is one field shared by all rows and is overwritten on each bind; initTag
        // reads it, so it must be assigned before initTag runs.
        store_lable=(TagFlowLayout)holder.getView(R.id.store_lable);
        // The name is a fixed literal for every row and does not depend on item.
        store_name.setText("拾忆餐厅");
        if(type==1){
            cancel_btn.setVisibility(View.VISIBLE);
        }else {
            if(position==0){
                act_lable_icon.setVisibility(View.VISIBLE);
            }else {
                act_lable_icon.setVisibility(View.GONE);
            }
            cancel_btn.setVisibility(View.GONE);
        }
        // The bitmap is decoded from resources on every bind and given corners of radius 10
        // through ImgUtil.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.fulichatu3);
        store_icon.setImageDrawable(ImgUtil.rectRoundBitmap(context,bitmap,10));
        initTag();

        // The handler passes the position captured at bind time to cancelClickListener, and does
        // nothing while no listener is set.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelClickListener!=null){
                    cancelClickListener.onCancelClick(position);
                }
            }
        });


        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("store_id",item);
                // context is cast to Activity, so the adapter must be built with an Activity
                // context or this tap throws ClassCastException.
                ActivityUtils.push((Activity) context, StoreDetailActivity.class,intent);
            }
        });

    }
    /**
     * tagList is cleared and refilled with the same two literals on every call, so every row shows
     * those two tags, and the shared list never grows past two.
     */
    private void initTag(){
        tagList.clear();
        tagList.add("餐饮类");
        tagList.add("夜宵");

        final LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> tagAdapter=new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item, store_lable, false);
                // The size check only skips setText when the list is empty; the TagAdapter asks
                // for positions within the list it was given.
                if(tagList.size()>0){
                    tv.setText(tagList.get(position));
                }
                return tv;
            }
        };
        store_lable.setAdapter(tagAdapter);
        // Returning true marks each tag tap as handled, so taps on tags have no further effect.
        store_lable.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }
    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.home_store_list_item;
    }

    public interface OnItemCancelClickListener{
        void onCancelClick(int position);

    }
    public void setCancelClickListener( OnItemCancelClickListener cancelClickListener){
        this.cancelClickListener=cancelClickListener;

    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

}
