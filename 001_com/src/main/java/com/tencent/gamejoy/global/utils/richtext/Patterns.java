package com.tencent.gamejoy.global.utils.richtext;

import java.util.regex.Pattern;

/**
 正文中各种元素的匹配规则.
 */
public class Patterns {

    /**
     RichTextBuilder.buildUserName 生成的用户链接: {uin:111,nickname:myname}, 昵称中的 '}' 和 '%' 已编码.
     */
    public static final Pattern NICKNAME = Pattern.compile("\\{uin:\\d+,nickname:[^}]*\\}");

    /**
     表情代码, 如 [微笑]; group(1) 为方括号内的名字.
     */
    public static final Pattern SMILEY = Pattern.compile("\\[([^\\[\\]\\s]{1,8})\\]");
}
