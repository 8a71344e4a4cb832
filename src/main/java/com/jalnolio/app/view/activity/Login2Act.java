package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.login.LoginFragment;
import com.jalnolio.app.login.RegistFragment;
import com.jalnolio.app.view.adapter.ItemFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录/注册: the mall account's login screen, opened wherever a screen needs a login. Two tabs,
 * LoginFragment and RegistFragment; they read this screen's intent extras themselves ("type":
 * "forgetpwd" after a password reset sends LoginFragment on to MainActivity).
 */
public class Login2Act extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LoginFragment());
        fragments.add(new RegistFragment());
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new ItemFragmentAdapter(getSupportFragmentManager(),
                new String[]{"登录", "注册"}, fragments, this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);

        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
