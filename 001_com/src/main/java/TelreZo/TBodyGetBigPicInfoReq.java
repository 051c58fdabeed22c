/*
 * Big picture info request whose only field, a list of picture id strings, is written at JCE tag 0
 * and required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

//获取大图信息请求
public final class TBodyGetBigPicInfoReq extends JceStruct 
{
	static ArrayList cache_picIdList;
	
	//图片ID列表
	public ArrayList picIdList = null;

	public TBodyGetBigPicInfoReq()
	{
	}

	public TBodyGetBigPicInfoReq(ArrayList picIdList)
	{
		this.picIdList = picIdList;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(picIdList, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_picIdList == null) {
			cache_picIdList = new ArrayList();
			// The empty String prototype makes tag 0 decode as a list of strings; it is built once
			// and then shared.
			String var_s = "";
			cache_picIdList.add(var_s);
		}
		picIdList = (ArrayList) _is.read(cache_picIdList, 0, true);
	}
}
