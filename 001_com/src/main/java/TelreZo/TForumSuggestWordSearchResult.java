package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TForumSuggestWordSearchResult extends JceStruct {

	public String word = "";

	public TForumSuggestWordSearchResult() {
	}

	public void writeTo(JceOutputStream _os) {
		if (word != null) {
			_os.write(word, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		word = _is.readString(0, false);
	}
}
