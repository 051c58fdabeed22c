package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoTopicListReq extends JceStruct {

	public long pindaoId = 0L;

	public long lastTopicId = 0L;

	public int startIndex = 0;

	public int batchNum = 0;

	public TGetPindaoTopicListReq() {
	}

	public TGetPindaoTopicListReq(long pindaoId, long lastTopicId, int startIndex, int batchNum) {
		this.pindaoId = pindaoId;
		this.lastTopicId = lastTopicId;
		this.startIndex = startIndex;
		this.batchNum = batchNum;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pindaoId, 0);
		_os.write(lastTopicId, 1);
		_os.write(startIndex, 2);
		_os.write(batchNum, 3);
	}

	public void readFrom(JceInputStream _is) {
		pindaoId = _is.read(pindaoId, 0, false);
		lastTopicId = _is.read(lastTopicId, 1, false);
		startIndex = _is.read(startIndex, 2, false);
		batchNum = _is.read(batchNum, 3, false);
	}
}
