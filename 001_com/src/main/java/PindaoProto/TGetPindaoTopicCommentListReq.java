package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoTopicCommentListReq extends JceStruct {

	public long topic_id = 0L;

	public int iStartIndex = 0;

	public int iBatchNum = 0;

	public TGetPindaoTopicCommentListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(topic_id, 0);
		_os.write(iStartIndex, 1);
		_os.write(iBatchNum, 2);
	}

	public void readFrom(JceInputStream _is) {
		topic_id = _is.read(topic_id, 0, false);
		iStartIndex = _is.read(iStartIndex, 1, false);
		iBatchNum = _is.read(iBatchNum, 2, false);
	}
}
