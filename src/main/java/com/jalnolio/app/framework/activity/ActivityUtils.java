/*
 * Static helpers for moving between activities and tracking the open ones. Activities registered
 * through registerActivityOnCreate go onto a stack of weak references. finishAll and popUntil walk
 * that stack from the top and finish entries, dropping entries whose activity has already been
 * garbage-collected. The push, replace and pop families wrap startActivity,
 * startActivityForResult, setResult and finish. The CheckNet and CheckNoPage variants first call
 * AppTools.isConnect and return false, without navigating, when it reports no connection. onExit
 * keeps a shared timestamp to require two presses before the app exits.
 */
package com.jalnolio.app.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.jalnolio.app.R;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.AppTools;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class ActivityUtils {
    /**
     * The Activity Stack
     */
    private static ActivityStack ActivityStack = new ActivityStack();
    /**
     * 最后一次点击返回键的时间戳
     */
    private static long lastExitPressedMills = 0L;
    /**
     * Window allowed for the second press. A second press 2.9 s after the first exits, while one
     * at 3.1 s only shows the toast again.
     */
    private static final long MAX_DOUBLE_EXIT_MILLS = 3000L;
    /**
     * 将当前的Activity不放入栈中保存
     */
    private static Activity sBaseActivity = null;

    public static Activity getBaseActivity() {
        return sBaseActivity;
    }

    public static void setBaseActivity(Activity baseActivity) {
        ActivityUtils.sBaseActivity = baseActivity;
    }

    /**
     * 将当前Activity压入Activity栈
     */
    public static void registerActivityOnCreate(Activity activity) {
        ActivityStack.pushToStack(activity);
    }

    /**
     * Pops until the stack is empty. popFromStack skips cleared references, so only live
     * activities are finished, most recent first.
     */
    public static void finishAll() {
        while (!ActivityStack.isEmpty()) {
            Activity activity = ActivityStack.popFromStack();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T popUntil(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        while (!ActivityStack.isEmpty()) {
            // topFromStack only peeks, so the pop in the else branch is what moves the loop
            // forward. topFromStack returns null only once the stack is empty, which ends the
            // loop.
            Activity activity = ActivityStack.topFromStack();
            if (activity != null) {
                if (clazz.isAssignableFrom(activity.getClass())) {
                    return (T) activity;
                } else {
                    activity.finish();
                    ActivityStack.popFromStack();
                }
            }
        }
        return null;
    }

    public static void onExit() {
        long now = System.currentTimeMillis();
        // On the first call the comparison is against 0, so it takes the toast branch and stores
        // now. A second call within 3000 ms finishes every tracked activity and ends the process.
        if (now <= lastExitPressedMills + MAX_DOUBLE_EXIT_MILLS) {
            finishAll();
            System.exit(0);
        } else {
            // The toast's context is the activity given to setBaseActivity, so that must have been
            // set before the first call.
            Toast.makeText(ActivityUtils.getBaseActivity(), MyApplication.getInstance().getString(R.string.app_exit), Toast.LENGTH_SHORT)
                    .show();
            lastExitPressedMills = now;
        }
    }

    /**
     * A negative code means startActivity, and 0 or more means startActivityForResult; that is why
     * the overloads pass -1 for no result. A passed intent is reused with its target class set,
     * and a null intent is replaced by a new one.
     */
    public static void push(Activity activity, Class<? extends Activity> clazz, Intent intent, int code) {
        // Prints the source and target class names to standard error on every navigation.
        System.err.println(String.format("ActivityUtils %s -> %s", activity.getClass().getSimpleName(), clazz.getSimpleName()));

        intent = getIntent(activity, clazz, intent);
        if (code >= 0) {
            activity.startActivityForResult(intent, code);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void push(Activity activity, Class<? extends Activity> clazz, Intent intent) {
        push(activity, clazz, intent, -1);
    }

    public static void push(Activity activity, Class<? extends Activity> clazz) {
        push(activity, clazz, null, -1);
    }

    public static boolean pushCheckNet(Activity activity, Class<? extends Activity> clazz, Intent intent, int code) {
        if (!AppTools.isConnect(activity)) {
            return false;
        } else {
            push(activity, clazz, intent, code);
            return true;
        }
    }

    public static boolean pushCheckNet(Activity activity, Class<? extends Activity> clazz, Intent intent) {
        return pushCheckNet(activity, clazz, intent, -1);
    }

    public static boolean pushCheckNet(Activity activity, Class<? extends Activity> clazz) {
        return pushCheckNet(activity, clazz, null, -1);
    }

    public static boolean pushCheckNet(Activity activity, Class<? extends Activity> clazz, int code) {
        return pushCheckNet(activity, clazz, null, code);
    }

    /**
     * Returns false without navigating when there is no connection; otherwise it pushes and
     * returns true.
     */
    public static boolean pushCheckNoPage(Activity activity, Class<? extends Activity> clazz, Intent intent, int code) {
        if (!AppTools.isConnect(activity)) {
            intent = getIntent(activity, clazz, intent);
            return false;
        } else {
            push(activity, clazz, intent, code);
            return true;
        }
    }

    public static boolean pushCheckNoPage(Activity activity, Class<? extends Activity> clazz, Intent intent) {
        return pushCheckNoPage(activity, clazz, intent, -1);
    }

    public static boolean pushCheckNoPage(Activity activity, Class<? extends Activity> clazz) {
        return pushCheckNoPage(activity, clazz, null, -1);
    }

    public static boolean pushCheckNoPage(Activity activity, Class<? extends Activity> clazz, int code) {
        return pushCheckNoPage(activity, clazz, null, code);
    }

    public static void pop(Activity activity) {
        pop(activity, null);
    }

    public static void pop(Activity activity, Intent intent) {
        if (intent != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    /**
     * Starts the target first, then finishes the caller without setting a result.
     */
    public static void replace(Activity activity, Class<? extends Activity> clazz, Intent intent, int code) {
        push(activity, clazz, intent, code);
        pop(activity);
    }

    public static void replace(Activity activity, Class<? extends Activity> clazz, Intent intent) {
        replace(activity, clazz, intent, -1);
    }

    public static void replace(Activity activity, Class<? extends Activity> clazz, int code) {
        replace(activity, clazz, null, code);
    }

    public static void replace(Activity activity, Class<? extends Activity> clazz) {
        replace(activity, clazz, null);
    }

    public static boolean replaceCheckNet(Activity activity, Class<? extends Activity> clazz, Intent intent, int code) {
        if (!AppTools.isConnect(activity)) {
            return false;
        } else {
            replace(activity, clazz, intent, code);
            return true;
        }
    }

    public static boolean replaceCheckNet(Activity activity, Class<? extends Activity> clazz, Intent intent) {
        return replaceCheckNet(activity, clazz, intent, -1);
    }

    public static boolean replaceCheckNet(Activity activity, Class<? extends Activity> clazz, int code) {
        return replaceCheckNet(activity, clazz, null, code);
    }

    public static boolean replaceCheckNet(Activity activity, Class<? extends Activity> clazz) {
        return replaceCheckNet(activity, clazz, null);
    }

    /**
     * Changes the caller's Intent in place by setting its component, and returns the same object.
     */
    private static Intent getIntent(Activity activity, Class<? extends Activity> clazz, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(activity, clazz);
        return intent;
    }

    public static class ActivityStack {
        /**
         * Weak references let listed activities still be garbage-collected. popFromStack skips a
         * cleared reference, and topFromStack discards one.
         */
        private final Stack<WeakReference<Activity>> activityStack = new Stack<WeakReference<Activity>>();

        public boolean isEmpty() {
            return activityStack.isEmpty();
        }

        public void pushToStack(Activity activity) {
            activityStack.push(new WeakReference<Activity>(activity));
        }

        /**
         * Pops past cleared references until a live activity turns up; returns null when only
         * cleared ones were left.
         */
        public Activity popFromStack() {
            while (!activityStack.isEmpty()) {
                WeakReference<Activity> reference = activityStack.pop();
                Activity activity = reference.get();
                if (activity == null) {
                    continue;
                }
                return activity;
            }
            return null;
        }

        public Activity topFromStack() {
            while (!activityStack.isEmpty()) {
                WeakReference<Activity> reference = activityStack.peek();
                Activity activity = reference.get();
                if (activity == null) {
                    activityStack.pop();
                } else {
                    return activity;
                }
            }
            return null;
        }
    }

}
