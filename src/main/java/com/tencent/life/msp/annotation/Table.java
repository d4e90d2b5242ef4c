/*
 * Type annotation kept at runtime: name and primaryKey must always be given, while foreignKey
 * defaults to an empty string and primaryKeyAutoIncrement to false.
 */
package com.tencent.life.msp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据表注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {
    String name();
    String primaryKey();
    String foreignKey() default "";
    boolean primaryKeyAutoIncrement() default false;
}
