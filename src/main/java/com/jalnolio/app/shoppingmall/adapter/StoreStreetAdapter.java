/*
 * Lists stores in the store_list_item layout, and each row holds its own horizontal RecyclerView
 * of that store's goods. Rows show the name, the deposit when above zero, the sales and follower
 * counts, and a rounded avatar. Tapping a row opens MyStroeActivity with the store id, and tapping
 * a goods image opens ProductDetailAct with the goods id. setmList supplies both the data and the
 * context, so it must be called before any row is created.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.StroreListInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The ViewHolders are anonymous and cache nothing, so each bind repeats its findViewById lookups.
 */
public class StoreStreetAdapter extends RecyclerView.Adapter {

   List<StroreListInfo.ResultBean.StoreListBean> mList=new ArrayList<>();
   Context context;
   /**
    * context is assigned only here, so a RecyclerView that creates rows before this call has no
    * context to inflate with. The method does not notify; callers refresh the adapter themselves.
    * The context must be an Activity, because click handlers cast it.
    */
   public void setmList(Context context,List<StroreListInfo.ResultBean.StoreListBean> mList){
       this.mList=mList;
       this.context=context;
   }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.store_list_item,viewGroup,false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ImageView store_img=viewHolder.itemView.findViewById(R.id.store_img);
        TextView store_name=viewHolder.itemView.findViewById(R.id.store_name);
        TextView sell_count=viewHolder.itemView.findViewById(R.id.sell_count);
        TextView baozhenjin_txt=viewHolder.itemView.findViewById(R.id.baozhenjin_txt);
        TextView distance=viewHolder.itemView.findViewById(R.id.distance);
        RelativeLayout store_view=viewHolder.itemView.findViewById(R.id.store_view);
        RecyclerView recycler_view=viewHolder.itemView.findViewById(R.id.recycler_view);
        StroreListInfo.ResultBean.StoreListBean item=mList.get(i);
        store_name.setText(item.getStore_name());
        // The deposit text is cleared first and written only when the value parses above zero.
        // A non-numeric string throws
        // NumberFormatException.
        baozhenjin_txt.setText("");
        if(!StringUtil.isEmpty(item.getStore_avaliable_deposit())){
            double store_avaliable_deposit=Double.parseDouble(item.getStore_avaliable_deposit());
            if(store_avaliable_deposit>0){
                // Example: a deposit string "12" parses to 12.0, which is above zero, and a double
                // concatenates with its decimal, so the text reads "(保障金：12.0元)"; "0" leaves it
                // empty.
                baozhenjin_txt.setText("(保障金：" + store_avaliable_deposit + "元)");
            }
        }

        // Sales and follower counts are shown as returned by the bean.
        sell_count.setText("销售" + item.getStore_sales() + "单");
        distance.setText(item.getStore_collect()+"人关注");
            RequestOptions requestOptions=new RequestOptions();
            requestOptions.error(R.mipmap.nodata_img);
            // A failed avatar load shows nodata_img, and corners are rounded with radius 5 where
            // the image type supports it.
            requestOptions.optionalTransform(new GlideRoundTransform(context,5));
            Glide.with(context).load(item.getStore_avatar()).apply(requestOptions).into(store_img);
            store_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // The store id is sent as a String under "store_id".
                    intent.putExtra("store_id",""+item.getStore_id());
                    ActivityUtils.push((Activity) context, MyStroeActivity.class,intent);
                }
            });
            // A new layout manager and a new inner adapter replace those of the recycled view on
            // each bind, so the strip always shows the goods of the store at position i.
            LinearLayoutManager layoutManager=new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_view.setLayoutManager(layoutManager);
            // The inner adapter captures item, and j indexes that store's goods_list.
            recycler_view.setAdapter(new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.store_child_list_item,viewGroup,false)) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int j) {
                    ImageView p_img=viewHolder.itemView.findViewById(R.id.p_img);
                    TextView price=viewHolder.itemView.findViewById(R.id.price);
                    RequestOptions requestOptions1=new RequestOptions();
                    requestOptions1.error(R.mipmap.nodata_img);
                    // transform applies the rounding unconditionally, unlike the optionalTransform
                    // used for the store avatar.
                    requestOptions1.transform(new GlideRoundTransform(context,5));
                    Glide.with(context).load(item.getGoods_list().get(j).getGoods_image_url()).apply(requestOptions1).into(p_img);
                    price.setText("￥"+item.getGoods_list().get(j).getGoods_price());
                    p_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent();
                            // The goods id is sent as a String under "id".
                            intent.putExtra("id",""+item.getGoods_list().get(j).getGoods_id());
                            ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    // A null goods_list gives zero items, so the inner onBindViewHolder is never
                    // called for it.
                    return item.getGoods_list()!=null?item.getGoods_list().size():0;
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList!=null?mList.size():0 ;
    }
}
