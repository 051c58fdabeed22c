package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 * The sign-in's almanac: its title, the date line, and what is good (宜) and bad (忌) today.
 */
public final class THuangliInfo extends JceStruct {

	static ArrayList<String> cache_positiveList;
	static ArrayList<String> cache_negativeList;

	public String title = "";

	public String timeTitle = "";

	public ArrayList<String> positiveList = null;

	public ArrayList<String> negativeList = null;

	public THuangliInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (title != null) {
			_os.write(title, 0);
		}
		if (timeTitle != null) {
			_os.write(timeTitle, 1);
		}
		if (positiveList != null) {
			_os.write(positiveList, 2);
		}
		if (negativeList != null) {
			_os.write(negativeList, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		title = _is.readString(0, false);
		timeTitle = _is.readString(1, false);
		if (cache_positiveList == null) {
			cache_positiveList = new ArrayList<String>();
			cache_positiveList.add("");
		}
		positiveList = (ArrayList<String>) _is.read(cache_positiveList, 2, false);
		if (cache_negativeList == null) {
			cache_negativeList = new ArrayList<String>();
			cache_negativeList.add("");
		}
		negativeList = (ArrayList<String>) _is.read(cache_negativeList, 3, false);
	}
}
