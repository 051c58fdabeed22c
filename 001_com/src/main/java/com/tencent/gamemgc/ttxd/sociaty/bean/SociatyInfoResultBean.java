/*
 * Pairs a result code, -1 until set, with personal and guild info.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

public class SociatyInfoResultBean {
    public int result = -1;

    public SociatySelfInfoBean selfInfo;

    public SociatyInfoBean info;

}
