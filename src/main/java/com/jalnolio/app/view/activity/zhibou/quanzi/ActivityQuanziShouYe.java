/*
 * Hosts the circle home screen: it reads the star id from the intent, hides the title bar and
 * shows one FragmentQuanZiShouYe built for that star in the frame container.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi;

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

public class ActivityQuanziShouYe extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_view)
    LinearLayout title_view;
    private ArrayList<Fragment> fragments;
    private String store_id;
    private int star_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongcao_dongtai);
        ButterKnife.bind(this);
        store_id = getIntent().getStringExtra("store_id");
        title_view.setVisibility(View.GONE);
        // Defaults to 0 when the extra is absent, and is passed to the fragment below.
        star_id = getIntent().getIntExtra("star_id", 0);
        initView();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        // Only the back button is bound, and it closes the screen.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    /**
     * 创建圈子首页fragment并显示
     */
    private void initView() {
        // The list holds a single fragment, so 0 is the only valid position for
        // ReplaceFragmentMethod.
        fragments = new ArrayList<>();
        fragments.add(new FragmentQuanZiShouYe(star_id));
        ReplaceFragmentMethod(0);
    }

    /**
     * 切换fragment
     */
    private void ReplaceFragmentMethod(int position) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment the container holds before adding this one.
        fragmentTransaction.replace(R.id.mFrameLayout, fragments.get(position));
        fragmentTransaction.commit();
    }
}
