/*
 * Serializes a sync item as a JCE struct, with a type code at tag 0 and an optional byte buffer at
 * tag 1, and readFrom mirrors writeTo tag by tag.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSyncItem extends JceStruct
{
	public int type = 0;

	public byte itemBuff[] = null;

	public TSyncItem()
	{
	}

	public TSyncItem(int type, byte[] itemBuff)
	{
		this.type = type;
		this.itemBuff = itemBuff;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(type, 0);
		if (null != itemBuff)
		{
			_os.write(itemBuff, 1);
		}
	}

	/**
	 * This one-element template array is built on the first read and shared by all instances; it
	 * tells the stream to decode tag 1 as a byte array.
	 */
	static byte cache_itemBuff[];

	public void readFrom(JceInputStream _is)
	{
		type = _is.read(type, 0, true);
		if (null == cache_itemBuff)
		{
			cache_itemBuff = new byte[] { 0 };
		}
		itemBuff = _is.read(cache_itemBuff, 1, false);
	}

}
