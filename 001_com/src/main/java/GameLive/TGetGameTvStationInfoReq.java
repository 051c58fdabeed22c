package GameLive;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGameTvStationInfoReq extends JceStruct {

	public int videoPlayType = 0;

	public TGetGameTvStationInfoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(videoPlayType, 0);
	}

	public void readFrom(JceInputStream _is) {
		videoPlayType = _is.read(videoPlayType, 0, false);
	}
}
