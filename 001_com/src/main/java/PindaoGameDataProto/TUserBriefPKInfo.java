package PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 10, in the order of the fields below; every tag is optional on read.
 */
public final class TUserBriefPKInfo extends JceStruct {

	public String nickname = "";

	public String icon_url = "";

	public String job_icon_url = "";

	public long level = 0L;

	public long fight_power = 0L;

	public long pvp_level = 0L;

	public String pvp_level_url = "";

	public long vip_level = 0L;

	public String vip_level_url = "";

	public String pk_title = "";

	public int pk_series_count = 0;

	public TUserBriefPKInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (nickname != null) {
			_os.write(nickname, 0);
		}
		if (icon_url != null) {
			_os.write(icon_url, 1);
		}
		if (job_icon_url != null) {
			_os.write(job_icon_url, 2);
		}
		_os.write(level, 3);
		_os.write(fight_power, 4);
		_os.write(pvp_level, 5);
		if (pvp_level_url != null) {
			_os.write(pvp_level_url, 6);
		}
		_os.write(vip_level, 7);
		if (vip_level_url != null) {
			_os.write(vip_level_url, 8);
		}
		if (pk_title != null) {
			_os.write(pk_title, 9);
		}
		_os.write(pk_series_count, 10);
	}

	public void readFrom(JceInputStream _is) {
		nickname = _is.readString(0, false);
		icon_url = _is.readString(1, false);
		job_icon_url = _is.readString(2, false);
		level = _is.read(level, 3, false);
		fight_power = _is.read(fight_power, 4, false);
		pvp_level = _is.read(pvp_level, 5, false);
		pvp_level_url = _is.readString(6, false);
		vip_level = _is.read(vip_level, 7, false);
		vip_level_url = _is.readString(8, false);
		pk_title = _is.readString(9, false);
		pk_series_count = _is.read(pk_series_count, 10, false);
	}
}
