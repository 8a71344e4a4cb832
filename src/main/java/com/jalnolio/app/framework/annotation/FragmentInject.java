/*
 * Declares a class-level annotation, kept at run time for reflection, that names one Fragment
 * subclass.
 */
package com.jalnolio.app.framework.annotation;

import android.support.v4.app.Fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentInject {
    /**
     * No default, so every use must supply a class.
     */
    Class<? extends Fragment> type();
}
