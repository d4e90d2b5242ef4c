package com.tencent.life.msp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 复制bean对象时：该域对应不同对象的缓存域名称
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BeanAnnotation {
    /**
     * 源中含有该域对应名称
     */
    String SrcFieldName() default "";
    /**
     * 源中是否含有该域
     */
    boolean SrcHasField() default true;
}
