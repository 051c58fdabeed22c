/*
 * Maps each ticket kind to the integer code that WtLicense uses as its key, and fromWtType turns a
 * code back into the constant.
 */
package com.tencent.wglogin.sso.wt;

/**
 * 票据类类型
 */
public enum WtTicketType {

    /**
     * A2
     */
    A2(64),

    /**
     * 登录态
     */
    ST(128),

    /**
     * 网页登录态
     */
    STWEB(32),

    /**
     * SKEY
     */
    SKEY(4096),

    /**
     * PSKEY
     */
    PSKEY(1048576),

    /**
     * TOKEN
     */
    TOKEN(32768);

    /**
     * 票据类型
     */
    private int wtType;

    /**
     * 构造函数
     *
     * @param wtType
     *            票据类型
     */
    WtTicketType(int wtType) {
        this.wtType = wtType;
    }

    /**
     * 获取票据类型
     *
     * @return the wtType
     */
    public int getWtType() {
        return wtType;
    }

    /**
     * Reverses getWtType; any code that is not listed, for example 0, returns null, so callers
     * must check the result.
     */
    static WtTicketType fromWtType(int type) {

        // The cases must stay in step with the constructor arguments above; a new constant without
        // a case would come back as null.
        switch (type) {
            case 64:
                return A2;
            case 128:
                return ST;
            case 32:
                return STWEB;
            case 4096:
                return SKEY;
            case 1048576:
                return PSKEY;
            case 32768:
                return TOKEN;
            default:
                return null;
        }
    }
}
