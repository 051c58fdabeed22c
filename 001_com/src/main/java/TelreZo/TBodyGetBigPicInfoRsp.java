/*
 * Big picture info response holding a list of TImgItem at JCE tag 0, which readFrom requires.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

//获取大图信息返回包
public final class TBodyGetBigPicInfoRsp extends JceStruct 
{
	static ArrayList cache_picInfoList;
	
	//通过picIdList索引拿到的image信息
	public ArrayList picInfoList = null;

	public TBodyGetBigPicInfoRsp()
	{
	}

	public TBodyGetBigPicInfoRsp(ArrayList picInfoList)
	{
		this.picInfoList = picInfoList;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(picInfoList, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_picInfoList == null) {
			cache_picInfoList = new ArrayList();
			// This TImgItem sample is stored in the shared cache on the first readFrom and tells
			// the decoder how to build each list element.
			TImgItem var_img = new TImgItem();
			cache_picInfoList.add(var_img);
		}
		picInfoList = (ArrayList) _is.read(cache_picInfoList, 0, true);
	}
}
