/*
 * Records when a content item was clicked, one row per contentId, with the table and column names
 * fixed by the string constants.
 */
package com.tencent.gamejoy.model.ric;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "InfoFlowClickRec", version = 2)
public class InfoFlowClickRec {
    @Id(name = COLUMN_CONTENT_ID, strategy = 1)
    public String contentId;

    @Column(name = COLUMN_CLICK_TIME)
    public long clickTime;

    public static final String COLUMN_CONTENT_ID = "contentId";
    public static final String COLUMN_CLICK_TIME = "clickTime";
}
