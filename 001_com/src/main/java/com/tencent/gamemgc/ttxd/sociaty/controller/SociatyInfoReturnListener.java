/*
 * Callback that receives the guild info result, or null on failure.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoResultBean;

public interface SociatyInfoReturnListener {
    public void onInfoReturned(SociatyInfoResultBean result);
}
