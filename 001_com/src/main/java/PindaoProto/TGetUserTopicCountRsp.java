package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserTopicCountRsp extends JceStruct {

	public int iCreatedTopicCount = 0;

	public int iReplyTopicCount = 0;

	public TGetUserTopicCountRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iCreatedTopicCount, 0);
		_os.write(iReplyTopicCount, 1);
	}

	public void readFrom(JceInputStream _is) {
		iCreatedTopicCount = _is.read(iCreatedTopicCount, 0, false);
		iReplyTopicCount = _is.read(iReplyTopicCount, 1, false);
	}
}
