package com.jalnolio.app.framework.reflection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalnolio.app.framework.annotation.FragmentInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.framework.viewholder.IViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds view holders and fragments from classes named by type arguments or annotations.
 */
public class ReflectUtils {

    /**
     * A new holder of the class: its layout inflated (not attached to container) and its
     * @ViewInject fields filled.
     */
    public static <T extends IViewHolder> T injectViewHolder(Class<T> clazz, LayoutInflater inflater, ViewGroup container) {
        // Requires a no-argument constructor the caller can access. Otherwise newInstance throws
        // IllegalStateException.
        T holder = newInstance(clazz);
        // Only AbstractViewHolder subclasses are inflated. Other IViewHolder implementations come
        // back without a view.
        if (holder instanceof AbstractViewHolder) {
            ((AbstractViewHolder) holder).inflate(inflater, container);
        }
        return holder;
    }

    /**
     * The holder of a fragment's view, as injectViewHolder; null when the fragment names no
     * holder class.
     */
    public static <T extends IViewHolder> IViewHolder injectViewHolderFull(Class<T> clazz, Fragment fragment, LayoutInflater inflater,
                                                                          ViewGroup container, Bundle savedInstanceState) {
        // A fragment with no holder class gets null, with no exception.
        if (clazz == null) {
            return null;
        }
        return injectViewHolder(clazz, inflater, container);
    }

    /**
     * The view holder class given as type argument to the object's generic super class, e.g.
     * Login_frag for LoginFrag extends BasicFragment&lt;Login_frag&gt;; null if there is none.
     */
    public static Class<?> getTypeClass(Object object) {
        // object must not be null, because getClass is called on it.
        return findTypeArgument(object.getClass(), IViewHolder.class);
    }

    /**
     * A new instance of the fragment class given as type argument to the activity's generic
     * super class (SingleFragmentTypeActivity&lt;F&gt;); null if there is none.
     */
    public static Fragment createFragmentByType(Activity activity) {
        Class<?> type = findTypeArgument(activity.getClass(), Fragment.class);
        // findTypeArgument only returns Fragment subtypes, so this cast cannot fail.
        return type == null ? null : (Fragment) newInstance(type);
    }

    /**
     * A new instance of the fragment class named by @FragmentInject(type) on the activity's class;
     * null if it has none.
     */
    public static Fragment createFragmentByAnnotation(Activity activity) {
        FragmentInject inject = activity.getClass().getAnnotation(FragmentInject.class);
        return inject == null ? null : newInstance(inject.type());
    }

    /**
     * Walks up the generic super classes of start and returns the first type argument that is a
     * subtype of bound.
     */
    private static Class<?> findTypeArgument(Class<?> start, Class<?> bound) {
        // Stops at Object. Every level is checked, so a type argument declared further up the
        // hierarchy is still found.
        for (Class<?> c = start; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                // A generic argument counts by its raw class. For example, Holder<X> is tested as
                // Holder.
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                // Type variables and wildcards are not Class instances and are skipped. The first
                // matching argument in declaration order wins.
                if (argument instanceof Class && bound.isAssignableFrom((Class<?>) argument)) {
                    return (Class<?>) argument;
                }
            }
        }
        return null;
    }

    /**
     * Instantiation failures become unchecked IllegalStateException. An exception thrown by the
     * constructor itself passes through Class.newInstance unwrapped.
     */
    private static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
