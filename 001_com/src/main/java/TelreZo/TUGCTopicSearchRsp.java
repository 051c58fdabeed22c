package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TUGCTopicSearchRsp extends JceStruct {

	static ArrayList<TForumTopicSearchResult> cache_docList;

	public int currentPageNo = 0;

	public ArrayList<TForumTopicSearchResult> docList = null;

	public int totalRecords = 0;

	public int totalPages = 0;

	public TUGCTopicSearchRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(currentPageNo, 0);
		if (docList != null) {
			_os.write(docList, 1);
		}
		_os.write(totalRecords, 2);
		_os.write(totalPages, 3);
	}

	public void readFrom(JceInputStream _is) {
		currentPageNo = _is.read(currentPageNo, 0, false);
		if (cache_docList == null) {
			cache_docList = new ArrayList<TForumTopicSearchResult>();
			cache_docList.add(new TForumTopicSearchResult());
		}
		docList = (ArrayList<TForumTopicSearchResult>) _is.read(cache_docList, 1, false);
		totalRecords = _is.read(totalRecords, 2, false);
		totalPages = _is.read(totalPages, 3, false);
	}
}
