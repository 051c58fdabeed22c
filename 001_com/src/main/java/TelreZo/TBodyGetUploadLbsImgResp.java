/*
 * Carries a continuation flag, an index and an optional list of TImgItem at JCE tags 0, 1 and 2.
 * writeTo and readFrom use the same tag order; the flag and index are required on read, the list
 * is not.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetUploadLbsImgResp extends JceStruct {

	/**
	 * Starts as true and keeps that value until the constructor or readFrom replaces it.
	 */
	public boolean		isContinue		= true;
	public int			index			= 0;
	static ArrayList	cache_vecLbsImg;
	public ArrayList	vecLbsImg		= null;

	public TBodyGetUploadLbsImgResp() {
	}

	public TBodyGetUploadLbsImgResp(boolean isContinue, int index, ArrayList vecLbsImg) {
		this.isContinue = isContinue;
		this.index = index;
		this.vecLbsImg = vecLbsImg;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(isContinue, 0);
		jceoutputstream.write(index, 1);
		// A null list is left out of the output, which matches the optional read of tag 2.
		if (vecLbsImg != null) {
			jceoutputstream.write(vecLbsImg, 2);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		isContinue = jceinputstream.read(isContinue, 0, true);
		index = jceinputstream.read(index, 1, true);
		// Built once with a blank TImgItem prototype so each element decodes as that type.
		if (cache_vecLbsImg == null) {
			cache_vecLbsImg = new ArrayList();
			TImgItem timgitem = new TImgItem();
			cache_vecLbsImg.add(timgitem);
		}
		vecLbsImg = (ArrayList) jceinputstream.read(cache_vecLbsImg, 2, false);
	}
}
