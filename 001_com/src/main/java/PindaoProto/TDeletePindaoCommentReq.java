package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TDeletePindaoCommentReq extends JceStruct {

	public long comment_id = 0L;

	public long subreply_id = 0L;

	public int del_type = 0;

	public TDeletePindaoCommentReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(comment_id, 0);
		_os.write(subreply_id, 1);
		_os.write(del_type, 2);
	}

	public void readFrom(JceInputStream _is) {
		comment_id = _is.read(comment_id, 0, false);
		subreply_id = _is.read(subreply_id, 1, false);
		del_type = _is.read(del_type, 2, false);
	}
}
