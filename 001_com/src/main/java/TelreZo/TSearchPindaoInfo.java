package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TSearchPindaoInfo extends JceStruct {

	public long pindaoId = 0L;

	public String pindaoName = "";

	public String slogan = "";

	public String iconUrl = "";

	public int isFollowed = 0;

	public TSearchPindaoInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pindaoId, 0);
		if (pindaoName != null) {
			_os.write(pindaoName, 1);
		}
		if (slogan != null) {
			_os.write(slogan, 2);
		}
		if (iconUrl != null) {
			_os.write(iconUrl, 3);
		}
		_os.write(isFollowed, 4);
	}

	public void readFrom(JceInputStream _is) {
		pindaoId = _is.read(pindaoId, 0, false);
		pindaoName = _is.readString(1, false);
		slogan = _is.readString(2, false);
		iconUrl = _is.readString(3, false);
		isFollowed = _is.read(isFollowed, 4, false);
	}
}
