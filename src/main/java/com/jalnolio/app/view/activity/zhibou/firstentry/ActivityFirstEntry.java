/*
 * Hosts one Classifyragment in mFrameLayout of the activity_zhongcao_dongtai layout, with the
 * title bar hidden and a back button that finishes. On each creation it writes isFirstSeLectType =
 * true into the "Login" preferences. BindMobile2Act1 reads that flag after login to decide whether
 * to open this screen. Once the screen has been shown, later phone bindings just finish instead of
 * returning here.
 */
package com.jalnolio.app.view.activity.zhibou.firstentry;

import android.content.SharedPreferences;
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

public class ActivityFirstEntry extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_view)
    LinearLayout title_view;
    private ArrayList<Fragment> fragments;
    private String store_id;
    private SharedPreferences sp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongcao_dongtai);
        ButterKnife.bind(this);

        title_name.setText("添加特别关注");
        // Read from the launching intent; null when the caller passes no such extra, as
        // BindMobile2Act1 does.
        store_id = getIntent().getStringExtra("store_id");
        initView();
        title_view.setVisibility(View.GONE);
        // The flag is written on every creation, not only the first; apply() saves it in the
        // background without blocking onCreate.
        sp = getSharedPreferences("Login", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isFirstSeLectType", true);
        editor.apply();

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
        // The list holds exactly one fragment, so 0 is the only index ReplaceFragmentMethod can
        // receive.
        fragments = new ArrayList<>();
        fragments.add(new Classifyragment());
        ReplaceFragmentMethod(0);
    }
    /**
     * replace removes whatever fragment is in mFrameLayout before adding the new one; because this
     * runs from onCreate, before any state is saved, a plain commit is allowed.
     */
    private void ReplaceFragmentMethod(int position)
    {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 把对象的碎片添加到窗体内显示mFrameLayout.
        fragmentTransaction.replace(R.id.mFrameLayout,fragments.get(position));
        //直到执行这一句commit（），才根据之前的代码作修改
        fragmentTransaction.commit();
    }

}
