/*
 * Maps one daily game recommendation to a row of the daily_recommend table, keyed by orderId in
 * column order_id; the second constructor copies a TDailyRecommendInfo into those columns.
 */
package com.tencent.gamejoy.model.game;

import TelreZo.TDailyRecommendInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table(version = 1, name = "daily_recommend")
public class DailyRecommendItem {
    public static final String COLUMN_ORDER_ID = "order_id";

    @Id(strategy = 1, name = COLUMN_ORDER_ID)
    public int orderId;
    @Column
    public String dateDesc;
    @Column
    public String dateValue;
    @Column
    public String forwardPageUrl;
    @Column
    public long gameId;
    @Column
    public ArrayList gameLabelList;
    @Column
    public String gameType;
    @Column
    public String iconUrl;
    @Column
    public String imageUrl;
    @Column
    public String title;

    public DailyRecommendItem() {
    }

    /**
     * recomItem must not be null, as it is read directly; the caller's name value becomes orderId
     * and gameName becomes title.
     */
    public DailyRecommendItem(TDailyRecommendInfo recomItem, int name) {
        this.orderId = name;
        this.title = recomItem.gameName;
        this.dateValue = recomItem.dateValue;
        this.dateDesc = recomItem.dateDesc;
        this.imageUrl = recomItem.imageURL;
        this.iconUrl = recomItem.gameIconURL;
        this.gameId = recomItem.gameId;
        this.gameType = recomItem.gameType;
        // The list reference is assigned, so this item and recomItem share one list.
        this.gameLabelList = recomItem.gameLabelList;
        this.forwardPageUrl = recomItem.forwardPageURL;
    }
}
