/*
 * Wraps a protocol channel record for database storage, copying its lPindaoId into pindaoId so the
 * id column and the wrapped record always agree after either constructor or the setter.
 */
package com.tencent.gamejoy.ui.channel.mine.Data;

import PindaoProto.TPindaoBaseInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.io.Serializable;

/**
 * 频道基本信息，以频道ID为主键
 */
@Table(version = 3)
public class PindaoBaseInfo implements Serializable
{
    @Id(strategy = 1)
    public long pindaoId;
    
    @Column
    TPindaoBaseInfo tPindaoBaseInfo;

    /**
     * Leaves pindaoId at 0 and the record null until setPindaoBaseInfo is called, which is how
     * MineChannelDataManager builds its entries.
     */
    public PindaoBaseInfo() {
    	
	}
    
    /**
     * tInfo must not be null, because its id is read straight away.
     */
    public void setPindaoBaseInfo(TPindaoBaseInfo tInfo)
    {
        tPindaoBaseInfo = tInfo;
        pindaoId = tInfo.lPindaoId;
    }
	public PindaoBaseInfo(TPindaoBaseInfo tInfo) {
		tPindaoBaseInfo = tInfo;
		pindaoId = tInfo.lPindaoId;
	}

	public TPindaoBaseInfo gettPindaoBaseInfo() {
		return tPindaoBaseInfo;
	}
}
