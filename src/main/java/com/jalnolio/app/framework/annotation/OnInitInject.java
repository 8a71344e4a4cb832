/*
 * Declares a deprecated method marker annotation with no elements, kept at run time for
 * reflection.
 */
package com.jalnolio.app.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnInitInject {
}
