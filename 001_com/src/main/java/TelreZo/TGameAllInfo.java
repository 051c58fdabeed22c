package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TGameAllInfo extends JceStruct {

	static TGameDisplayInfo cache_stGameDisplayInfo;

	public String stGameApkInfo = "";

	public String stGameYunYingInfo = "";

	public String stGameMainInfo = "";

	public TGameDisplayInfo stGameDisplayInfo = null;

	public String stGameJumpInfo = "";

	public TGameAllInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (stGameApkInfo != null) {
			_os.write(stGameApkInfo, 0);
		}
		if (stGameYunYingInfo != null) {
			_os.write(stGameYunYingInfo, 1);
		}
		if (stGameMainInfo != null) {
			_os.write(stGameMainInfo, 2);
		}
		if (stGameDisplayInfo != null) {
			_os.write(stGameDisplayInfo, 3);
		}
		if (stGameJumpInfo != null) {
			_os.write(stGameJumpInfo, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		stGameApkInfo = _is.readString(0, false);
		stGameYunYingInfo = _is.readString(1, false);
		stGameMainInfo = _is.readString(2, false);
		if (cache_stGameDisplayInfo == null) {
			cache_stGameDisplayInfo = new TGameDisplayInfo();
		}
		stGameDisplayInfo = (TGameDisplayInfo) _is.read(cache_stGameDisplayInfo, 3, false);
		stGameJumpInfo = _is.readString(4, false);
	}
}
