package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TPraisePindaoCommentRsp extends JceStruct {

	static TMedalSimpleInfo cache_medalInfo;

	public TMedalSimpleInfo medalInfo = null;

	public TPraisePindaoCommentRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (medalInfo != null) {
			_os.write(medalInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_medalInfo == null) {
			cache_medalInfo = new TMedalSimpleInfo();
		}
		medalInfo = (TMedalSimpleInfo) _is.read(cache_medalInfo, 0, false);
	}
}
