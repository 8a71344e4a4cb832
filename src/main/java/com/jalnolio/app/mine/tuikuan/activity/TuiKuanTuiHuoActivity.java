package com.jalnolio.app.mine.tuikuan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.mine.tuikuan.TuiHuoListFragment;
import com.jalnolio.app.mine.tuikuan.TuiKuanListFragment;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：退款/售后. Two tabs: the refund requests (TuiKuanListFragment) and the return requests
 * (TuiHuoListFragment). Opened from the mine tab's 退换货 entry and after a refund or return has been
 * submitted.
 */
public class TuiKuanTuiHuoActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles, in the same order as the fragments added in onCreate: refunds at index 0,
     * returns at index 1.
     */
    private String[] names = {"退款", "退货"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan_tuihuo);
        ButterKnife.bind(this);
        titleName.setText("退款/售后");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TuiKuanListFragment());
        fragments.add(TuiHuoListFragment.getInstance("2"));
        viewpager.setAdapter(new ItemFragmentAdapter(getSupportFragmentManager(), names, fragments, this));
        // setupWithViewPager reads the pager's adapter, so it must come after setAdapter.
        xtablayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
