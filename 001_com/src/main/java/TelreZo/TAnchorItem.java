package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 7, in the order of the fields below; every tag is optional on read.
 */
public final class TAnchorItem extends JceStruct {

	public long beginTime = 0L;

	public long endTime = 0L;

	public long anchorId = 0L;

	public String anchorName = "";

	public int face = 0;

	public String title = "";

	public String subTitle = "";

	public int ifCurrentPlay = 0;

	public TAnchorItem() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(beginTime, 0);
		_os.write(endTime, 1);
		_os.write(anchorId, 2);
		if (anchorName != null) {
			_os.write(anchorName, 3);
		}
		_os.write(face, 4);
		if (title != null) {
			_os.write(title, 5);
		}
		if (subTitle != null) {
			_os.write(subTitle, 6);
		}
		_os.write(ifCurrentPlay, 7);
	}

	public void readFrom(JceInputStream _is) {
		beginTime = _is.read(beginTime, 0, false);
		endTime = _is.read(endTime, 1, false);
		anchorId = _is.read(anchorId, 2, false);
		anchorName = _is.readString(3, false);
		face = _is.read(face, 4, false);
		title = _is.readString(5, false);
		subTitle = _is.readString(6, false);
		ifCurrentPlay = _is.read(ifCurrentPlay, 7, false);
	}
}
