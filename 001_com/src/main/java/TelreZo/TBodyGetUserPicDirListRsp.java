/*
 * Pairs a long uid at tag 0 with a list of TUserPicDirInfo at tag 1. Both are written in tag order
 * and both are required when read back.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetUserPicDirListRsp extends JceStruct {

	public long			uid				= 0L;
	static ArrayList	cache_picDirInfoList;
	public ArrayList	picDirInfoList	= null;

	public TBodyGetUserPicDirListRsp() {
	}

	public TBodyGetUserPicDirListRsp(long uid, ArrayList picDirInfoList) {
		this.uid = uid;
		this.picDirInfoList = picDirInfoList;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(uid, 0);
		jceoutputstream.write(picDirInfoList, 1);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// uid is read before the list, which follows the tag order used by writeTo.
		uid = jceinputstream.read(uid, 0, true);
		// The cache list is created once with a blank TUserPicDirInfo so decoding knows the
		// element struct; every instance shares it.
		if (cache_picDirInfoList == null) {
			cache_picDirInfoList = new ArrayList();
			TUserPicDirInfo tuserpicdirinfo = new TUserPicDirInfo();
			cache_picDirInfoList.add(tuserpicdirinfo);
		}
		picDirInfoList = (ArrayList) jceinputstream.read(cache_picDirInfoList, 1, true);
	}
}
