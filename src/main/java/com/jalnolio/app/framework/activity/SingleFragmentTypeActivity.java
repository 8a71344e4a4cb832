/*
 * Single-fragment host whose fragment comes from ReflectUtils.createFragmentByType(this). The
 * bundle passed to onCreate is set as the fragment's arguments. Activity results are passed on to
 * the hosted fragment after the superclass handles them.
 */
package com.jalnolio.app.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.framework.reflection.ReflectUtils;

public class SingleFragmentTypeActivity<T extends Fragment> extends AbstractSingleFragmentActivity {

    private final String TAG = "SingleFragmentTypeActivity";

    @Override
    protected Fragment createFragment(Bundle bundle) {
        return createFragmentByAnnotation(bundle);
    }

    private Fragment createFragmentByAnnotation(Bundle bundle) {
        Fragment fragment = ReflectUtils.createFragmentByType(this);
        if (fragment != null) {
            fragment.setArguments(bundle);
        } else {
            Log.d(TAG, "Not Found Fragment Type.");
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getFragment();
        // Passes the result to whatever fragment is in the container, so that fragment receives
        // results for requests this activity started.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
