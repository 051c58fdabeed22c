/*
 * Holds only four int content-type codes, 1 to 4, which differ from the CONTENT_TYPE values in
 * FlowData and IFlowData.
 */
package com.tencent.gamejoy.model.ric;

import com.tencent.component.db.annotation.Table;

@Table(version = 7)
public class InfoFlow {

	/** bbs **/
	public static final int CONTENT_TYPE_BBS = 1;

	/**  视频 **/
	public static final int CONTENT_TYPE_VIDEO = 2;

	/** 图片 **/
	public static final int CONTENT_TYPE_PIC = 3;

	public static final int CONTENT_TYPE_BANNER = 4;

}
