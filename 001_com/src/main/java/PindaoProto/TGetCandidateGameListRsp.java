package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetCandidateGameListRsp extends JceStruct {

	static ArrayList<TCandidateGameDataItem> cache_vecData;

	public ArrayList<TCandidateGameDataItem> vecData = null;

	public TGetCandidateGameListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecData != null) {
			_os.write(vecData, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vecData == null) {
			cache_vecData = new ArrayList<TCandidateGameDataItem>();
			cache_vecData.add(new TCandidateGameDataItem());
		}
		vecData = (ArrayList<TCandidateGameDataItem>) _is.read(cache_vecData, 0, false);
	}
}
