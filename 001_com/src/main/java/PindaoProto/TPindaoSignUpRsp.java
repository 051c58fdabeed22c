package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoSignUpRsp extends JceStruct {

	static ArrayList<Integer> cache_scoreList;
	static THuangliInfo cache_huangli;

	public ArrayList<Integer> scoreList = null;

	public int contSignUpDays = 0;

	public String sharedURL = "";

	public THuangliInfo huangli = null;

	public TPindaoSignUpRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (scoreList != null) {
			_os.write(scoreList, 0);
		}
		_os.write(contSignUpDays, 1);
		if (sharedURL != null) {
			_os.write(sharedURL, 2);
		}
		if (huangli != null) {
			_os.write(huangli, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_scoreList == null) {
			cache_scoreList = new ArrayList<Integer>();
			cache_scoreList.add(0);
		}
		scoreList = (ArrayList<Integer>) _is.read(cache_scoreList, 0, false);
		contSignUpDays = _is.read(contSignUpDays, 1, false);
		sharedURL = _is.readString(2, false);
		if (cache_huangli == null) {
			cache_huangli = new THuangliInfo();
		}
		huangli = (THuangliInfo) _is.read(cache_huangli, 3, false);
	}
}
