/*
 * Base for screens that host exactly one fragment. onCreate sets the layout, styles the status
 * bar, fixes the screen orientation and then attaches the fragment that a subclass builds in
 * createFragment. The layout and container id come from overridable getters, so getFragment,
 * attachSingleFragment and the layout all depend on the same container id.
 */
package com.jalnolio.app.framework.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.StatusBarUtil;

import qiu.niorgai.StatusBarCompat;

public abstract class AbstractSingleFragmentActivity extends FragmentActivity {

    public Fragment getFragment() {
        FragmentManager fm = getSupportFragmentManager();
        return fm.findFragmentById(getFragmentContainerId());
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout has to be set before the fragment is added, because the container view is
        // looked up inside it.
        setContentView(getLayoutResId());
        //动态设置状态栏
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);


        // API level 26 leaves orientation unspecified; every other level is locked to portrait.
        if (Build.VERSION.SDK_INT == 26) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //设置透明状态栏，Android 6.0 及以上使用带参数的方法
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        attachSingleFragment(bundle);
    }

    protected void attachSingleFragment(Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(getFragmentContainerId());
        // When the activity is recreated, for example after a configuration change, the fragment
        // manager puts the earlier fragment back into the container. The non-null check then skips
        // creation and avoids adding a duplicate.
        if (fragment == null) {
            fragment = createFragment(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(getFragmentContainerId(), fragment);
            ft.commit();
        }
    }

    public int getLayoutResId() {
        return R.layout.single_fragment_activity;
    }

    public int getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    protected abstract Fragment createFragment(Bundle bundle);

}
