/*
 * Lists the open group-buy groups passed in through the Intent and lets the user join one through
 * ConfirmOrderAct. onCreate reads cart_id, pintuan_id, ifcart and the list only when the
 * pintuanList extra is present; without it the recycler gets no adapter and stays empty. Each row
 * shows the group's avatar, member name and how many people are still missing. A tap forwards the
 * stored ids together with that group's own id.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;

import java.util.List;

/**
 * 参加拼团的列表
 * */

public class CanTuanActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    /**
     * mList is set only when the extra exists, and the adapter is attached only after that, so
     * getItemCount never reads a null list.
     */
    private List<ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean> mList;
    private String cart_id ="";
    private String pintuan_id = "";
    private int ifcart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cantuan);
        ButterKnife.bind(this);

        titleName.setText("拼团列表");

        if (getIntent().getSerializableExtra("pintuanList")!=null){

            cart_id = getIntent().getStringExtra("cart_id");
            pintuan_id = getIntent().getStringExtra("pintuan_id");

            // ifcart falls back to -1 when the extra is absent.
            ifcart = getIntent().getIntExtra("ifcart",-1);

            mList = (List<ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean>) getIntent().getSerializableExtra("pintuanList");

            initRecycler();

        }



    }

    private void initRecycler() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is anonymous and not stored in a field; each row is a plain ViewHolder whose
        // child views are looked up again on every bind.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(CanTuanActivity.this).inflate(R.layout.cantuan_list_item,viewGroup,false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

                ImageView user_icon = viewHolder.itemView.findViewById(R.id.user_icon);

                LinearLayout item_view = viewHolder.itemView.findViewById(R.id.item_view);

                TextView user_name = viewHolder.itemView.findViewById(R.id.user_name);

                TextView num = viewHolder.itemView.findViewById(R.id.num);

                RequestOptions requestOptions = new RequestOptions();

                // The avatar is cropped to a circle, and a failed load shows the default user icon
                // instead.
                requestOptions.circleCrop();

                requestOptions.error(R.mipmap.default_user_icon);

                Glide.with(CanTuanActivity.this).load(mList.get(i).getPintuangroup_avatar()).apply(requestOptions).into(user_icon);

                user_name.setText(mList.get(i).getMember_name());

                // The text says that N more people are needed, with N taken from the group's
                // surplus count.
                num.setText("还差"+mList.get(i).getPintuangroup_surplus()+"人");


                // The listener captures the index i from bind time; each bind sets a new listener,
                // so a reused row opens the group it now shows.
                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();

                        intent.putExtra("cart_id",cart_id);

                        // ifcart is always sent as 0 here, whatever value came in through the
                        // Intent.
                        intent.putExtra("ifcart",0);

                        intent.putExtra("pintuan_id",pintuan_id);

                        // The group id goes out as a string extra.
                        intent.putExtra("pintuangroup_id",mList.get(i).getPintuangroup_id()+"");

                        ActivityUtils.push(CanTuanActivity.this,ConfirmOrderAct.class,intent);
                    }
                });

            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });

    }


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
