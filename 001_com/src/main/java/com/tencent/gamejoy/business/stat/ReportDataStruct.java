/*
 * Maps one stored report row to ReportDataTable: an id key plus the report's text content, report
 * id and type.
 */
package com.tencent.gamejoy.business.stat;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "ReportDataTable", version = 2)
public class ReportDataStruct {
    @Id(strategy = 3)
    public int id;

    @Column
    public String reportContent;

    @Column
    public int reportId;

    @Column
    public int reportType;
}
