package com.tencent.component.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主键列。strategy: 1 由实体赋值，3 由数据库自增并回写到字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    int STRATEGY_ASSIGNED = 1;
    int STRATEGY_AUTO_INCREMENT = 3;

    String name() default "";

    int strategy() default STRATEGY_ASSIGNED;
}
