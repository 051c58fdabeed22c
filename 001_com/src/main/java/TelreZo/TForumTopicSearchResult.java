package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TForumTopicSearchResult extends JceStruct {

	public String title = "";

	public String breifContent = "";

	public String boardName = "";

	public String url = "";

	public String authorName = "";

	public TForumTopicSearchResult() {
	}

	public void writeTo(JceOutputStream _os) {
		if (title != null) {
			_os.write(title, 0);
		}
		if (breifContent != null) {
			_os.write(breifContent, 1);
		}
		if (boardName != null) {
			_os.write(boardName, 2);
		}
		if (url != null) {
			_os.write(url, 3);
		}
		if (authorName != null) {
			_os.write(authorName, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		title = _is.readString(0, false);
		breifContent = _is.readString(1, false);
		boardName = _is.readString(2, false);
		url = _is.readString(3, false);
		authorName = _is.readString(4, false);
	}
}
