/*
 * Database record storing a video package list and user info under a long id, with fields mapped
 * through the component db Id and Column annotations.
 */
package com.tencent.gamejoy.ui.setting.Video.data;

import TelreZo.TPkgVideoList;
import TelreZo.TUserInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;

public class SetingVideoData {
	@Id(strategy=1)
	public long id;
	
	@Column
	public TPkgVideoList videoList = null;
	
	@Column
	public TUserInfo userInfo = null;
	
	public SetingVideoData() {

	}
	
	public SetingVideoData(long id, TPkgVideoList videoList,TUserInfo userInfo) {
		this.id = id;
		this.videoList = videoList;
		this.userInfo = userInfo;
	}
}
