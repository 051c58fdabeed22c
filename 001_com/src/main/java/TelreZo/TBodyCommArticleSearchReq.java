package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyCommArticleSearchReq extends JceStruct {

	public String keyword = "";

	public String context = "";

	public long gameId = 0L;

	public int boardId = 0;

	public TBodyCommArticleSearchReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (keyword != null) {
			_os.write(keyword, 0);
		}
		if (context != null) {
			_os.write(context, 1);
		}
		_os.write(gameId, 2);
		_os.write(boardId, 3);
	}

	public void readFrom(JceInputStream _is) {
		keyword = _is.readString(0, false);
		context = _is.readString(1, false);
		gameId = _is.read(gameId, 2, false);
		boardId = _is.read(boardId, 3, false);
	}
}
