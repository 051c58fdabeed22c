/*
 * Stores one total brief rank response as a database row keyed by mType, with mRsp as its only
 * other column; toString prints the class name and mRsp.
 */
package com.tencent.qqgame.chatgame.ui.personal.bean;

import BelbeRa.TBodyGetPersonalRankTotalBriefListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "GetPersonalRankTotalBriefListRsp", version = 56)
public class GetPersonalRankTotalBriefListRsp {
	@Id(strategy = 1)
    public int mType;
    @Column
    public TBodyGetPersonalRankTotalBriefListRsp mRsp;
    

    /**
     * Leaves mType at 0 and mRsp null until the fields are assigned.
     */
    public GetPersonalRankTotalBriefListRsp() {
    	
    }
    public GetPersonalRankTotalBriefListRsp(int type,final TBodyGetPersonalRankTotalBriefListRsp rsp) {
		super();
		this.mType = type;
		this.mRsp = rsp;
	}
	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // mType is left out of the text, so rows of different types with equal responses log the
        // same way.
        sb.append(getClass().getSimpleName()).append("  rsp = ").append(mRsp);
        return sb.toString();
    }
}
