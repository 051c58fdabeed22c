package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoCandidateIconRsp extends JceStruct {

	static ArrayList<String> cache_vecIcon;

	public ArrayList<String> vecIcon = null;

	public TGetPindaoCandidateIconRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecIcon != null) {
			_os.write(vecIcon, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vecIcon == null) {
			cache_vecIcon = new ArrayList<String>();
			cache_vecIcon.add("");
		}
		vecIcon = (ArrayList<String>) _is.read(cache_vecIcon, 0, false);
	}
}
