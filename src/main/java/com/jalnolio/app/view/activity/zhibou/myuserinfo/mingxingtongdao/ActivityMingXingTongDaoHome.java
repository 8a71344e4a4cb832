/*
 * Hosts a single FragmentTongDao inside R.id.mFrameLayout, on a layout whose title text is hidden
 * after binding. onCreate reads store_id from the intent, builds the fragment list and shows index
 * 0; the back button finishes the activity.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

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

public class ActivityMingXingTongDaoHome extends BaseActivity {


    private ArrayList<Fragment> fragments;

    private String store_id;
    @BindView(R.id.title_name)
    TextView title_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongcao_dongtai);
        ButterKnife.bind(this);
        store_id = getIntent().getStringExtra("store_id");
        initView();
        title_name.setVisibility(View.GONE);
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

       // Only one fragment is listed, so 0 is the only valid index for ReplaceFragmentMethod.
       fragments.add(new FragmentTongDao());

        ReplaceFragmentMethod(0);
    }

    private void ReplaceFragmentMethod(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // replace removes whatever fragment is in the container before adding this one; a position
        // past the end of the list throws IndexOutOfBoundsException from fragments.get.
        fragmentTransaction.replace(R.id.mFrameLayout, fragments.get(position));
        fragmentTransaction.commit();
    }
}
