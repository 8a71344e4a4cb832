package com.jalnolio.app.view.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jalnolio.app.framework.activity.SingleFragmentTypeActivity;

/**
 * An activity that shows one fragment, of the class given as F by the subclass
 * (SignAct extends BasicFragmentActivity&lt;SignFrag&gt;); the framework's
 * SingleFragmentTypeActivity creates and attaches it.
 */
public class BasicFragmentActivity<F extends Fragment> extends SingleFragmentTypeActivity<F> {

    /**
     * The view that holds the fragment (for Snackbar).
     */
    public View getContentRoot() {
        // findViewById returns null if the container id is not in the current view hierarchy.
        return findViewById(getFragmentContainerId());
    }
}
