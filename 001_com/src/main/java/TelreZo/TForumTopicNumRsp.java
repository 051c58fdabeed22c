package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TForumTopicNumRsp extends JceStruct {

	public int today_num = 0;

	public int total_num = 0;

	public TForumTopicNumRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(today_num, 0);
		_os.write(total_num, 1);
	}

	public void readFrom(JceInputStream _is) {
		today_num = _is.read(today_num, 0, false);
		total_num = _is.read(total_num, 1, false);
	}
}
