/*
 * Jce struct with a list of TGameGiftInfo at tag 0 and a string at tag 1. writeTo omits any field
 * that is null, and readFrom treats both tags as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGameGiftList extends JceStruct {

	public ArrayList vecGift;
	public String viewMoreurl;
	static ArrayList cache_vecGift;

	public TGameGiftList() {
		vecGift = null;
		viewMoreurl = "";
	}

	public TGameGiftList(ArrayList vecGift, String viewMoreurl) {
		this.vecGift = vecGift;
		this.viewMoreurl = viewMoreurl;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		if (vecGift != null) {
			jceoutputstream.write(vecGift, 0);
		}
		if (viewMoreurl != null) {
			jceoutputstream.write(viewMoreurl, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		// The static prototype list is built on the first read and shared by every instance; its
		// single sample element tells the decoder which element type to create.
		if (cache_vecGift == null) {
			cache_vecGift = new ArrayList();
			TGameGiftInfo tgamegiftinfo = new TGameGiftInfo();
			cache_vecGift.add(tgamegiftinfo);
		}
		vecGift = (ArrayList) jceinputstream.read(cache_vecGift, 0, false);
		viewMoreurl = jceinputstream.readString(1, false);
	}

}
