package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetHotVideoListRsp extends JceStruct {

	static ArrayList<TPopVideoInfo> cache_videoBaseInfos;

	public ArrayList<TPopVideoInfo> videoBaseInfos = null;

	public boolean continueFlag = false;

	public long nextIndex = 0L;

	public TBodyGetHotVideoListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (videoBaseInfos != null) {
			_os.write(videoBaseInfos, 0);
		}
		_os.write(continueFlag, 1);
		_os.write(nextIndex, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_videoBaseInfos == null) {
			cache_videoBaseInfos = new ArrayList<TPopVideoInfo>();
			cache_videoBaseInfos.add(new TPopVideoInfo());
		}
		videoBaseInfos = (ArrayList<TPopVideoInfo>) _is.read(cache_videoBaseInfos, 0, false);
		continueFlag = _is.read(continueFlag, 1, false);
		nextIndex = _is.read(nextIndex, 2, false);
	}
}
