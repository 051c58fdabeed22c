/*
 * Converts a PkDetailInfo message into a list of player beans and a list of total value beans,
 * each kept in message order.
 */
package com.tencent.gamemgc.superman.bean;

import com.tencent.mgcproto.qmcsgamedata_proto.PkDetailInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.PkPlayerInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.PkValueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <功能描述>对局详情Bean
 */
public class PkDetailInfoBean {

    /**
     * Field initializers run before this body, so both lists already exist when the loops add to
     * them.
     */
    public PkDetailInfoBean(PkDetailInfo pkDetailInfo) {

        for (PkPlayerInfo playerInfo : pkDetailInfo.pk_player_info) {
            playerInfoList.add(new PkPlayerInfoBean(playerInfo));
        }

        for (PkValueInfo valueInfo : pkDetailInfo.total_value_info) {
            valueInfoList.add(new PkPlayerInfoBean.PkValueInfoBean(valueInfo));
        }
    }

    public List<PkPlayerInfoBean> playerInfoList = new ArrayList<PkPlayerInfoBean>();

    public List<PkPlayerInfoBean.PkValueInfoBean> valueInfoList = new ArrayList<PkPlayerInfoBean.PkValueInfoBean>();
}
