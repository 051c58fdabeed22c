package com.tencent.wegame.framework.app.annotations;

import android.graphics.Color;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注 WGActivity 导航栏相关信息
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavigationBar {

    // 页面显示名称
    String title() default "";

    // 是否显示导航栏
    boolean showNavigationBar() default true;

    // 是否是浸入式页面
    boolean immersive() default true;

    // 导航栏背景色
    int backgroundColor() default Color.WHITE;

    // 是否显示导航栏底部阴影
    boolean showShadow() default true;

    // 是否显示返回按钮（WGActivity 的导航栏总有返回按钮）
    boolean showBack() default true;
}
