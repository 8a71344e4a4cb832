package com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.YongHuZhuYeRongYuBean;

import java.util.List;

/**
 * The honours a user earned by guarding stars, on the user's home page: one row per honour with
 * the star's avatar, the star's name and the honour. The list passed in is used directly.
 */
public class AiDouAdapter2 extends RecyclerView.Adapter<AiDouAdapter2.MyViewHolder> {

    /**
     * The caller's list is kept rather than copied. It must not change without a notify call, or
     * RecyclerView's positions no longer match it.
     */
    List<YongHuZhuYeRongYuBean.ContentBean.ListBean> mList;
    LayoutInflater inflater;
    private Activity context;

    public AiDouAdapter2(List<YongHuZhuYeRongYuBean.ContentBean.ListBean> list, Activity context) {
        this.mList = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row keeps the layout params from its
        // XML and RecyclerView adds it itself.
        return new MyViewHolder(inflater.inflate(R.layout.yonghu_aidou_list_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        YongHuZhuYeRongYuBean.ContentBean.ListBean item = mList.get(position);
        // The star's avatar is cropped to a circle; a failed load shows default_user_icon.
        Glide.with(context).load(item.getAvatar_img())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.default_user_icon))
                .into(holder.head_icon);
        holder.name.setText(item.getName());
        // The honour text stands beside the star's name in the same row.
        holder.honor.setText(item.getHonor());
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it is now.
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_icon)
        ImageView head_icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_honor)
        TextView honor;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds head_icon, name and honor within this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
