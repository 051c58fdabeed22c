package com.tencent.gamejoy.global.utils.richtext;

/**
 这个类负责生成正文中的富文本元素字符串, 格式与 RichTextParser 的解析一致.
 */
public class RichTextBuilder {

    /**
     生成 {uin:111,nickname:myname} 格式的用户链接, 昵称经 encodeNickName 编码.
     */
    public static String buildUserName(long uin, String nickName) {
        return "{uin:" + uin + ",nickname:" + encodeNickName(nickName) + "}";
    }

    public static String buildUserNameSpan(long uin, String nickName) {
        return buildUserName(uin, nickName);
    }

    public static String buildUserLink(long uin, String nickName) {
        return buildUserName(uin, nickName);
    }

    /**
     昵称中的 '%' 和 '}' 编码为 %25 和 %7D, 使链接在第一个 '}' 处结束.
     */
    public static String encodeNickName(String nickName) {
        if (nickName == null) {
            return "";
        }
        return nickName.replace("%", "%25").replace("}", "%7D");
    }

    public static String decodeNickName(String nickName) {
        if (nickName == null) {
            return "";
        }
        return nickName.replace("%7D", "}").replace("%25", "%");
    }
}
