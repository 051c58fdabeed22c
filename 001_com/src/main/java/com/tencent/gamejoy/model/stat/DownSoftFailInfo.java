package com.tencent.gamejoy.model.stat;

/**
 * Report of one failed download. Numbers start at zero and strings empty, so unset values are sent
 * as 0 or "". fileType starts at -1, which is outside its listed codes, until it is set.
 */
public final class DownSoftFailInfo
{
	//开始下载时间
	public long startTime = 0;
	//停止下载时间
	public long endTime = 0;
	//文件总大小
	public long fileSize = 0;
	//下载方式  1 软件下载, 2 在线播放
	public byte downType = 0;
	//错误码 软件下载错误码
	public int errorCode 	= 0;
	//http的状态码 网络错误码 
	public int httpCode 	= 0;
	//下载线程的重试次数
	public int retryCount 	= 0;
	//网络类型:0:未知 1：wifi 2：3g 3:4g 4：2g
	public int netType 		= 0;
	//手机的sdk版本号
	public int sdkVersion 	= 0;
	//阶段标记	（ ATEME_PROGRESS_START = 1; ATEME_PROGRESS_ERROR = 2;ATEME_PROGRESS_COMPLETE = 3;ATEME_PROGRESS_ABORT = 4; ATEME_PROGRESS_SECONDARY_EXIT = 5）	
	//ATEME_PROGRESS_START为开始下载失败，ATEME_PROGRESS_ERROR为下载失败， ATEME_PROGRESS_COMPLETE为下载完成，ATEME_PROGRESS_ABORT为下载中断， ATEME_PROGRESS_SECONDARY_EXIT下载超时
	public byte failStage = 0;
	//进度百分比  软件下载进度式强转成的int,服务器统一除100,为0-100还是为0-10000待定
	public int progress = 0;
	//已经下载的部分	process *filesize
	public long downloadedBytes = 0;
	//网络流量 软件使用的网络流量 单位是B
	public long totalBytes = 0;
	//For WebUrl 中间有个页面的请求链接
	public String url = "";
	//refer
	public String refererUrl = "";
	//下载线程数
	public int threadCount = 0;
	//即时网络速度
	public int speed = 0;
	//尺寸
	public int reserved = 0;
	//文件类型 0:未知  1:游戏  2：软件 
	public byte fileType = -1;
	//软件包名
	public String packageName = "";
	//软件版本名
	public String versionName = "";
	//软件版本号
	public long versionCode = 0;
	//是否是断点续传 0:false 1:true
	public byte isResume = 0;
	//断点续传断点 	
	public int resumePoint = 0;
	//md5
	public String md5 = "";
	//保存文件路径
	public String port = "";
	//下载失败的次数
	public int failCount = 0;
	
}
