/*
 * Describes one friend request awaiting confirmation: the uin, message, add time, a nested
 * TFriendInfoV2, source, status and confirm type, under JCE tags 0 to 6. readFrom requires tags 0
 * to 3 and reads 4 to 6 as optional, so the primitive fields keep their current values when those
 * tags are absent.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TConfirmInfo extends JceStruct
{

	public TConfirmInfo()
	{
	}


    /** 
	 *好友的uin
	 */
	public long uin = 0L;


    /** 
	 *验证消息
	 */
	public String confirmMsg = "";


    /** 
	 *加好友的时间
	 */
	public int addTime = 0;


    /** 
	 *好友的userinfo
	 */
	public TFriendInfoV2 userInfo = null;


    /** 
	 *加好友的渠道
	 */
	public String addSource = "";


    /** 
	 *加好友请求的状态
	 */
	public int confirmStatus = 0;


    /** 
	 *确认类型
	 */
	public int confirmType = 0;

	public TConfirmInfo(long uin, String confirmMsg, int addTime, TFriendInfoV2 userInfo, String addSource, int confirmStatus, int confirmType)
	{
		this.uin = uin;
		this.confirmMsg = confirmMsg;
		this.addTime = addTime;
		this.userInfo = userInfo;
		this.addSource = addSource;
		this.confirmStatus = confirmStatus;
		this.confirmType = confirmType;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(uin, 0);
		_os.write(confirmMsg, 1);
		_os.write(addTime, 2);
		// userInfo is written unconditionally because readFrom requires tag 3, while addSource
		// below is only written when non-null because tag 4 is optional.
		_os.write(userInfo, 3);
		if (null != addSource)
		{
			_os.write(addSource, 4);
		}
		_os.write(confirmStatus, 5);
		_os.write(confirmType, 6);
	}
   	
	/**
	 * Static template shared by all instances and built once on first read; read uses it to decode
	 * a TFriendInfoV2 at tag 3.
	 */
	static TFriendInfoV2 cache_userInfo;
	
	public void readFrom(JceInputStream _is)
	{
		this.uin = _is.read(uin, 0, true);
		this.confirmMsg = _is.readString(1, true);
		this.addTime = _is.read(addTime, 2, true);
		if (cache_userInfo == null)
		{
			cache_userInfo = new TFriendInfoV2();
		}
		this.userInfo = (TFriendInfoV2) _is.read(cache_userInfo, 3, true);
		this.addSource = _is.readString(4, false);
		this.confirmStatus = _is.read(confirmStatus, 5, false);
		this.confirmType = _is.read(confirmType, 6, false);
	}
}
