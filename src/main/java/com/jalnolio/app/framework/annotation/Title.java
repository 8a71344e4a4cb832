/*
 * Declares a class-level annotation holding one string, kept at run time for reflection.
 */
package com.jalnolio.app.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Title {
    /**
     * Omitting the value yields the literal "title".
     */
    String value() default "title";
}
