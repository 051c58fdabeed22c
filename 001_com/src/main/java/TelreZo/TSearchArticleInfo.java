package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TSearchArticleInfo extends JceStruct {

	public String articleTitle = "";

	public String articleBrief = "";

	public String articlePicUrl = "";

	public long articleId = 0L;

	public long gameId = 0L;

	public String articleLabel = "";

	public String articleUrl = "";

	public TSearchArticleInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (articleTitle != null) {
			_os.write(articleTitle, 0);
		}
		if (articleBrief != null) {
			_os.write(articleBrief, 1);
		}
		if (articlePicUrl != null) {
			_os.write(articlePicUrl, 2);
		}
		_os.write(articleId, 3);
		_os.write(gameId, 4);
		if (articleLabel != null) {
			_os.write(articleLabel, 5);
		}
		if (articleUrl != null) {
			_os.write(articleUrl, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		articleTitle = _is.readString(0, false);
		articleBrief = _is.readString(1, false);
		articlePicUrl = _is.readString(2, false);
		articleId = _is.read(articleId, 3, false);
		gameId = _is.read(gameId, 4, false);
		articleLabel = _is.readString(5, false);
		articleUrl = _is.readString(6, false);
	}
}
