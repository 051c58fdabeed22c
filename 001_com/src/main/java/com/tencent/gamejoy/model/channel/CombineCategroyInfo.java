/*
 * Wraps one channel list item as a stored entity keyed by its channel id, keeping the whole proto
 * object as a column.
 */
package com.tencent.gamejoy.model.channel;

import PindaoProto.TPindaoDataForList;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.OrderEntity;

@Table(version = 3)
public class CombineCategroyInfo extends OrderEntity {
    @Id(strategy = 1)
    public long pindaoId;

    @Column
    public TPindaoDataForList tPindaoDataForList;

    public CombineCategroyInfo() {

    }

    public CombineCategroyInfo(TPindaoDataForList info) {
        // With null info or null baseInfo, pindaoId stays 0.
        if (info != null) {
            if (info.baseInfo != null)
                pindaoId = info.baseInfo.lPindaoId;
            tPindaoDataForList = info;
        }
    }
}
