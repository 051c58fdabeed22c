/*
 * Describes one bullet comment: its id and text, font size, position, a send time point, a
 * creation time and the sending user as a nested TUserInfo. writeTo emits tags 0 to 6 in order;
 * readFrom insists only on id and content and treats the other five tags as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBulletCurtain extends JceStruct
{

	public TBulletCurtain()
	{
	}


    /** 
	 *弹幕id
	 */
	public int id = 0;


    /** 
	 *弹幕内容
	 */
	public String content = "";


    /** 
	 *弹幕字体大小
	 */
	public int fontSize = 0;


    /** 
	 *弹幕位置
	 */
	public int location = 0;


    /** 
	 *发送时间点
	 */
	public long sendTimePoint = 0L;


    /** 
	 *弹幕创建时间
	 */
	public int createTime = 0;


    /** 
	 *弹幕发送用户
	 */
	public TUserInfo user = null;

	public TBulletCurtain(int id, String content, int fontSize, int location, long sendTimePoint, int createTime, TUserInfo user)
	{
		this.id = id;
		this.content = content;
		this.fontSize = fontSize;
		this.location = location;
		this.sendTimePoint = sendTimePoint;
		this.createTime = createTime;
		this.user = user;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(id, 0);
		_os.write(content, 1);
		_os.write(fontSize, 2);
		_os.write(location, 3);
		_os.write(sendTimePoint, 4);
		_os.write(createTime, 5);
		// user is skipped when null, leaving tag 6 absent, which readFrom tolerates because it
		// reads that tag as optional.
		if (null != user)
		{
			_os.write(user, 6);
		}
	}
   	
	/**
	 * Static template shared by all instances and built once on first read; read uses it to decode
	 * the nested TUserInfo at tag 6.
	 */
	static TUserInfo cache_user;
	
	public void readFrom(JceInputStream _is)
	{
		this.id = _is.read(id, 0, true);
		this.content = _is.readString(1, true);
		this.fontSize = _is.read(fontSize, 2, false);
		this.location = _is.read(location, 3, false);
		this.sendTimePoint = _is.read(sendTimePoint, 4, false);
		this.createTime = _is.read(createTime, 5, false);
		if (cache_user == null)
		{
			cache_user = new TUserInfo();
		}
		this.user = (TUserInfo) _is.read(cache_user, 6, false);
	}
}
