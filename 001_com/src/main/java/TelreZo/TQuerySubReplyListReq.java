package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 7, in the order of the fields below; every tag is optional on read.
 */
public final class TQuerySubReplyListReq extends JceStruct {

	public int forum_type = 0;

	public int forum_id = 0;

	public int topic_id = 0;

	public int rank_way = 0;

	public int page_size = 0;

	public boolean query_by_rand = false;

	public long reply_id = 0L;

	public int begin_no = 0;

	public TQuerySubReplyListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(forum_type, 0);
		_os.write(forum_id, 1);
		_os.write(topic_id, 2);
		_os.write(rank_way, 3);
		_os.write(page_size, 4);
		_os.write(query_by_rand, 5);
		_os.write(reply_id, 6);
		_os.write(begin_no, 7);
	}

	public void readFrom(JceInputStream _is) {
		forum_type = _is.read(forum_type, 0, false);
		forum_id = _is.read(forum_id, 1, false);
		topic_id = _is.read(topic_id, 2, false);
		rank_way = _is.read(rank_way, 3, false);
		page_size = _is.read(page_size, 4, false);
		query_by_rand = _is.read(query_by_rand, 5, false);
		reply_id = _is.read(reply_id, 6, false);
		begin_no = _is.read(begin_no, 7, false);
	}
}
