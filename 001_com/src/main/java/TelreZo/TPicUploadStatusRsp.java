/*
 * Reports upload status with a digest string, a URL and a finished size at required tags 0 to 2,
 * plus an optional file id at tag 3 that is left out on write when null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPicUploadStatusRsp extends JceStruct {

	/**
	 * All three strings start empty, so the unguarded writes at tags 0 and 1 have values on a
	 * default instance.
	 */
	public TPicUploadStatusRsp() {
		this.picMd5sum = "";
		this.url = "";
		this.fileid = "";
	}

	public String picMd5sum;
	public String url;
	public int finishSize = 0;
	public String fileid;

	public TPicUploadStatusRsp(String picMd5sum, String url, int finishSize, String fileid) {
		this.picMd5sum = picMd5sum;
		this.url = url;
		this.finishSize = finishSize;
		this.fileid = fileid;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(picMd5sum, 0);
		_os.write(url, 1);
		_os.write(finishSize, 2);
		if (null != fileid) {
			_os.write(fileid, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		picMd5sum = _is.readString(0, true);
		url = _is.readString(1, true);
		finishSize = _is.read(finishSize, 2, true);
		fileid = _is.readString(3, false);
	}
}
