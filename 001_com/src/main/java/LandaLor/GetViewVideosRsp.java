package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class GetViewVideosRsp extends JceStruct {

	static ArrayList<ViewVideoInfo> cache_view_list;

	public ArrayList<ViewVideoInfo> view_list = null;

	public GetViewVideosRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (view_list != null) {
			_os.write(view_list, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_view_list == null) {
			cache_view_list = new ArrayList<ViewVideoInfo>();
			cache_view_list.add(new ViewVideoInfo());
		}
		view_list = (ArrayList<ViewVideoInfo>) _is.read(cache_view_list, 0, false);
	}

	public ArrayList<ViewVideoInfo> getView_list() {
		return view_list;
	}
}
