/*
 * Database record holding one video info object under an int id; the two-argument constructor
 * stores its groupInfo argument as videoInfo.
 */
package com.tencent.gamejoy.ui.setting.Video.data;

import LandaLor.ViewVideoInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;

public class VideoCenterData {
	@Id(strategy=1)
	public int id;
	
	@Column
	public ViewVideoInfo videoInfo = null;
	
	public VideoCenterData() {

	}
	
	public VideoCenterData(int id, ViewVideoInfo groupInfo) {
		this.id = id;
		this.videoInfo = groupInfo;
	}
}
