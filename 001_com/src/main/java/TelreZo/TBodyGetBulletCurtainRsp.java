/*
 * Bullet comment response: the comment list, the current time window's start and end, the interval
 * and the last-segment flag go to tags 0 through 4 in field order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取弹幕回包
 * 
 */
public final class TBodyGetBulletCurtainRsp extends JceStruct 
{
	/**
	 * Prototype list with one TBulletCurtain, built on the first readFrom and shared by all
	 * instances to type the decoded elements.
	 */
	static ArrayList cache_bcList;
	
	/**
	 * 弹幕列表
	 */
	public ArrayList bcList = null;

	/**
	 * 当前时间段开始
	 */
	public long startTime = 0;

	/**
	 * 当前时间段结束
	 */
	public long endTime = 0;

	/**
	 * 时间段间隔
	 */
	public long timeInterval = 0;

	/**
	 * 是否最后一段
	 */
	public boolean endFlag = true;

	public TBodyGetBulletCurtainRsp()
	{
	}

	public TBodyGetBulletCurtainRsp(ArrayList bcList, long startTime, long endTime, long timeInterval, boolean endFlag)
	{
		this.bcList = bcList;
		this.startTime = startTime;
		this.endTime = endTime;
		this.timeInterval = timeInterval;
		this.endFlag = endFlag;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.bcList, 0);
		_os.write(this.startTime, 1);
		_os.write(this.endTime, 2);
		_os.write(this.timeInterval, 3);
		_os.write(this.endFlag, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) 
	{
		if (cache_bcList == null) 
		{
			cache_bcList = new ArrayList();
			TBulletCurtain var_b = new TBulletCurtain();			
			cache_bcList.add(var_b);
		}
		this.bcList = (ArrayList) _is.read(cache_bcList, 0, true);
		// Only bcList is required; the window fields and endFlag are optional, and each is read
		// with its current value passed as the default.
		this.startTime = _is.read(this.startTime, 1, false);
		this.endTime = _is.read(this.endTime, 2, false);
		this.timeInterval = _is.read(this.timeInterval, 3, false);
		this.endFlag = _is.read(this.endFlag, 4, false);
	}
}
