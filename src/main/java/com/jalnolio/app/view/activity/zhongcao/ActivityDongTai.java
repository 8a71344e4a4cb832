/*
 * Hosts a single FragmentZhongCaoWantbuylist inside mFrameLayout and hands it the store_id taken
 * from the launching Intent. The screen closes when the back icon is tapped.
 */
package com.jalnolio.app.view.activity.zhongcao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;

import java.util.ArrayList;

public class ActivityDongTai extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    private String store_id;
    private ArrayList<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongcao_dongtai);
        ButterKnife.bind(this);
        titleName.setText("TA的动态");
        // store_id must be read before initView runs because the fragment is built with it, and it
        // is null when the launcher sent no such extra.
        store_id = getIntent().getStringExtra("store_id");
        initView();

    }

    /**
     * ButterKnife routes ic_back taps here, and finish closes the screen.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(new FragmentZhongCaoWantbuylist(2,store_id));
        ReplaceFragmentMethod(0);
    }

    /**
     * Puts the fragment at the given index into mFrameLayout in place of any current one. The list
     * holds one fragment, so index 0 is the only valid value.
     */
    private void ReplaceFragmentMethod(int position) {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mFrameLayout, fragments.get(position));
        fragmentTransaction.commit();
    }


}
