package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TPraisePindaoCommentReq extends JceStruct {

	public long comment_id = 0L;

	public int is_unlimited = 0;

	public int this_praise_num = 0;

	public TPraisePindaoCommentReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(comment_id, 0);
		_os.write(is_unlimited, 1);
		_os.write(this_praise_num, 2);
	}

	public void readFrom(JceInputStream _is) {
		comment_id = _is.read(comment_id, 0, false);
		is_unlimited = _is.read(is_unlimited, 1, false);
		this_praise_num = _is.read(this_praise_num, 2, false);
	}
}
