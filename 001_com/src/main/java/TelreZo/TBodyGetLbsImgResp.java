/*
 * Encodes and decodes, in the JCE tagged format, a response holding a count at tag 0 and an
 * optional list of TLbsUserImgItem entries at tag 1. writeTo and readFrom must use the same tag
 * numbers, and writeTo skips the list when it is null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetLbsImgResp extends JceStruct
{
	public int getLbsImgCnt = 0;
	public ArrayList vecLbsImg = null;

	public TBodyGetLbsImgResp()
	{
	}

	public TBodyGetLbsImgResp(int getLbsImgCnt, ArrayList vecLbsImg)
	{
		this.getLbsImgCnt = getLbsImgCnt;
		this.vecLbsImg = vecLbsImg;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.getLbsImgCnt, 0);
		if (null != this.vecLbsImg)
		{
			_os.write(this.vecLbsImg, 1);
		}
	}

	/**
	 * Shared prototype list, built on the first readFrom; its single TLbsUserImgItem tells the
	 * reader which element type to decode.
	 */
	static ArrayList cache_vecLbsImg;

	public void readFrom(JceInputStream _is)
	{
		this.getLbsImgCnt = _is.read(this.getLbsImgCnt, 0, true);

		if (cache_vecLbsImg == null) {
			cache_vecLbsImg = new ArrayList();
			TLbsUserImgItem tmp0 = new TLbsUserImgItem();
			cache_vecLbsImg.add(tmp0);
		}
		this.vecLbsImg = ((ArrayList)_is.read(cache_vecLbsImg, 1, false));
	}
}
