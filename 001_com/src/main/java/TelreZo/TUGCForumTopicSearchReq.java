package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 8, in the order of the fields below; every tag is optional on read.
 */
public final class TUGCForumTopicSearchReq extends JceStruct {

	public String keywords = "";

	public int forumType = 0;

	public int forumId = 0;

	public int topicType = 0;

	public int pageNo = 0;

	public int pageSize = 0;

	public int rankType = 0;

	public int gameId = 0;

	public int searchType = 0;

	public TUGCForumTopicSearchReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (keywords != null) {
			_os.write(keywords, 0);
		}
		_os.write(forumType, 1);
		_os.write(forumId, 2);
		_os.write(topicType, 3);
		_os.write(pageNo, 4);
		_os.write(pageSize, 5);
		_os.write(rankType, 6);
		_os.write(gameId, 7);
		_os.write(searchType, 8);
	}

	public void readFrom(JceInputStream _is) {
		keywords = _is.readString(0, false);
		forumType = _is.read(forumType, 1, false);
		forumId = _is.read(forumId, 2, false);
		topicType = _is.read(topicType, 3, false);
		pageNo = _is.read(pageNo, 4, false);
		pageSize = _is.read(pageSize, 5, false);
		rankType = _is.read(rankType, 6, false);
		gameId = _is.read(gameId, 7, false);
		searchType = _is.read(searchType, 8, false);
	}
}
