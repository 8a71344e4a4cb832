/*
 * Base fragment that reports each lifecycle step to a MethodInjectProxy and builds its UI from a
 * view holder type. Each callback calls triggerOnState with code n+20 before the super call and n
 * after it, from onAttach (21/1) through onDetach (31/11). onCreateView has no super call and
 * fires 3 only when a view holder was built. The fragment subscribes to EventCenter in onCreate,
 * drains its queued messages at the end of every onResume, and unsubscribes in onDestroy.
 */
package com.jalnolio.app.framework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolio.app.framework.annotation.event.EventCenter;
import com.jalnolio.app.framework.proxy.MethodInjectProxy;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.framework.viewholder.IViewHolder;

import java.lang.reflect.Method;

public class AbstractFragment<T extends IViewHolder> extends Fragment implements EventCenter.IHandleMsg{
    /**
     * Null until onCreateView gets a non-null result from ReflectUtils, and it stays null if that
     * never happens.
     */
    protected T viewHolder;
    private final String TAG = "AbstractFragment";
    /**
     * Per-instance proxy that receives registrations from addMethodState and every triggerOnState
     * call of this fragment.
     */
    private final MethodInjectProxy methodInjectProxy = new MethodInjectProxy();

    /**
     * EventCenter.onHandleMsg, reached from onResume, calls this once per queued message in
     * arrival order; the default does nothing, so messages are consumed and lost unless a subclass
     * overrides it.
     */
    @Override
    public void handleMsg(Object msg) {
        //继承AbstractFragment时时需要实现此方法监听事件
    }

    /**
     * 返回viewHolder
     *
     * @return
     */
    public T getViewHolder() {
        return viewHolder;
    }

    /**
     * 返回viewHolder的类对象
     *
     * @return
     */
    public final Class<T> getViewHolderClass() {
        // Unchecked cast of whatever ReflectUtils.getTypeClass returns for this instance;
        // onCreateView passes it on as the view holder class.
        return (Class<T>) ReflectUtils.getTypeClass(this);
    }

    public boolean addMethodState(Method method, int state) {
        return methodInjectProxy.addMethodState(method, state);
    }

    /**
     * 1
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        Log.d(getClass().getSimpleName(), "onAttach");
        // The Activity is passed as an extra argument to both the pre-super and post-super hooks.
        methodInjectProxy.triggerOnState(this, 21, activity);
        super.onAttach(activity);
        methodInjectProxy.triggerOnState(this, 1, activity);
    }

    /**
     * 2
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onCreate");
        methodInjectProxy.triggerOnState(this, 22);
        super.onCreate(savedInstanceState);
        methodInjectProxy.triggerOnState(this, 2);
        // Subscribing after the hooks means messages posted before this point never reach this
        // fragment.
        EventCenter.getInstance().checkIn(this);
    }

    /**
     * 3
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onCreateView");
        // Fires before the view holder is built, so hooks for 23 see a null viewHolder on first
        // creation.
        methodInjectProxy.triggerOnState(this, 23, savedInstanceState);
        // ReflectUtils receives the inflater, container and saved state and returns the holder, or
        // null.
        IViewHolder result = ReflectUtils.injectViewHolderFull(getViewHolderClass(), this, inflater, container, savedInstanceState);
        View v = null;
        if (result != null) {
            // Unchecked cast; the holder's root view becomes this fragment's view.
            viewHolder = (T) result;
            v = viewHolder.getRootView();
            methodInjectProxy.triggerOnState(this, 3, savedInstanceState);
        } else {
            // The returned view is then null, so the fragment has no UI and state 3 is skipped.
            Log.d(TAG, "Not Found Valid ViewHolder.");
        }
        return v;
    }

    /**
     * 4
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onActivityCreated");
        methodInjectProxy.triggerOnState(this, 24, savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        methodInjectProxy.triggerOnState(this, 4, savedInstanceState);
    }

    /**
     * 5
     */
    @Override
    public void onStart() {
        Log.d(getClass().getSimpleName(), "onStart");
        methodInjectProxy.triggerOnState(this, 25);
        super.onStart();
        methodInjectProxy.triggerOnState(this, 5);
    }

    /**
     * 6
     */
    @Override
    public void onResume() {
        Log.d(getClass().getSimpleName(), "onResume");
        methodInjectProxy.triggerOnState(this, 26);
        super.onResume();
        methodInjectProxy.triggerOnState(this, 6);
        // Runs after the state 6 hooks, so messages queued while the fragment was not resumed are
        // delivered here; messages posted while it stays resumed wait for the next onResume.
        EventCenter.getInstance().onHandleMsg(this);
    }

    /**
     * 7
     */
    @Override
    public void onPause() {
        Log.d(getClass().getSimpleName(), "onPause");
        methodInjectProxy.triggerOnState(this, 27);
        super.onPause();
        methodInjectProxy.triggerOnState(this, 7);
    }

    /**
     * 8
     */
    @Override
    public void onStop() {
        Log.d(getClass().getSimpleName(), "onStop");
        methodInjectProxy.triggerOnState(this, 28);
        super.onStop();
        methodInjectProxy.triggerOnState(this, 8);
    }

    /**
     * 9
     */
    @Override
    public void onDestroyView() {
        Log.d(getClass().getSimpleName(), "onDestroyView");
        methodInjectProxy.triggerOnState(this, 29);
        super.onDestroyView();
        methodInjectProxy.triggerOnState(this, 9);
    }

    /**
     * 10
     */
    @Override
    public void onDestroy() {
        Log.d(getClass().getSimpleName(), "onDestroy");
        methodInjectProxy.triggerOnState(this, 30);
        super.onDestroy();
        methodInjectProxy.triggerOnState(this, 10);
        // Unsubscribing drops any undelivered messages, and later inputEvent calls no longer reach
        // this fragment.
        EventCenter.getInstance().checkOut(this);
    }

    /**
     * 11
     */
    @Override
    public void onDetach() {
        Log.d(getClass().getSimpleName(), "onDetach");
        methodInjectProxy.triggerOnState(this, 31);
        super.onDetach();
        methodInjectProxy.triggerOnState(this, 11);
    }

    /**
     * 向自身中加入Fragment
     *
     * @param fragment    子Fragment
     * @param containerId 填充Fragment的ViewGroup
     */
    public void attachChildFragment(Fragment fragment, int containerId) {

        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment curFragment = childFragmentManager.findFragmentById(containerId);
        // Adds only into an empty container; otherwise the new fragment is ignored and the class
        // name of the existing one is logged.
        if (curFragment==null){
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.add(containerId, fragment);
            // commit() schedules the transaction, so the child is not yet findable right after
            // this returns.
            fragmentTransaction.commit();
        }else {
            Log.d(""+getClass().getSimpleName(),"attachChildFragment failed!");
            Log.d(""+getClass().getSimpleName(),childFragmentManager.findFragmentById(containerId).getClass().getSimpleName());
        }
    }

    /**
     * 移除自身加入的Fragment
     *
     * @param rid
     */
    public void dettachChildFragment(int rid) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment curFragment = childFragmentManager.findFragmentById(rid);
        // No-op when the container holds nothing.
        if (curFragment != null) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.remove(curFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * 获取自身加入的ChileFragment引用
     *
     * @param rid
     * @return
     */
    public Fragment findChildFragmentById(int rid) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment curFragment = childFragmentManager.findFragmentById(rid);
        // Null when no child fragment occupies that id.
        return curFragment;
    }


}
