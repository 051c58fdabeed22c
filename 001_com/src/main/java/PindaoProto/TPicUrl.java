package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TPicUrl extends JceStruct {

	public String thumb_url = "";

	public String pic_url = "";

	public TPicUrl() {
	}

	public TPicUrl(String thumb_url, String pic_url) {
		this.thumb_url = thumb_url;
		this.pic_url = pic_url;
	}

	public void writeTo(JceOutputStream _os) {
		if (thumb_url != null) {
			_os.write(thumb_url, 0);
		}
		if (pic_url != null) {
			_os.write(pic_url, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		thumb_url = _is.readString(0, false);
		pic_url = _is.readString(1, false);
	}
}
