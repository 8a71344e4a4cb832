/*
 * Hosts a single fragment obtained from ReflectUtils.createFragmentByAnnotation for this activity.
 * The bundle handed to onCreate is set as that fragment's arguments.
 */
package com.jalnolio.app.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.framework.reflection.ReflectUtils;

public class SingleFragmentAnnotationActivity extends AbstractSingleFragmentActivity {

    private final String TAG = "SingleFragmentActivity";

    @Override
    protected Fragment createFragment(Bundle bundle) {
        return createFragmentByAnnotation(bundle);
    }

    /**
     * When no fragment is found, this logs the fact and returns null to attachSingleFragment
     * unchanged.
     */
    private Fragment createFragmentByAnnotation(Bundle bundle) {
        Fragment fragment = ReflectUtils.createFragmentByAnnotation(this);
        if (fragment != null) {
            fragment.setArguments(bundle);
        } else {
            Log.d(TAG, "Not Found Fragment Annotation.");
        }
        return fragment;
    }
}
