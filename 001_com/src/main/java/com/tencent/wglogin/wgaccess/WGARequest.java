package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.datastruct.SsoAuthType;

import java.util.Locale;

/**
 * Describes one protocol request by command, subcmd and body. canSend and isSameRequest decide
 * what happens to it when the login state changes.
 */
public abstract class WGARequest {

    /**
     * Command 协议类型
     *
     * @return command
     */
    public abstract int getCommand();

    /**
     * 返回sub-command， Command的子指令
     *
     * @return sub command
     */
    public abstract int getSubcmd();

    protected abstract byte[] getBody();

    /**
     * 发送时的鉴权
     * @param key    鉴权的key
     * @param authType 登录类型,参见 {@link SsoAuthType}
     * @return 鉴权是否可以通过
     */
    protected boolean canSend(String key, SsoAuthType authType) {
        // By default every in-flight request is kept for retry when the login state is cleared.
        return true;
    }

    /**
     * 之前请求的鉴权是否和当前的鉴权一致
     * @param key1   之前的key
     * @param authType1  之前的登录类型, 参见 {@link SsoAuthType}
     * @param key2    当前的uuid
     * @param authType2  当前的登录类型, 参见 {@link SsoAuthType}
     * @return true 一致，请求可以重试， false 不一致，请求丢弃
     */
    protected boolean isSameRequest(String key1, SsoAuthType authType1, String key2, SsoAuthType authType2) {
        // key2 must be non-null; the engine passes the current uuid, which is "" before a license
        // arrives.
        return authType1 == authType2 && key2.equals(key1);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "WGARequest{command=0x%x, subcmd=%d}",
                getCommand(), getSubcmd());
    }
}
