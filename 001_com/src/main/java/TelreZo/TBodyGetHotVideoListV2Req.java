/*
 * Carries the V2 hot-video list request. Its fields and tags are the same as
 * TBodyGetHotVideoListReq: a required long index at tag 0 and a required int count at tag 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetHotVideoListV2Req extends JceStruct
{

	public long index = 0;
	public int count = 0;

	public TBodyGetHotVideoListV2Req()
	{
	}
	public TBodyGetHotVideoListV2Req(long index, int count)
	{
		this.index = index;
		this.count = count;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(index, 0);
	  _os.write(count, 1);
	}

	public void readFrom(JceInputStream _is) {
	  this.index = _is.read(index, 0, true);
	  this.count = _is.read(count, 1, true);
	}

}
