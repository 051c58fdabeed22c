/*
 * Describes one video attached to a feed as a JCE struct with tags 0 to 13. It holds the video's
 * id, download URL, cover, file size, play time, upload time, picture URL, file name and
 * description, a status, comment, like and play counts, and a like flag. Only videoId and downUrl
 * (tags 0 and 1) are required on read. writeTo emits all numeric fields, and writes the strings
 * cover, picUrl, fileName and fileDesc only when non-null.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedVideoInfo extends JceStruct
{
	public String videoId = "";

	public String downUrl = "";

	public String cover = "";

	public long fileSize = 0L;

	public int playTime = 0;

	public int uploadTime = 0;

	public String picUrl = "";

	public String fileName = "";

	public String fileDesc = "";

	public int videoStatus = 0;

	public int commentNum = 0;

	public int likeNum = 0;

	public int playNum = 0;

	public int likeFlag = 0;

	public TFeedVideoInfo()
	{
	}

	public TFeedVideoInfo(String videoId, String downUrl, String cover, long fileSize, int playTime, int uploadTime, String picUrl,
			String fileName, String fileDesc, int videoStatus, int commentNum, int likeNum, int playNum, int likeFlag)
	{
		this.videoId = videoId;
		this.downUrl = downUrl;
		this.cover = cover;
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
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(videoId, 0);
		_os.write(downUrl, 1);
		// Only the optional strings are guarded, which keeps writeTo in step with readFrom: tags 0
		// and 1 are always written because readFrom demands them.
		if (null != cover)
		{
			_os.write(cover, 2);
		}
		_os.write(fileSize, 3);
		_os.write(playTime, 4);
		_os.write(uploadTime, 5);
		if (null != picUrl)
		{
			_os.write(picUrl, 6);
		}
		if (null != fileName)
		{
			_os.write(fileName, 7);
		}
		if (null != fileDesc)
		{
			_os.write(fileDesc, 8);
		}
		_os.write(videoStatus, 9);
		_os.write(commentNum, 10);
		_os.write(likeNum, 11);
		_os.write(playNum, 12);
		_os.write(likeFlag, 13);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.videoId = _is.readString(0, true);
		this.downUrl = _is.readString(1, true);
		this.cover = _is.readString(2, false);
		// From here on, each numeric read passes the current field as its fallback. An instance
		// reused for decoding therefore keeps its previous value for any tag the stream lacks.
		this.fileSize = _is.read(fileSize, 3, false);
		this.playTime = _is.read(playTime, 4, false);
		this.uploadTime = _is.read(uploadTime, 5, false);
		this.picUrl = _is.readString(6, false);
		this.fileName = _is.readString(7, false);
		this.fileDesc = _is.readString(8, false);
		this.videoStatus = _is.read(videoStatus, 9, false);
		this.commentNum = _is.read(commentNum, 10, false);
		this.likeNum = _is.read(likeNum, 11, false);
		this.playNum = _is.read(playNum, 12, false);
		this.likeFlag = _is.read(likeFlag, 13, false);
	}
}
