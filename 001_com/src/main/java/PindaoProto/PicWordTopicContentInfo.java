package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class PicWordTopicContentInfo extends JceStruct {

	static ArrayList<TPicUrl> cache_url_list;

	public String content_summary = "";

	public String content = "";

	public ArrayList<TPicUrl> url_list = null;

	public PicWordTopicContentInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (content_summary != null) {
			_os.write(content_summary, 0);
		}
		if (content != null) {
			_os.write(content, 1);
		}
		if (url_list != null) {
			_os.write(url_list, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		content_summary = _is.readString(0, false);
		content = _is.readString(1, false);
		if (cache_url_list == null) {
			cache_url_list = new ArrayList<TPicUrl>();
			cache_url_list.add(new TPicUrl());
		}
		url_list = (ArrayList<TPicUrl>) _is.read(cache_url_list, 2, false);
	}
}
