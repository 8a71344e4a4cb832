// Stand-in for Fragmentation (me.yokeyword.fragmentation, YoKeyword), which no registry serves.
// Holds only the members the app calls: a support Fragment that knows its activity as _mActivity,
// can open another fragment over itself in the same container (Back returns to it), and can hide
// the soft keyboard.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /** Shows toFragment in this fragment's container, over this one; Back comes back here. */
    public void start(SupportFragment toFragment) {
        // There is no enter or exit animation here, unlike the library's default transition.
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), toFragment, toFragment.getClass().getName())
                .addToBackStack(toFragment.getClass().getName())
                .commit();
    }

    protected void hideSoftInput() {
        View view = getView() != null ? getView() : _mActivity == null ? null : _mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
