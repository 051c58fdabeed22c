/*
 * Database record for one feed. feedId is the primary key and feedTime is a column, and both are
 * copied from the common-info cell. Each other cell is annotated as its own column.
 */
package com.tencent.gamejoy.model.feed;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table( version = 8 )
public class BusinessFeedData
{

    @Id( name = COLUMNS_FEED_ID, strategy = 1 )
    public String feedId;

    @Column( name = COLUMNS_FEED_TIME )
    public long feedTime;

    @Column
    public CellLikeInfo cellLikeInfo;

    @Column
    public CellCommentInfo commentInfo;

    @Column
    private CellCommonInfo cellCommonInfo;

    @Column
    public User user;

    @Column
    public CellChatGroup cellChatGroup;

    @Column
    public CellContent cellContent;

    @Column
    public CellInfomation infomation;

    @Column
    public CellGameInfo gameInfo;

    @Column
    public CellSourceInfo cellSourceInfo;

    public static final String COLUMNS_FEED_ID = "_id";

    public static final String COLUMNS_FEED_TIME = "feed_time";

    /**
     * Mirrors the cell's feedId and feedTime into the key and time columns by value. A null value
     * clears the cell but keeps the previous id and time.
     */
    public void setCommonInfo( CellCommonInfo value )
    {
        cellCommonInfo = value;
        if ( cellCommonInfo != null )
        {
            feedId = cellCommonInfo.feedId;
            feedTime = cellCommonInfo.feedTime;
        }
    }

    public CellCommonInfo getCellCommonInfo()
    {
        return cellCommonInfo;
    }
}
