/*
 * Pairs a ChannelRoleInfo with a membership flag and defines three int codes: ADD, MOD and DEL.
 */
package com.tencent.wegame.gamevoice.chat.identify;

import com.tencent.wegame.bean.ChannelRoleInfo;

import java.io.Serializable;

public class Iden implements Serializable {
    private static final long serialVersionUID = -764515716581688295L;
    public static final int ADD = 1;
    public static final int MOD = 2;
    public static final int DEL = 3;


    public ChannelRoleInfo roleInfo;

    public boolean isMember;
}
