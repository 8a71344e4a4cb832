/*
 * Declares a deprecated class-level annotation, kept at run time, that names one IViewHolder
 * implementation class.
 */
package com.jalnolio.app.framework.annotation;

import com.jalnolio.app.framework.viewholder.IViewHolder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于注解ViewHolder类型
 */
@Deprecated
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewHolderInject {
    /**
     * Required: no default is given.
     */
    Class<? extends IViewHolder> type();
}
