/*
 * Shows a store detail screen filled with fixed sample content: a banner, a horizontal strip of
 * store images, category tags and one sample review with its own image strip. onCreate inflates
 * the layout and binds the annotated view fields. It then runs four init methods, and each one
 * attaches data, a layout manager or an adapter to its own bound view. A tap in either image strip
 * opens a full-size viewer over parent_view at the tapped position. onViewClicked handles taps on
 * the title bar and the review section.
 */
package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.CommentListActivity;
import com.jalnolio.app.shoppingmall.adapter.CommentImgAdapter;
import com.jalnolio.app.shoppingmall.adapter.HomeFuliAdapter;
import com.jalnolio.app.utils.ImgUtil;
import com.jalnolio.app.view.adapter.StoreImgAdapter;
import com.jalnolio.app.view.customview.FlyBanner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandJoinDetailActivity extends BaseActivity {

    /**
     * Each annotated field below is filled by BrandJoinDetailActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and that class's unbind sets them all back to null.
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.flybanner)
    FlyBanner flybanner;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.join_txt)
    TextView joinTxt;
    @BindView(R.id.join_price)
    TextView joinPrice;
    @BindView(R.id.store_content)
    TextView storeContent;
    @BindView(R.id.label_tag)
    TagFlowLayout labelTag;
    @BindView(R.id.vip_flg)
    ImageView vipFlg;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.address_view)
    RelativeLayout addressView;
    @BindView(R.id.store_intro_recycler)
    RecyclerView storeIntroRecycler;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;
    @BindView(R.id.haoping_txt)
    TextView haopingTxt;
    @BindView(R.id.comment_num_view)
    LinearLayout commentNumView;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.product_commit_star_view)
    LinearLayout productCommitStarView;
    @BindView(R.id.comment_time_and_spec)
    TextView commentTimeAndSpec;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_img_recyclerview)
    RecyclerView commentImgRecyclerview;
    @BindView(R.id.business_reply_txt)
    TextView businessReplyTxt;
    @BindView(R.id.commit_product_img_view)
    LinearLayout commitProductImgView;
    @BindView(R.id.comment_view)
    LinearLayout commentView;
    @BindView(R.id.brand_img)
    ImageView brandImg;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.store_business_time)
    TextView storeBusinessTime;
    @BindView(R.id.more_brand_view)
    RelativeLayout moreBrandView;
    @BindView(R.id.enter_shop_btn)
    TextView enterShopBtn;
    @BindView(R.id.store_phone)
    ImageView storePhone;
    @BindView(R.id.store_kefu)
    ImageView storeKefu;
    @BindView(R.id.store_comment)
    ImageView storeComment;
    @BindView(R.id.store_collect)
    ImageView storeCollect;
    @BindView(R.id.parent_view)
    LinearLayout parent_view;

    /**
     * Store image URLs, held in a field so the click listener in initStoreImgRecycle passes the
     * viewer the same list the adapter shows, and a tapped position indexes the right image.
     */
    List<String> fuliList = new ArrayList<>();
    private HomeFuliAdapter fuliAdapter;
    /**
     * Category labels for labelTag; initTag clears and refills it, and the TagAdapter's getView
     * reads it by position.
     */
    List<String> tagList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up every
        // annotated id in the inflated layout and fails if one is missing.
        setContentView(R.layout.activity_brand_join);
        ButterKnife.bind(this);
        // Makes the right title button visible and gives it the share icon; the click still
        // reaches onViewClicked through the binding.
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.share_btn_white);
        // The init calls run after binding because each one uses bound view fields. They can run
        // in any order because each touches a different view and its own list.
        initBanner();
        initStoreImgRecycle();
        initTag();
        initCommentImg();
    }

    /**
     * Gets taps from all nine listed views through the listeners that the binding class installs.
     * A tap on comment_view opens CommentListActivity through ActivityUtils.push, and ic_back
     * closes this screen with finish(); the other ids match no case in the switch.
     */
    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.address_view, R.id.comment_view, R.id.enter_shop_btn,
            R.id.store_phone, R.id.store_kefu, R.id.store_comment, R.id.store_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_view:
                ActivityUtils.push(BrandJoinDetailActivity.this, CommentListActivity.class);
                break;
            case R.id.ic_back:
                finish();
                break;
        }
    }

    /**
     * Appends three copies of one fixed image URL to fuliList and shows them in a horizontal
     * RecyclerView. Because fuliList is a field that is only appended to, a second call would
     * leave six entries.
     */
    private void initStoreImgRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        storeIntroRecycler.setLayoutManager(layoutManager);
        for (int i = 0; i < 3; i++) {
            fuliList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018674373&di=50271ff13dea7406e6495d97996fb915&imgtype=0&src=http%3A%2F%2Fimg.cwq.com%2F201701%2F1484883222432501.jpeg");
        }
        StoreImgAdapter fuliAdapter = new StoreImgAdapter(fuliList, this);
        storeIntroRecycler.setAdapter(fuliAdapter);
        fuliAdapter.notifyDataSetChanged();
        // Tapping image n opens the full-size viewer on fuliList at index n. For example, the
        // second image passes position 1.
        fuliAdapter.setOnItemClickListener(new StoreImgAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ImgUtil.showBigImg(BrandJoinDetailActivity.this, fuliList, parent_view, position);
            }
        });
    }

    /**
     * Builds a local list of three copies of one fixed URL for the sample review's images. The
     * click listener captures this same list, so the viewer's indexes match the adapter's.
     */
    private void initCommentImg() {
        List<String> commentImgList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            commentImgList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018674373&di=50271ff13dea7406e6495d97996fb915&imgtype=0&src=http%3A%2F%2Fimg.cwq.com%2F201701%2F1484883222432501.jpeg");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commentImgRecyclerview.setLayoutManager(layoutManager);
        CommentImgAdapter imgAdapter = new CommentImgAdapter(commentImgList, this);
        imgAdapter.setOnItemClickListener(new CommentImgAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ImgUtil.showBigImg(BrandJoinDetailActivity.this, commentImgList, parent_view, position);
            }
        });
        commentImgRecyclerview.setAdapter(imgAdapter);
    }


    /**
     * Loads three identical image URLs into the banner, turns off automatic paging and shows the
     * page indicator points. The banner's item click listener receives taps but takes no action.
     */
    private void initBanner() {
        List<String> info = new ArrayList<>();
        info.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018674373&di=50271ff13dea7406e6495d97996fb915&imgtype=0&src=http%3A%2F%2Fimg.cwq.com%2F201701%2F1484883222432501.jpeg");
        info.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018674373&di=50271ff13dea7406e6495d97996fb915&imgtype=0&src=http%3A%2F%2Fimg.cwq.com%2F201701%2F1484883222432501.jpeg");
        info.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573018674373&di=50271ff13dea7406e6495d97996fb915&imgtype=0&src=http%3A%2F%2Fimg.cwq.com%2F201701%2F1484883222432501.jpeg");
        flybanner.setImagesUrl(info, 1);
        flybanner.stopAutoPlay();
        flybanner.setPointsIsVisible(true);
        flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * Clears tagList before adding the two labels, so a repeated call still shows exactly two tags
     * rather than four.
     */
    private void initTag() {
        tagList.clear();
        tagList.add("餐饮类");
        tagList.add("夜宵");
        // The inflater is final so the anonymous TagAdapter can use it inside getView.
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflates with labelTag as the parent so the layout params come from it, but with
                // attachToRoot false so the returned view stays unattached for TagFlowLayout to
                // add.
                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item, labelTag, false);
                // The size check only covers an empty tagList. Otherwise the label text is read
                // from tagList at the given position, not from the o argument.
                if (tagList.size() > 0) {
                    tv.setText(tagList.get(position));
                }
                return tv;
            }
        };
        labelTag.setAdapter(tagAdapter);
        // The tag click listener takes no action on any tapped tag.
        labelTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }
}
