package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 9, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGameJoyRecordingConfRsp extends JceStruct {

	static RalvoMex.QulityConfBundle cache_qualities;

	public short defaultQuality = 0;

	public boolean forceSoftEncode = false;

	public boolean nv21 = false;

	public RalvoMex.QulityConfBundle qualities = null;

	public boolean isRootEnabled = false;

	public boolean isSdkEnabled = false;

	public boolean isEGLEnabled = false;

	public int codectype = 0;

	public int xPos = 0;

	public int yPos = 0;

	public TBodyGetGameJoyRecordingConfRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(defaultQuality, 0);
		_os.write(forceSoftEncode, 1);
		_os.write(nv21, 2);
		if (qualities != null) {
			_os.write(qualities, 3);
		}
		_os.write(isRootEnabled, 4);
		_os.write(isSdkEnabled, 5);
		_os.write(isEGLEnabled, 6);
		_os.write(codectype, 7);
		_os.write(xPos, 8);
		_os.write(yPos, 9);
	}

	public void readFrom(JceInputStream _is) {
		defaultQuality = _is.read(defaultQuality, 0, false);
		forceSoftEncode = _is.read(forceSoftEncode, 1, false);
		nv21 = _is.read(nv21, 2, false);
		if (cache_qualities == null) {
			cache_qualities = new RalvoMex.QulityConfBundle();
		}
		qualities = (RalvoMex.QulityConfBundle) _is.read(cache_qualities, 3, false);
		isRootEnabled = _is.read(isRootEnabled, 4, false);
		isSdkEnabled = _is.read(isSdkEnabled, 5, false);
		isEGLEnabled = _is.read(isEGLEnabled, 6, false);
		codectype = _is.read(codectype, 7, false);
		xPos = _is.read(xPos, 8, false);
		yPos = _is.read(yPos, 9, false);
	}
}
