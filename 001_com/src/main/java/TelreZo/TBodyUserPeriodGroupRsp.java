/*
 * Encodes a title, an image URL and a list of TSimpleUserInfo entries under JCE tags 0, 1 and 2,
 * all three of which are always written and required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyUserPeriodGroupRsp extends JceStruct{

	public TBodyUserPeriodGroupRsp()
	{
	}

	public TBodyUserPeriodGroupRsp(String title, String imageURL, ArrayList list)
	{
		this.title = title;
		this.imageURL = imageURL;
		this.list = list;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(title, 0);
		_os.write(imageURL, 1);
		_os.write(list, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		this.title = _is.readString(0, true);
		this.imageURL = _is.readString(1, true);
		// The prototype element makes each decoded entry a TSimpleUserInfo, and the list lives in
		// a static field shared by all instances.
		if (cache_list == null) {
			cache_list = new ArrayList();
			TSimpleUserInfo info = new TSimpleUserInfo();
			cache_list.add(info);
		}
		this.list = ((ArrayList)_is.read(cache_list, 2, true));
	}

	public String title = "";
	public String imageURL = "";
	public ArrayList list = null;
	static ArrayList cache_list;
}
