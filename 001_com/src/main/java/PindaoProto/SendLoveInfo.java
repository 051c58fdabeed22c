package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class SendLoveInfo extends JceStruct {

	static byte[] cache_gameData;

	public String content = "";

	public int sendlove_count = 0;

	public byte[] gameData = null;

	public String account = "";

	public SendLoveInfo() {
	}

	public SendLoveInfo(String content, byte[] gameData, int sendlove_count, String account) {
		this.content = content;
		this.gameData = gameData;
		this.sendlove_count = sendlove_count;
		this.account = account;
	}

	public void writeTo(JceOutputStream _os) {
		if (content != null) {
			_os.write(content, 0);
		}
		_os.write(sendlove_count, 1);
		if (gameData != null) {
			_os.write(gameData, 2);
		}
		if (account != null) {
			_os.write(account, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		content = _is.readString(0, false);
		sendlove_count = _is.read(sendlove_count, 1, false);
		if (cache_gameData == null) {
			cache_gameData = new byte[1];
		}
		gameData = (byte[]) _is.read(cache_gameData, 2, false);
		account = _is.readString(3, false);
	}
}
