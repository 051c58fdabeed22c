package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 20, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoHeaderInfoRsp extends JceStruct {

	static ArrayList<TPindaoRecommInfo> cache_vtRecommInfo;
	static ArrayList<String> cache_vtTag;

	public ArrayList<TPindaoRecommInfo> vtRecommInfo = null;

	public long pindao_id = 0L;

	public int content_type = 0;

	public long creator_syb_id = 0L;

	public String creator_nick_name = "";

	public String background_pic = "";

	public String icon = "";

	public String icon_thumb = "";

	public int member_num = 0;

	public int mermber_status = 0;

	public String name = "";

	public String subtract = "";

	public ArrayList<String> vtTag = null;

	public String tips = "";

	public long agame_id = 0L;

	public int send_type = 0;

	public int already_sign_up = 0;

	public int cont_sign_days = 0;

	public int currentLevel = 0;

	public String latestMedalUrl = "";

	public int curScore2NextLevelPercent = 0;

	public TGetPindaoHeaderInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vtRecommInfo != null) {
			_os.write(vtRecommInfo, 0);
		}
		_os.write(pindao_id, 1);
		_os.write(content_type, 2);
		_os.write(creator_syb_id, 3);
		if (creator_nick_name != null) {
			_os.write(creator_nick_name, 4);
		}
		if (background_pic != null) {
			_os.write(background_pic, 5);
		}
		if (icon != null) {
			_os.write(icon, 6);
		}
		if (icon_thumb != null) {
			_os.write(icon_thumb, 7);
		}
		_os.write(member_num, 8);
		_os.write(mermber_status, 9);
		if (name != null) {
			_os.write(name, 10);
		}
		if (subtract != null) {
			_os.write(subtract, 11);
		}
		if (vtTag != null) {
			_os.write(vtTag, 12);
		}
		if (tips != null) {
			_os.write(tips, 13);
		}
		_os.write(agame_id, 14);
		_os.write(send_type, 15);
		_os.write(already_sign_up, 16);
		_os.write(cont_sign_days, 17);
		_os.write(currentLevel, 18);
		if (latestMedalUrl != null) {
			_os.write(latestMedalUrl, 19);
		}
		_os.write(curScore2NextLevelPercent, 20);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vtRecommInfo == null) {
			cache_vtRecommInfo = new ArrayList<TPindaoRecommInfo>();
			cache_vtRecommInfo.add(new TPindaoRecommInfo());
		}
		vtRecommInfo = (ArrayList<TPindaoRecommInfo>) _is.read(cache_vtRecommInfo, 0, false);
		pindao_id = _is.read(pindao_id, 1, false);
		content_type = _is.read(content_type, 2, false);
		creator_syb_id = _is.read(creator_syb_id, 3, false);
		creator_nick_name = _is.readString(4, false);
		background_pic = _is.readString(5, false);
		icon = _is.readString(6, false);
		icon_thumb = _is.readString(7, false);
		member_num = _is.read(member_num, 8, false);
		mermber_status = _is.read(mermber_status, 9, false);
		name = _is.readString(10, false);
		subtract = _is.readString(11, false);
		if (cache_vtTag == null) {
			cache_vtTag = new ArrayList<String>();
			cache_vtTag.add("");
		}
		vtTag = (ArrayList<String>) _is.read(cache_vtTag, 12, false);
		tips = _is.readString(13, false);
		agame_id = _is.read(agame_id, 14, false);
		send_type = _is.read(send_type, 15, false);
		already_sign_up = _is.read(already_sign_up, 16, false);
		cont_sign_days = _is.read(cont_sign_days, 17, false);
		currentLevel = _is.read(currentLevel, 18, false);
		latestMedalUrl = _is.readString(19, false);
		curScore2NextLevelPercent = _is.read(curScore2NextLevelPercent, 20, false);
	}
}
