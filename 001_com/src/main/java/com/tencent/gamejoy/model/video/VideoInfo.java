/*
 * Serializable video model filled either from a server TVideoBaseInfo or from a VideoPlayInfo. The
 * base-info constructor always marks the source as cloud and sets no cloud or local URL, package
 * name or delete flag; VideoDetail fills in the cloud URL and package name afterwards. The
 * play-info constructor copies the source type, local URL, package name and delete flag as given.
 * Both constructors read their argument's fields directly, so a null argument throws.
 */
package com.tencent.gamejoy.model.video;

import TelreZo.TVideoBaseInfo;
import TelreZo.VideoPlayInfo;

import java.io.Serializable;

public class VideoInfo implements Serializable
{
	public static final int VIDEO_SOURCE_TYPE_LOCAL   = 0; // 本地视频
	public static final int VIDEO_SOURCE_TYPE_CLOUD   = 1; // 云端视频
	public static final int VIDEO_SOURCE_TYPE_FEEDS   = 2; // feed中视频，本地不创建VideoInfo对象
	public static final int VIDEO_SOURCE_TYPE_LIVE    = 3; // 视频直播

	public String           videoId;

	// 已转换视频大小
	public long             fileSize;

	// 秒
	public int        playTime;

	/**
	 * Filled from uploadTime by the base-info constructor and from date by the play-info one.
	 */
	public int date ;
	public String           cloudSourceUrl;
	public String           localSourceUrl;
	public String           picUrl;
	public String           fileName;
	public String           fileDesc;

	// 0-审核完成， 1-待审核， 2-审核不通过
	public int        videoStatus;

	public int        commentNum;

	public int        likeNum;

	// 播放次数
	public int        playNum;

	/**
	 * Holds one of the VIDEO_SOURCE_TYPE_ constants: the base-info constructor forces cloud, and
	 * the play-info one copies whatever it receives.
	 */
	public int        videoSourceType;

	public boolean          shared;

	/**
	 * Starts at 0; the base-info constructor then takes likeFlag, and the play-info one takes
	 * praiseFlag.
	 */
	public int        praiseFlag;

	// 游戏包名
	public String           gamePackageName;

	//删除标志
	public boolean        canDelete;
	
	//弹幕数目
	public int		danmuNum;

	// 游戏名称、游戏ID（观看记录、视频中心）
	public String           gameName = "";
	public long             gameId;

	// 上传者头像、昵称、标记、ID
	public String           faceUrl;
	public String           nickName;
	public int              flag;
	public long             uid;

	// 游戏视频列表页
	public String           videoListUrl;
	

	public VideoInfo()
	{
		praiseFlag = 0;
		canDelete = false;
	}

	public VideoInfo(TVideoBaseInfo baseInfo)
	{
		praiseFlag = 0;
		canDelete = false;
		videoId = baseInfo.videoId;
		fileSize = baseInfo.fileSize;
		playTime = baseInfo.playTime;
		date = baseInfo.uploadTime;
		picUrl = baseInfo.picUrl;
		fileName = baseInfo.fileName;
		fileDesc = baseInfo.fileDesc;
		videoStatus = baseInfo.videoStatus;
		commentNum = baseInfo.commentNum;
		likeNum = baseInfo.likeNum;
		playTime = baseInfo.playTime;
		playNum = baseInfo.playNum;
		videoSourceType = VIDEO_SOURCE_TYPE_CLOUD;
		// baseInfo has already been dereferenced above, so reaching this line means it is non-null
		// and shared becomes true.
		shared = (baseInfo != null);
		/**
		 * 目前没有视频直播，同类型视频统一归属为云端视频
		 */
		praiseFlag = baseInfo.likeFlag;
		// Only the base-info constructor sets danmuNum, taking it from bcNum.
		danmuNum = baseInfo.bcNum;
	}

	public VideoInfo(VideoPlayInfo pinfo)
	{
		praiseFlag = 0;
		canDelete = false;
		videoId = pinfo.videoId;
		fileSize = pinfo.fileSize;
		playTime = pinfo.playTime;
		date = pinfo.date;
		picUrl = pinfo.picUrl;
		fileName = pinfo.fileName;
		fileDesc = pinfo.fileDesc;
		videoStatus = pinfo.videoStatus;
		commentNum = pinfo.commentNum;
		likeNum = pinfo.likeNum;
		playTime = pinfo.playTime;
		playNum = pinfo.playNum;
		videoSourceType = pinfo.videoSourceType;
		shared = (pinfo != null);
		localSourceUrl = pinfo.localSourceUrl;
		gamePackageName = pinfo.gamePackageName;
		praiseFlag = pinfo.praiseFlag;
		canDelete = pinfo.canDelete;
	}

}
