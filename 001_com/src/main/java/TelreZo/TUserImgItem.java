/*
 * Pairs an image item with its user as two nested structs at required tags 0 and 1. Reading
 * decodes each one using a shared type template.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUserImgItem extends JceStruct
{
	public TImgItem imgItem = null;
	public TUserInfo user = null;

	public TUserImgItem()
	{
	}

	public TUserImgItem(TImgItem imgItem, TUserInfo user)
	{
		this.imgItem = imgItem;
		this.user = user;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(imgItem, 0);
		_os.write(user, 1);
	}

	/**
	 * These static template instances are created on the first read and shared by all instances;
	 * they tell the stream which struct type to decode at tags 0 and 1.
	 */
	static TImgItem cache_imgItem;
	static TUserInfo cache_user;

	public void readFrom(JceInputStream _is)
	{
		if (null == cache_imgItem)
		{
			cache_imgItem = new TImgItem();
		}
		imgItem = (TImgItem) _is.read(cache_imgItem, 0, true);
		if (null == cache_user)
		{
			cache_user = new TUserInfo();
		}
		user = (TUserInfo) _is.read(cache_user, 1, true);
	}

}
