package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class PindaoInfoForPopRank extends JceStruct {

	static TPindaoBriefInfo cache_pindaoInfo;
	static OwnerInfoForPopRank cache_ownerInfo;

	public TPindaoBriefInfo pindaoInfo = null;

	public OwnerInfoForPopRank ownerInfo = null;

	public PindaoInfoForPopRank() {
	}

	public void writeTo(JceOutputStream _os) {
		if (pindaoInfo != null) {
			_os.write(pindaoInfo, 0);
		}
		if (ownerInfo != null) {
			_os.write(ownerInfo, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_pindaoInfo == null) {
			cache_pindaoInfo = new TPindaoBriefInfo();
		}
		pindaoInfo = (TPindaoBriefInfo) _is.read(cache_pindaoInfo, 0, false);
		if (cache_ownerInfo == null) {
			cache_ownerInfo = new OwnerInfoForPopRank();
		}
		ownerInfo = (OwnerInfoForPopRank) _is.read(cache_ownerInfo, 1, false);
	}
}
