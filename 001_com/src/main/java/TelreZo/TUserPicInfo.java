/*
 * Records one uploaded picture as a JCE struct. Tags 0 to 5 hold the owner id, the storage ids,
 * the URL, the checksum and the upload time; they are always written and are required on read.
 * Tags 6 to 9 are optional strings, which writeTo drops when null and readFrom accepts as missing.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUserPicInfo extends JceStruct
{
	public long uid = 0; //vuid
	public String bid = ""; //图片存放的BID
	public String fileid = ""; //文件ID
	public String url = ""; //使用页面上传获取的URL：1 传原图 2 传文本
	public String picMd5sum = ""; //原图md5sum
	public long uploadTime = 0; //上传时间
	/**
	 * Defaults to the root folder "/", so a new instance names a folder even if this field is
	 * never set.
	 */
	public String parentid = "/"; //上传的图片放在哪个文件夹里面，默认在根目录/
	public String sPicDsec = ""; //图片描述
	public String pkgName = ""; //客户端传过来的包名
	public String groupId = "";

	public TUserPicInfo()
	{
	}

	public TUserPicInfo(long uid, String bid, String fileid, String url, String picMd5sum, long uploadTime, String parentid, String sPicDsec, String pkgName, String groupId)
	{
		this.uid = uid;
		this.bid = bid;
		this.fileid = fileid;
		this.url = url;
		this.picMd5sum = picMd5sum;
		this.uploadTime = uploadTime;
		this.parentid = parentid;
		this.sPicDsec = sPicDsec;
		this.pkgName = pkgName;
		this.groupId = groupId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(uid, 0);
		_os.write(bid, 1);
		_os.write(fileid, 2);
		_os.write(url, 3);
		_os.write(picMd5sum, 4);
		_os.write(uploadTime, 5);
		// Each optional string is written only when non-null, which pairs with the non-required
		// reads of tags 6 to 9.
		if (null != parentid)
		{
			_os.write(parentid, 6);
		}
		if (null != sPicDsec)
		{
			_os.write(sPicDsec, 7);
		}
		if (null != pkgName)
		{
			_os.write(pkgName, 8);
		}
		if (null != groupId)
		{
			_os.write(groupId, 9);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		uid = _is.read(uid, 0, true);
		bid = _is.readString(1, true);
		fileid = _is.readString(2, true);
		url = _is.readString(3, true);
		picMd5sum = _is.readString(4, true);
		uploadTime = _is.read(uploadTime, 5, true);
		parentid = _is.readString(6, false);
		sPicDsec = _is.readString(7, false);
		pkgName = _is.readString(8, false);
		groupId = _is.readString(9, false);
	}

}
