/*
 * Field annotation kept at runtime whose required item value names a class tied to the marked
 * field.
 */
package com.tencent.life.msp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对应数据库的外键注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ForeignListField {
    Class<?> item();
}
