/*
 * Stores the guide-page recommended-channel response as a single entity with its proto kept as a
 * column.
 */
package com.tencent.gamejoy.model.channel;

import PindaoProto.TGetGuidePageRecommPindaoResp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class GuidePageChannelRecInfo {
    @Id(strategy = 1)
    public long id;
    @Column
    public TGetGuidePageRecommPindaoResp tGetGuidePageRecommPindaoResp;

    public GuidePageChannelRecInfo() {

    }

    public GuidePageChannelRecInfo(TGetGuidePageRecommPindaoResp info) {
        // Every instance gets key 1, so all such objects share one row key whatever response they
        // hold.
        id = 1;
        if (info != null) {
            tGetGuidePageRecommPindaoResp = info;
        }
    }
}
