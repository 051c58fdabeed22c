/*
 * Holds a user's uuid, nick, head picture URL and flag bits. isSpecial is true when bit 0x02 is
 * set; for example, flags 3 gives true and flags 1 gives false.
 */
package com.tencent.gamemgc.star.detail;

/**
 * 简单的用户信息
 *
 */
public class SimpleUserInfo {
    public String uuid;
    public String nick;
    public String headUrl;
    public long flags;

    public boolean isSpecial() {
        return (flags & 0x02L) > 0L;
    }


    @Override
    public String toString() {
        return "SimpleUserInfo" + "[uuid=" + uuid + ", nick=" + nick + "]";
    }
}
