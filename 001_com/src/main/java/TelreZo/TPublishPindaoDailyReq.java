package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TPublishPindaoDailyReq extends JceStruct {

	public long pindao_id = 0L;

	public long topic_id = 0L;

	public String recommend_word = "";

	public int send_type = 0;

	public TPublishPindaoDailyReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pindao_id, 0);
		_os.write(topic_id, 1);
		if (recommend_word != null) {
			_os.write(recommend_word, 2);
		}
		_os.write(send_type, 3);
	}

	public void readFrom(JceInputStream _is) {
		pindao_id = _is.read(pindao_id, 0, false);
		topic_id = _is.read(topic_id, 1, false);
		recommend_word = _is.readString(2, false);
		send_type = _is.read(send_type, 3, false);
	}
}
