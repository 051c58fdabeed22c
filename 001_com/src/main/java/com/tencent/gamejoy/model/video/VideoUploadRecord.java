/*
 * Table row that pairs a video id with a local URL, under an integer key.
 */
package com.tencent.gamejoy.model.video;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class VideoUploadRecord {
	/**
	 * The column names are public constants so that lookups by vid or localUrl can use them.
	 */
	public static final String VID = "vid";
	public static final String LOCAL_URL = "localUrl";

	@Column(name = VID)
	public String vid;
	
	@Column(name = LOCAL_URL)
	public String localUrl;

	@Id(strategy = 3)
	private int _id;
}
