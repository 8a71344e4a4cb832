/*
 * Shows a screen with two tab labels that swap one of two fragments into a single frame container.
 * onCreate binds the views, then initView builds the fragment list and shows one page. Clicks on
 * the labels call ReplaceFragmentMethod with index 0 or 1 and recolour the labels so the chosen
 * one stands out. The fragment list is the shared state: index 0 is a FragmentMyPingtuan1 and
 * index 1 a FragmentMyPingtuan3. Every replace reuses those same two instances.
 */
package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.mine.mypingtuan.FragmentMyPingtuan1;
import com.jalnolio.app.mine.mypingtuan.FragmentMyPingtuan3;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPingTuanActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.input_type1)
    TextView input_type1;
    @BindView(R.id.input_type2)
    TextView input_type2;

    /**
     * Holds the two pages by position, and ReplaceFragmentMethod indexes into it, so only 0 and 1
     * are valid positions.
     */
    private List<Fragment> fragments;
    private String[] names = {"商品收藏","店铺收藏"};
    private ItemFragmentAdapter imAdapter;

    private String intentType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pingtuan);
        ButterKnife.bind(this);
        initView();
        titleName.setText("全民拼团");
    }

    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(new FragmentMyPingtuan1());
        fragments.add(new FragmentMyPingtuan3());
        // Any non-null "intentType" extra opens on the second page (index 1), whatever its text;
        // with no extra the first page (index 0) is shown.
        if(getIntent().getStringExtra("intentType") != null){
            intentType = getIntent().getStringExtra("intentType");
            ReplaceFragmentMethod(1);
        }else {
            ReplaceFragmentMethod(0);
        }
    }

    /**
     * Back closes the activity. Each label click shows its own page, colours itself zFF5000 and
     * colours the other label black_333333.
     */
    @OnClick({R.id.ic_back, R.id.input_type1, R.id.input_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.input_type1:
                ReplaceFragmentMethod(0);
                input_type1.setTextColor(getResources().getColor(R.color.zFF5000));
                input_type2.setTextColor(getResources().getColor(R.color.black_333333));
                break;
            case R.id.input_type2:
                ReplaceFragmentMethod(1);
                input_type1.setTextColor(getResources().getColor(R.color.black_333333));
                input_type2.setTextColor(getResources().getColor(R.color.zFF5000));
                break;
        }
    }

    /**
     * Replaces whatever fragment is in mFrameLayout with the one at position and commits it in a
     * new transaction. A position outside 0..1 throws from the list lookup. Nothing is added to
     * the back stack, so Back leaves the activity instead of returning to the previous page.
     */
    private void ReplaceFragmentMethod(int position){
        /**得到Fragment管理者*/
        FragmentManager fragmentManager=getSupportFragmentManager();
        /**开启事务，必须由管理者开启*/
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        /**动态替换Fragment，参数1，要替换的布局，参数2数据源*/
        fragmentTransaction.replace(R.id.mFrameLayout,fragments.get(position));
        /**事务提交，*/
        fragmentTransaction.commit();
    }
}
