/*
 * Binds live-stream list entries to rows of a single layout in a SuperBaseAdapter. convert loads
 * the cover with Glide and fills the title, the show time joined with the week, and a click count.
 * It then switches the action label, its background and colour, and the visibility of the extra
 * icons and counters on the item's state (0, 1 or 2). Each row's container forwards taps to the
 * listener registered through setOnItemClickListener, passing the position given to convert.
 * addData swaps the adapter's backing list reference instead of appending to it.
 */
package com.jalnolio.app.view.activity.zhibou.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBoLieBiao;
import com.jalnolio.app.view.customview.GlideRoundTransform1;

import java.util.List;

public class AdapterZhiBouLieBiao extends SuperBaseAdapter<ZhiBoLieBiao.ContentBean.ListBean> {
    /**
     * Callback for taps on a whole row; it receives the position that convert was called with.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
    /**
     * Used for the Glide request and for resolving colours and drawables in convert.
     */
    Context context;
    public AdapterZhiBouLieBiao(Context context, List<ZhiBoLieBiao.ContentBean.ListBean> data) {
        super(context, data);
        this.context =  context;
    }



    /**
     * Delegates unchanged to the base adapter.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Every item uses the same row layout, whatever its position or content.
     */
    @Override
    protected int getItemViewLayoutId(int position, ZhiBoLieBiao.ContentBean.ListBean item) {
        return R.layout.home_list_baokuan;
    }

    /**
     * Stays null until setOnItemClickListener is called; the row click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;


    /**
     * Points mData at the given list object rather than copying its elements. Nothing here
     * triggers a redraw, so a notify call must follow before the list shows the new data.
     */
    public void addData(List<ZhiBoLieBiao.ContentBean.ListBean> mListBaoKuan){
        mData=mListBaoKuan;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhiBoLieBiao.ContentBean.ListBean item,final int position) {
        ImageView product_img=holder.getView(R.id.product_img);
        ImageView product_img1=holder.getView(R.id.product_img1);
        ImageView product_img2=holder.getView(R.id.product_img2);
        // Only product_img receives an image; product_img1 and product_img2 only have their
        // visibility toggled below. DiskCacheStrategy.ALL caches both the source and the
        // transformed result, and the last step applies GlideRoundTransform1 with the argument 10.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_user_icon)
                .error(R.mipmap.nodata_img)
                .priority(Priority.HIGH)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存功能
                .transform(new GlideRoundTransform1(10));
        Glide.with(context).load(item.getCover()).apply(options).into(product_img);

        TextView product_name=holder.getView(R.id.product_name);
        TextView product_name1=holder.getView(R.id.product_name1);
        TextView product_price_old=holder.getView(R.id.product_price_old);
        product_name.setText(item.getTitle());
        // Show time and week are concatenated with no separator between them.
        product_name1.setText(item.getShow_time()+item.getWeek());
        product_price_old.setText("热度"+item.getClick_num());
        TextView tv_boufang=holder.getView(R.id.tv_boufang);
        TextView tv_boufang1=holder.getView(R.id.tv_boufang1);
        LinearLayout home_list_item_view=holder.getView(R.id.home_list_item_view);
        TextView tv_add=holder.getView(R.id.tv_add);
        // Rows are recycled, so each branch sets every view it relies on. State 0 hides both
        // counters and both extra icons. A state other than 0, 1 or 2 leaves these views as the
        // previously bound item left them.
        if(item.getState()==0){
            tv_add.setBackgroundResource(R.drawable.btn_weikai_bou);
            tv_add.setTextColor(context.getResources().getColor(R.color.color_505056));
            tv_add.setText("已结束");
            product_img1.setVisibility(View.GONE);

            tv_boufang.setVisibility(View.GONE);
            tv_boufang1.setVisibility(View.GONE);
            product_img2.setVisibility(View.GONE);
        }else if(item.getState()==1){
            tv_add.setBackgroundResource(R.drawable.zhibou_kaishi);
            tv_add.setTextColor(context.getResources().getColor(R.color.white));
            tv_add.setText("立即预约");
            product_img1.setVisibility(View.GONE);

            // tv_boufang is made visible here, since a row recycled from state 0 has it hidden.
            tv_boufang.setVisibility(View.VISIBLE);
            // In state 1 the left drawable is a time icon and the text is the scheduled show time;
            // state 2 clears the drawable so a recycled row does not keep the icon.
            tv_boufang.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.time_icon_zx1),null,null,null);
            tv_boufang.setText(item.getShow_time());
            tv_boufang1.setVisibility(View.VISIBLE);
            product_img2.setVisibility(View.VISIBLE);
            tv_boufang1.setText(item.getTotal_barrage());
        }else if(item.getState()==2){
            tv_add.setBackgroundResource(R.drawable.zhibou_kaishi);
            tv_add.setTextColor(context.getResources().getColor(R.color.white));
            tv_add.setText("立即观看");
            product_img1.setVisibility(View.VISIBLE);
            tv_boufang.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            // Appending "" makes the argument a String, so the CharSequence overload of setText is
            // used.
            tv_boufang.setText(item.getOnline_num()+"");
            tv_boufang1.setText(item.getTotal_barrage());
            tv_boufang.setVisibility(View.VISIBLE);
            tv_boufang1.setVisibility(View.VISIBLE);
            product_img2.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind and captures that bind's final position, so a
        // recycled row reports its latest position.
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
