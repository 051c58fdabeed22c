/*
 * Holds one game server zone with its open time, game data and reservation state, persisted
 * through the Table, Id and Column annotations. The four-argument constructor copies a
 * TGameServerDistrictInfo and adds three texts supplied by the caller, while the empty constructor
 * keeps the declared defaults.
 */
package com.tencent.gamejoy.model.newzone;

import TelreZo.TUnitBaseInfo;

import GameJoyNewGameProto.TGameServerDistrictInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 2)
public class NewZoneInfo {
	/**
	 * 区服的Id
	 */
	@Id(strategy = 1)
	public long zoneId;
	/**
	 * 区服的Name
	 */
	@Column
	public String zoneName;
	/**
	 * 区服开放时间
	 */
	@Column
	public String openTime;
	/**
	 * 游戏信息
	 */
	@Column
	public TUnitBaseInfo gameBaseInfo;
	/**
	 * 是否已经预约过,true 则应该替换成已经预约的提示.
	 */
	@Column
	public boolean alreadyReserved = true;
	/**
	 * 预约的时候，展示的文案
	 */
	@Column
	public String reserveShowURL = null;
	
	@Column
	public boolean isOpen = false;

	@Column
	public String friendReserveDes;
	
	@Column
	public String gameGiftDes;

	/**
	 * friendReserveDes, gameGiftDes and reserveShowURL come from the arguments, and every other
	 * field is copied from info.
	 */
	public NewZoneInfo(TGameServerDistrictInfo info, String frendDes,String giftDes,String reserveURL) {
		this.friendReserveDes = frendDes;
		this.gameGiftDes = giftDes;
		zoneId = info.id;
		zoneName = info.name;
		openTime = info.openTime;
		gameBaseInfo = info.gameBaseInfo;
		alreadyReserved = info.alreadyReserved;
		this.reserveShowURL = reserveURL;
		isOpen = info.isOpen;
	}
	
	/**
	 * Leaves alreadyReserved true, isOpen false, and the other fields null or 0.
	 */
	public NewZoneInfo() {
		
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("zoneName:");
		sb.append(zoneName);
		sb.append(" | zoneId:");
		sb.append(zoneId);
		sb.append(" | openTime:");
		sb.append(openTime);
		sb.append(" | gameName:");
		sb.append(gameBaseInfo.gameName);
		sb.append(" | firend:");
		sb.append(friendReserveDes);
		sb.append(" | gift:");
		sb.append(gameGiftDes);
		sb.append(" | alreadyReserved:");
		sb.append(alreadyReserved);
		sb.append(" | isOpen:");
		sb.append(isOpen);
		return sb.toString();
	}
}
