package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 * What a publish answers about the published topic: its share link and the poster's game area.
 */
public final class TPindaoPublishInfo extends JceStruct {

	public String share_url = "";

	public String gameAreaInfo = "";

	public TPindaoPublishInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (share_url != null) {
			_os.write(share_url, 0);
		}
		if (gameAreaInfo != null) {
			_os.write(gameAreaInfo, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		share_url = _is.readString(0, false);
		gameAreaInfo = _is.readString(1, false);
	}
}
