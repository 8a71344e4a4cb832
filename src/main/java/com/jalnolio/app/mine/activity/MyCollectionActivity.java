/*
 * Shows one of two saved-item lists in a pager. The intent's integer extra picks either a
 * product-collection fragment or a store-collection fragment, along with the matching title, and
 * the back control closes the screen.
 */
package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.mine.ProductCollectFragment;
import com.jalnolio.app.mine.StoreCollectFragment;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String[] names = {"商品收藏", "店铺收藏"};
    private ItemFragmentAdapter imAdapter;
    private List<Fragment> mFragments;
    /**
     * Only 0 picks the product list; any other value, not just 1, takes the store branch in
     * initView.
     */
    private int type = 0;//为0是收藏，为1是店铺

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        // An intent without the extra yields 0, so the product list is the default.
        type = getIntent().getIntExtra("type", 0);
        // Must follow ButterKnife.bind, since initView writes to titleName and viewpager.
        initView();
    }

    private void initView() {
        mFragments = new ArrayList<>();
        if (type == 0) {
            titleName.setText("收藏");
            mFragments.add(new ProductCollectFragment());
        } else {
            titleName.setText("我的关注");
            mFragments.add(new StoreCollectFragment());
        }
        // The adapter receives both tab names but a list holding exactly one fragment, the one
        // chosen above.
        imAdapter = new ItemFragmentAdapter(getSupportFragmentManager(), names, mFragments, this);
        viewpager.setAdapter(imAdapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
