package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TUGCForumBoardSearchRsp extends JceStruct {

	static ArrayList<TForumBoardSearchResult> cache_docList;

	public int totalRecords = 0;

	public ArrayList<TForumBoardSearchResult> docList = null;

	public TUGCForumBoardSearchRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(totalRecords, 0);
		if (docList != null) {
			_os.write(docList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		totalRecords = _is.read(totalRecords, 0, false);
		if (cache_docList == null) {
			cache_docList = new ArrayList<TForumBoardSearchResult>();
			cache_docList.add(new TForumBoardSearchResult());
		}
		docList = (ArrayList<TForumBoardSearchResult>) _is.read(cache_docList, 1, false);
	}
}
