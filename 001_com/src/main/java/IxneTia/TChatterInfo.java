package IxneTia;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TChatterInfo extends JceStruct {

	public long uin = 0L;

	public String qqNickName = "";

	public int age = 0;

	public String face = "";

	public int gender = 0;

	public int level = 0;

	public int gameVipType = 0;

	public TChatterInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uin, 0);
		if (qqNickName != null) {
			_os.write(qqNickName, 1);
		}
		_os.write(age, 2);
		if (face != null) {
			_os.write(face, 3);
		}
		_os.write(gender, 4);
		_os.write(level, 5);
		_os.write(gameVipType, 6);
	}

	public void readFrom(JceInputStream _is) {
		uin = _is.read(uin, 0, false);
		qqNickName = _is.readString(1, false);
		age = _is.read(age, 2, false);
		face = _is.readString(3, false);
		gender = _is.read(gender, 4, false);
		level = _is.read(level, 5, false);
		gameVipType = _is.read(gameVipType, 6, false);
	}
}
