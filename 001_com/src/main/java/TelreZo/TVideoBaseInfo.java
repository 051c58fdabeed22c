/*
 * Holds the descriptive fields and counters of one video and serializes them as a JCE struct with
 * tags 0 through 14 in declaration order. writeTo and readFrom must agree on every tag number, so
 * a new field needs a fresh tag in both methods. On read only the video id is required and every
 * other field is optional, so partial messages still decode.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 
 * 视频基本信息
 *
 */
public final class TVideoBaseInfo extends JceStruct {

	/**
	 * 视频id
	 */
	public String videoId = "";
	
	/**
	 * 视频大小
	 */
	public long fileSize = 0L;
	
	/**
	 * 视频时长
	 */
	public int playTime = 0;
	
	/**
	 * 上传时间
	 */
	public int uploadTime = 0;
	
	/**
	 * 截图url
	 */
	public String picUrl = "";
	
	/**
	 * 文件名字  不含后缀名
	 */
	public String fileName = "";
	
	/**
	 * 文件描述
	 */
	public String fileDesc = "";
	
	/**
	 * 视频的状态 
	 * @see EnumVideoStatus
	 */
	public int videoStatus = 0;
	
	/**
	 * 回复数
	 */
	public int commentNum = 0;
	
	/**
	 * 点赞数 包括官方点赞
	 */
	public int likeNum = 0;
	
	/**
	 * 播放数
	 */
	public int playNum = 0;
	
	/**
	 * 点赞状态
	 * @see ELikeFlag
	 */
	public int likeFlag = 0;
	
	/**
	 * 
	 * 需要设置控制码才有值
	 * 腾讯视频id
	 */
	public String txVedioId = "";

	/**
	 * 
	 * 被大咖排行旁观的数量
	 */
	public int bcNum = 0;

	/**
	 * 专栏中的期数
	 */
	public int periodNo = 0;
	
	public TVideoBaseInfo() {
	}

	/**
	 * periodNo is not taken here, so it keeps 0 unless set afterwards, yet writeTo still sends it
	 * under tag 14.
	 */
	public TVideoBaseInfo(String videoId, long fileSize, int playTime, int uploadTime, String picUrl, String fileName,
			String fileDesc, int videoStatus, int commentNum, int likeNum, int playNum, int likeFlag, String txVedioId, int bcNum) {
		super();
		this.videoId = videoId;
		this.fileSize = fileSize;
		this.playTime = playTime;
		this.uploadTime = uploadTime;
		this.picUrl = picUrl;
		this.fileName = fileName;
		this.fileDesc = fileDesc;
		this.videoStatus = videoStatus;
		this.commentNum = commentNum;
		this.likeNum = likeNum;
		this.playNum = playNum;
		this.likeFlag = likeFlag;
		this.txVedioId = txVedioId;
		this.bcNum = bcNum;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(videoId, 0);
		_os.write(fileSize, 1);
		_os.write(playTime, 2);
		_os.write(uploadTime, 3);
		// Null strings at tags 4, 5, 6 and 12 are skipped rather than written; readFrom treats
		// these tags as optional, so the omission round-trips.
		if (null != this.picUrl) {
			_os.write(picUrl, 4);
		}
		if (null != this.fileName) {
			_os.write(fileName, 5);
		}
		if (null != this.fileDesc) {
			_os.write(fileDesc, 6);
		}
		_os.write(videoStatus, 7);
		_os.write(commentNum, 8);
		_os.write(likeNum, 9);
		_os.write(playNum, 10);
		_os.write(likeFlag, 11);
		if (null != this.txVedioId) {
			_os.write(txVedioId, 12);
		}
		_os.write(bcNum, 13);
		_os.write(periodNo, 14);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Only tag 0 is mandatory; the numeric reads pass the field's current value as the default
		// returned when a tag is absent, so a missing tag 9 leaves likeNum at 0 on a fresh object.
		this.videoId = _is.readString(0, true);
		this.fileSize = _is.read(fileSize, 1, false);
		this.playTime = _is.read(playTime, 2, false);
		this.uploadTime = _is.read(uploadTime, 3, false);
		this.picUrl = _is.readString(4, false);
		this.fileName = _is.readString(5, false);
		this.fileDesc = _is.readString(6, false);
		this.videoStatus = _is.read(videoStatus, 7, false);
		this.commentNum = _is.read(commentNum, 8, false);
		this.likeNum = _is.read(likeNum, 9, false);
		this.playNum = _is.read(playNum, 10, false);
		this.likeFlag = _is.read(likeFlag, 11, false);
		this.txVedioId = _is.readString(12, false);
		this.bcNum = _is.read(bcNum, 13, false);
		this.periodNo = _is.read(periodNo, 14, false);
	}

}
