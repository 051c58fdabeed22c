package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 9, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoPublishRsp extends JceStruct {

	static ArrayList<String> cache_medal;
	static TelreZo.TUnitBaseInfo cache_sGameInfo;
	static TMedalSimpleInfo cache_medalInfo;
	static TPindaoPublishInfo cache_publish_info;

	public long topic_id = 0L;

	public int result = 0;

	public String msg_info = "";

	public int join_pindao_action = 0;

	public TPindaoPublishInfo publish_info = null;

	public int level = 0;

	public ArrayList<String> medal = null;

	public TelreZo.TUnitBaseInfo sGameInfo = null;

	public boolean bManagerFlag = false;

	public TMedalSimpleInfo medalInfo = null;

	public TPindaoPublishRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(topic_id, 0);
		_os.write(result, 1);
		if (msg_info != null) {
			_os.write(msg_info, 2);
		}
		_os.write(join_pindao_action, 3);
		if (publish_info != null) {
			_os.write(publish_info, 4);
		}
		_os.write(level, 5);
		if (medal != null) {
			_os.write(medal, 6);
		}
		if (sGameInfo != null) {
			_os.write(sGameInfo, 7);
		}
		_os.write(bManagerFlag, 8);
		if (medalInfo != null) {
			_os.write(medalInfo, 9);
		}
	}

	public void readFrom(JceInputStream _is) {
		topic_id = _is.read(topic_id, 0, false);
		result = _is.read(result, 1, false);
		msg_info = _is.readString(2, false);
		join_pindao_action = _is.read(join_pindao_action, 3, false);
		if (cache_publish_info == null) {
			cache_publish_info = new TPindaoPublishInfo();
		}
		publish_info = (TPindaoPublishInfo) _is.read(cache_publish_info, 4, false);
		level = _is.read(level, 5, false);
		if (cache_medal == null) {
			cache_medal = new ArrayList<String>();
			cache_medal.add("");
		}
		medal = (ArrayList<String>) _is.read(cache_medal, 6, false);
		if (cache_sGameInfo == null) {
			cache_sGameInfo = new TelreZo.TUnitBaseInfo();
		}
		sGameInfo = (TelreZo.TUnitBaseInfo) _is.read(cache_sGameInfo, 7, false);
		bManagerFlag = _is.read(bManagerFlag, 8, false);
		if (cache_medalInfo == null) {
			cache_medalInfo = new TMedalSimpleInfo();
		}
		medalInfo = (TMedalSimpleInfo) _is.read(cache_medalInfo, 9, false);
	}
}
