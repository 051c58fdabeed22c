/*
 * Describes a downloadable resource by id, names, URL, version, save path, type, size and preview
 * URL, serialized at tags 0 through 8 in declaration order. Tags 0 to 5 are required on read, and
 * tags 6 to 8 are optional. A null preview URL is left out on write.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMimeInfo extends JceStruct {

	public TMimeInfo() {
	}

	public int mimeId = 0;
	public String mimeName = "";
	public String fileName = "";
	public String mimeUrl = "";
	public int version = 0;
	public String savePath = "";
	public short mimeType = 0;
	public int mimeSize = 0;
	public String previewUrl = "";

	public TMimeInfo(int mimeId, String mimeName, String fileName, String mimeUrl, int version, String savePath,
			short mimeType, int mimeSize, String previewUrl) {
		this.mimeId = mimeId;
		this.mimeName = mimeName;
		this.fileName = fileName;
		this.mimeUrl = mimeUrl;
		this.version = version;
		this.savePath = savePath;
		this.mimeType = mimeType;
		this.mimeSize = mimeSize;
		this.previewUrl = previewUrl;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(mimeId, 0);
		_os.write(mimeName, 1);
		_os.write(fileName, 2);
		_os.write(mimeUrl, 3);
		_os.write(version, 4);
		_os.write(savePath, 5);
		_os.write(mimeType, 6);
		_os.write(mimeSize, 7);
		// The preview URL is the only field guarded against null, which matches its optional read
		// at tag 8.
		if (null != previewUrl) {
			_os.write(previewUrl, 8);
		}
	}

	public void readFrom(JceInputStream _is) {
		mimeId = _is.read(mimeId, 0, true);
		mimeName = _is.readString(1, true);
		fileName = _is.readString(2, true);
		mimeUrl = _is.readString(3, true);
		version = _is.read(version, 4, true);
		savePath = _is.readString(5, true);
		// When an optional int is absent, the field keeps its current value because that value is
		// passed in as the default.
		mimeType = _is.read(mimeType, 6, false);
		mimeSize = _is.read(mimeSize, 7, false);
		previewUrl = _is.readString(8, false);
	}
}
