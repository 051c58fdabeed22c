package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TForumBoardSearchResult extends JceStruct {

	public String boardName = "";

	public String boardIcon = "";

	public String url = "";

	public TForumBoardSearchResult() {
	}

	public void writeTo(JceOutputStream _os) {
		if (boardName != null) {
			_os.write(boardName, 0);
		}
		if (boardIcon != null) {
			_os.write(boardIcon, 1);
		}
		if (url != null) {
			_os.write(url, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		boardName = _is.readString(0, false);
		boardIcon = _is.readString(1, false);
		url = _is.readString(2, false);
	}
}
