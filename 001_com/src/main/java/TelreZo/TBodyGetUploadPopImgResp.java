/*
 * Wraps an optional list of TImgItem at JCE tag 0: writeTo skips the tag when the list is null,
 * and readFrom does not require it.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetUploadPopImgResp extends JceStruct {

	static ArrayList	cache_vecLbsImg;
	public ArrayList	vecLbsImg	= null;

	public TBodyGetUploadPopImgResp() {
	}

	public TBodyGetUploadPopImgResp(ArrayList vecLbsImg) {
		this.vecLbsImg = vecLbsImg;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		if (vecLbsImg != null) {
			jceoutputstream.write(vecLbsImg, 0);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		// A shared prototype list, created on the first read, tells the stream to decode each
		// element as a TImgItem.
		if (cache_vecLbsImg == null) {
			cache_vecLbsImg = new ArrayList();
			TImgItem timgitem = new TImgItem();
			cache_vecLbsImg.add(timgitem);
		}
		vecLbsImg = (ArrayList) jceinputstream.read(cache_vecLbsImg, 0, false);
	}
}
