/*
 * Carries an image-comment fetch request: startIndex and batchNumber ints at tags 0 and 1, then
 * the imgId string at tag 2, all required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetImgCommentReq extends JceStruct
{

	public int startIndex = 0;
	public int batchNumber = 0;
	public String imgId = "";

	public TBodyGetImgCommentReq()
	{
	}
	public TBodyGetImgCommentReq(int startIndex, int batchNumber, String imgId)
	{
		this.startIndex = startIndex;
		this.batchNumber = batchNumber;
		this.imgId = imgId;
	}
	/**
	 * The tags written here must stay in step with readFrom, because the peer locates each field
	 * by its tag number.
	 */
	public void writeTo(JceOutputStream _os) {
	  _os.write(startIndex, 0);
	  _os.write(batchNumber, 1);
	  _os.write(imgId, 2);
	}

	public void readFrom(JceInputStream _is) {
	  this.startIndex = _is.read(startIndex, 0, true);
	  this.batchNumber = _is.read(batchNumber, 1, true);
	  this.imgId = _is.readString(2, true);
	}

}
