package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class QualityConf extends JceStruct {

	public int resolutionRatio = 0;

	public int frameRate = 0;

	public int bitRate = 0;

	public QualityConf() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(resolutionRatio, 0);
		_os.write(frameRate, 1);
		_os.write(bitRate, 2);
	}

	public void readFrom(JceInputStream _is) {
		resolutionRatio = _is.read(resolutionRatio, 0, false);
		frameRate = _is.read(frameRate, 1, false);
		bitRate = _is.read(bitRate, 2, false);
	}
}
