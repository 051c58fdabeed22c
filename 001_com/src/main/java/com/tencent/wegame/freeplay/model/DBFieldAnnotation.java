package com.tencent.wegame.freeplay.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解，用来设置SQLit数据库表属性。增加主键等
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DBFieldAnnotation {
    /**
     * 默认值，传入的是字符串，不论是什么类型都会以字符串形式处理。
     */
    String defaultValue();

    /**
     * 是否是主键。1表示是；0表示否.
     */
    int primaryKey() default 0;
}
