package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TPrevCreatePindaoRsp extends JceStruct {

	static ArrayList<TCheckCondition> cache_vecData;

	public boolean bCreateFlag = false;

	public int iUserScore = 0;

	public int iNeedScore = 0;

	public int iUserCreatePindao = 0;

	public ArrayList<TCheckCondition> vecData = null;

	public TPrevCreatePindaoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(bCreateFlag, 0);
		_os.write(iUserScore, 1);
		_os.write(iNeedScore, 2);
		_os.write(iUserCreatePindao, 3);
		if (vecData != null) {
			_os.write(vecData, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		bCreateFlag = _is.read(bCreateFlag, 0, false);
		iUserScore = _is.read(iUserScore, 1, false);
		iNeedScore = _is.read(iNeedScore, 2, false);
		iUserCreatePindao = _is.read(iUserCreatePindao, 3, false);
		if (cache_vecData == null) {
			cache_vecData = new ArrayList<TCheckCondition>();
			cache_vecData.add(new TCheckCondition());
		}
		vecData = (ArrayList<TCheckCondition>) _is.read(cache_vecData, 4, false);
	}
}
