/*
 * Describes one picture folder as a JCE struct: its id, its name, its picture count and a cover
 * URL. The four fields sit at required tags 0 to 3, and writeTo and readFrom handle them in that
 * order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUserPicDirInfo extends JceStruct
{
	public String parentId = ""; //文件夹的唯一标志、
	public String parentName = ""; //文件夹名
	public int parentPicNum = 0; //文件夹下面的图片个数
	public String iconUrl = ""; //用于展示封面

	public TUserPicDirInfo()
	{
	}

	public TUserPicDirInfo(String parentId, String parentName, int parentPicNum, String iconUrl)
	{
		this.parentId = parentId;
		this.parentName = parentName;
		this.parentPicNum = parentPicNum;
		this.iconUrl = iconUrl;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(parentId, 0);
		_os.write(parentName, 1);
		_os.write(parentPicNum, 2);
		_os.write(iconUrl, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		parentId = _is.readString(0, true);
		parentName = _is.readString(1, true);
		// The current count is passed as the fallback, but because the tag is required, a missing
		// count fails the read instead of defaulting.
		parentPicNum = _is.read(parentPicNum, 2, true);
		iconUrl = _is.readString(3, true);
	}
}
