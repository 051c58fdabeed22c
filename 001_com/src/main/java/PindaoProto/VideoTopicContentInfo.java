package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class VideoTopicContentInfo extends JceStruct {

	public String sRecommendDesc = "";

	public String sThumbUrl = "";

	public String sTitle = "";

	public String sUrl = "";

	public VideoTopicContentInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sRecommendDesc != null) {
			_os.write(sRecommendDesc, 0);
		}
		if (sThumbUrl != null) {
			_os.write(sThumbUrl, 1);
		}
		if (sTitle != null) {
			_os.write(sTitle, 2);
		}
		if (sUrl != null) {
			_os.write(sUrl, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		sRecommendDesc = _is.readString(0, false);
		sThumbUrl = _is.readString(1, false);
		sTitle = _is.readString(2, false);
		sUrl = _is.readString(3, false);
	}
}
