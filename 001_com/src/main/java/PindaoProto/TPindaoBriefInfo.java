package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 10, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoBriefInfo extends JceStruct {

	public String pindaoName = "";

	public String pindaoICon = "";

	public int pindaoUserCount = 0;

	public int pindaoTopicCount = 0;

	public long pindaoId = 0L;

	public String recommendStatement = "";

	public int iContentType = 0;

	public String pindaoLable = "";

	public int joinFlag = 0;

	public String newestContent = "";

	public int updateContentNum = 0;

	public TPindaoBriefInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (pindaoName != null) {
			_os.write(pindaoName, 0);
		}
		if (pindaoICon != null) {
			_os.write(pindaoICon, 1);
		}
		_os.write(pindaoUserCount, 2);
		_os.write(pindaoTopicCount, 3);
		_os.write(pindaoId, 4);
		if (recommendStatement != null) {
			_os.write(recommendStatement, 5);
		}
		_os.write(iContentType, 6);
		if (pindaoLable != null) {
			_os.write(pindaoLable, 7);
		}
		_os.write(joinFlag, 8);
		if (newestContent != null) {
			_os.write(newestContent, 9);
		}
		_os.write(updateContentNum, 10);
	}

	public void readFrom(JceInputStream _is) {
		pindaoName = _is.readString(0, false);
		pindaoICon = _is.readString(1, false);
		pindaoUserCount = _is.read(pindaoUserCount, 2, false);
		pindaoTopicCount = _is.read(pindaoTopicCount, 3, false);
		pindaoId = _is.read(pindaoId, 4, false);
		recommendStatement = _is.readString(5, false);
		iContentType = _is.read(iContentType, 6, false);
		pindaoLable = _is.readString(7, false);
		joinFlag = _is.read(joinFlag, 8, false);
		newestContent = _is.readString(9, false);
		updateContentNum = _is.read(updateContentNum, 10, false);
	}
}
