package com.tencent.gamemgc.framework.connection;

/**
 * 登录方式，取值与协议中的帐号类型相同：0 游客，1 QQ，2 微信
 */
public enum SSOAuthType {
    Tourist(0),
    QQ(1),
    WX(2);

    private final int value;

    SSOAuthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getCode() {
        return value;
    }

    /**
     * 不认识的取值返回 null
     */
    public static SSOAuthType fromValue(int value) {
        for (SSOAuthType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
