/*
 * Jce response struct holding an int count at tag 0, a required list of TUserPicInfo at tag 1 and
 * an optional list of strings at tag 2; readFrom visits the tags in the same ascending order that
 * writeTo emits them.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserPicInfoRsp extends JceStruct {

	public int total;
	public ArrayList userPicList;
	public ArrayList userThumbnailUrlList;
	static ArrayList cache_userPicList;
	static ArrayList cache_userThumbnailUrlList;

	public TGetUserPicInfoRsp() {
		total = 0;
		userPicList = null;
		userThumbnailUrlList = null;
	}

	public TGetUserPicInfoRsp(int total, ArrayList userPicList, ArrayList userThumbnailUrlList) {
		this.total = total;
		this.userPicList = userPicList;
		this.userThumbnailUrlList = userThumbnailUrlList;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(total, 0);
		jceoutputstream.write(userPicList, 1);
		if (userThumbnailUrlList != null) {
			jceoutputstream.write(userThumbnailUrlList, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		total = jceinputstream.read(total, 0, true);
		// Lazily built shared prototype; its TUserPicInfo sample fixes the element type decoded
		// for tag 1.
		if (cache_userPicList == null) {
			cache_userPicList = new ArrayList();
			TUserPicInfo tuserpicinfo = new TUserPicInfo();
			cache_userPicList.add(tuserpicinfo);
		}
		userPicList = (ArrayList) jceinputstream.read(cache_userPicList, 1, true);
		// The empty-string sample marks tag 2 as a list of strings; since the read is optional, an
		// absent tag does not fail decoding.
		if (cache_userThumbnailUrlList == null) {
			cache_userThumbnailUrlList = new ArrayList();
			cache_userThumbnailUrlList.add("");
		}
		userThumbnailUrlList = (ArrayList) jceinputstream.read(cache_userThumbnailUrlList, 2, false);
	}

}
