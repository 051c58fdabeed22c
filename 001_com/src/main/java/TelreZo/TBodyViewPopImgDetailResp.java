/*
 * Carries a response of three tagged fields, an image item, a user and a list of like entries,
 * that writeTo encodes and readFrom decodes over the JCE stream. Tags 0 and 1 are required on read
 * while tag 2 is optional, and writeTo mirrors this by skipping tag 2 when the list is null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyViewPopImgDetailResp extends JceStruct
{

	public TBodyViewPopImgDetailResp()
	{
		imgItem = null;
		myUser = null;
		likeInfoList = null;
	}

	public TBodyViewPopImgDetailResp(TImgItem imgItem, TUserInfo myUser, ArrayList likeInfoList)
	{
		this.imgItem = null;
		this.myUser = null;
		this.likeInfoList = null;
		this.imgItem = imgItem;
		this.myUser = myUser;
		this.likeInfoList = likeInfoList;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(imgItem, 0);
		jceoutputstream.write(myUser, 1);
		if(likeInfoList != null)
			jceoutputstream.write(likeInfoList, 2);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Static prototypes are created on the first decode and shared by all instances; read uses
		// them to learn each tag's type.
		if(cache_imgItem == null)
			cache_imgItem = new TImgItem();
		imgItem = (TImgItem)jceinputstream.read(cache_imgItem, 0, true);
		if(cache_myUser == null)
			cache_myUser = new TUserInfo();
		myUser = (TUserInfo)jceinputstream.read(cache_myUser, 1, true);
		if(cache_likeInfoList == null)
		{
			cache_likeInfoList = new ArrayList();
			TLikeInfo tlikeinfo = new TLikeInfo();
			cache_likeInfoList.add(tlikeinfo);
		}
		likeInfoList = (ArrayList)jceinputstream.read(cache_likeInfoList, 2, false);
	}

	public TImgItem imgItem;
	public TUserInfo myUser;
	public ArrayList likeInfoList;
	static TImgItem cache_imgItem;
	static TUserInfo cache_myUser;
	static ArrayList cache_likeInfoList;
}
