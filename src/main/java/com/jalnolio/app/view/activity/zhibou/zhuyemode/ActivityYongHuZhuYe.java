/*
 * Shows a single fragment for the user_id passed in the launching Intent. onCreate reads the id,
 * initView builds a one-element fragment list and ReplaceFragmentMethod swaps that fragment into
 * mFrameLayout, after which the title bar is hidden; the back control finishes the activity.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;

import java.util.ArrayList;

/**
 * 用户主页
 */
public class ActivityYongHuZhuYe extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_view)
    LinearLayout title_view;
    private int user_id;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongcao_dongtai);
        ButterKnife.bind(this);
        // A missing extra yields 0, which is still handed to the fragment unchanged.
        user_id = getIntent().getIntExtra("user_id", 0);
        initView();
        title_view.setVisibility(View.GONE);
    }


    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }


    private void initView() {
        fragments = new ArrayList<>();
        // The list holds only this fragment, so 0 is the only valid position for
        // ReplaceFragmentMethod.
        fragments.add(new FragmentYongHuZhuYe(user_id));
        ReplaceFragmentMethod(0);
    }

    /**
     * 切换页面
     *
     * @param position
     */
    private void ReplaceFragmentMethod(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in mFrameLayout before adding this one,
        // so repeated calls do not stack fragments.
        fragmentTransaction.replace(R.id.mFrameLayout, fragments.get(position));
        // commit schedules the transaction to run later on the main thread rather than executing
        // it immediately.
        fragmentTransaction.commit();
    }

}
