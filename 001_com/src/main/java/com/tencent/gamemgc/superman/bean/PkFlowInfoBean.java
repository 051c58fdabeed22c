/*
 * Pairs one match's player info with its summary; the protobuf constructor converts both nested
 * messages into beans.
 */
package com.tencent.gamemgc.superman.bean;

import com.tencent.mgcproto.qmcsgamedata_proto.PkFlowInfo;

/**
 * <功能描述> 对阵流水记录Bean
 */
public class PkFlowInfoBean {

    public PkFlowInfoBean() {

    }

    public PkFlowInfoBean(PkFlowInfo pkFlowInfo) {
        this.playerInfo = new PkPlayerInfoBean(pkFlowInfo.player_info);
        this.briefInfo = new PkBriefInfoBean(pkFlowInfo.pk_brief_info);
    }

    public PkPlayerInfoBean playerInfo;

    public PkBriefInfoBean briefInfo;

}
