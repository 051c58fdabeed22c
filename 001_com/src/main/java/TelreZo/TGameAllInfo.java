package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TGameAllInfo extends JceStruct {

	static TGameApkInfo cache_stGameApkInfo;

	static TGameYunYingInfo cache_stGameYunYingInfo;

	static TGameMainInfo cache_stGameMainInfo;

	static TGameDisplayInfo cache_stGameDisplayInfo;

	static TGameJumpInfo cache_stGameJumpInfo;

	public TGameApkInfo stGameApkInfo = null;

	public TGameYunYingInfo stGameYunYingInfo = null;

	public TGameMainInfo stGameMainInfo = null;

	public TGameDisplayInfo stGameDisplayInfo = null;

	public TGameJumpInfo stGameJumpInfo = null;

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
		if (cache_stGameApkInfo == null) {
			cache_stGameApkInfo = new TGameApkInfo();
		}
		stGameApkInfo = (TGameApkInfo) _is.read(cache_stGameApkInfo, 0, false);
		if (cache_stGameYunYingInfo == null) {
			cache_stGameYunYingInfo = new TGameYunYingInfo();
		}
		stGameYunYingInfo = (TGameYunYingInfo) _is.read(cache_stGameYunYingInfo, 1, false);
		if (cache_stGameMainInfo == null) {
			cache_stGameMainInfo = new TGameMainInfo();
		}
		stGameMainInfo = (TGameMainInfo) _is.read(cache_stGameMainInfo, 2, false);
		if (cache_stGameDisplayInfo == null) {
			cache_stGameDisplayInfo = new TGameDisplayInfo();
		}
		stGameDisplayInfo = (TGameDisplayInfo) _is.read(cache_stGameDisplayInfo, 3, false);
		if (cache_stGameJumpInfo == null) {
			cache_stGameJumpInfo = new TGameJumpInfo();
		}
		stGameJumpInfo = (TGameJumpInfo) _is.read(cache_stGameJumpInfo, 4, false);
	}
}
