package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TVoiceDescMsg extends JceStruct {

	public String voiceid = "";

	public String localFilePath = "";

	public int size = 0;

	public int duration = 0;

	public TVoiceDescMsg() {
	}

	public void writeTo(JceOutputStream _os) {
		if (voiceid != null) {
			_os.write(voiceid, 0);
		}
		if (localFilePath != null) {
			_os.write(localFilePath, 1);
		}
		_os.write(size, 2);
		_os.write(duration, 3);
	}

	public void readFrom(JceInputStream _is) {
		voiceid = _is.readString(0, false);
		localFilePath = _is.readString(1, false);
		size = _is.read(size, 2, false);
		duration = _is.read(duration, 3, false);
	}
}
