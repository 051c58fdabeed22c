package acs;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class UpdatePatch extends JceStruct {

	public String lowerVersionFileMd5 = "";

	public String diffFileUrl = "";

	public int diffFileSize = 0;

	public int fingerPrint = 0;

	public int lowerVersionFileSize = 0;

	public long diffId = 0L;

	public UpdatePatch() {
	}

	public void writeTo(JceOutputStream _os) {
		if (lowerVersionFileMd5 != null) {
			_os.write(lowerVersionFileMd5, 0);
		}
		if (diffFileUrl != null) {
			_os.write(diffFileUrl, 1);
		}
		_os.write(diffFileSize, 2);
		_os.write(fingerPrint, 3);
		_os.write(lowerVersionFileSize, 4);
		_os.write(diffId, 5);
	}

	public void readFrom(JceInputStream _is) {
		lowerVersionFileMd5 = _is.readString(0, false);
		diffFileUrl = _is.readString(1, false);
		diffFileSize = _is.read(diffFileSize, 2, false);
		fingerPrint = _is.read(fingerPrint, 3, false);
		lowerVersionFileSize = _is.read(lowerVersionFileSize, 4, false);
		diffId = _is.read(diffId, 5, false);
	}
}
