/*
 * Database row, table version 2, keyed by uin, holding the latest notify id, a new count stored in
 * column nn and an update interval.
 */
package com.tencent.gamejoy.business.notifycenter;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version=2)
public class BusinessNotifyStateInfo
{

    @Id(strategy = 1)
    public long uin;

    @Column
    public long latestNotifyID;

    @Column(name = "nn")
    public int newNum;

    @Column
    public int updateInterval;

}
