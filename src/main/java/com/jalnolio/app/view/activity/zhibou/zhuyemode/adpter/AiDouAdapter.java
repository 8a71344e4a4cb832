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
import com.jalnolio.app.R;
import com.jalnolio.app.bean.YongHuZhuYeAiDouBean;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

/**
 * The stars a user guards, on the user's home page: avatar and name of each. The list passed in is
 * used directly, so changes to it show up after a notify call.
 */
public class AiDouAdapter extends RecyclerView.Adapter<AiDouAdapter.MyViewHolder> {

    /**
     * The caller's list is kept rather than copied. It must not change without a notify call, or
     * RecyclerView's positions no longer match it.
     */
    List<YongHuZhuYeAiDouBean.ContentBean.ListBean> mList;
    LayoutInflater inflater;
    private Activity context;

    public AiDouAdapter(List<YongHuZhuYeAiDouBean.ContentBean.ListBean> list, Activity context) {
        this.mList = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row keeps the layout params from its
        // XML and RecyclerView adds it itself.
        return new MyViewHolder(inflater.inflate(R.layout.yonghu_aidou_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        YongHuZhuYeAiDouBean.ContentBean.ListBean item = mList.get(position);
        // Rounded with GlideRoundTransform and 8; a failed load shows nodata_img.
        Glide.with(context).load(item.getAvatar_img())
                .transform(new GlideRoundTransform(context, 8))
                .error(R.mipmap.nodata_img)
                .into(holder.head_icon);
        holder.name.setText(item.getName());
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds head_icon and name within this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
