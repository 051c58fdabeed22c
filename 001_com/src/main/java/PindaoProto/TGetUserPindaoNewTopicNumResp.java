package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tag 0: the number of new topics in the user's channels; optional on read.
 */
public final class TGetUserPindaoNewTopicNumResp extends JceStruct {

	public int iNewTopicNum = 0;

	public TGetUserPindaoNewTopicNumResp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iNewTopicNum, 0);
	}

	public void readFrom(JceInputStream _is) {
		iNewTopicNum = _is.read(iNewTopicNum, 0, false);
	}
}
