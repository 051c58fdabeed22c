package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TUGCForumSuggestWordSearchRsp extends JceStruct {

	static ArrayList<TForumSuggestWordSearchResult> cache_docList;

	public ArrayList<TForumSuggestWordSearchResult> docList = null;

	public TUGCForumSuggestWordSearchRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (docList != null) {
			_os.write(docList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_docList == null) {
			cache_docList = new ArrayList<TForumSuggestWordSearchResult>();
			cache_docList.add(new TForumSuggestWordSearchResult());
		}
		docList = (ArrayList<TForumSuggestWordSearchResult>) _is.read(cache_docList, 0, false);
	}
}
