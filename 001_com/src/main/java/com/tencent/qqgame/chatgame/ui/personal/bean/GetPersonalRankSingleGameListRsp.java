/*
 * Stores one single-game personal rank response as a row through the component database
 * annotations (table version 56), keyed by mChartId. The row also holds the game mode id, the game
 * package name and the paging context string. Callers build it with the five-argument constructor
 * or fill the public fields directly; toString prints only the class name and mRsp.
 */
package com.tencent.qqgame.chatgame.ui.personal.bean;

import BelbeRa.TBodyGetPersonalRankSingleGameListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "GetPersonalRankSingleGameListRsp", version = 56)
public class GetPersonalRankSingleGameListRsp {

     /**
     * 排行榜类型
     */
    @Id(strategy = 1)
    public int mChartId;
    /**
     * 游戏时段类型
     */
    @Column
    public int mGameModeId = 0;

    /**
     * 数据
     */
    @Column
    public TBodyGetPersonalRankSingleGameListRsp mRsp;
    
    /**
     * 游戏pkg名
     */
    @Column
    public String mGamePkgName;
    /**
     * 分页上下文
     */
    @Column
    public String mRsqPageContext;

    /**
     * Leaves every field at its Java default: mChartId and mGameModeId are 0, and the three
     * reference fields are null.
     */
    public GetPersonalRankSingleGameListRsp() {
    	
    }
    public GetPersonalRankSingleGameListRsp(int mChartId, int mGameModeId,
			String mGamePkgName,String mRsqPageContext,final TBodyGetPersonalRankSingleGameListRsp rsp) {
		super();
		this.mChartId = mChartId;
		this.mGameModeId = mGameModeId;
		this.mGamePkgName = mGamePkgName;
		this.mRsqPageContext = mRsqPageContext;
		this.mRsp = rsp;
	}
	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only the class name and mRsp are printed, so two rows that differ only in chart id,
        // mode, package or page context log the same text.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append("   mRsp = ").append(mRsp);
        return sb.toString();
    }
}
