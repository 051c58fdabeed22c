package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class GameRecommendPindaoInfo extends JceStruct {

	static TelreZo.TUnitBaseInfo cache_sGameInfo;
	static ArrayList<TPicUrl> cache_vecPic;

	public TelreZo.TUnitBaseInfo sGameInfo = null;

	public String sContent = "";

	public ArrayList<TPicUrl> vecPic = null;

	public int iGameType = 0;

	public GameRecommendPindaoInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sGameInfo != null) {
			_os.write(sGameInfo, 0);
		}
		if (sContent != null) {
			_os.write(sContent, 1);
		}
		if (vecPic != null) {
			_os.write(vecPic, 2);
		}
		_os.write(iGameType, 3);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_sGameInfo == null) {
			cache_sGameInfo = new TelreZo.TUnitBaseInfo();
		}
		sGameInfo = (TelreZo.TUnitBaseInfo) _is.read(cache_sGameInfo, 0, false);
		sContent = _is.readString(1, false);
		if (cache_vecPic == null) {
			cache_vecPic = new ArrayList<TPicUrl>();
			cache_vecPic.add(new TPicUrl());
		}
		vecPic = (ArrayList<TPicUrl>) _is.read(cache_vecPic, 2, false);
		iGameType = _is.read(iGameType, 3, false);
	}
}
