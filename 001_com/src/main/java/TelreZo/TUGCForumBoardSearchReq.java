package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TUGCForumBoardSearchReq extends JceStruct {

	public String keywords = "";

	public int forumType = 0;

	public int pageNo = 0;

	public int pageSize = 0;

	public int rankType = 0;

	public TUGCForumBoardSearchReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (keywords != null) {
			_os.write(keywords, 0);
		}
		_os.write(forumType, 1);
		_os.write(pageNo, 2);
		_os.write(pageSize, 3);
		_os.write(rankType, 4);
	}

	public void readFrom(JceInputStream _is) {
		keywords = _is.readString(0, false);
		forumType = _is.read(forumType, 1, false);
		pageNo = _is.read(pageNo, 2, false);
		pageSize = _is.read(pageSize, 3, false);
		rankType = _is.read(rankType, 4, false);
	}
}
