/*
 * Contract for one download entry: identity, paths and sizes, episode metadata, a state from the
 * STATE_ constants and a reason code from the SCR_ constants.
 */
package com.tencent.httpproxy;

public interface IDownloadRecord {

	/**
	 * TYPE_MP4 1 and TYPE_HLS 2 differ from IDownloadFacade's HTTP 1 and HLS 3, so a record type
	 * is not a format code.
	 */
	public static final int TYPE_MP4 = 1;
	public static final int TYPE_HLS = 2;

	public static final int STATE_WAITTING = 0;
	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_PAUSE = 2;
	public static final int STATE_FINISH = 3;
	public static final int STATE_ERROR = 4;

	/**
	 * The REQUESTED states 5 to 7 follow the states 0 to 4, and STATE_TEMP_PAUSED 8 comes after
	 * them.
	 */
	public static final int STATE_DOWNLOAD_REQUESTED = 5;
	public static final int STATE_PAUSE_REQUESTED = 6;
	public static final int STATE_REMOVE_REQUESTED = 7;
	
	public static final int STATE_TEMP_PAUSED = 8;

	// state change reason
	public static final int SCR_NO_ERROR = 0;
	public static final int SCR_ACCESS_STORAGE_FAILED = 1;
	public static final int SCR_STORAGE_FULL = 2;
	public static final int SCR_NETWORK_FORBIDDEN = 3;
	public static final int SCR_NETWORK_BAD = 4;
	public static final int SCR_URL_ERR = 5;
	public static final int SCR_IP_FORBIDDEN = 6;
	public static final int SCR_APP_EXIST = 7;
	public static final int SCR_OUT_OF_MEMORY = 8;
	/**
	 * Value 9 is skipped between SCR_OUT_OF_MEMORY and SCR_UPDATE_FAILED.
	 */
	public static final int SCR_UPDATE_FAILED = 10;
	public static final int SCR_UPDATE_DBERROR = 11;	
	public static final int SCR_COPYRIGHT_LIMIT = 12;	
	
	public static final int SCR_UNKNOWN = 100;
	
	public int getModuleId();
	/**
	 * Record id, task id, speed, creation timestamp and storage have getters but no setters here.
	 */
	public String getRecordId();
	public int getTaskId();
	public int getType();
	public String getVideoPath();
	public String getVideoName();
	public String getFormat();
	public String getCoverId();
	public String getEpisodeId();
	public String getEpisodeName();
	public int getDownloadSpeed();
	public long getTotalFileSize();
	public long getCurrFileSize();
	public String getEpisodeUrl();
	public String getImageUrl();
	public int getCurrState();
	public long getCreateTimestamp();
	public int getSCReason();
	public String getStorage();
	
	public void setModuleId(int module);
	public void setType(int type);
	public void setVideoPath(String path);
	public void setVideoName(String name);
	public void setFormat(String format);
	public void setCoverId(String coverId);
	public void setEpisodeId(String episodeId);
	public void setEpisodeName(String episodeName);
	public void setTotalFileSize(long size);
	public void setCurrFileSize(long size);
	public void setEpisodeUrl(String episodeUrl);
	public void setImageUrl(String imageUrl);
	public void setCurrState(int state);
	public void setSCReason(int reason);
	
}
