package com.jalnolio.app.framework.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolio.app.framework.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * A view holder built from the layout getRId(): it keeps the inflated root, and each field
 * annotated @ViewInject(rid = R.id.x) is set to the view with that id.
 */
public abstract class AbstractViewHolder implements IViewHolder {

    private View rootView;

    /**
     * The layout this holder is inflated from (R.layout.xxx).
     */
    public abstract int getRId();

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Inflates getRId() (not attached to container) and fills the @ViewInject fields of this
     * holder and of its super classes.
     */
    public View inflate(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(getRId(), container, false);
        // Walks from the concrete class up to AbstractViewHolder, so @ViewInject fields declared
        // in intermediate superclasses are filled too. AbstractViewHolder's own fields are never
        // scanned.
        for (Class<?> c = getClass(); c != null && c != AbstractViewHolder.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                // findViewById gives null when the layout has no view with this id. The field is
                // then set to null instead of failing here.
                View view = rootView.findViewById(inject.rid());
                try {
                    // Injected fields are usually private to the subclass, so access has to be
                    // opened before set().
                    field.setAccessible(true);
                    field.set(this, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot set " + field, e);
                } catch (IllegalArgumentException e) {
                    // the view in the layout is not of the field's type
                    throw new IllegalStateException(field + " cannot take " + view, e);
                }
            }
        }
        return rootView;
    }
}
