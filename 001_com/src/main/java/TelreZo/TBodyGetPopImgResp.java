/*
 * Encodes and decodes a response with a flag and an index, both required at tags 0 and 1, and an
 * optional list of TUserImgItem entries at tag 2. Before any read, the flag is true and the index
 * is 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetPopImgResp extends JceStruct
{
	public boolean isContinue = true;
	public int index = 0;
	public ArrayList vecLbsImg = null;

	public TBodyGetPopImgResp()
	{
	}

	public TBodyGetPopImgResp(boolean isContinue, int index, ArrayList vecLbsImg)
	{
		this.isContinue = isContinue;
		this.index = index;
		this.vecLbsImg = vecLbsImg;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.isContinue, 0);
		_os.write(this.index, 1);
		if (null != this.vecLbsImg)
		{
			_os.write(this.vecLbsImg, 2);
		}
	}

	/**
	 * Lazily built prototype list; its TUserImgItem sample sets the element type that is read at
	 * tag 2.
	 */
	static ArrayList cache_vecLbsImg;

	public void readFrom(JceInputStream _is)
	{
		this.isContinue = _is.read(this.isContinue, 0, true);
		this.index = _is.read(this.index, 1, true);

		if (cache_vecLbsImg == null) {
			cache_vecLbsImg = new ArrayList();
			TUserImgItem tmp0 = new TUserImgItem();
			cache_vecLbsImg.add(tmp0);
		}
		this.vecLbsImg = ((ArrayList)_is.read(cache_vecLbsImg, 2, false));
	}
}
