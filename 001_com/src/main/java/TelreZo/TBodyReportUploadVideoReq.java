package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyReportUploadVideoReq extends JceStruct {

	public String runPkgName = "";

	public String videoId = "";

	public long fileSize = 0L;

	public String fileDesc = "";

	public String fileMd5 = "";

	public TBodyReportUploadVideoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (runPkgName != null) {
			_os.write(runPkgName, 0);
		}
		if (videoId != null) {
			_os.write(videoId, 1);
		}
		_os.write(fileSize, 2);
		if (fileDesc != null) {
			_os.write(fileDesc, 3);
		}
		if (fileMd5 != null) {
			_os.write(fileMd5, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		runPkgName = _is.readString(0, false);
		videoId = _is.readString(1, false);
		fileSize = _is.read(fileSize, 2, false);
		fileDesc = _is.readString(3, false);
		fileMd5 = _is.readString(4, false);
	}
}
