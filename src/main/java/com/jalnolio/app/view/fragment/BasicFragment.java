/*
 * Base fragment that gives subclasses a typed view holder, a shared header setup, JSON argument
 * passing and a once-per-second update tick. The tick starts in onCreate by posting this Runnable
 * to a Handler; run() calls update() only between onResume and onPause, reposts itself each time,
 * and stops when onDestroy removes the callbacks. Arguments are stored as Gson JSON strings in the
 * fragment's Bundle, keyed by a given name or the object's simple class name. setHeader finds
 * header views by field name through reflection, so view holders used with it must declare those
 * fields.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.fragment.AbstractFragment;
import com.jalnolio.app.framework.reflection.RefException;
import com.jalnolio.app.framework.reflection.RefObject;
import com.jalnolio.app.framework.viewholder.IViewHolder;

/**
 * 描述：基本的Fragment 用户处理header，异步更新view等
 */

public class BasicFragment<T extends IViewHolder> extends AbstractFragment<T> implements Runnable {
    /**
     * Interval of the update tick, in milliseconds.
     */
    private final long updateDelayMillis = 1000;
    private Handler updateHandler;
    /**
     * True only while resumed; run() consults it so update() is skipped in the background while
     * the loop keeps going.
     */
    private boolean updateStatus = false;
    private FrameLayout mContentLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check stops a second onCreate on the same instance from starting a second
        // posting loop.
        if (updateHandler == null) {
            updateHandler = new Handler();
            updateHandler.postDelayed(this, updateDelayMillis);
        }
    }

    /**
     * Uses the simple class name as key, pairing with getArguments(Class): a BankInfoBean instance
     * is stored under "BankInfoBean".
     */
    public void addArguments(Object instance) {
        String key = instance.getClass().getSimpleName();
        addArguments(key, instance);
    }
    /**
     * Adds to the existing argument Bundle, or a new one, then sets it back; any exception from
     * serialising or setArguments is printed and swallowed, leaving the entry absent.
     */
    public void addArguments(String key, Object instance) {
        try {
            Bundle bundle = getArguments();
            if (bundle == null)
                bundle = new Bundle();

            String json = new Gson().toJson(instance);

            bundle.putString(key, json);
            setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Returns null when there are no arguments, no entry under key, or the JSON cannot be parsed
     * into clz.
     */
    public <K> K getArguments(String key, Class<K> clz) {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String json = bundle.getString(key);
                if (json != null)
                    return new Gson().fromJson(json, clz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Looks up by clz.getSimpleName(), so two classes with the same simple name share one slot.
     */
    public <K> K getArguments(Class<K> clz) {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String key = clz.getSimpleName();
                String json = bundle.getString(key);
                if (json != null)
                    return new Gson().fromJson(json, clz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        updateStatus = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatus = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callbacks ends the reposting loop; otherwise the Handler would keep calling
        // run() on a destroyed fragment.
        if (updateHandler != null)
            updateHandler.removeCallbacks(this);
    }

    // Reschedules itself every second and calls update() while the fragment is resumed
    @Override
    public final void run() {

        // The Handler was created in onCreate, so run() and update() execute on that thread and
        // can touch views.
        if (updateStatus) {
            update();
        }

        if (updateHandler != null)
            updateHandler.postDelayed(this, updateDelayMillis);
    }

    /**
     * Subclasses override this for periodic refresh; the default does nothing.
     */
    public void update() {

    }

    /**
     * Passes "" as right text, which clears any existing label, and no image.
     */
    public void setHeader(boolean leftVisible, String titleValue, final View.OnClickListener right) {
        setHeader(leftVisible, titleValue, "", null, right);
    }

    /**
     * Null right text keeps the current label while the image is set and shown.
     */
    public void setHeader(boolean leftVisible, String titleValue, int rightIv, final View.OnClickListener right) {
        setHeader(leftVisible, titleValue, null, rightIv, right);
    }

    public void setHeader(boolean leftVisible, String titleValue, String rightValue, final View.OnClickListener right) {
        setHeader(leftVisible, titleValue, rightValue, null, right);
    }

    /**
     * All five views are looked up before any change is made, so if one field name is missing the
     * caught exception skips the whole header setup.
     */
    public void setHeader(boolean leftVisible, String titleValue,
                          String rightValue, Integer rightIv,
                          final View.OnClickListener right) {
        T root = getViewHolder();
        try {
            RefObject rvi = RefObject.wrap(root);
            RefObject include_iv_left = rvi.get("include_iv_left");
            RefObject actionbar_tv_title = rvi.get("actionbar_tv_title");

            RefObject actionbar_ll_right = rvi.get("actionbar_ll_right");
            RefObject actionbar_tv_right = rvi.get("actionbar_tv_right");
            RefObject include_iv_right = rvi.get("include_iv_right");

            // The back button always pops the current activity, whether or not it is visible.
            include_iv_left.call("setOnClickListener", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.pop(getActivity());
                }
            });

            //是否显示返回按钮
            if (leftVisible) {
                include_iv_left.call("setVisibility", View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's layout space.
                include_iv_left.call("setVisibility", View.INVISIBLE);
            }

            //设置header标题
            actionbar_tv_title.call("setText", titleValue);

            // Null leaves the current right text untouched; "" clears it.
            if (rightValue != null)
                actionbar_tv_right.call("setText", rightValue);

            if (rightIv != null) {
                include_iv_right.call("setImageResource", rightIv.intValue());
                include_iv_right.call("setVisibility", View.VISIBLE);
            }

            //设置header右侧按钮点击事件
            if (right != null) {
                // Visibility of the right area follows only the listener, so text or an image
                // without a listener stays hidden.
                actionbar_ll_right.call("setOnClickListener", right);
                actionbar_ll_right.call("setVisibility", View.VISIBLE);
            } else {
                actionbar_ll_right.call("setVisibility", View.INVISIBLE);
            }
        } catch (RefException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ViewGroup getContentRoot() {
        return mContentLayout;
    }

}
