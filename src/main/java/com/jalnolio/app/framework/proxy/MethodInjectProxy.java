package com.jalnolio.app.framework.proxy;

import android.support.v4.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods registered for a lifecycle state of a fragment; triggerOnState calls them on the
 * fragment when the fragment reaches that state.
 */
public class MethodInjectProxy {

    /**
     * Keyed by lifecycle state. Each list keeps registration order, which is the call order. The
     * map is not synchronized.
     */
    private final Map<Integer, List<Method>> methods = new HashMap<Integer, List<Method>>();

    public boolean addMethodState(Method method, int state) {
        List<Method> list = methods.get(state);
        if (list == null) {
            list = new ArrayList<Method>();
            methods.put(state, list);
        }
        // A method already registered for this state is refused with false. The same method may
        // still be added under other states.
        if (list.contains(method)) {
            return false;
        }
        // Lets private methods of the fragment be invoked.
        method.setAccessible(true);
        return list.add(method);
    }

    /**
     * Calls the methods of the state; a method taking parameters gets args (the Activity or
     * Bundle of the lifecycle call), one taking none is called without.
     */
    public void triggerOnState(Fragment fragment, int state, Object... args) {
        List<Method> list = methods.get(state);
        if (list == null) {
            return;
        }
        for (Method method : list) {
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(fragment);
                } else {
                    // All args are passed at once. invoke throws IllegalArgumentException when
                    // their count or types do not match the method.
                    method.invoke(fragment, args);
                }
            } catch (IllegalAccessException e) {
                // Either failure ends the loop, so later methods for the state are not called.
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // Unwraps the method's own exception so it becomes the cause of the rethrown one.
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
